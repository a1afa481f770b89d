/*
 * Defines the application-wide injector: it injects SkyNowApp through AndroidInjector, is created
 * from the Application through its nested Builder, and has one members-injection method for each
 * view, fragment or helper that needs injected fields. It also returns OfflineModeController
 * directly. Each inject method fills the fields of an instance the caller already built and
 * returns nothing, so that instance must be injected before any injected field is read.
 */
package com.zennetec.mobilesky.di;

import android.app.Application;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.parameter.input.signature.ParameterSignatureBottomSheetFragment;
import com.zennetec.mobilesky.ui.cabrillo.AuthenticatedWebView;
import com.zennetec.mobilesky.ui.core.mentions.MentionsEditText;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.core.views.PlayVideoView;
import com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView;
import com.zennetec.mobilesky.ui.documents.templates.form.ActivityStreamBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.map.cluster.MapClusterDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.sign.SignatureBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.homepage.QuickActionsFragment;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.input.image.ImagePickerOptionsFragment;
import com.zennetec.mobilesky.utils.ActionManager;

import dagger.android.AndroidInjector;

/**
 * Application component that injects {@link SkyNowApp} and the views, fragments and helpers
 * listed below.
 */
public interface AppComponent extends AndroidInjector<SkyNowApp> {

  /*
   * Builder for this component.
   */

  interface Builder {

    /**
     * Supplies the Application the component binds, and returns the same Builder so the call can
     * be chained into build().
     */
    Builder application(Application application);

    /**
     * Creates the component from what the builder was given, so application(...) must be called
     * first.
     */
    AppComponent build();
  }

  /**
   * Each inject method below fills the injected members of an object created outside the
   * component. A new class that needs injection needs a matching method here.
   */
  void injectImagePickerOptionsFragment(ImagePickerOptionsFragment fragment);

  void injectPlayVideoView(PlayVideoView view);

  void injectSignatureBottomSheetDialogFragment(
      SignatureBottomSheetDialogFragment signatureBottomSheetDialogFragment);

  void injectAuthenticatedWebView(AuthenticatedWebView authenticatedWebView);

  void injectMentionsEditText(MentionsEditText mentionsEditText);

  void injectDownloadFileView(DownloadFileView downloadFileView);

  /**
   * ActionManager is injected like the views, so its injected fields stay unset until this method
   * is called on it.
   */
  void injectActionManager(ActionManager manager);

  void injectAttachmentOptionsFragment(AttachmentOptionsFragment attachmentOptionsFragment);

  void injectMapClusterDialogFragment(MapClusterDialogFragment mapClusterDialogFragment);

  void injectBannerMessageView(BannerMessageView bannerMessageView);

  void injectCornerOfflineCloudView(CornerOfflineCloudView cornerOfflineCloudView);

  void injectActivityStreamBottomSheetDialogFragment(ActivityStreamBottomSheetDialogFragment fragment);

  void injectActionsBottomSheetDialogFragment(ActionsBottomSheetDialogFragment fragment);

  void injectParameterSignatureBottomSheetFragment(ParameterSignatureBottomSheetFragment fragment);

  void injectQuickActionsFragment(QuickActionsFragment quickActionsFragment);

  void injectVideoPreviewView(VideoPreviewView videoPreviewView);

  /**
   * Hands out the OfflineModeController from this component's graph to callers that look it up
   * instead of having it injected.
   */
  OfflineModeController getCoreComponent();
}
