/*
 * Single-method callback, called with no arguments to signal an action.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

public interface Callback {
    void onAction();
}
