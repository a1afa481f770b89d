/*
 * Holds a document template for the UI and forwards user actions, activity results and permission
 * results to an ActionManager bound to the current fragment. A template passed to loadTemplate is
 * stored in a field and published through LiveData, and then the onTemplateLoaded hook runs.
 * Subclasses can reject templates by overriding isValidTemplate. initActionManager has to run
 * before any of the forwarding methods, since they all dereference actionManager. Progress and
 * loading flags are sent with postValue, so callers need not be on the main thread.
 */
package com.zennetec.mobilesky.ui.documents.templates;

import android.app.Application;
import android.content.Intent;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloUploadViewModel;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;

import java.util.List;

public class TemplateViewModel extends CabrilloUploadViewModel {
    /**
     * Reported by getActionState; in this class pendingAction only ever holds its starting value
     * NONE.
     */
    public enum ActionState  { FILE_UPLOAD, VIDEO_RESIZING, WRITE_BACK, URL_TEMPLATE_LOADING, NONE }

    /**
     * busy is for data binding, while progressEvent is the observable that postProgress feeds.
     */
    public ObservableBoolean busy = new ObservableBoolean();
    public BooleanLiveData progressEvent = new BooleanLiveData();

    protected DocumentRepository repository2;
    protected TemplateModel template;
    protected MediatorLiveData<TemplateModel> templateLiveData = new MediatorLiveData<>();
    protected String recordId;
    protected String tableName;
    private BooleanLiveData loadingEvent = new BooleanLiveData();

    protected ActionManager actionManager;
    protected ActionState pendingAction = ActionState.NONE;

    protected OfflineModeController prefs;

    protected boolean loaded;

    public TemplateViewModel(Application application, DocumentRepository repository,
                             ServiceNowSdk sdk,
                             OfflineModeController prefs,
                             UrlHandler urlHandler) {
        super(application);
        this.repository2 = repository;
        this.prefs = prefs;
    }

    public ActionManager getActionManager() {
        return actionManager;
    }

    public ActionState getActionState() {
        return pendingAction;
    }

    public BooleanLiveData getLoadingEvent() {
        return loadingEvent;
    }

    public TemplateModel getTemplate2() {
        return this.template;
    }

    public LiveData<TemplateModel> getTemplateData() {
        return templateLiveData;
    }

    /**
     * The first call creates the manager, and later calls rebind that same manager to the new
     * fragment and table, so its state lasts as long as the view model does.
     */
    public void initActionManager(Fragment fragment, String table) {
        if (actionManager == null) {
            actionManager = new ActionManager(fragment, table);
        } else {
            actionManager.attachToFragment(fragment, table);
        }
    }

    protected boolean isTemplateEmpty() {
        return template == null || template.isEmpty();
    }

    public void executeAction(ActionModel action) {
        executeActionWithParams(action, null);
    }

    public void executeActionWithParams(
            ActionModel action,
            List<? extends ParamValue<?>> params
    ) {
        // The second argument is always null here. tableName and recordId are never assigned in
        // this class, so they carry whatever a subclass has set.
        actionManager.launchActionWithParams(action, null, tableName, recordId, params);
    }

    public void clearActions() {
        actionManager.proceedAcknowledged();
    }

    public void setWriteBack(ActionManager.WriteBackAction action, boolean write) {
        actionManager.retryAction(action, write);
    }

    public void onActivityResult(int requestCode,int responseCode,Intent data) {
        actionManager.onActivityResult(requestCode, responseCode, data);
    }

    public void dismissAction(int requestCode) {
        actionManager.onPermissionDenied(requestCode);
    }

    public void onFileSelected(String url) {
        actionManager.fetchCredentialsValidation(url);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        actionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void setParamValue(ParamValue paramValue) {
        actionManager.onParamUpdated(paramValue);
    }

    protected void postProgress(boolean isShow) {
        progressEvent.postValue(isShow);
    }

    public void loadTemplate(TemplateModel template) {
        // A null template is ignored, and an invalid one leaves the current template in place.
        if (template == null) return;
        if (isValidTemplate(template)) {
            // The field is set before posting, so getTemplate2 sees the new template at once.
            // LiveData observers get it later on the main thread, and only the latest of several
            // quick posts.
            this.template = template;
            templateLiveData.postValue(this.template);
            onTemplateLoaded(template);
        }
    }

    /**
     * Hook called after each accepted template.
     */
    protected void onTemplateLoaded(TemplateModel template) {
        //no-op
    }

    protected void postLoading(boolean loading) {
        loadingEvent.postValue(loading);
    }

    /**
     * Accepts every template by default; an override filters what loadTemplate stores.
     */
    protected boolean isValidTemplate(TemplateModel template) {
        return true;
    }
}
