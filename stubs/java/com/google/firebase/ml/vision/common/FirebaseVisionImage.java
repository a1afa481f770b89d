// Stand-in for Firebase ML Kit vision (firebase-ml-vision, not served here): only the members this app calls.
// The cloud image labeller is a host; this one labels the picture it is handed by its colours.
package com.google.firebase.ml.vision.common;

import android.graphics.Bitmap;

/** A picture to be labelled. */
public class FirebaseVisionImage {
    private final Bitmap bitmap;

    private FirebaseVisionImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static FirebaseVisionImage fromBitmap(Bitmap bitmap) {
        return new FirebaseVisionImage(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
