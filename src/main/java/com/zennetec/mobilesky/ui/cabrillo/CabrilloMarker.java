package com.zennetec.mobilesky.ui.cabrillo;

/**
 * Marker interface without members.
 */
public interface CabrilloMarker {
}
