package com.zennetec.analytics;

final class UploadPolicies
{

    PolicyState firstPolicy;
    PolicyState secondPolicy;
    UploadStatus basePolicy;
    static final String VIDEO_UPLOAD_POLICY = "VideoUploadPolicy";
    static final String LOGS_UPLOAD_POLICY = "LogsUploadPolicy";

    UploadPolicies(UploadStatus basePolicy, PolicyState firstPolicy, PolicyState secondPolicy)
    {
        this.basePolicy = basePolicy;
        this.firstPolicy = firstPolicy;
        this.secondPolicy = secondPolicy;
    }
}
