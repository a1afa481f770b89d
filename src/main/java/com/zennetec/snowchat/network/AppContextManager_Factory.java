package com.zennetec.snowchat.network;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import c.c.d_2;
import c.c.e_2;

import com.zennetec.snowchat.SnowChat;
import com.zennetec.snowchat.utilities.DeviceInfo;

import f.a.a;

/**
 * Each get() builds a new AppContextManager. Nothing is cached here.
 */
public final class AppContextManager_Factory implements e_2<AppContextManager> {
  private final a<DeviceInfo> deviceInfoProvider;

  private final a<SnowChat> snowChatProvider;

  private final a<Context> contextProvider;

  private final a<LocalBroadcastManager> localBroadcastManagerProvider;

  private final a<PermissionHelper> permissionHelperProvider;

  public AppContextManager_Factory(a<DeviceInfo> deviceInfoProvider,
      a<SnowChat> snowChatProvider, a<Context> contextProvider,
      a<LocalBroadcastManager> localBroadcastManagerProvider,
      a<PermissionHelper> permissionHelperProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.snowChatProvider = snowChatProvider;
    this.contextProvider = contextProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  @Override
  public AppContextManager get() {
    // Only the SnowChat provider goes through d_2.a into the c.a-typed parameter. The other four
    // are resolved with get() on every call.
    return newInstance(deviceInfoProvider.get(), d_2.a(snowChatProvider), contextProvider.get(), localBroadcastManagerProvider.get(), permissionHelperProvider.get());
  }

  public static AppContextManager_Factory create(a<DeviceInfo> deviceInfoProvider,
      a<SnowChat> snowChatProvider, a<Context> contextProvider,
      a<LocalBroadcastManager> localBroadcastManagerProvider,
      a<PermissionHelper> permissionHelperProvider) {
    return new AppContextManager_Factory(deviceInfoProvider, snowChatProvider, contextProvider, localBroadcastManagerProvider, permissionHelperProvider);
  }

  /**
   * Argument order must match the AppContextManager constructor. Each parameter type differs, so a
   * mix-up fails to compile.
   */
  public static AppContextManager newInstance(DeviceInfo deviceInfo,
      c.a<SnowChat> snowChat, Context context,
      LocalBroadcastManager localBroadcastManager, PermissionHelper permissionHelper) {
    return new AppContextManager(deviceInfo, snowChat, context, localBroadcastManager, permissionHelper);
  }
}
