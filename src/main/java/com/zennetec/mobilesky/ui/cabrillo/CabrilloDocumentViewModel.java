package com.zennetec.mobilesky.ui.cabrillo;

import android.app.Application;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.ui.documents.templates.FavoriteTemplateViewModel;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.events.UiRulesProcessor;
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.UrlModel;

import javax.inject.Provider;

import java.io.File;
import java.util.List;

/**
 * Adds WebView file-chooser handling and URL tracking on top of FavoriteTemplateViewModel.
 */
public class CabrilloDocumentViewModel extends FavoriteTemplateViewModel {

    private String currentUrl;

    private String lastUrl;

    /**
     * Set while a WebView file chooser waits. It is answered once, by startUpload or
     * clearSecuredPath, and then nulled.
     */
    private ValueCallback<Uri[]> fileCallback;

    private boolean fileChooserOpen;

    private Provider<AppProperties> propertiesProvider;

    public CabrilloDocumentViewModel(Application application
        , DocumentRepository repository
        , SdkClient sdk
        , OfflineModeController offlineModeController
        , UrlHandler urlHandler
        , Provider<AppseeAnalyticsTracker> analyticsProvider
        , Provider<AppProperties> appProperties
        , ChartReportRepository chartReportRepository
        , FavoritesRepository favoritesRepository
        , WriteBackBodyBuilder writeBackBodyBuilder
        , Provider<EmptyStateCache> emptyStateCacheAnalyticsProvider
        , UiRulesProcessor uiRulesProcessor
    ) {
        super(application, repository, sdk, offlineModeController, urlHandler, analyticsProvider,
            appProperties, chartReportRepository, favoritesRepository, writeBackBodyBuilder,
            emptyStateCacheAnalyticsProvider);

        propertiesProvider = appProperties;
    }

    /**
     * While a chooser is pending, the picked file goes back to the page as a file URI instead of
     * being uploaded.
     */
    @Override
    protected void startUpload(String filePath, String attachmentId, UrlModel url) {
        if (fileCallback != null) {
            Uri uri = Uri.fromFile(new File(filePath));
            Uri[] result = {uri};
            fileCallback.onReceiveValue(result);
            fileCallback = null;
        } else {
            super.startUpload(filePath, attachmentId, url);
        }
    }

    @Override
    public List<? extends ParamValue<? extends Object>> getFilterParams2() {
        return null;
    }

    boolean isFileChooserOpen() {
        return fileChooserOpen;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    String getLastUrl() {
        return lastUrl;
    }

    boolean isPropertiesReady() {
        // Counts as ready when the provider yields null, so a missing AppProperties never blocks.
        return propertiesProvider.get() == null || propertiesProvider.get().isReady();
    }

    void setFileChooserOpen(boolean open) {
        fileChooserOpen = open;
    }

    void setFileCallback(ValueCallback<Uri[]> callback) {
        this.fileCallback = callback;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    void setLastUrl(String currentUrl) {
        this.lastUrl = currentUrl;
    }

    /**
     * With a pending chooser, the page receives null, which means no file was chosen. The secured
     * path is left untouched in that case.
     */
    @Override
    public void clearSecuredPath() {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        } else {
            super.clearSecuredPath();
        }
    }
}
