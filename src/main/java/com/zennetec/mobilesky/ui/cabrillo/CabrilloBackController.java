/*
 * Contract for turning back navigation on or off and reading that setting.
 */
package com.zennetec.mobilesky.ui.cabrillo;

public interface CabrilloBackController {
  void setBackEnabled(boolean enabled);

  boolean isBackEnabled();
}
