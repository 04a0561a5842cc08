/*
 * Inflates the favourites layout and looks up its four child views once, so callers reach them
 * through final fields instead of repeated findViewById calls.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import dev.ai.generator.art.R;

/**
 * View binding of layout/favourites: the header, the list, its empty view and the page's WebView.
 */
public final class FavouritesBinding {
    public final View root;
    public final View headerView;
    public final RecyclerView listView;
    public final View emptyView;
    public final WebView webView;

    private FavouritesBinding(View root) {
        this.root = root;
        this.headerView = root.findViewById(R.id.favourites_header);
        this.listView = root.findViewById(R.id.favourites_list);
        this.emptyView = root.findViewById(R.id.favourites_empty);
        this.webView = root.findViewById(R.id.favourites_web_view);
    }

    public static FavouritesBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes produce no LayoutParams and the view is not
        // attached. The caller must add root to a window or view itself.
        return new FavouritesBinding(inflater.inflate(R.layout.favourites, null, false));
    }
}
