/*
 * Drives a form screen made of segments. A form template arrives through loadSegmentTemplate,
 * loadFullDocument or applyFullDocumentTemplate and goes through loadTemplate, which drops null,
 * repeated or older timestamped templates. It then copies the segmented-control settings (sizes,
 * selected colors, item views, embedded segments with an optional sticky first segment) into
 * fields before passing the template to the base class. LiveData observers registered with
 * observeForever reload the template when the item is refreshed, when the parent document changes,
 * or when the favorite form screen emits, and onCleared removes them again. Selecting a segment
 * pushes its index to the action manager as submit flags.
 */
package com.zennetec.mobilesky.ui.documents.templates.form;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.ui.documents.templates.FavoriteTemplateViewModel;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder;
import com.zennetec.sdk.events.UiRulesProcessor;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormSegmentItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.RecordInfo;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.SegmentItemView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.SegmentedControl;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.utils.Timestamped;
import com.zennetec.sdk.utils.TimestampComparator;
import com.zennetec.sdk.utils.ViewUtils;

import io.reactivex.disposables.Disposable;
import javax.inject.Provider;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * {@link ViewModel} used as part of the UI layer to retrieve the document of type "form".
 */
@SuppressLint("CheckResult")
public class FormTemplateViewModel extends FavoriteTemplateViewModel {

    /**
     * Used by loadTemplate to reject an incoming timestamped template that compares as older than
     * the current one.
     */
    private TimestampComparator versionComparator = new TimestampComparator();

    /**
     * Keyed by item id and rebuilt from each template that has a segmented control; if two items
     * share an id, the later one replaces the earlier.
     */
    private HashMap<String, SegmentItemView> segmentItemViews = new HashMap<>();
    /**
     * Holds only the non-sticky segments; a sticky first segment is moved into stickySegment
     * instead.
     */
    private List<FormSegmentItem> segments = new ArrayList<>();

    /**
     * Both stay -1 until a template with a segmented control sets them, and are converted to
     * pixels on demand.
     */
    private int segmentMinimumWidthDp = -1;
    private int segmentHeightDp = -1;

    private boolean hasStickySegment;
    private boolean hasSegmentedControl;
    /**
     * Set by loadSegmentTemplate when a callback id is given, and makes executeActionWithParams go
     * straight to the action manager.
     */
    private boolean hasCustomCallback;

    private boolean pendingRefresh = false;

    private FormSegmentItem stickySegment = null;

    private String selectedBackgroundColor;
    private String selectedTextColor;
    /**
     * Starts at 0 and changes only through setSelectedIndex, which also notifies the action
     * manager.
     */
    private int selectedIndex;
    Disposable disposable;

    /**
     * Reads formName and itemId when it fires rather than when it is created, which is why
     * applyFullDocumentTemplate sets them before registering it; a non-SGV model yields null, and
     * loadTemplate treats that as "nothing new".
     */
    private final Observer<? super TemplateModel> templateObserver2 = (TemplateModel model) ->
            FormTemplateViewModel.this.loadTemplate(findFormScreenModel(this.formName, this.itemId, model));

    private String formName;

    private String itemId;

    private final Observer<RefreshedItem> refreshedItemObserver = refreshedItem -> {
        // The loading flag raised in onEmptyLoad is cleared first, even for events that are then
        // ignored.
        loadingFlag.setValue(false);

        // The repository can emit for other items, so only a refresh carrying an item whose id
        // matches this screen's itemId is handled.
        if (refreshedItem == null || refreshedItem.getItem() == null || !TextUtils.equals(itemId, refreshedItem.getItemId())) {
            return;
        }

        // Proceed with reloading as the item has been refreshed.
        FullDocumentNetworkModel documentModel = refreshedItem.getItem().getEmbeddedFullDocumentNetworkModel();
        // An embedded full document is preferred and passed through the repository before its
        // template is loaded; otherwise an embedded form is loaded directly, and errors are only
        // logged at debug level.
        if (documentModel != null) {
            repository2.refreshDocumentModel(documentModel)
                    .subscribe(fullDocumentModel -> loadTemplate(fullDocumentModel.getTemplate()), Timber::d);
        } else if (refreshedItem.getItem().getEmbeddedForm() != null) {
            loadTemplate(refreshedItem.getItem().getEmbeddedForm());
        }
    };

    /**
     * Any emission of the favorite form screen triggers a full document reload; the value itself
     * is ignored.
     */
    private final Observer<Void> loadingObserver = (Void v) -> loadDocument();

