/*
 * Single-method callback whose onAction takes no arguments and returns nothing.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

public interface TemplateReloadListener {
    void onAction();
}
