/*
 * Four touch action values: DEFAULT, DOWN, MOVE and UP.
 */
package com.zennetec.analytics;

enum TouchAction {
    DEFAULT, DOWN, MOVE, UP
}
