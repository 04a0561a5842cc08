/*
 * Inflates the History tab's layout and resolves its WebView once, so the tab reaches it as a
 * field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import dev.ai.generator.art.R;

/**
 * View binding of layout/fragment_history (the History tab).
 */
public final class FragmentHistoryBinding {
    public final View root;
    /**
     * Lower-case webview, matching R.id.webview, while the other screens' bindings spell it
     * webView.
     */
    public final WebView webview;

    private FragmentHistoryBinding(View root) {
        this.root = root;
        this.webview = root.findViewById(R.id.webview);
    }

    /**
     * Passing attach true makes root the parent, since LayoutInflater then returns parent.
     */
    public static FragmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentHistoryBinding(inflater.inflate(R.layout.fragment_history, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
