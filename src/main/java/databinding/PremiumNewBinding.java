/*
 * Inflates the new premium page layout and resolves its WebView once, handing both to the
 * activity.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import dev.ai.generator.art.R;

/**
 * View binding of layout/premium_new (PremiumNewActivity's page).
 */
public final class PremiumNewBinding {
    public final View root;
    public final WebView webView;

    private PremiumNewBinding(View root) {
        this.root = root;
        this.webView = root.findViewById(R.id.webView);
    }

    /**
     * No parent and no attach, so the activity passes getRoot to setContentView.
     */
    public static PremiumNewBinding inflate(LayoutInflater inflater) {
        return new PremiumNewBinding(inflater.inflate(R.layout.premium_new, null, false));
    }

    public View getRoot() {
        return root;
    }
}
