// Stand-in for Firebase ML Kit vision (firebase-ml-vision, not served here): only the members this app calls.
// The cloud image labeller is a host; this one labels the picture it is handed by its colours.
package com.google.firebase.ml.vision.label;

/** The labeller's settings: labels below the confidence threshold are left out (0.5 unless set). */
public class FirebaseVisionCloudImageLabelerOptions {
    private final float confidenceThreshold;

    private FirebaseVisionCloudImageLabelerOptions(float confidenceThreshold) {
        this.confidenceThreshold = confidenceThreshold;
    }

    public float getConfidenceThreshold() {
        return confidenceThreshold;
    }

    public static class Builder {
        private float confidenceThreshold = 0.5f;

        public Builder setConfidenceThreshold(float confidenceThreshold) {
            this.confidenceThreshold = confidenceThreshold;
            return this;
        }

        public FirebaseVisionCloudImageLabelerOptions build() {
            return new FirebaseVisionCloudImageLabelerOptions(confidenceThreshold);
        }
    }
}
