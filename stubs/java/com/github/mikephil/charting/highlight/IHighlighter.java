// Stand-in for MPAndroidChart (not served by the registries here): only the members this app calls.
package com.github.mikephil.charting.highlight;

public interface IHighlighter {

    /** The highlight for a touch at pixel (x, y), or null. */
    Highlight getHighlight(float x, float y);
}
