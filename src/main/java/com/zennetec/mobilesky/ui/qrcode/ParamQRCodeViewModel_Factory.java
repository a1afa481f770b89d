/*
 * Produces ParamQRCodeViewModel instances; create() always returns the one shared factory held
 * lazily by InstanceHolder, while each get() builds a new view model.
 */
package com.zennetec.mobilesky.ui.qrcode;

public final class ParamQRCodeViewModel_Factory implements dagger.internal.Factory<ParamQRCodeViewModel> {
  @Override
  public ParamQRCodeViewModel get() {
    return newInstance();
  }

  public static ParamQRCodeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParamQRCodeViewModel newInstance() {
    return new ParamQRCodeViewModel();
  }

  private static final class InstanceHolder {
    private static final ParamQRCodeViewModel_Factory INSTANCE = new ParamQRCodeViewModel_Factory();
  }
}
