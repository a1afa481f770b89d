/*
 * Assembles FileUploadControl instances from five dependencies: the interaction handler, the
 * ChatActivity, a PermissionHelper, the Android Application and the SnowChat object. The
 * constructor and create() only store the providers. get() resolves all five in that order, and
 * newInstance passes them to the control's constructor. Each get() therefore yields a new control
 * tied to whatever activity the activity provider returns at that moment.
 */
package com.zennetec.snowchat.ui.controls.inline;

import android.app.Application;

import dagger.internal.Factory;

import com.zennetec.snowchat.SnowChat;
import com.zennetec.snowchat.network.PermissionHelper;
import com.zennetec.snowchat.ui.ChatActivity;
import com.zennetec.snowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

public final class FileUploadControl_Factory implements Factory<FileUploadControl> {
  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<ChatActivity> activityProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SnowChat> snowChatProvider;

  public FileUploadControl_Factory(Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<ChatActivity> activityProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<Application> applicationProvider,
      Provider<SnowChat> snowChatProvider) {
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.activityProvider = activityProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.applicationProvider = applicationProvider;
    this.snowChatProvider = snowChatProvider;
  }

  @Override
  public FileUploadControl get() {
    // Evaluation runs left to right across the five providers. An exception from any of them
    // aborts the call before later providers are asked and before a control exists.
    return newInstance(interactionHandlerProvider.get(), activityProvider.get(), permissionHelperProvider.get(), applicationProvider.get(), snowChatProvider.get());
  }

  public static FileUploadControl_Factory create(
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<ChatActivity> activityProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<Application> applicationProvider,
      Provider<SnowChat> snowChatProvider) {
    return new FileUploadControl_Factory(interactionHandlerProvider, activityProvider, permissionHelperProvider, applicationProvider, snowChatProvider);
  }

  /**
   * Its parameter order mirrors the control's constructor and is the order in which get() supplies
   * values; direct callers follow the same positions.
   */
  public static FileUploadControl newInstance(UIInteractionHandler interactionHandler,
      ChatActivity activity, PermissionHelper permissionHelper, Application application,
      SnowChat snowChat) {
    return new FileUploadControl(interactionHandler, activity, permissionHelper, application, snowChat);
  }
}
