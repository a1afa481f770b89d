/*
 * Eight session actions; SessionCheckTask posts WAIT_FOR_SESSION to the manager.
 */
package com.zennetec.analytics;

enum SessionAction {
    NONE, START_SESSION, END_SESSION, STOP, UPLOAD, UPDATE_STATE, DISABLE_REPORTING, WAIT_FOR_SESSION
}
