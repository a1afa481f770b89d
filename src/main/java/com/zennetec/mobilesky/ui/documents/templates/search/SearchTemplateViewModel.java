package com.zennetec.mobilesky.ui.documents.templates.search;

import android.app.Application;
import android.text.TextUtils;
import androidx.lifecycle.MutableLiveData;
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
import com.zennetec.sdk.deeplink.RequestResult;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.homepage_resource.SearchTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;
import java.util.Collections;
import java.util.List;

/**
 * View model of the search template: a search field whose query opens the template's search
 * redirection, with the query as the value of the template's search field.
 */
public class SearchTemplateViewModel extends DocumentViewModel {

    /**
     * What the screen shows from the template: the search field's hint and the line below it.
     */
    public static class SearchState {
        private final String placeholder;
        private final String subtitle;

        public SearchState(String placeholder, String subtitle) {
            this.placeholder = placeholder;
            this.subtitle = subtitle;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }

    public MutableLiveData<SearchState> uiState = new MutableLiveData<>();

    /**
     * True while a pull-to-refresh is running.
     */
    public BooleanLiveData progressFlag = new BooleanLiveData();

    public SearchTemplateViewModel(Application application,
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
    }

    @Override
    protected boolean isValidTemplate(TemplateModel template) {
        return template instanceof SearchTemplateModel;
    }

    @Override
    protected void onTemplateLoaded(TemplateModel template) {
        SearchTemplateModel model = (SearchTemplateModel) template;
        uiState.postValue(new SearchState(model.getTitle(), model.getSubtitle()));
    }

    /**
     * The refresh spinner follows the request: it stops once the response is no longer loading.
     */
    @Override
    protected void handleDocumentResponse(RequestResult<FullDocumentNetworkModel> result) {
        super.handleDocumentResponse(result);
        progressFlag.setValue(Boolean.TRUE.equals(loadingFlag.getValue()));
    }

    /**
     * Reloads the template at once, without the delayed loading indicator.
     */
    public void refresh() {
        progressFlag.setValue(true);
        setRefreshPending(true);
        loadDocument();
        // loadDocument sets loadingFlag at once when it starts a request; otherwise nothing loads.
        progressFlag.setValue(Boolean.TRUE.equals(loadingFlag.getValue()));
    }

    /**
     * An empty query or a template without a search redirection opens nothing.
     */
    public void search(String query) {
        if (!(template instanceof SearchTemplateModel) || TextUtils.isEmpty(query)) {
            return;
        }
        SearchTemplateModel model = (SearchTemplateModel) template;
        Redirection redirection = model.getSearchRedirection();
        if (redirection == null || actionManager == null) {
            return;
        }
        List<ParamValue<?>> values = Collections.singletonList(
            new StringParamValue(model.getSearchFieldId(), query));
        actionManager.openRedirection(redirection, values);
    }
}
