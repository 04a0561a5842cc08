/*
 * Stand-in for Picasso's Picasso.LoadedFrom (app.imageloader.CrossFadeDrawable): where a bitmap
 * came from, with the colour of its debug corner.
 */
package app.imageloader;

import android.graphics.Color;

public enum LoadedFrom {
    MEMORY(Color.GREEN),
    DISK(Color.BLUE),
    NETWORK(Color.RED);

    public final int color;

    LoadedFrom(int color) {
        this.color = color;
    }
}
