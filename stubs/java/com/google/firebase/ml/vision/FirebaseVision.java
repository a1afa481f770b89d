// Stand-in for Firebase ML Kit vision (firebase-ml-vision, not served here): only the members this app calls.
// The cloud image labeller is a host; this one labels the picture it is handed by its colours.
package com.google.firebase.ml.vision;

import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.vision.label.FirebaseVisionCloudImageLabelerOptions;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabeler;

import java.util.HashMap;
import java.util.Map;

/** The entry point of the vision detectors, one per FirebaseApp. */
public class FirebaseVision {
    private static final Map<String, FirebaseVision> INSTANCES = new HashMap<>();

    private FirebaseVision() {
    }

    public static FirebaseVision getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseVision vision = INSTANCES.get(app.getName());
            if (vision == null) {
                vision = new FirebaseVision();
                INSTANCES.put(app.getName(), vision);
            }
            return vision;
        }
    }

    public FirebaseVisionImageLabeler getCloudImageLabeler(FirebaseVisionCloudImageLabelerOptions options) {
        return new FirebaseVisionImageLabeler(options);
    }
}
