/*
 * Exposes one boolean check that implementations answer to report on or off state.
 */
package com.zennetec.sdk;

public interface FeatureToggle {
    boolean isEnabled();
}