    FormTemplateViewModel(@NonNull Application application,
                          @NonNull DocumentRepository repository,
                          ServiceNowSdk serviceNowSdk,
                          @NonNull OfflineModeController offlineModeController,
                          @NonNull UrlHandler deepLinkHandler,
                          @NonNull Provider<AppseeAnalyticsTracker> analyticsTracker,
                          @NonNull Provider<AppProperties> appPropertiesProvider,
                          @NonNull ChartReportRepository chartReportRepository,
                          @NonNull FavoritesRepository favoritesRepository,
                          WriteBackBodyBuilder writeBackBodyBuilder,
                          @NonNull Provider<EmptyStateCache> emptyStateCacheAnalyticsProvider,
                          UiRulesProcessor uiRulesProcessor) {
        super(application, repository, serviceNowSdk, offlineModeController, deepLinkHandler,
                analyticsTracker, appPropertiesProvider, chartReportRepository, favoritesRepository,
                writeBackBodyBuilder, emptyStateCacheAnalyticsProvider);
    }

    /**
     * Update the embedded segments.
     */
    private void updateEmbeddedSegments(List<EmbeddedTemplate> embeddedTemplates) {
        // A null list leaves the previous segments and sticky state untouched.
        if (embeddedTemplates != null) {
            segments.clear();
            for (EmbeddedTemplate embeddedTemplate : embeddedTemplates) {
                segments.add(embeddedTemplate.getFormSegment());
            }

            // Example: embedded segments [A (sticky), B, C] give stickySegment A and segments [B,
            // C], so getSegmentCount returns 3.
            if (segments.size() > 0 && segments.get(0).getIsSticky()) {
                stickySegment = segments.remove(0);
                hasStickySegment = true;
            } else {
                stickySegment = null;
                hasStickySegment = false;
            }
        }
    }

    /**
     * Update the segment items.
     */
    private void updateSegmentItems(FormScreenTemplateModel templateModel) {
        SegmentedControl segmentedControl = templateModel.getSegmentedControl();
        if (segmentedControl != null) {
            // Cleared only when the template has a segmented control, so items from a previous
            // template are replaced rather than merged.
            segmentItemViews.clear();
            Iterator<SegmentItemView> iterator = segmentedControl.getSegmentItemViews().iterator();
            while (iterator.hasNext()) {
                SegmentItemView item = iterator.next();
                segmentItemViews.put(item.getId(), item);
            }
        }
    }

    /**
     * Returns null for anything that is not an SGV template.
     */
    private FormScreenTemplateModel findFormScreenModel(String formName, String itemId, TemplateModel model) {
        if (model instanceof SGVTemplateModel) {
            SGVTemplateModel sgvModel = (SGVTemplateModel) model;
            return sgvModel.findFormScreenTemplateModel(formName, itemId);
        }
        return null;
    }

    /**
     * Resize the segments to fill the maximum width if possible.
     */
    private int computeMaxSegmentWidth(int minimumWidth, Context context) {
        // The count includes the sticky segment, so a single sticky segment still counts as 1.
        int segmentCount = getSegmentCount();
        if (segmentCount < 1) {
            return minimumWidth;
        }

        // The context must be an Activity, because the cast is needed to reach the window manager
        // for the display metrics.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);
        // The usable width is the display width minus one margin_2x; the same dimension is also
        // subtracted from each segment below.
        int screenWidth = displaymetrics.widthPixels - (int) context.getResources().getDimension(R.dimen.margin_2x);

        int margin = (int) context.getResources().getDimension(R.dimen.margin_2x);

        // How many segments fit side by side at the minimum width.
        int maxPossible = screenWidth / minimumWidth;
        // Example: usable width 1000, minimum 200 and 3 segments give maxPossible 5 > 3, so each
        // segment gets max(200, 333 - margin); with 5 segments, 5 is not > 5 and the minimum 200
        // is kept. minimumWidth must be above zero for the division.
        if (maxPossible > segmentCount) {
            return Math.max(minimumWidth, (screenWidth / segmentCount) - margin);
        } else {
            return minimumWidth;
        }
    }

    /**
     * For the colors it checks if the value starts with '#'.
     * If it does, then it uses that color; else it looks up the color value from the map.
     */
    private String resolveColorValue(Map<String, String> colorMap, String colorValue) {
        // Null or empty values come back unchanged.
        if (TextUtils.isEmpty(colorValue)) {
            return colorValue;
        }

        if (colorValue.startsWith("#")) {
            return colorValue;
        }

        if (colorMap != null) {
            String color = colorMap.get(colorValue);
            // A name that is missing from the map resolves to an empty string, not null.
            return color == null ? "" : color;
        } else {
            // Without a map, a name that is not a hex code is returned as it stands.
            return colorValue;
        }
    }

    private void applySegmentedControl(SegmentedControl segmentedControl) {
        if (segmentedControl != null) {
            segmentMinimumWidthDp = segmentedControl.getSegmentMinimumWidthInDP();
            segmentHeightDp = segmentedControl.getSegmentHeightInDP();
            // Only the first item's selected colors are kept, so every segment shares one selected
            // style.
            if (!segmentedControl.getSegmentItemViews().isEmpty()) {
                SegmentItemView itemView = segmentedControl.getSegmentItemViews().get(0);
                selectedBackgroundColor = itemView.getSelectedBackgroundColorHexCode();
                selectedTextColor = itemView.getSelectedTextColorHexCode();
            }
        }
    }

