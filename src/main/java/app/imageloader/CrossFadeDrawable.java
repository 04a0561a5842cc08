package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * A self cross-fading drawable that will animate between its current image and a new
 * given {@link android.graphics.Bitmap}.
 */
public final class CrossFadeDrawable extends BitmapDrawable {
    /**
     * Paint used to draw the corner
     */
    public static final Paint cornerPaint = new Paint();

    /**
     * When true, draw() adds a small triangle in the top-left corner, colored by where the bitmap
     * was loaded from.
     */
    public final boolean showCorner;
    public final float density;

    /**
     * Where the drawable fetched the bitmap from
     */
    public final LoadedFrom loadedFrom;

    /**
     * Drawable that is currently drawn during transition
     */
    public Drawable placeholder;

    /**
     * Whether the transition is in progress
     */
    public boolean animating;

    /**
     * Time when the transition has started
     */
    public long startTime;

    /**
     * Current alpha for this drawable
     */
    public int currentAlpha = 255;

    /**
     * Creates a new {@link CrossFadeDrawable}.
     *
     * @param bitmap      new bitmap to fade in.
     * @param skipFade    if true the drawable will not fade
     */
    public CrossFadeDrawable(Context context, Bitmap bitmap, Drawable placeholder, LoadedFrom loadedFrom, boolean skipFade, boolean showCorner) {
        super(context.getResources(), bitmap);

        this.showCorner = showCorner;
        density = context.getResources().getDisplayMetrics().density;
        this.loadedFrom = loadedFrom;

        // Bitmaps loaded from MEMORY, or built with skipFade, start fully drawn: animating stays
        // false and the placeholder is never held.
        if (loadedFrom != LoadedFrom.MEMORY && !skipFade) {
            this.placeholder = placeholder;

            animating = true;
            startTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!animating) {
            super.draw(canvas);
        } else {
            // Fade progress over 200 ms of uptime. For example, 50 ms after start gives 0.25.
            // Uptime does not jump when the wall clock is changed.
            float normalized = (SystemClock.uptimeMillis() - startTime) / 200.0f;
            if (normalized >= 1.0f) {
                // Once the fade completes, the placeholder is released and later draws take the
                // plain branch.
                animating = false;
                placeholder = null;

                super.draw(canvas);
            } else {
                // While fading, draw the placeholder beneath the bitmap
                if (placeholder != null) {
                    placeholder.draw(canvas);
                }

                // Scales the caller's alpha by progress. At 0.25 with currentAlpha 255 this gives
                // 63.
                int partAlpha = (int) (currentAlpha * normalized);

                // Calls super.setAlpha directly so neither the placeholder nor currentAlpha is
                // changed. The caller's alpha is restored right after drawing.
                super.setAlpha(partAlpha);
                super.draw(canvas);
                super.setAlpha(currentAlpha);
            }
        }

        // The corner goes on top of the image in every state. A white 16dp triangle is drawn
        // first, then a 15dp triangle in the source color, which leaves a 1dp white edge.
        // cornerPaint is shared by all instances, so its color is set before each path.
        if (showCorner) {
            cornerPaint.setColor(Color.WHITE);

            Path trianglePath = new Path();
            trianglePath.moveTo(0, 0);
            trianglePath.lineTo((int) (16 * density), 0);
            trianglePath.lineTo(0, (int) (16 * density));
            canvas.drawPath(trianglePath, cornerPaint);
            cornerPaint.setColor(loadedFrom.color);
            trianglePath = new Path();
            trianglePath.moveTo(0, 0);
            trianglePath.lineTo((int) (15 * density), 0);
            trianglePath.lineTo(0, (int) (15 * density));
            canvas.drawPath(trianglePath, cornerPaint);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Keeps the placeholder the same size as this drawable while it is still held.
        if (placeholder != null) {
            placeholder.setBounds(bounds);
        }
        super.onBoundsChange(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        currentAlpha = alpha;
        // Alpha and color filter are forwarded so the placeholder matches the bitmap during the
        // fade.
        if (placeholder != null) {
            placeholder.setAlpha(alpha);
        }
        super.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (placeholder != null) {
            placeholder.setColorFilter(cf);
        }
        super.setColorFilter(cf);
    }
}
