/*
 * Implements the SDK's FeatureGate with five checks that each return false. A caller consulting
 * this gate therefore lets video, location, file, gallery and photo collection proceed.
 */
package com.zennetec.sdk;

/**
 * Default collection policy that blocks no collection category.
 */
public final class DefaultCollectionPolicy implements ServiceNowSdk.FeatureGate {
  @Override
  public boolean isVideoCollectionBlocked() {
    return false;
  }

  @Override
  public boolean isLocationCollectionBlocked() {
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
