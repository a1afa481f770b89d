package com.zennetec.analytics;

/** Knows the files that hold screen pictures (PNG) among the stored files. */
final class ActionTracker {
    private ActionTracker() {
    }

    static boolean isPictureFile(String name) {
        return FileUtils.extensionEquals(name, "png");
    }

    /** Nothing is held between sessions. */
    static void reset() {
    }
}
