/*
 * RecyclerView adapter that shows each favourite's stored image. On each bind the base64 payload
 * is decoded to a Bitmap and handed to Coil to draw in the row's image view. Diffing uses the
 * shared equality callback from Defaults. Each holder gets the adapter so that its button click
 * can be dispatched.
 */
package app.favourites;

import androidx.recyclerview.widget.ListAdapter;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import app.data.FavouriteEntity;
import app.databinding.ItemBinding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageAdapter extends ListAdapter {
    /**
     * Only stored here; this class never invokes it.
     */
    public final m7.l_2 callback;

    public ImageAdapter(FavouritesCallback callback) {
        super(Defaults.ZERO);
        this.callback = callback;
    }

    // Every item gets its own view type and id, both taken from its position.
    @Override
    public final int getItemViewType(int position) {
        // With the position as the view type, a holder is only reused for the same position, never
        // moved to another row.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageViewHolder(this, binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        FavouriteEntity favouriteEntity = (FavouriteEntity) getCurrentList().get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNull(favouriteEntity);
        imageHolder.item = favouriteEntity;
        // Drops everything up to the data-URI marker, so "data:image/png;base64,QUJD" decodes
        // "QUJD"; a string with no marker is decoded whole.
        String encoded = kotlin.text.StringsKt.substringAfter(favouriteEntity.imageData, "base64,", favouriteEntity.imageData);
        byte[] bytes = Base64.decode(encoded, 0);
        // Decoding runs on the binding thread, so Coil only has to draw a ready Bitmap.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        AppCompatImageView imageView = imageHolder.binding.imageView;
        ImageRequest.Builder request = new ImageRequest.Builder(imageView.getContext());
        request.data(bitmap);
        request.target(imageView);
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        imageLoader.enqueue(request.build());
    }
}
