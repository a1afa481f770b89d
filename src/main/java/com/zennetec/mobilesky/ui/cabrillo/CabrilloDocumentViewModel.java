/*
 * View model for a Cabrillo web document. It adds file-chooser, URL and favorite handling on top
 * of FavoriteTemplateViewModel, and through it on the CabrilloUploadViewModel upload flow, whose
 * fields the factory's injector calls fill in. While a WebView file chooser is pending, a finished
 * upload hands the file's URI to the page and a cleared secured path hands it null. Otherwise both
 * fall through to the normal upload behavior. The favorite button stays hidden until
 * loadFavoriteState runs, and whether it is enabled follows the online state.
 */
package com.zennetec.mobilesky.ui.cabrillo;

import android.app.Application;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.ui.documents.templates.FavoriteTemplateViewModel;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.events.UiRulesProcessor;
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.UrlModel;

import javax.inject.Provider;

import java.io.File;
import java.util.List;

public class CabrilloDocumentViewModel extends FavoriteTemplateViewModel {

    /**
     * Page URLs that the hosting screen records; this class only stores them and hands them back.
     */
    private String currentUrl;

    private String lastUrl;

    /**
     * Pending WebView file-chooser callback. While it is non-null, the next upload result or clear
     * goes to the page instead of the normal flow, and each path resets it to null so it fires
     * only once.
     */
    private ValueCallback<Uri[]> fileCallback;

    /**
     * A flag the screen sets and reads; nothing in this class changes it.
     */
    private boolean fileChooserOpen;

    private Provider<AppProperties> propertiesProvider;

    /**
     * Starts false so the favorite button is hidden until loadFavoriteState sets it to true.
     */
    private final MutableLiveData<Boolean> favoriteVisible = new MutableLiveData<>(false);

    private String documentName;

    private String documentContext;

    private boolean backButtonHidden;

    /**
     * Names of the page's functions that receive the picked attachment, or its error.
     */
    private String attachmentCallback;

    private String attachmentErrorCallback;

    public CabrilloDocumentViewModel(Application application
        , DocumentRepository repository
        , ServiceNowSdk sdk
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

        // Kept so isPropertiesReady can check readiness whenever it is asked, not only at
        // construction.
        propertiesProvider = appProperties;
    }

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
    public List<ParamValue<?>> getFilterParams() {
        // Returns null rather than an empty list, so callers must handle having no filter set.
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
        // True when the provider yields null; otherwise it is whatever isReady() reports.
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

    @Override
    public void clearSecuredPath() {
        if (fileCallback != null) {
            // A null value reports a cancelled pick to the page.
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        } else {
            super.clearSecuredPath();
        }
    }

    /**
     * The favorite button shows once favorites are enabled for the screen, and is usable while
     * online.
     */
    public LiveData<Boolean> getFavoriteVisible() {
        return favoriteVisible;
    }

    public LiveData<Boolean> getFavoriteEnabled() {
        // Favorite actions are enabled exactly while the inherited online state is true.
        return getOnlineState();
    }

    public void setIsFavorite(Boolean isFavorite) {
        // A null value counts as not favorite.
        getFavoriteState().setValue(Boolean.TRUE.equals(isFavorite));
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setDocumentContext(String documentContext) {
        this.documentContext = documentContext;
    }

    /**
     * Finds the saved favorite of this page (by favoriteId); the online state and the favorites
     * list are followed from the view model's start (FavoriteTemplateViewModel's init).
     */
    public void loadFavoriteState(String documentName, List<ParamValue<?>> params, String favoriteId) {
        // Favorites are enabled for the screen before the parent applies the saved state.
        setShowFavoriteEnabled(true);
        // A null params list becomes an empty one, so the parent always gets a list.
        applyFavoriteParams(documentName, params != null ? params : new java.util.ArrayList<>(), favoriteId);
        // The button is shown only after the favorite state has been applied.
        favoriteVisible.setValue(true);
    }

    public boolean isBackButtonHidden() {
        return backButtonHidden;
    }

    public void setBackButtonHidden(boolean backButtonHidden) {
        this.backButtonHidden = backButtonHidden;
    }

    public void setAttachmentCallback(String attachmentCallback) {
        this.attachmentCallback = attachmentCallback;
    }

    public void setAttachmentErrorCallback(String attachmentErrorCallback) {
        this.attachmentErrorCallback = attachmentErrorCallback;
    }
}
