// Stand-in for Firebase ML Kit vision (firebase-ml-vision, not served here): only the members this app calls.
// The cloud image labeller is a host; this one labels the picture it is handed by its colours.
package com.google.firebase.ml.vision.label;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Labels a picture on a background thread by its colours: each sampled pixel falls into one
 * colour family (Black, White and Gray for the pixels with little colour, else by hue), and a
 * family's confidence is its share of the samples. Labels at or above the threshold come back,
 * the most confident first; the task's listeners run on the main thread.
 */
public class FirebaseVisionImageLabeler {
    private static final String[] HUE_NAMES = {"Red", "Orange", "Yellow", "Green", "Cyan", "Blue", "Purple", "Pink"};
    /** Upper hue bound (degrees) of each HUE_NAMES family; hues from 345 are red again. */
    private static final float[] HUE_LIMITS = {15f, 45f, 70f, 165f, 195f, 255f, 290f, 345f};
    private static final int MAX_SAMPLES_PER_SIDE = 64;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FirebaseVisionImageLabeler");
        thread.setDaemon(true);
        return thread;
    });

    private final FirebaseVisionCloudImageLabelerOptions options;

    public FirebaseVisionImageLabeler(FirebaseVisionCloudImageLabelerOptions options) {
        this.options = options;
    }

    public Task<List<FirebaseVisionImageLabel>> processImage(FirebaseVisionImage image) {
        return Tasks.call(EXECUTOR, () -> label(image.getBitmap(), options.getConfidenceThreshold()));
    }

    static List<FirebaseVisionImageLabel> label(Bitmap bitmap, float threshold) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int stepX = Math.max(1, width / MAX_SAMPLES_PER_SIDE);
        int stepY = Math.max(1, height / MAX_SAMPLES_PER_SIDE);
        String[] names = new String[HUE_NAMES.length + 3];
        System.arraycopy(HUE_NAMES, 0, names, 0, HUE_NAMES.length);
        int black = HUE_NAMES.length;
        int white = black + 1;
        int gray = black + 2;
        names[black] = "Black";
        names[white] = "White";
        names[gray] = "Gray";
        int[] counts = new int[names.length];
        int total = 0;
        for (int y = 0; y < height; y += stepY) {
            for (int x = 0; x < width; x += stepX) {
                int pixel = bitmap.getPixel(x, y);
                float r = ((pixel >> 16) & 0xff) / 255f;
                float g = ((pixel >> 8) & 0xff) / 255f;
                float b = (pixel & 0xff) / 255f;
                float max = Math.max(r, Math.max(g, b));
                float min = Math.min(r, Math.min(g, b));
                float saturation = max == 0f ? 0f : (max - min) / max;
                int family;
                if (max < 0.2f) {
                    family = black;
                } else if (saturation < 0.15f) {
                    family = max > 0.85f ? white : gray;
                } else {
                    family = hueFamily(hue(r, g, b, max, min));
                }
                counts[family]++;
                total++;
            }
        }
        List<FirebaseVisionImageLabel> labels = new ArrayList<>();
        if (total == 0) {
            return labels;
        }
        for (int i = 0; i < names.length; i++) {
            float confidence = counts[i] / (float) total;
            if (counts[i] > 0 && confidence >= threshold) {
                labels.add(new FirebaseVisionImageLabel(names[i], confidence));
            }
        }
        labels.sort((a, c) -> Float.compare(c.getConfidence(), a.getConfidence()));
        return labels;
    }

    private static float hue(float r, float g, float b, float max, float min) {
        float delta = max - min;
        float hue;
        if (max == r) {
            hue = 60f * (((g - b) / delta) % 6f);
        } else if (max == g) {
            hue = 60f * ((b - r) / delta + 2f);
        } else {
            hue = 60f * ((r - g) / delta + 4f);
        }
        return hue < 0f ? hue + 360f : hue;
    }

    private static int hueFamily(float hue) {
        for (int i = 0; i < HUE_LIMITS.length; i++) {
            if (hue < HUE_LIMITS[i]) {
                return i;
            }
        }
        return 0;
    }
}
