/*
 * Per-session injector: its Builder takes an SdkClient through setSession before build. The built
 * component hands out the AnalyticsUploader and fills the injectable members of the three target
 * types.
 */
package com.zennetec.sdk.di;

import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.auth.SSOLoginActivity;

public interface SessionComponent {
  com.zennetec.sdk.analytics.AnalyticsUploader analytics();

  void injectView(com.zennetec.sdk.ui.views.GlideImageDelegate delegate);

  void injectSsoLogin(SSOLoginActivity ssoLoginActivity);

  void injectSession(SdkClient session);

  public static interface Builder {
    Builder setSession(SdkClient session);

    SessionComponent build();
  }
}
