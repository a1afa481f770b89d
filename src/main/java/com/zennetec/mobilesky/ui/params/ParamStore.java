package com.zennetec.mobilesky.ui.params;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.repository.AppRepository;
import com.zennetec.sdk.rest.models.application.report.params.field.Input;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Store for parameters.
 * <p>
 * This will contain implementations of the currently available param values.
 * Changes will be made through calls to {@link #updateValue(ParamValue)} and
 * observed via {@link #getParamsLiveData()}.
 */
@SuppressWarnings("JavadocReference")
public class ParamStore implements ParamValueListener, UiPolicyEvaluator.PolicyListener {

    public interface ActionListener {
        void onAction();
    }

    public interface BusyListener {
        void onBusyChanged(boolean busy);

    }

    // all params
    private final Map<String, Param> paramsById = new HashMap<>();
    // all visible params
    private List<Param> visibleParams = new ArrayList<>();
    // observable of the visible params
    private MutableLiveData<List<Param>> paramsLiveData = new MutableLiveData<>();
    // extra key/value data
    private Map<String, String> extras = new HashMap<>();
    private UiPolicyEvaluator updater;
    private AppRepository repository;
    // optional listener to be notified of a validation passing
    private ActionListener actionListener;
    // optional listener to be notified when the params are busy
    private BusyListener busyListener;
    private String tableName;
    private String formId;
    // busy state last reported by the policy evaluator
    private boolean busy;

    /**
     * Prefilled values are cloned, so edits made through this store never reach the caller's list.
     * The params go through policy evaluation once before the constructor returns.
     */
    ParamStore(@NonNull List<ParamFieldModel> fields, @Nullable List<? extends ParamValue> prefills, @NonNull UiPolicyEvaluator updater, @Nullable String tableName, @NonNull AppRepository repository, @Nullable String formId) {
        this.repository = repository;
        this.updater = updater;
        this.tableName = tableName;
        this.formId = formId;

        // add params from the provided list
        for (ParamFieldModel param : fields) {
            // prefill underlying value
            ParamValue value = ParamUtils.findValue(param.getId(), prefills);
            // and deep clone it when filling currentValue
            if (value != null)
                value = value.clone();

            // add param
            Param create = Param.create(param, value);
            // If two fields share an id, the later field replaces the earlier one.
            paramsById.put(param.getId(), create);
        }

        // apply policies to the initial state
        refresh(true);
    }

    //Refresh the params from dependent list, because their dependent value changed
    private void refreshDependentLists(Param param) {
        // Clears the selection of every LIST or SEARCH_LIST param that depends on the given param.
        // Each reset goes through updateValue, which clears that list's own dependents too, so a
        // chain of dependent lists is reset. Every reset also re-applies the policies.
        String id = param.getId();
        for (Param p : paramsById.values()) {
            if (p.getParamField().getParamType() == ParamFieldModel.ParamType.LIST || p.getParamField().getParamType() == ParamFieldModel.ParamType.SEARCH_LIST) {
                if (p.getParamField().isDependentTo(id)) {
                    p.setParamValue(new ListParamValue(p.getId(), new ArrayList<>()));
                    updateValue(p.getParamValue());
                }
            }
        }

    }

    /**
     * Recompute the collection of visible params.
     */
    private void rebuildVisibleParams(Map<String, UiPolicyEvaluator.PolicyFieldState> policyState) {
        // The previous list, used to decide whether observers need to be notified. visibleParams is
        // replaced below rather than cleared, so the old list keeps its contents.
        List<Param> old = visibleParams;
        visibleParams = new ArrayList<>();
        for (Param param : paramsById.values()) {
            String id = param.getId();
            ParamFieldModel field = param.getParamField();
            UiPolicyEvaluator.PolicyFieldState state = policyState.get(id);

            // mandatory state based on currently applied policies
            boolean mandatory = state != null ? state.mandatory : field.isMandatory();
            // Mandatory state is set on every param, including SYSTEM params that are skipped just
            // below.
            param.setMandatory(mandatory);

            // visible state based on currently applied policies
            if (field.getInput()
                    .getInputSource() == Input.InputSource.SYSTEM) {
                // Params whose input comes from the system are never shown, whatever the policies
                // say.
                continue;
            }

            // When a policy state exists it overrides the field's own visibility. Otherwise the
            // field flag decides.
            if ((state == null && field.isVisible()) || (state != null && state.visible)) {
                // Observers get clones, not the live params held in paramsById.
                visibleParams.add(param.clone());
            }
        }

        // Sorted by ordinal in ascending order. Params with equal ordinals keep their HashMap
        // iteration order, which is unspecified.
        Collections.sort(visibleParams, (left, right) -> left.getParamField().getOrdinal() - right.getParamField().getOrdinal());

        // notify only when there are changes
        if (!old.equals(visibleParams)) {
            // LiveData.setValue must run on the main thread, so policy callbacks have to arrive
            // there.
            paramsLiveData.setValue(visibleParams);
        }
    }

    @Override
    public void onValidationPassed() {
        if (actionListener != null)
            actionListener.onAction();
    }

    @Override
    public void onValidityChanged(boolean validating) {
        // The state is kept even without a listener, so isBusy() reflects the last report.
        this.busy = validating;
        if (busyListener != null)
            busyListener.onBusyChanged(busy);
    }

    @Override
    public void onFieldStatesChanged(Map<String, UiPolicyEvaluator.PolicyFieldState> fieldsState) {
        rebuildVisibleParams(fieldsState);
    }

    @Override
    public void onValueChanged(ParamValue value) {
        // Values for unknown ids are ignored. Returning on an equal value stops the loop in which
        // refresh() calls back into this method. Unlike updateValue, dependent lists are not reset
        // here.
        Param param = paramsById.get(value.getId());
        if (param == null || Objects.equals(value, param.getParamValue())) {
            // same value, avoid cyclic notification
            return;
        }

        // update the original param with the new value
        param.setParamValue(value);

        // treat validation and policies to cascade changes to the target current value
        refresh(true);
    }

    public ParamStore copy() {
        // The copy deep-clones every param but shares the evaluator and the repository with this
        // store.
        return new ParamStore(paramsById, updater, tableName, repository, formId);
    }

    /**
     * Returns every value except those this field depends on. The last dependency value found is
     * put at index 0. The rest follow in unspecified HashMap order.
     */
    List<ParamValue<?>> getOtherValues(ParamFieldModel field) {
        List<ParamValue<?>> values = new ArrayList<>();
        ParamValue depValue = null;
        for (Param p : paramsById.values()) {
            if (field.isDependentTo(p.getId())) {
                depValue = p.getParamValue();
            } else {
                values.add(p.getParamValue());
            }
        }
        if (depValue != null) {
            values.add(0, depValue);
        }
        return values;
    }

    /**
     * The order is unspecified because it follows HashMap iteration.
     */
    List<ParamValue<?>> getDependentValues(ParamFieldModel field) {
        List<ParamValue<?>> values = new ArrayList<>();
        for (Param p : paramsById.values()) {
            if (field.isDependentTo(p.getId())) {
                values.add(p.getParamValue());
            }
        }
        return values;
    }

    /**
     * See if a particular piece of "extra" data was set.
     */
    @Nullable
    public String getExtra(String key) {
        return extras.get(key);
    }

    /**
     * Returns null for a null id or an id that is not registered.
     */
    Param findParam(@Nullable String paramId) {
        if (paramId == null)
            return null;
        Param p = paramsById.get(paramId);
        if (p == null)
            return null;
        return p;
    }

    @Nullable
    public ParamValue<?> getParamValue(String id) {
        Param param = findParam(id);
        return param == null ? null : param.getParamValue();
    }

    List<ParamValue<?>> getAllValues() {
        final List<ParamValue<?>> values = new ArrayList<>();
        for (Param param : paramsById.values()) {
            values.add(param.getParamValue());
        }
        return values;
    }

    List<ParamValue<?>> getVisibleValues() {
        final List<ParamValue<?>> values = new ArrayList<>();

        for (Param param : visibleParams)
            values.add(param.getParamValue());
        return values;
    }

    /**
     * Gets the list of visible parameters.
     * Note that the resulting collection is also accessible from {@link #getParamsLiveData()}.
     *
     * @return List
     */
    List<Param> getVisibleParams() {
        // Returns the last published list. A first rebuild that yields no visible params is never
        // published, because the empty list equals the empty snapshot. The value then stays null.
        return paramsLiveData.getValue();
    }

    LiveData<List<Param>> getParamsLiveData() {
        return paramsLiveData;
    }

    /**
     * @return True when exactly one param is visible.
     */
    boolean hasSingleVisibleParam() {
        return getVisibleValues().size() == 1;
    }

    /**
     * @return True if the form contains a field with QR or image picker input.
     */
    public boolean needsCameraOrImage() {
        // Checks all params, including hidden and SYSTEM ones.
        List<ParamFieldModel> paramFieldModels = new ArrayList<>();
        for (Param param : paramsById.values()) {
            paramFieldModels.add(param.getParamField());
        }
        return ParamUtils.hasCameraInput(paramFieldModels);
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * True when a visible mandatory param has no value.
     */
    boolean hasErrors() {
        for (Param param : visibleParams) {
            if (param.isMandatory() && param.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when no visible param is loading and none is in error.
     */
    boolean isReady() {
        for (Param param : visibleParams) {
            if (param.isLoading()) {
                return false;
            }
        }
        return !hasErrors();
    }

    public void putExtra(String key, @Nullable String value) {
        extras.put(key, value);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
        // Re-applies the policies so the new listener sees the current state.
        refresh(true);
    }

    public void setBusyListener(BusyListener busyListener) {
        this.busyListener = busyListener;
        refresh(true);
    }

    /**
     * Null values and values with unknown ids are ignored. There is no equality check, so the same
     * value still resets dependent lists and re-applies the policies.
     */
    public void updateValue(final ParamValue<?> value) {
        if (value == null)
            return;
        Param param = paramsById.get(value.getId());
        if (param == null)
            return;

        param.setParamValue(value);
        refreshDependentLists(param);
        refresh(true);
    }

    public void refresh(boolean force) {
        updater.applyPolicies(paramsById, force, this);
    }

    /**
     * Params are cloned one by one so the copy and its source never share mutable Param state.
     * Null entries are skipped.
     */
    private ParamStore(@NonNull Map<String, Param> params, @NonNull UiPolicyEvaluator updater, @Nullable String tableName, @NonNull AppRepository repository, @Nullable String formId) {
        // add params from the provided collection
        //
        // duplicate params for a proper force of deep clone from the provided input.
        for (String paramId : params.keySet()) {
            final Param param = params.get(paramId);
            if (param == null)
                continue;
            paramsById.put(paramId, param.clone());
        }

        this.repository = repository;
        this.updater = updater;
        this.tableName = tableName;
        this.formId = formId;

        // apply policies to the copied state
        refresh(true);
    }

}
