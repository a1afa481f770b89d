/*
 * Has only a private constructor, so no outside code can create one.
 */
package com.zennetec.analytics;

final class ObservableValue {

    private ObservableValue() {
        // Prevent instantiation
    }
}
