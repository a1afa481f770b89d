/*
 * Document view model for an activity stream embedded in a list item; it exposes progress and
 * completion flags as LiveData and sends comment write-backs. setItemId and setTemplateKey have to
 * be called before loading: the key drives the refresh when the document loads empty, and the item
 * id selects which item's embedded stream is reloaded. After a finished upload in offline mode,
 * the parent template is fetched locally on an IO thread, and the matching stream is passed to
 * loadTemplate on the main thread.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.ui.documents.DocumentViewModel;
import com.zennetec.mobilesky.ui.documents.templates.cells.TemplateReloadListener;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.ArrayList;
import java.util.List;

public class ActivityStreamViewModel extends DocumentViewModel {

    /**
     * Compared with TextUtils.equals, so a null id matches only an item whose id is also null.
     */
    private String itemId;
    private String templateKey;
    private TemplateReloadListener loadListener;
    private MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private MutableLiveData<Boolean> completed = new MutableLiveData<>();

    public ActivityStreamViewModel(
            Application app,
            DocumentRepository repository,
            ServiceNowSdk sdk,
            OfflineModeController connectivity,
            UrlHandler actionManager,
            javax.inject.Provider<AppseeAnalyticsTracker> analytics,
            javax.inject.Provider<AppProperties> properties,
            ChartReportRepository session,
            javax.inject.Provider<EmptyStateCache> cache) {
        super(app, repository, sdk, connectivity, actionManager, analytics, properties, session, null, cache);
    }

    /**
     * Returns the first ACTIVITY_STREAM template embedded in an item whose id equals itemId,
     * scanning items in order; if a matching item has none, later items with the same id are still
     * checked, and null is returned when nothing matches.
     */
    private ActivityStreamTemplateModel findActivityStreamTemplate(SGVTemplateModel<SGVGroup<SGVItem>, SGVItem> data) {
        for (SGVItem item: data.getItems()) {
            if (TextUtils.equals(item.getId(), itemId)) {
                for (EmbeddedTemplate embedded: item.getEmbeddedTemplates()) {
                    TemplateModel t = embedded.getTemplate();
                    if (t != null && t.getType() == TemplateType.ACTIVITY_STREAM) {
                        return (ActivityStreamTemplateModel)t;
                    }
                }
            }
        }

        return null;
    }

    private void onTemplateUpdated(TemplateModel t) {
        // A null model also fails instanceof, so it takes the else branch together with every
        // other template type; if no stream is found, the current content stays as it is.
        if (t instanceof SGVTemplateModel) {
            SGVTemplateModel<SGVGroup<SGVItem>, SGVItem> data = (SGVTemplateModel<SGVGroup<SGVItem>, SGVItem>) t;
            ActivityStreamTemplateModel m = findActivityStreamTemplate(data);
            if (m != null) {
                loadTemplate(m);
            }
        } else {
            timber.log.Timber.d("Not updating templateModel because it's null");
        }
    }

    @Override
    protected void onEmptyLoad() {
        super.onEmptyLoad();
        // Without a template key there is nothing to refresh, so only the base empty-load handling
        // runs.
        if (TextUtils.isEmpty(templateKey)) {
            return;
        }

        loadingFlag.setValue(true);
        repository2.refreshItem(templateKey);
    }

    public LiveData<Boolean> getCompleted() {
        return completed;
    }

    public LiveData<Boolean> getProgress2() {
        return progress;
    }

    /**
     * Writes the comment into one of two fixed parameter fields chosen by workedFlag, then submits
     * the write-back. Example: if the params hold a StringParamValue whose id equals the chosen
     * field's id, its value becomes the comment; otherwise a new StringParamValue with that id is
     * appended; if the metadata is null or lacks that field, the params are sent unchanged.
     */
    @SuppressLint("CheckResult")
    void redirectWithValue(Redirection redirection, String comment, boolean workedFlag, boolean cancel) {
        String actionId = redirection.getDestination().getActionId();
        ActionMetadataModel model = repository2.getActionMetadata(actionId);
        // Copied so that the append below does not change the list that getParams returned;
        // existing StringParamValue objects are still edited in place.
        List<ParamValue<?>> params = new ArrayList<>(redirection.getParams(model));
        String fieldId = workedFlag ? "28757f0552d8445b87809e9f86c457d8" : "d867f050fd3848acaaa015b23a74df88";
        ParamFieldModel field = null;
        if (model != null) {
            for (ParamFieldModel m: model.getParamFields()) {
                if (fieldId.equals(m.getId())) {
                    field = m;
                    break;
                }
            }
        }

        // Stays at -1 when no string param matches, and also whenever the field was not found,
        // because of the field null check.
        int idx = -1;
        for (int i = 0; i < params.size(); i++) {
            ParamValue v = params.get(i);
            if (v instanceof StringParamValue
                    && field != null
                    && TextUtils.equals(v.getId(), field.getId())) {
                idx = i;
                break;
            }
        }

        if (idx != -1) {
            StringParamValue p = (StringParamValue) params.get(idx);
            p.setValue(comment);
        } else if (field != null) {
            StringParamValue v = new StringParamValue(field.getId(), comment);
            params.add(v);
        }

        ActionManager.WriteBackAction writeBack = getActionManager().createWriteBackAction(redirection, null, null);

        writeBack.setParams(params);
        getActionManager().submitWriteBack(writeBack, true);
        // Only a cancel clears busy here; otherwise this method leaves busy as it is.
        if (cancel) {
            busy.set(false);
        }
    }

    public void setCompleted(boolean completed) {
        // postValue lets callers on any thread update the flag; observers get it later on the main
        // thread, and several posts before delivery leave only the last value.
        this.completed.postValue(completed);
    }

    public void setProgress(boolean progress) {
        this.progress.postValue(progress);
    }

    void setItemId(String itemId) {
        this.itemId = itemId;
    }

    void setLoadListener(TemplateReloadListener listener) {
        this.loadListener = listener;
    }

    public void setTemplateKey(String templateKey) {
        this.templateKey = templateKey;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onUploadFinished() {
        super.onUploadFinished();

        // The local reload needs both offline mode and a known parent document id.
        if (prefs.isOffline() && !TextUtils.isEmpty(parentDocumentId)) {
            repository2.fetchTemplateOffline(parentDocumentId, documentParams, contextId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onTemplateUpdated, timber.log.Timber::e);
        }

        // Copied to a local so that the null check and the call use the same listener; it runs
        // right away, without waiting for the offline fetch above.
        TemplateReloadListener listener = loadListener;
        if (listener != null) listener.onAction();
    }

}
