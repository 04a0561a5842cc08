/*
 * Stand-in for ML Kit image labelling (not served): a labeller's options, its confidence threshold.
 */
package com.google.mlkit.vision.label;

public abstract class ImageLabelerOptionsBase {
    private final float confidenceThreshold;

    protected ImageLabelerOptionsBase(float confidenceThreshold) {
        this.confidenceThreshold = confidenceThreshold;
    }

    public float getConfidenceThreshold() {
        return confidenceThreshold;
    }
}
