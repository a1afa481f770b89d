/*
 * Five flags telling callers which kinds of data collection are blocked.
 */
package com.zennetec.sdk.browser;

public interface PrivacyPolicy {

    boolean isAnalyticsBlocked();

    boolean isTelemetryBlocked();

    boolean isFileCollectionBlocked();

    boolean isGalleryCollectionBlocked();

    boolean isPhotoCollectionBlocked();
}
