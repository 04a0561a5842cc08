/*
 * Stand-in for ML Kit image labelling (com.google.mlkit:image-labeling, not served). There is no
 * model here: the labeller names the image's dominant colour ("Red", "Green" or "Blue", its share
 * of the colour as the confidence) when that share reaches the options' threshold, and answers at
 * once with a completed Task.
 */
package com.google.mlkit.vision.label;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class ImageLabeling {
    private static final String[] COLOURS = {"Red", "Green", "Blue"};

    private ImageLabeling() {
    }

    public static ImageLabeler getClient(ImageLabelerOptionsBase options) {
        return new ImageLabeler() {
            @Override
            public com.google.android.gms.tasks.Task<List<ImageLabel>> process(com.google.mlkit.vision.common.InputImage image) {
                Bitmap bitmap = image.getBitmapInternal();
                long[] sums = new long[3];
                for (int y = 0; y < bitmap.getHeight(); y += 8) {
                    for (int x = 0; x < bitmap.getWidth(); x += 8) {
                        int pixel = bitmap.getPixel(x, y);
                        sums[0] += Color.red(pixel);
                        sums[1] += Color.green(pixel);
                        sums[2] += Color.blue(pixel);
                    }
                }
                int best = sums[1] > sums[0] ? (sums[2] > sums[1] ? 2 : 1) : (sums[2] > sums[0] ? 2 : 0);
                long total = sums[0] + sums[1] + sums[2];
                float confidence = total == 0 ? 0f : (float) sums[best] / total;
                List<ImageLabel> labels = new ArrayList<>();
                if (confidence >= options.getConfidenceThreshold()) {
                    labels.add(new ImageLabel(COLOURS[best], confidence, best));
                }
                return Tasks.forResult(labels);
            }

            // Frees nothing; ML Kit's close releases the labeller's resources.
            @Override
            public void close() {
            }
        };
    }
}
