/*
 * Inflates one favourite row and keeps its image and its open button as final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import dev.ai.generator.art.R;

/**
 * View binding of layout/favourite_item: a favourite's image and the button over it that opens it.
 */
public final class ItemBinding {
    public final View root;
    public final AppCompatImageView imageView;
    public final View actionButton;

    private ItemBinding(View root) {
        this.root = root;
        this.imageView = root.findViewById(R.id.favourite_image);
        this.actionButton = root.findViewById(R.id.favourite_open);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // From a RecyclerView adapter, attach must be false. The RecyclerView adds rows itself,
        // and with true inflate returns the parent, so root and both lookups would refer to the
        // parent.
        return new ItemBinding(inflater.inflate(R.layout.favourite_item, parent, attach));
    }
}
