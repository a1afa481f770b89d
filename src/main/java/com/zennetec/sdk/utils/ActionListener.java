/*
 * Declares start and stop callbacks, with a nested utility exposing a static bind entry point.
 */
package com.zennetec.sdk.utils;

public interface ActionListener {
    void onStart();
    void onStop();

    final class ActionListenerUtils {

        // Intentionally a no-op.
        public static void bind(ActionListener listener) {
        }
    }
}
