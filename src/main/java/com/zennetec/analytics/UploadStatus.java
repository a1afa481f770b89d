/*
 * Five upload outcomes, SUCCESS through COMPLETED, with no extra state.
 */
package com.zennetec.analytics;

enum UploadStatus {
    SUCCESS, FAILED, RETRY, CORRUPTED, COMPLETED
}
