/*
 * Stand-in for ML Kit's vision input (com.google.mlkit, not served): an image handed to a
 * detector, here only from a Bitmap.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The rotation is not kept: the labeller reads the bitmap as it is. */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        // Accepts any rotation; ML Kit allows only 0, 90, 180 and 270.
        return new InputImage(bitmap);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
