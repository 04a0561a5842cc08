package app.ui.dispatch;

import android.view.View;

import app.data.FavouriteEntity;
import app.favourites.ImageAdapter;
import app.favourites.ImageViewHolder;

/**
 * Placeholder for app/ui/dispatch/ClickDispatcher.java while it waits for the screens its other
 * kinds name: kind 2, a tap on a favourites row, hands the row's item to the adapter's callback.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object owner;

    public ClickDispatcher(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FavouriteEntity item = ((ImageViewHolder) owner).item;
        if (item == null) throw new NullPointerException("item");
        ((ImageAdapter) target).callback.invoke(item);
    }
}
