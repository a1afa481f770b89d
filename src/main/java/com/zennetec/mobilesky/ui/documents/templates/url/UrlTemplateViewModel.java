/*
 * DocumentViewModel subclass that accepts only non-empty UrlTemplateModel templates and tracks one
 * loading flag. The constructor forwards its ten arguments unchanged to the superclass and then
 * sets the inherited pendingAction to URL_TEMPLATE_LOADING. onTemplateLoaded moves pendingAction
 * to NONE and clears loading. Nothing in this class sets loading back to true, so a later reload
 * does not show loading again.
 */
package com.zennetec.mobilesky.ui.documents.templates.url;

import android.app.Application;
import androidx.databinding.ObservableBoolean;
import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.ui.documents.DocumentViewModel;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.url_template.UrlTemplateModel;

/**
 * View model of the URL template: loads the document whose template names the web page to show.
 * loading stays true until a template with a URL arrives.
 */
public class UrlTemplateViewModel extends DocumentViewModel {

    /**
     * Starts true so that anything bound to it sees loading from the moment the view model is
     * created.
     */
    private final ObservableBoolean loading = new ObservableBoolean(true);

    public UrlTemplateViewModel(Application application,
        DocumentRepository documentRepository,
        ServiceNowSdk session,
        OfflineModeController appDependencies,
        UrlHandler userSettings,
        javax.inject.Provider<AppseeAnalyticsTracker> analyticsTrackerProvider,
        javax.inject.Provider<AppProperties> appPropertiesAnalyticsProvider,
        ChartReportRepository chartReportRepository,
        FavoritesRepository favoritesRepository,
        javax.inject.Provider<EmptyStateCache> emptyStateCacheAnalyticsProvider) {
        super(application, documentRepository, session, appDependencies, userSettings,
            analyticsTrackerProvider, appPropertiesAnalyticsProvider, chartReportRepository,
            favoritesRepository, emptyStateCacheAnalyticsProvider);
        // Assigned after super() returns, so it replaces whatever value the superclass constructor
        // left in pendingAction.
        pendingAction = ActionState.URL_TEMPLATE_LOADING;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    @Override
    protected boolean isValidTemplate(TemplateModel template) {
        // instanceof is false for null, so a null template is rejected without a separate check; a
        // UrlTemplateModel whose isEmpty() is true is rejected as well.
        return template instanceof UrlTemplateModel && !template.isEmpty();
    }

    @Override
    protected void onTemplateLoaded(TemplateModel template) {
        pendingAction = ActionState.NONE;
        loading.set(false);
    }
}
