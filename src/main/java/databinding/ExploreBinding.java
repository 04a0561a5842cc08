/*
 * Inflates the Explore tab's layout and resolves its WebView once at construction, exposing it
 * with the root view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import dev.ai.generator.art.R;

/**
 * View binding of layout/explore (the Explore tab).
 */
public final class ExploreBinding {
    public final View root;
    public final WebView webView;

    private ExploreBinding(View root) {
        this.root = root;
        this.webView = root.findViewById(R.id.webView);
    }

    /**
     * With attach true, LayoutInflater returns parent, so root then holds the parent rather than
     * the inflated layout.
     */
    public static ExploreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new ExploreBinding(inflater.inflate(R.layout.explore, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