    /**
     * Read the segment setup from a form screen template.
     */
    private void applyTemplate(TemplateModel model) {
        if (model instanceof FormScreenTemplateModel) {
            FormScreenTemplateModel formScreenModel = (FormScreenTemplateModel) model;

            // Without a segmented control, only the flag is cleared; the earlier segment fields
            // keep their values.
            hasSegmentedControl = formScreenModel.getSegmentedControl() != null;
            if (hasSegmentedControl) {
                applySegmentedControl(formScreenModel.getSegmentedControl());
                updateSegmentItems(formScreenModel);
                updateEmbeddedSegments(formScreenModel.getEmbeddedTemplates());
            }
        }
    }

    private void notifySegmentChanged() {
        ActionManager actionManager = this.actionManager;
        // Skipped while the action manager is not yet set or the form has no segments.
        if (actionManager != null && hasSegmentedControl) {
            actionManager.setSubmitFlags(getSelectedIndex());
        }
    }

    @Override
    protected void updateActions() {
        super.updateActions();
        // Each action update is followed by a document reload.
        loadDocument();
    }

    @Override
    protected void onEmptyLoad() {
        super.onEmptyLoad();
        // Without a request context there is no item to refresh, so the empty state stays.
        String screenIdentifier = getScreenIdentifier();
        if (screenIdentifier == null) {
            return;
        }

        // Raised here and cleared by refreshedItemObserver when the repository reports the
        // refreshed item.
        loadingFlag.setValue(true);
        repository2.refreshItem(screenIdentifier);
    }

    @Override
    public void executeAction(ActionModel actionModel) {
        // Passes this form's itemId along with the action source and label.
        actionManager.launchActionWithSource(actionModel, null, getSourceId(), getLabel(), itemId);
    }

    @Override
    public void executeActionWithParams(ActionModel actionModel, List<? extends ParamValue<?>> filterParams) {
        // Forms opened with a callback id hand the parameter list straight to the action manager
        // and skip the base handling.
        if (hasCustomCallback) {
            actionManager.launchActionWithParamList(actionModel, filterParams);
        } else {
            super.executeActionWithParams(actionModel, filterParams);
        }
    }
    
    FormSegmentItem getStickySegment() {
        return stickySegment;
    }

    boolean hasSegmentedControl() {
        return hasSegmentedControl;
    }

    boolean isPendingRefresh() {
        return pendingRefresh;
    }

    List<FormSegmentItem> getSegments() {
        return segments;
    }

    /**
     * Adds one for the sticky segment, which is kept outside the segments list.
     */
    public int getSegmentCount() {
        int segmentTotal = segments.size();
        if (stickySegment != null) {
            segmentTotal += 1;
        }
        return segmentTotal;
    }

    int getSegmentHeightPx(Context context) {
        return ViewUtils.dpToPx(context, segmentHeightDp);
    }

    ItemView getSegmentItemView(String itemId) {
        return segmentItemViews.get(itemId);
    }

    List<SegmentItemView> getSegmentItemViews() {
        // Returns a new list on each call; its order follows the HashMap and does not match the
        // template order.
        return new ArrayList<>(segmentItemViews.values());
    }

    int getSegmentMinimumWidthPx(Context context) {
        int minWidth = ViewUtils.dpToPx(context, segmentMinimumWidthDp);
        // The dp minimum is converted to pixels first, then widened to fill the screen when few
        // segments are shown.
        return computeMaxSegmentWidth(minWidth, context);
    }

    @Override
    public void loadTemplate(TemplateModel template2) {
        // A null template, or one equal to the current template, only reposts progress and changes
        // no segment state.
        if (template2 == null || Objects.equals(template2, template)) {
            postProgress(isTemplateEmpty());
            return;
        }

        // Ignore a template that is older than the one already shown.
        if (!prefs.isVersionCheckDisabled() && template2 instanceof Timestamped
                && template instanceof Timestamped) {
            if (versionComparator.compare((Timestamped) template2, (Timestamped) template) < 0) {
                return;
            }
        }

        // Segment settings are read from the new template before the base class takes it over.
        applyTemplate(template2);

        super.loadTemplate(template2);
    }

    String getSelectedBackgroundColor(Map<String, String> colorsMap) {
        return resolveColorValue(colorsMap, selectedBackgroundColor);
    }

    String getSelectedTextColor(Map<String, String> colorsMap) {
        return resolveColorValue(colorsMap, selectedTextColor);
    }

    int getSelectedIndex() {
        return selectedIndex;
    }

