/*
 * Inflates Home's layout and looks up its WebView once, so the fragment reads it as a field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import dev.ai.generator.art.R;

/**
 * View binding of layout/fragment_home (Home's screen): its WebView.
 */
public final class FragmentHomeBinding {
    public final View root;
    public final WebView webView;

    private FragmentHomeBinding(View root) {
        this.root = root;
        this.webView = root.findViewById(R.id.webView);
    }

    /**
     * parent and attach pass straight to LayoutInflater; with attach true, root becomes parent
     * itself.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
