/*
 * A privacy policy that blocks nothing: all five checks return false, so no kind of collection is
 * reported as blocked.
 */
package com.zennetec.sdk.browser;

public final class UnrestrictedPolicy implements PrivacyPolicy {

    @Override
    public boolean isAnalyticsBlocked() {
        return false;
    }

    @Override
    public boolean isTelemetryBlocked() {
        return false;
    }

    @Override
    public boolean isFileCollectionBlocked() {
        return false;
    }

    @Override
    public boolean isGalleryCollectionBlocked() {
        return false;
    }

    @Override
    public boolean isPhotoCollectionBlocked() {
        return false;
    }
}
