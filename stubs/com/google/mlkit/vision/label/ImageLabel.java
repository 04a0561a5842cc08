/*
 * Stand-in for ML Kit image labelling (not served): one label found in an image. The app only
 * waits for the labels, so none of a label's parts is kept.
 */
package com.google.mlkit.vision.label;

public class ImageLabel {
    /**
     * Keeps none of the values; ML Kit exposes them through getText, getConfidence and getIndex.
     */
    public ImageLabel(String text, float confidence, int index) {
    }
}
