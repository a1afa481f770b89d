// Stand-in for Firebase ML Kit vision (firebase-ml-vision, not served here): only the members this app calls.
// The cloud image labeller is a host; this one labels the picture it is handed by its colours.
package com.google.firebase.ml.vision.label;

/** One label of a picture and how sure the labeller is of it (0 to 1). */
public class FirebaseVisionImageLabel {
    private final String text;
    private final float confidence;

    FirebaseVisionImageLabel(String text, float confidence) {
        this.text = text;
        this.confidence = confidence;
    }

    public String getText() {
        return text;
    }

    public float getConfidence() {
        return confidence;
    }
}
