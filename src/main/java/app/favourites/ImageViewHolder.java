/*
 * Row holder for the favourites list that keeps the inflated binding and the bound item. It routes
 * the action button's clicks through a ClickDispatcher, in mode 2, with the adapter and itself.
 */
package app.favourites;

import androidx.recyclerview.widget.RecyclerView;

import app.data.FavouriteEntity;
import app.databinding.ItemBinding;
import app.ui.dispatch.ClickDispatcher;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Assigned by the adapter on each bind, so it is null until the first bind.
     */
    public FavouriteEntity item;
    public final ItemBinding binding;

    public ImageViewHolder(ImageAdapter adapter, ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
        binding.actionButton.setOnClickListener(new ClickDispatcher(2, adapter, this));
    }
}
