package com.zennetec.mobilesky.parameter;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.ParameterAttachmentRepository;
import com.zennetec.mobilesky.repository.ParameterDocumentStore;
import com.zennetec.mobilesky.repository.ParameterInputStore;
import com.zennetec.mobilesky.repository.FileDownloadHelper;
import com.zennetec.mobilesky.repository.ParameterReferenceRepository;
import com.zennetec.mobilesky.repository.paging.LocationPermissionGate;
import com.zennetec.mobilesky.ui.cabrillo.AttachmentUploader;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloUploadViewModelInjector;
import com.zennetec.mobilesky.ui.documents.templates.ActionDispatcher;
import com.zennetec.mobilesky.utils.DocumentKeyFactory;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.utils.FileVault;

import c.c.e_2;

import f.a.a;

import java.io.File;
import java.util.Calendar;

/**
 * Builds a new ParameterInputViewModel on every get(). Thirteen dependencies go to the constructor
 * and six more are set on the instance afterwards.
 */
public final class ParameterServiceFactory implements e_2<ParameterInputViewModel> {
  private final a<Application> applicationProvider;

  private final a<ParameterReferenceRepository> itemRepositoryProvider;

  private final a<ParameterDocumentStore> dataRepositoryProvider;

  private final a<ParameterInputStore> sessionRepositoryProvider;

  private final a<ParameterAttachmentRepository> queueRepositoryProvider;

  private final a<DocumentKeyFactory> helperProvider;

  private final a<Calendar> calendarProvider;

  private final a<LocationPermissionGate> attachmentRepositoryProvider;

  private final a<ParameterValidationLiveData> parameterManagerProvider;

  private final a<Resources> resourcesProvider;

  private final a<ParameterPerformanceTracker> parameterPresenterProvider;

  private final a<Handler> handlerProvider;

  private final a<AppseeAnalyticsTracker> analyticsProvider;

  private final a<FileDownloadHelper> syncRepositoryProvider;

  private final a<File> fileProvider;

  private final a<ActionDispatcher> templateManagerProvider;

  private final a<FileVault> utilsProvider;

  private final a<AttachmentUploader> navigatorProvider;

  private final a<OfflineModeController> settingsProvider;

  /**
   * The constructor only stores the nineteen arguments. Nothing is resolved until get().
   */
  public ParameterServiceFactory(a<Application> applicationProvider, a<ParameterReferenceRepository> itemRepositoryProvider, a<ParameterDocumentStore> dataRepositoryProvider, a<ParameterInputStore> sessionRepositoryProvider, a<ParameterAttachmentRepository> queueRepositoryProvider, a<DocumentKeyFactory> helperProvider, a<Calendar> calendarProvider, a<LocationPermissionGate> attachmentRepositoryProvider, a<ParameterValidationLiveData> parameterManagerProvider, a<Resources> resourcesProvider, a<ParameterPerformanceTracker> parameterPresenterProvider, a<Handler> handlerProvider, a<AppseeAnalyticsTracker> analyticsProvider, a<FileDownloadHelper> syncRepositoryProvider, a<File> fileProvider, a<ActionDispatcher> templateManagerProvider, a<FileVault> utilsProvider, a<AttachmentUploader> navigatorProvider, a<OfflineModeController> settingsProvider) {
    this.applicationProvider = applicationProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.queueRepositoryProvider = queueRepositoryProvider;
    this.helperProvider = helperProvider;
    this.calendarProvider = calendarProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.parameterManagerProvider = parameterManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.parameterPresenterProvider = parameterPresenterProvider;
    this.handlerProvider = handlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.fileProvider = fileProvider;
    this.templateManagerProvider = templateManagerProvider;
    this.utilsProvider = utilsProvider;
    this.navigatorProvider = navigatorProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ParameterInputViewModel get() {
    // calendarProvider and analyticsProvider are passed as given, not resolved here. Every other
    // dependency is resolved once per get().
    ParameterInputViewModel instance = newInstance(applicationProvider.get(), itemRepositoryProvider.get(), dataRepositoryProvider.get(), sessionRepositoryProvider.get(), queueRepositoryProvider.get(), helperProvider.get(), calendarProvider, attachmentRepositoryProvider.get(), parameterManagerProvider.get(), resourcesProvider.get(), parameterPresenterProvider.get(), handlerProvider.get(), analyticsProvider);
    // These six assignments happen after construction, so the constructor cannot rely on the
    // repository, cache file, templates, utils, uploader or session.
    CabrilloUploadViewModelInjector.injectRepository(instance, syncRepositoryProvider.get());
    CabrilloUploadViewModelInjector.injectCacheFile(instance, fileProvider.get());
    CabrilloUploadViewModelInjector.injectTemplates(instance, templateManagerProvider.get());
    CabrilloUploadViewModelInjector.injectUtils(instance, utilsProvider.get());
    // The AttachmentUploader comes from navigatorProvider, and the OfflineModeController from
    // settingsProvider.
    CabrilloUploadViewModelInjector.injectUploader(instance, navigatorProvider.get());
    CabrilloUploadViewModelInjector.injectSession(instance, settingsProvider.get());
    return instance;
  }

  public static ParameterServiceFactory create(a<Application> applicationProvider, a<ParameterReferenceRepository> itemRepositoryProvider, a<ParameterDocumentStore> dataRepositoryProvider, a<ParameterInputStore> sessionRepositoryProvider, a<ParameterAttachmentRepository> queueRepositoryProvider, a<DocumentKeyFactory> helperProvider, a<Calendar> calendarProvider, a<LocationPermissionGate> attachmentRepositoryProvider, a<ParameterValidationLiveData> parameterManagerProvider, a<Resources> resourcesProvider, a<ParameterPerformanceTracker> parameterPresenterProvider, a<Handler> handlerProvider, a<AppseeAnalyticsTracker> analyticsProvider, a<FileDownloadHelper> syncRepositoryProvider, a<File> fileProvider, a<ActionDispatcher> templateManagerProvider, a<FileVault> utilsProvider, a<AttachmentUploader> navigatorProvider, a<OfflineModeController> settingsProvider) {
    return new ParameterServiceFactory(applicationProvider, itemRepositoryProvider, dataRepositoryProvider, sessionRepositoryProvider, queueRepositoryProvider, helperProvider, calendarProvider, attachmentRepositoryProvider, parameterManagerProvider, resourcesProvider, parameterPresenterProvider, handlerProvider, analyticsProvider, syncRepositoryProvider, fileProvider, templateManagerProvider, utilsProvider, navigatorProvider, settingsProvider);
  }

  /**
   * Parameter order must match the ParameterInputViewModel constructor. analysticsCalendar is the
   * a<Calendar> passed through unchanged.
   */
  public static ParameterInputViewModel newInstance(Application app, ParameterReferenceRepository itemRepository, ParameterDocumentStore dataRepository, ParameterInputStore sessionRepository, ParameterAttachmentRepository queueRepository, DocumentKeyFactory helper, a<Calendar> analysticsCalendar, LocationPermissionGate attachmentRepository, ParameterValidationLiveData parameterManager, Resources resources, ParameterPerformanceTracker presenter, Handler handler, a<AppseeAnalyticsTracker> analyticsProvider) {
    return new ParameterInputViewModel(app, itemRepository, dataRepository, sessionRepository, queueRepository, helper, analysticsCalendar, attachmentRepository, parameterManager, resources, presenter, handler, analyticsProvider);
  }
}
