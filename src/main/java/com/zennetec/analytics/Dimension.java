package com.zennetec.analytics;

/** A width and a height in pixels. */
final class Dimension {
    private final int width;
    private final int height;

    Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
