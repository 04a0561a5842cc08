package d;

import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import dev.ai.generator.art.R;

/**
 * The back press of the History tab (kind 3, the only one built): as on Home, the page's own
 * goBack() decides what back means.
 */
public final class G_2 extends OnBackPressedCallback {
    public final Fragment fragment;
    public final int kind;

    public G_2(Fragment fragment, int kind) {
        super(true);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        WebView webView = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.webview);
        if (webView != null) {
            webView.loadUrl("javascript:goBack()");
        }
    }
}
