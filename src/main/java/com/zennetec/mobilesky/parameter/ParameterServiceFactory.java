/*
 * Wires ParameterViewModel for dependency injection. Eleven dependencies are resolved on each
 * get(), while the Calendar and analytics providers are handed over unresolved so the view model
 * can obtain them when needed. After construction, get() sets the remaining dependencies through
 * static setters on CabrilloUploadViewModelInjector. Several provider fields carry names that
 * differ from the types they supply, so the field comments give the real type for each.
 */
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

import dagger.internal.Factory;

import javax.inject.Provider;

import java.io.File;
import java.util.Calendar;

/**
 * Builds a new ParameterViewModel on every get(). Thirteen dependencies go to the constructor
 * and six more are set on the instance afterwards.
 */
public final class ParameterServiceFactory implements Factory<ParameterViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the ParameterReferenceRepository, the second constructor argument.
   */
  private final Provider<ParameterReferenceRepository> itemRepositoryProvider;

  /**
   * Supplies the ParameterDocumentStore.
   */
  private final Provider<ParameterDocumentStore> dataRepositoryProvider;

  /**
   * Supplies the ParameterInputStore.
   */
  private final Provider<ParameterInputStore> sessionRepositoryProvider;

  /**
   * Supplies the ParameterAttachmentRepository.
   */
  private final Provider<ParameterAttachmentRepository> queueRepositoryProvider;

  /**
   * Supplies the DocumentKeyFactory.
   */
  private final Provider<DocumentKeyFactory> helperProvider;

  /**
   * Passed to the view model as a provider, never resolved here.
   */
  private final Provider<Calendar> calendarProvider;

  /**
   * Supplies a LocationPermissionGate despite its name.
   */
  private final Provider<LocationPermissionGate> attachmentRepositoryProvider;

  /**
   * Supplies the ParameterValidationLiveData.
   */
  private final Provider<ParameterValidationLiveData> parameterManagerProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Supplies the ParameterPerformanceTracker.
   */
  private final Provider<ParameterPerformanceTracker> parameterPresenterProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * Passed to the view model as a provider, never resolved here.
   */
  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  /**
   * Supplies the FileDownloadHelper set through injectRepository.
   */
  private final Provider<FileDownloadHelper> syncRepositoryProvider;

  /**
   * Supplies the File set through injectCacheFile.
   */
  private final Provider<File> fileProvider;

  /**
   * Supplies the ActionDispatcher set through injectTemplates.
   */
  private final Provider<ActionDispatcher> templateManagerProvider;

  /**
   * Supplies the FileVault set through injectUtils.
   */
  private final Provider<FileVault> utilsProvider;

  /**
   * Supplies the AttachmentUploader set through injectUploader.
   */
  private final Provider<AttachmentUploader> navigatorProvider;

  /**
   * Supplies the OfflineModeController set through injectSession.
   */
  private final Provider<OfflineModeController> settingsProvider;

  public ParameterServiceFactory(Provider<Application> applicationProvider, Provider<ParameterReferenceRepository> itemRepositoryProvider, Provider<ParameterDocumentStore> dataRepositoryProvider, Provider<ParameterInputStore> sessionRepositoryProvider, Provider<ParameterAttachmentRepository> queueRepositoryProvider, Provider<DocumentKeyFactory> helperProvider, Provider<Calendar> calendarProvider, Provider<LocationPermissionGate> attachmentRepositoryProvider, Provider<ParameterValidationLiveData> parameterManagerProvider, Provider<Resources> resourcesProvider, Provider<ParameterPerformanceTracker> parameterPresenterProvider, Provider<Handler> handlerProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<FileDownloadHelper> syncRepositoryProvider, Provider<File> fileProvider, Provider<ActionDispatcher> templateManagerProvider, Provider<FileVault> utilsProvider, Provider<AttachmentUploader> navigatorProvider, Provider<OfflineModeController> settingsProvider) {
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
  public ParameterViewModel get() {
    // Constructor arguments follow newInstance's order exactly; the seventh and thirteenth are the
    // Calendar and analytics providers themselves.
    ParameterViewModel instance = newInstance(applicationProvider.get(), itemRepositoryProvider.get(), dataRepositoryProvider.get(), sessionRepositoryProvider.get(), queueRepositoryProvider.get(), helperProvider.get(), calendarProvider, attachmentRepositoryProvider.get(), parameterManagerProvider.get(), resourcesProvider.get(), parameterPresenterProvider.get(), handlerProvider.get(), analyticsProvider);
    // These six setters run after construction, so the constructor cannot use these fields; they
    // are set before the instance is returned.
    CabrilloUploadViewModelInjector.injectRepository(instance, syncRepositoryProvider.get());
    CabrilloUploadViewModelInjector.injectCacheFile(instance, fileProvider.get());
    CabrilloUploadViewModelInjector.injectTemplates(instance, templateManagerProvider.get());
    CabrilloUploadViewModelInjector.injectUtils(instance, utilsProvider.get());
    CabrilloUploadViewModelInjector.injectUploader(instance, navigatorProvider.get());
    CabrilloUploadViewModelInjector.injectSession(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Argument order matches the constructor, and any injection component calling this must keep it.
   */
  public static ParameterServiceFactory create(Provider<Application> applicationProvider, Provider<ParameterReferenceRepository> itemRepositoryProvider, Provider<ParameterDocumentStore> dataRepositoryProvider, Provider<ParameterInputStore> sessionRepositoryProvider, Provider<ParameterAttachmentRepository> queueRepositoryProvider, Provider<DocumentKeyFactory> helperProvider, Provider<Calendar> calendarProvider, Provider<LocationPermissionGate> attachmentRepositoryProvider, Provider<ParameterValidationLiveData> parameterManagerProvider, Provider<Resources> resourcesProvider, Provider<ParameterPerformanceTracker> parameterPresenterProvider, Provider<Handler> handlerProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<FileDownloadHelper> syncRepositoryProvider, Provider<File> fileProvider, Provider<ActionDispatcher> templateManagerProvider, Provider<FileVault> utilsProvider, Provider<AttachmentUploader> navigatorProvider, Provider<OfflineModeController> settingsProvider) {
    return new ParameterServiceFactory(applicationProvider, itemRepositoryProvider, dataRepositoryProvider, sessionRepositoryProvider, queueRepositoryProvider, helperProvider, calendarProvider, attachmentRepositoryProvider, parameterManagerProvider, resourcesProvider, parameterPresenterProvider, handlerProvider, analyticsProvider, syncRepositoryProvider, fileProvider, templateManagerProvider, utilsProvider, navigatorProvider, settingsProvider);
  }

  /**
   * Parameter order must match the ParameterViewModel constructor. analysticsCalendar is the
   * a<Calendar> passed through unchanged.
   */
  public static ParameterViewModel newInstance(Application app, ParameterReferenceRepository itemRepository, ParameterDocumentStore dataRepository, ParameterInputStore sessionRepository, ParameterAttachmentRepository queueRepository, DocumentKeyFactory helper, Provider<Calendar> analysticsCalendar, LocationPermissionGate attachmentRepository, ParameterValidationLiveData parameterManager, Resources resources, ParameterPerformanceTracker presenter, Handler handler, Provider<AppseeAnalyticsTracker> analyticsProvider) {
    // Only forwards its arguments; ParameterViewModel's constructor must be reachable from this
    // package.
    return new ParameterViewModel(app, itemRepository, dataRepository, sessionRepository, queueRepository, helper, analysticsCalendar, attachmentRepository, parameterManager, resources, presenter, handler, analyticsProvider);
  }
}
