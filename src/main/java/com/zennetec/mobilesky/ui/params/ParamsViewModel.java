/*
 * Backs the filter screens by wrapping a parameter store that starts with no fields of its own. It
 * exposes which filter screen is shown and a clear signal as LiveData, and delegates label and
 * value lookups to the store.
 */
package com.zennetec.mobilesky.ui.params;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.repository.AppRepository;
import com.zennetec.mobilesky.ui.documents.templates.filters.FilterScreen;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;
import com.zennetec.sdk.utils.lifecycle.IntLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ParamsViewModel extends ViewModel {

    private ParamStore repository;
    private MutableLiveData<FilterScreen> filterState;
    private MutableLiveData<Void> clearEvent;
    private BooleanLiveData loadingState;

    public ParamsViewModel(AppRepository repository) {

        new HashMap<>();

        // The filter screen holds no parameters of its own, so its store starts empty.
        this.repository = new ParamStore(new ArrayList<>(), null, new UiPolicyEvaluator(new HashMap<>(), new ArrayList<>(), new HashMap<>()), null, repository, null);

        // Starts on the backend filter state screen until setFilterState posts another.
        filterState = new MutableLiveData<>(FilterScreen.BACKEND_FILTER_STATE_FRAGMENT);
        clearEvent = new MutableLiveData<>();
        FilterMode.getDefault();
        new IntLiveData();
        new BooleanLiveData(true);
        loadingState = new BooleanLiveData(true);


    }

    public MutableLiveData<Void> getClearEvent() {
        return clearEvent;
    }

    public MutableLiveData<FilterScreen> getFilterState() {
        return filterState;
    }

    public String getFilterLabel(String value) {
        return repository.getExtra(value);
    }

    public List<ParamValue<?>> getFieldValues(ParamFieldModel paramFieldModel) {
        return repository.getOtherValues(paramFieldModel);
    }

    /**
     * Emits null as the event value, so observers react to the emission itself; setValue requires
     * the main thread.
     */
    public void fireClearEvent() {
        this.clearEvent.setValue(null);
    }

    /**
     * postValue may be called from any thread; the change reaches observers later on the main
     * thread, and only the last of several quick posts is delivered.
     */
    public void setFilterState(FilterScreen filterState) {
        this.filterState.postValue(filterState);
    }

    /**
     * setValue must be called on the main thread; loading starts out true.
     */
    public void setLoading(boolean loading){
        loadingState.setValue(loading);

    }
}
