/*
 * Groups an UploadStatus with two SendMode values. The fields are package-visible and not final,
 * so they can be changed after construction.
 */
package com.zennetec.analytics;

final class UploadPolicies
{

    SendMode firstPolicy;
    SendMode secondPolicy;
    UploadStatus basePolicy;
    static final String VIDEO_UPLOAD_POLICY = "VideoUploadPolicy";
    static final String LOGS_UPLOAD_POLICY = "LogsUploadPolicy";

    UploadPolicies(UploadStatus basePolicy, SendMode firstPolicy, SendMode secondPolicy)
    {
        this.basePolicy = basePolicy;
        this.firstPolicy = firstPolicy;
        this.secondPolicy = secondPolicy;
    }
}
