/*
 * Three named send modes, with no fields or methods.
 */
package com.zennetec.analytics;

enum SendMode {
    DEFAULT, STANDARD, DISABLED
}
