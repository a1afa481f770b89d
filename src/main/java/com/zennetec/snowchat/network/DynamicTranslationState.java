/*
 * Two-state enum, in which INACTIVE has ordinal 0 and ACTIVE has ordinal 1.
 */
package com.zennetec.snowchat.network;

public enum DynamicTranslationState {
    INACTIVE,
    ACTIVE
}
