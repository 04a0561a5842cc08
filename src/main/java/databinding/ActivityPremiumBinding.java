/*
 * Wraps the inflated premium page layout and resolves its WebView once, so the activity reaches it
 * as a field rather than through repeated lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import dev.ai.generator.art.R;

/**
 * View binding of layout/activity_premium (PremiumActivity's page).
 */
public final class ActivityPremiumBinding {
    public final View root;
    public final WebView webView;

    private ActivityPremiumBinding(View root) {
        this.root = root;
        this.webView = root.findViewById(R.id.webView);
    }

    /**
     * Inflates with no parent and no attach, so the caller must set the returned root as content
     * itself.
     */
    public static ActivityPremiumBinding inflate(LayoutInflater inflater) {
        return new ActivityPremiumBinding(inflater.inflate(R.layout.activity_premium, null, false));
    }

    public View getRoot() {
        return root;
    }
}
