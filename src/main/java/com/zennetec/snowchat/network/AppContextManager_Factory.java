/*
 * Dagger factory for AppContextManager. It stores five providers. On each get() it resolves device
 * info, context, broadcast manager and permission helper immediately, and it wraps SnowChat in a
 * Lazy. newInstance then calls the AppContextManager constructor with those five values in the
 * same order.
 */
package com.zennetec.snowchat.network;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import com.zennetec.snowchat.SnowChat;
import com.zennetec.snowchat.utilities.DeviceInfo;

import javax.inject.Provider;

public final class AppContextManager_Factory implements Factory<AppContextManager> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * This stays a plain Provider. get() wraps it in a new DoubleCheck.lazy each time, so each
   * AppContextManager gets its own Lazy, which caches the first SnowChat it fetches.
   */
  private final Provider<SnowChat> snowChatProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  /**
   * Only stores the providers; none is called here, so no dependency is created until get() runs.
   */
  public AppContextManager_Factory(Provider<DeviceInfo> deviceInfoProvider,
      Provider<SnowChat> snowChatProvider, Provider<Context> contextProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.snowChatProvider = snowChatProvider;
    this.contextProvider = contextProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  @Override
  public AppContextManager get() {
    // Only the SnowChat provider goes through DoubleCheck.lazy into the Lazy-typed parameter. The other four
    // are resolved with get() on every call.
    return newInstance(deviceInfoProvider.get(), DoubleCheck.lazy(snowChatProvider), contextProvider.get(), localBroadcastManagerProvider.get(), permissionHelperProvider.get());
  }

  public static AppContextManager_Factory create(Provider<DeviceInfo> deviceInfoProvider,
      Provider<SnowChat> snowChatProvider, Provider<Context> contextProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    return new AppContextManager_Factory(deviceInfoProvider, snowChatProvider, contextProvider, localBroadcastManagerProvider, permissionHelperProvider);
  }

  /**
   * Because the second parameter is dagger.Lazy<SnowChat>, building the manager does not fetch
   * SnowChat. Whoever supplies the Lazy decides what its first get() returns.
   */
  public static AppContextManager newInstance(DeviceInfo deviceInfo,
      dagger.Lazy<SnowChat> snowChat, Context context,
      LocalBroadcastManager localBroadcastManager, PermissionHelper permissionHelper) {
    return new AppContextManager(deviceInfo, snowChat, context, localBroadcastManager, permissionHelper);
  }
}
