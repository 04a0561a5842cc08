package app.favourites;

import C0.K_2;
import C0.s0_2;

import app.data.FavouriteEntity;
import app.databinding.ItemBinding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageAdapter extends K_2 {
    public final m7.l_2 callback;

    public ImageAdapter(FavouritesCallback callback) {
        // Passes the shared position-zero key from Defaults to the base class.
        super(Defaults.ZERO);
        this.callback = callback;
    }

    // Every item gets its own view type and id, both taken from its position.
    @Override
    public final int c(int position) {
        // Each position has its own view type, so a recycled holder is only ever reused for the
        // same position.
        return position;
    }

    @Override
    public final long b(int position) {
        return position;
    }

    @Override
    public final s0_2 f(RecyclerView parent) {
        // Not attached to the parent here: the RecyclerView adds the row itself, and attaching it
        // now would make that fail.
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageViewHolder(this, binding);
    }

    @Override
    public final void d(s0_2 holder, int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        // The cast assumes every element of the current list is a FavouriteEntity.
        FavouriteEntity favouriteEntity = (FavouriteEntity) c.f.get(position);
        e7.j_2.m(favouriteEntity);
        imageHolder.item = favouriteEntity;
        String encoded = u7.k_2.K0(favouriteEntity.imageData, "base64,");
        // Base64.decode throws IllegalArgumentException on malformed input, which ends this bind
        // before any image is set.
        byte[] bytes = Base64.decode(encoded, 0);
        // decodeByteArray returns null when the bytes are not an image, and that null is still
        // passed on to the request.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        AppCompatImageView imageView = imageHolder.binding.imageView;
        m1.i_2 request = new m1.i_2(imageView.getContext());
        request.c = bitmap;
        request.b(imageView);
        d1.n_2 imageLoader = d1.a_2.a(imageView.getContext());
        imageLoader.b(request.a());
    }
}
