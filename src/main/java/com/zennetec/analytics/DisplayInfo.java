/*
 * DEFAULT stands for an unreadable rotation, and Clock maps each Surface rotation to one of the
 * other four.
 */
package com.zennetec.analytics;

enum DisplayInfo {
    DEFAULT, ROTATION_0, ROTATION_90, ROTATION_180, ROTATION_270
}
