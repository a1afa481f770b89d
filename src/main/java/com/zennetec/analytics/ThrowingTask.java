/*
 * A unit of work whose execute may throw any checked exception, left for the caller to handle.
 */
package com.zennetec.analytics;

interface ThrowingTask {
    void execute() throws Exception;
}
