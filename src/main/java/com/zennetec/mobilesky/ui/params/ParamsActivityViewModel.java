/*
 * Holds the state of the parameter entry screen: which fragment is shown, which parameter is
 * selected, and the parameter values being edited. initialize must run first, because it builds
 * the ParamStore that nearly every other method reads. When exactly one visible parameter of a
 * matching kind exists, initialize jumps straight to that parameter's input screen. Multi-entry
 * edits go to a lazily made copy of the store (the cache); saveAllValues writes that copy back,
 * and a back press from the multi-entry screen discards it. Screen changes, back navigation,
 * one-shot events and snackbar visibility reach the UI through LiveData fields.
 */
package com.zennetec.mobilesky.ui.params;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.repository.AppRepository;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.sdk.favorites.TraceFactory;
import com.zennetec.sdk.favorites.PerformanceTrace;
import com.zennetec.sdk.rest.models.application.report.params.field.Input;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ParamsActivityViewModel extends ViewModel {
    /**
     * Starts as TRUE. When it is set to false, selecting a parameter by index and updateQrPending
     * both show the snackbar.
     */
    private MutableLiveData<Boolean> enabled = new MutableLiveData<>(Boolean.TRUE);

    /**
     * selectedParam is set when an input screen is opened, while currentParam is set on selection
     * and is the parameter that updateStringValue edits.
     */
    private Param selectedParam, currentParam;
    /**
     * Id used to look up the cache for multi-entry edits, and for the selected-parameter copy and
     * live data.
     */
    private String selectedId;

    private DateParamValue dateValue;

    /**
     * Working copy of store, made on first use by getCache. A null value means there are no
     * pending multi-entry edits.
     */
    private ParamStore cache;
    private ParamStore store;
    private AppRepository repository;
    private PerformanceTraceRecorder tracker;

    /**
     * Decides which fragment the activity shows; it starts on the parameter list.
     */
    private MutableLiveData<ParamsScreen> screenState = new MutableLiveData<>(ParamsScreen.PARAMS_FRAGMENT);

    private SingleEventLiveData<Void> events = new SingleEventLiveData<>();

    /**
     * Fires with a null value to ask the activity to leave the screen.
     */
    private MutableLiveData<Void> navigateBack = new MutableLiveData<>();

    public ObservableBoolean loading;

    private MutableLiveData<Boolean> showSnackbar;

    private boolean initialized;
    private String title;
    private String origin;
    private Redirection redirection;

    private MutableLiveData<Integer> selectedIndex;

    private ImageParamHolder navigator;

    private boolean pendingImagePick;

    private Timer snackbarTimer;

    ParamsActivityViewModel(AppRepository repository, ImageParamHolder navigator, PerformanceTraceRecorder tracker) {
        this.showSnackbar = new MutableLiveData<>();
        this.selectedIndex = new MutableLiveData<>();
        this.loading = new ObservableBoolean();
        this.repository = repository;
        this.navigator = navigator;
        this.tracker = tracker;
        this.pendingImagePick = false;
        this.initialized = false;
    }

    /**
     * Needs store to have been set by initialize, since a null store throws here. The copy is kept
     * until clearCache, so repeated calls share one copy.
     */
    private ParamStore getCache() {
        if (cache == null) {
            cache = store.copy();
        }

        return cache;
    }

    /**
     * Returns a field only when exactly one parameter is visible. Zero or several visible
     * parameters give null, which makes every is*Param check below return false.
     */
    private ParamFieldModel getOnlyParamField() {
        List<Param> params = store.getVisibleParams();

        if (params == null || params.size() != 1) {
            return null;
        }

        return params.get(0).getParamField();
    }

    private ParamFieldModel.ParamType getOnlyParamType() {
        ParamFieldModel paramField = getOnlyParamField();

        return paramField != null ? paramField.getParamType() : null;
    }

    /**
     * Unlike selectParamWithIndex, this also records the id, so later cache lookups follow this
     * parameter. postValue hands the index to the main thread later rather than at once.
     */
    private void selectParam(Param param, int index) {
        this.currentParam = param;

        this.selectedIndex.postValue(index);
        this.selectedId = param.getId();
    }

    /**
     * Leaves selectedId unchanged. A null enabled value counts as enabled, so the snackbar shows
     * only when enabled was explicitly set to false.
     */
    private void selectParamWithIndex(Param param, int index) {
        this.currentParam = param;

        selectedIndex.postValue(index);

        if (enabled.getValue() != null && !enabled.getValue()) {
            this.showSnackbar.setValue(Boolean.TRUE);
        }
    }

    private boolean isSingleMultiEntryParam() {
        List<Param> params = store.getVisibleParams();

        if (params == null || params.size() != 1) {
            return false;
        }

        return params.get(0).getParamField().isMultiEntry();
    }

    /**
     * Each check needs a single visible parameter, so with two or more visible parameters none
     * matches and the list screen stays. The checks run in this order: a single LIST parameter
     * that is also multi-entry goes to the list screen, because that check comes before the
     * multi-entry one. A single multi-entry parameter also records its id so that the multi-entry
     * screen edits it.
     */
    private void navigateToInputScreen() {
        if (this.isSearchListParam()) {
            this.screenState.setValue(ParamsScreen.PARAM_INPUT_SEARCH_LIST_FRAGMENT);
        } else if (this.isListParam()) {
            this.screenState.setValue(ParamsScreen.PARAM_INPUT_LIST_FRAGMENT);
        } else if (this.isTextParam()) {
            this.screenState.setValue(ParamsScreen.PARAM_INPUT_EDIT_TEXT_FRAGMENT);
        } else if (this.isSignatureParam()) {
            this.screenState.setValue(ParamsScreen.PARAM_INPUT_SIGNATURE_FRAGMENT);
        } else if (this.isSingleMultiEntryParam()) {
            Param param = getFirstParam();

            if (param == null) {
                return;
            }

            this.selectedId = param.getId();
            this.screenState.setValue(ParamsScreen.PARAMS_MULTI_ENTRY_FRAGMENT);
        }
    }

    /**
     * True only for a single visible IMAGE parameter that uses the image picker.
     * consumePendingImagePick reads and clears it once.
     */
    private void updateImagePickerFlag() {
        ParamFieldModel paramField = getOnlyParamField();
        this.pendingImagePick = paramField != null &&
                paramField.getParamType() == ParamFieldModel.ParamType.IMAGE &&
                paramField.getInput().getInputType() == Input.InputType.IMAGE_PICKER;
    }

    /**
     * Multi-entry parameters never count as QR, even when their input type is QR.
     */
    private boolean isQrParam(Param param) {
        return !param.getParamField().isMultiEntry() &&
                param.getParamField().getInput().getInputType() == Input.InputType.QR;
    }

    private void clearCache() {
        this.cache = null;
    }

    private void setSelectedParam(Param param) {
        this.selectedParam = param;
    }

    /**
     * Reads from the cache, creating it if needed. A missing id, or a value of another type, gives
     * null.
     */
    private MultiEntryParamValue getSelectedMultiEntryValue() {
        ParamValue paramValue = getCache().getParamValue(this.selectedId);

        if (!(paramValue instanceof MultiEntryParamValue)) {
            return null;
        }

        return (MultiEntryParamValue) paramValue;
    }

    /**
     * Writes to the cache only; the store receives the value when saveAllValues runs.
     */
    private void saveMultiEntryValue(ParamValue<?> paramValue) {
        getCache().updateValue(paramValue);
    }

    public boolean isListParam() {
        return getOnlyParamType() == ParamFieldModel.ParamType.LIST;
    }

    public List<ParamValue<?>> getParamValues() {
        return store.getAllValues();
    }

    public boolean isSearchListParam() {
        return getOnlyParamType() == ParamFieldModel.ParamType.SEARCH_LIST;
    }

    /**
     * Follows the same single-parameter rule as isTextParam, so an IMAGE field with any other
     * input kind gives false.
     */
    public boolean isSignatureParam() {
        final ParamFieldModel paramField = getOnlyParamField();
        final ParamFieldModel.ParamType paramType = paramField != null ? paramField.getParamType() : null;

        return paramType == ParamFieldModel.ParamType.IMAGE &&
                paramField.getInput().getInputType() == Input.InputType.SIGNATURE_PICKER;
    }

    public Redirection getRedirection() { return this.redirection; }

    public void logEvent(String category, String action) {
        this.tracker.trackMetadataBundle(TraceFactory.instance.createLoadParamScreenTrace(category, action));
    }

    public void trackScreenViews() {
        this.tracker.trackPerformanceTrace(PerformanceTrace.LoadParamScreen.INSTANCE);
        this.tracker.trackPerformanceTrace(PerformanceTrace.RenderParamScreen.INSTANCE);
    }

    /**
     * Changes the cached value in place and then writes it back. It does nothing when the selected
     * value is not multi-entry.
     */
    void removeLastMultiEntry() {
        MultiEntryParamValue multiEntryParamValue = getSelectedMultiEntryValue();

        if (multiEntryParamValue == null) {
            return;
        }

        multiEntryParamValue.removeLast();
        saveMultiEntryValue(multiEntryParamValue);
    }

    public String getOrigin() { return this.origin; }

    public List<ParamValue<?>> getAllParamValues() {
        return store.getVisibleValues();
    }

    LiveData<List<Param>> getParamsLiveData() {
        return store.getParamsLiveData();
    }

    void setSelectedId(String paramId) {
        this.selectedId = paramId;
    }

    void updateStringValue(String value) {
        // Reads the value through a clone of currentParam. Nothing happens when no parameter was
        // selected or when its value is not a StringParamValue.
        final Param currentParam = this.currentParam != null ? this.currentParam.clone() : null;

        if (currentParam == null || !(currentParam.getParamValue() instanceof StringParamValue)) {
            return;
        }

        final StringParamValue copy = (StringParamValue) currentParam.getParamValue();
        copy.setValue(value);
        // Writes straight to the store, not to the cache.
        this.store.updateValue(copy);

        // Hide the snackbar again after two seconds.
        if (snackbarTimer == null) {
            snackbarTimer = new Timer();
        }
        // Each call schedules a new task on the one shared Timer, so several quick edits each post
        // FALSE about two seconds after their own call. postValue is used because a TimerTask runs
        // on the Timer's background thread.
        snackbarTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                showSnackbar.postValue(Boolean.FALSE);
            }
        }, 2000);
    }

    @Override
    protected void onCleared() {
        // Cancels pending hide tasks so that none of them posts after the view model is cleared.
        if (snackbarTimer != null) {
            snackbarTimer.cancel();
        }
        super.onCleared();
    }

    /**
     * Changes the store's own parameter object, found by selectedId, and then refreshes the store.
     * An unknown id changes nothing.
     */
    void setCameraIconShown(boolean visible) {
        final Param param = this.store.findParam(selectedId);

        if (param != null) {
            param.setIsCameraIconShown(visible);
            this.store.refresh(true);
        }
    }

    public boolean isComplete() {
        return store.hasSingleVisibleParam();
    }

    void initialize(List<ParamFieldModel> params, List<? extends ParamValue> values, List<PolicyModel> uiPolicies,
                    Map<String, Operand> uiPolicyOperandCache, String tableName, String origin,
                    String formId, Redirection redirection) {
        // Runs at most once per view model, so later calls keep all state from the first call,
        // including origin and redirection.
        if (initialized) {
            return;
        }

        if (this.store == null) {
            // The evaluator starts with an empty map of its own. The store forwards busy changes
            // to loading and turns each action into a one-shot event.
            UiPolicyEvaluator uiPolicyEvaluator = new UiPolicyEvaluator(new HashMap<>(), uiPolicies, uiPolicyOperandCache);

            this.store = new ParamStore(params, values, uiPolicyEvaluator, tableName, this.repository, formId);
            this.store.setBusyListener(validity -> this.loading.set(validity));
            this.store.setActionListener(() -> events.setValue(null));
        }

        this.origin = origin;
        this.redirection = redirection;

        // Runs only once store exists, because both steps read its visible parameters.
        navigateToInputScreen();
        updateImagePickerFlag();

        this.initialized = true;
    }

    void sendAction(String actionId, List<? extends ParamValue<?>> values, String formID, final ActionManager actionManager) {
        actionManager.setSessionContext(actionId, values, formID);
    }

    void updateQrPending() {
        // True only when enabled was explicitly set to false.
        final boolean isBackendLoaded = enabled.getValue() != null && !enabled.getValue();
        final boolean needsResetScan = isCurrentParamQr() && isBackendLoaded;

        // Moves the selection back to the first visible parameter and shows the snackbar.
        if (needsResetScan) {
            this.currentParam = getFirstParam();

            this.showSnackbar.postValue(Boolean.TRUE);
        }
    }

    public boolean hasErrors() {
        return this.store.hasErrors();
    }

    boolean isCurrentParamQr() {
        Param param = getFirstParam();

        return param != null && isQrParam(param);
    }

    public boolean isReady() {
        return this.store.isReady();
    }

    /**
     * On each input screen, back leaves the activity if that screen was opened directly for the
     * single visible parameter of its kind; otherwise it returns to the list. For example, with
     * one LIST parameter on the list input screen, navigateBack fires, but the same screen opened
     * from a list of several parameters goes back to PARAMS_FRAGMENT.
     */
    public void onBack() {
        final ParamsScreen state = this.screenState.getValue();

        if (state == null) {
            return;
        }

        switch (state) {
            case PARAMS_FRAGMENT:
                this.navigateBack.setValue(null);
                break;
            case PARAMS_MULTI_ENTRY_FRAGMENT:
                // This early return skips the snackbar hiding at the end of the method.
                if (isSingleMultiEntryParam()) {
                    this.navigateBack.setValue(null);
                    return;
                }
                // Drops the cache, which discards any multi-entry edits not yet saved by
                // saveAllValues.
                clearCache();
                this.screenState.setValue(ParamsScreen.PARAMS_FRAGMENT);
                break;
            case PARAMS_MULTI_ENTRY_REVIEW_FRAGMENT:
                this.screenState.setValue(ParamsScreen.PARAMS_MULTI_ENTRY_FRAGMENT);
                break;
            case PARAM_INPUT_LIST_FRAGMENT:
                if (isListParam()) {
                    this.navigateBack.setValue(null);
                } else {
                    this.screenState.setValue(ParamsScreen.PARAMS_FRAGMENT);
                }
                break;
            case PARAM_INPUT_SEARCH_LIST_FRAGMENT:
                if (isSearchListParam()) {
                    this.navigateBack.setValue(null);
                } else {
                    this.screenState.setValue(ParamsScreen.PARAMS_FRAGMENT);
                }
                break;
            case PARAM_INPUT_EDIT_TEXT_FRAGMENT:
                if (isTextParam()) {
                    this.navigateBack.setValue(null);
                } else {
                    this.screenState.setValue(ParamsScreen.PARAMS_FRAGMENT);
                }
                break;
            case PARAM_INPUT_SIGNATURE_FRAGMENT:
                if (isSignatureParam()) {
                    this.navigateBack.setValue(null);
                } else {
                    this.screenState.setValue(ParamsScreen.PARAMS_FRAGMENT);
                }
                break;
            default:
                break;
        }

        showSnackbar.setValue(Boolean.FALSE);
    }

    /**
     * Saves cached edits into the store before leaving the input screen. The cache itself stays,
     * so later getCache calls reuse it.
     */
    public void cancelInput() {
        saveAllValues();

        final ParamsScreen state = this.screenState.getValue();

        if (state == null) {
            return;
        }

        this.screenState.setValue(ParamsScreen.PARAMS_FRAGMENT);
        showSnackbar.setValue(Boolean.FALSE);
    }

    /**
     * postValue applies the screen change later on the main thread, after selectedId has already
     * been set.
     */
    void openMultiEntry(Param param) {
        selectedId = param.getId();
        screenState.postValue(ParamsScreen.PARAMS_MULTI_ENTRY_FRAGMENT);
    }

    void selectRawParam(Param param, int position) {
        selectParamWithIndex(param, position);
    }

    void selectListParam(Param param, int position) {
        selectParam(param, position);
        setSnackbarVisible(false);
    }

    void selectSearchParam(Param param, int position) {
        selectParamWithIndex(param, position);
    }

    /**
     * Expects a StringParamValue, since any other value type makes the cast throw
     * ClassCastException. The cleared copy goes to the store, not to the cache.
     */
    void clearTextParam(Param param, int position) {
        selectParamWithIndex(param, position);

        ParamValue copy = (StringParamValue) param.getParamValue().clone();
        copy.setValue("");
        this.store.updateValue(copy);
    }

    public void showMultiEntryReview() {
        screenState.postValue(ParamsScreen.PARAMS_MULTI_ENTRY_REVIEW_FRAGMENT);
    }

    void openTextInput(Param param) {
        setSelectedParam(param);
        screenState.setValue(ParamsScreen.PARAM_INPUT_EDIT_TEXT_FRAGMENT);
    }

    void openListInput(Param param) {
        setSelectedParam(param);
        screenState.setValue(ParamsScreen.PARAM_INPUT_LIST_FRAGMENT);
    }

    /**
     * Adds an entry only while the list holds fewer than the field's maxEntries. For example, with
     * maxEntries 3 and 3 entries already present, the call is ignored. An id that is not found in
     * the cache also ignores the call. A maxEntries of 0 (the field sets none) sets no limit.
     */
    void addMultiEntryValue(ParamValue<?> paramValue) {
        MultiEntryParamValue multiEntryParamValue = getSelectedMultiEntryValue();

        if (multiEntryParamValue == null) {
            return;
        }

        // The parameter is found by the added value's own id, not by selectedId.
        final Param param = getCache().findParam(paramValue.getId());
        final ParamFieldModel params = param != null ? param.getParamField() : null;

        if (params == null || params.getMaxEntries() > 0 && multiEntryParamValue.getValue().size() >= params.getMaxEntries()) {
            return;
        }

        multiEntryParamValue.addParamValue(paramValue);
        saveMultiEntryValue(multiEntryParamValue);
    }

    void openSearchListInput(Param param) {
        setSelectedParam(param);
        screenState.setValue(ParamsScreen.PARAM_INPUT_SEARCH_LIST_FRAGMENT);
    }

    void openSignatureInput(Param param) {
        setSelectedParam(param);
        screenState.setValue(ParamsScreen.PARAM_INPUT_SIGNATURE_FRAGMENT);
    }

    public void removeMultiEntryValue(ParamValueWrapper paramValueWrapper) {
        final MultiEntryParamValue value = getSelectedMultiEntryValue();

        if (value == null) {
            return;
        }

        value.remove(paramValueWrapper);
        saveMultiEntryValue(value);
    }

    /**
     * Replaces the LiveData object, so observers of the old object get no further values and
     * callers must fetch getShowSnackbar again.
     */
    void resetSnackbar() { this.showSnackbar = new MutableLiveData<>(); }

    SingleEventLiveData<Void> getEvents() {
        return events;
    }

    DateParamValue getDateValue() { return dateValue; }

    public String getTitle() { return this.title; }

    /**
     * Does nothing if no cache was ever made. Otherwise each cached value is written into the
     * store through saveValue.
     */
    public void saveAllValues() {
        final ParamStore cache = this.cache;

        if (cache == null) {
            return;
        }

        for (ParamValue<?> value : cache.getAllValues()) {
            saveValue(value);
        }
    }

    public Param getSelectedParam() {
        return selectedParam;
    }

    void setDateValue(DateParamValue dateValue) {
        this.dateValue = dateValue;
    }

    public List<ParamValue<?>> getValuesFor(ParamFieldModel parent) {
        return store.getOtherValues(parent);
    }

    public void setTitle(String title) { this.title = title; }

    public List<ParamValue<?>> getAvailableValues(ParamFieldModel paramField) {
        return store.getDependentValues(paramField);
    }

    MutableLiveData<Void> getNavigateBack() {
        return navigateBack;
    }

    void setSnackbarVisible(boolean visible) { this.showSnackbar.postValue(visible); }

    public Param getFirstParam() {
        List<Param> params = store.getVisibleParams();

        if (params == null || params.isEmpty()) {
            return null;
        }

        return params.get(0);
    }

    public void updateParam(String key, String value) {
        this.store.putExtra(key, value);
    }

    LiveData<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public void saveValue(ParamValue<?> paramValue) {
        this.store.updateValue(paramValue);
    }

    /**
     * Creates the cache as a side effect, even when selectedId is null. Returns a clone from the
     * visible cached parameters, or null when the id is unset or not visible.
     */
    public Param getSelectedParamCopy() {
        final ParamStore cache = getCache();
        final String selectedId = this.selectedId;

        if (selectedId == null) {
            return null;
        }

        final List<Param> params = cache.getVisibleParams();

        if (params == null) {
            return null;
        }

        for (Param param : params) {
            if (param.getId().equals(selectedId)) {
                return param.clone();
            }
        }

        return null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled.setValue(enabled);
    }

    /**
     * selectedId is read each time the mapped data changes, not when this method is called. A null
     * result means no cached parameter has that id, and each call returns a new mapped LiveData.
     */
    public LiveData<Param> getSelectedParamLive() {
        return Transformations.map(getCache().getParamsLiveData(), input -> {
            for (Param param : input) {
                if (param.getId().equals(selectedId)) {
                    return param;
                }
            }

            return null;
        });
    }

    /**
     * True when the store reports errors and the first visible parameter is a QR field that is not
     * multi-entry.
     */
    boolean needsQrScan() {
        return hasErrors() && isCurrentParamQr();
    }

    LiveData<ParamsScreen> getScreenState() {
        return this.screenState;
    }

    /**
     * Unlike hasQrParam, this also counts multi-entry parameters.
     */
    boolean hasImagePickerParam() {
        final List<Param> params = this.store.getVisibleParams();

        if (params == null) {
            return false;
        }

        for (Param param : params) {
            if (param.getParamField().getInput().getInputType() == Input.InputType.IMAGE_PICKER) {
                return true;
            }
        }

        return false;
    }

    public ImageParamHolder getNavigator() {
        return this.navigator;
    }

    /**
     * One-shot: returns true at most once after initialize has set the flag.
     */
    public boolean consumePendingImagePick() {
        if (this.pendingImagePick) {
            this.pendingImagePick = false;
            return true;
        }

        return false;
    }

    LiveData<Boolean> getShowSnackbar() {
        return showSnackbar;
    }

    boolean hasQrParam() {
        final List<Param> params = this.store.getVisibleParams();

        if (params == null) {
            return false;
        }

        for (Param param : params) {
            if (isQrParam(param)) {
                return true;
            }
        }

        return false;
    }

    public String getParamLabel(String id) {
        return this.store.getExtra(id);
    }

    /**
     * Exposes the store through its ParamValueListener type; the result is null before initialize.
     */
    ParamValueListener getStore() {
        return store;
    }

    /**
     * Needs both the TEXT type and the TEXT_BOX input. A non-null paramType guarantees paramField
     * is non-null before its input is read.
     */
    public boolean isTextParam() {
        final ParamFieldModel paramField = getOnlyParamField();
        final ParamFieldModel.ParamType paramType = paramField != null ? paramField.getParamType() : null;

        return paramType == ParamFieldModel.ParamType.TEXT
                && paramField.getInput().getInputType() == Input.InputType.TEXT_BOX;
    }
}
