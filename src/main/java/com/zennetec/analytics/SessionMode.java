/*
 * Three session modes: NONE, LOCAL and REMOTE, with no other state.
 */
package com.zennetec.analytics;

enum SessionMode {
    NONE, LOCAL, REMOTE
}
