package app.favourites;

import androidx.recyclerview.widget.DiffUtil;

public final class PositionKey extends DiffUtil.ItemCallback {
    /**
     * Final, so a key's position never changes after construction.
     */
    public final int position;

    public PositionKey(int position) {
        this.position = position;
    }

    /** The favourites list's diff: an item is the same item, with the same contents, when equal. */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