    void loadSegmentTemplate(String sourceEndpoint, List<? extends ParamValue<?>> parentParams, String parentContextId,
                             String templateId, String itemId, String label, String callbackId) {
        // The base call runs with the callback id before hasCustomCallback is set from that same
        // id.
        super.applyFiltersAndLoad(sourceEndpoint, parentParams, parentContextId, templateId, true, callbackId);
        hasCustomCallback = callbackId != null;

        // Registered with observeForever, so it stays active until onCleared removes it.
        repository2.observeFavoriteFormScreen()
                .observeForever(loadingObserver);

        setLabel(label);
        // itemId is set after loading starts; the refresh filter and cleanup use whatever value is
        // current when they run.
        this.itemId = itemId;
    }

    /**
     * Load the full document.
     */
    void loadFullDocument(FullDocumentNetworkModel documentModel, String sourceEndpoint, List<ParamValue<?>> parentParams, String parentContextId,
                          String templateId, String itemId, String formName, String label) {
         // Kept so onCleared can dispose a refresh that is still pending when the view model is
         // cleared.
         disposable = repository2.refreshDocumentModel(documentModel)
                .subscribe(fullDocumentModel1 -> {
                    applyFullDocumentTemplate(fullDocumentModel1.getContent().getTemplate(), sourceEndpoint, parentParams, parentContextId, templateId,
                            itemId, formName, label);
                }, Timber::d);

    }

    /**
     * Apply the full document template.
     */
    void applyFullDocumentTemplate(TemplateModel template2, String sourceEndpoint, List<ParamValue<?>> parentParams, String parentContextId,
                                   String templateId, String itemId, String formName, String label) {
        // Runs with the template id before the null check, so the document is opened even when no
        // template is given.
        super.openDocumentSilently(null, null, null, templateId);

        // With no template, no observers are registered and label, itemId and formName stay as
        // they were.
        if (template2 == null) {
            return;
        }

        // Apply the initial template.
        loadTemplate(template2);

        // Update the document information.
        setParentDocument(sourceEndpoint, parentParams, parentContextId);

        setLabel(label);
        // These must be set before the observers below register, because templateObserver2 and
        // refreshedItemObserver read them.
        this.itemId = itemId;
        this.formName = formName;

        // Listen for refreshes of this item.
        repository2.observeRefreshedItem(itemId)
                .observeForever(refreshedItemObserver);

        // Only a form with a parent endpoint listens for changes to that parent template.
        if (!TextUtils.isEmpty(sourceEndpoint)) {
            // Listen for changes to the parent document.
            repository2.observeTemplate(sourceEndpoint, parentParams, parentContextId)
                    .observeForever(templateObserver2);
        }
    }

    boolean hasStickySegmentFlag() {
        return hasStickySegment;
    }

    @Override
    protected void onCleared() {
        // Each observer registered with observeForever is removed here, because LiveData would
        // otherwise keep this view model referenced.
        repository2.observeRefreshedItem(itemId)
                .removeObserver(refreshedItemObserver);

        repository2.observeFavoriteFormScreen()
                .removeObserver(loadingObserver);

        // Uses the base class's parent document fields, which mirror the check made before
        // registering templateObserver2.
        if (!TextUtils.isEmpty(parentDocumentId)) {
            repository2.observeTemplate(parentDocumentId, parentParams, parentContextId)
                    .removeObserver(templateObserver2);
        }

        // Disposes a refresh subscription that is still pending so its callback cannot run on a
        // cleared view model.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onCleared();
    }

    void refreshSegments() {
        loadDocument();
    }

    @Override
    protected RecordInfo getRecordInfo() {
        // Record info exists only on form screen templates; any other template type yields null.
        if (!(template instanceof FormScreenTemplateModel)) {
            return null;
        }

        FormScreenTemplateModel templateModel = (FormScreenTemplateModel) template;
        return templateModel.getRecordInfo();
    }

    void setPendingRefresh(boolean refresh) {
        pendingRefresh = refresh;
    }

    @Override
    protected String getScreenIdentifier() {
        // Assumes that any non-null template here is a form screen template, because the cast
        // fails for any other type.
        FormScreenTemplateModel formScreenTemplateModel = (FormScreenTemplateModel) getTemplate2();
        if (formScreenTemplateModel == null) {
            return null;
        }

        String id = formScreenTemplateModel.getRequestContext();
        // An empty request context is treated like a missing one, so onEmptyLoad skips the
        // refresh.
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        return id;
    }

    void setSelectedIndex(int selectedIndex) {
        // The new index is forwarded to the action manager as its submit flags.
        this.selectedIndex = selectedIndex;
        notifySegmentChanged();
    }

    @Override
    public List<ParamValue<?>> getFilterParams() {
        // This form always returns null filter parameters.
        return null;
    }
}
