package com.zennetec.mobilesky.ui.params.input.list;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamsActivityViewModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import dagger.android.support.DaggerFragment;

import java.util.List;

/**
 * Base of the list param screens: the param being edited and the values its list query is sent
 * with.
 */
public abstract class ParamBaseFragment extends DaggerFragment {

    /**
     * Falls back to the first param when none is selected; may be null.
     */
    protected Param getParam(ParamsActivityViewModel paramsViewModel) {
        Param selectedParam = paramsViewModel.getSelectedParam();
        if (selectedParam != null) {
            return selectedParam;
        }
        return paramsViewModel.getFirstParam();
    }

    /**
     * The values of the other params, the one this param depends on first.
     */
    protected List<ParamValue<?>> getSelectedValues(ParamFieldModel paramField, ParamsActivityViewModel paramsViewModel) {
        return paramsViewModel.getValuesFor(paramField);
    }
}
