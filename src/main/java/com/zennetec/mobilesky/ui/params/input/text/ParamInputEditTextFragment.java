/*
 * Lets the user type a value for one report parameter and passes it to the ParamsActivityViewModel
 * scoped to the activity. The parameter is the view model's selected one, or its first one when
 * none is selected. Its field decides the toolbar title, the keyboard type and whether empty text
 * is allowed. onCreateView must run first, because it creates the binding and view model that
 * every other method reads. Submitting saves a StringParamValue, then either asks a Refreshable
 * host to refresh or goes back, depending on the view model's text-param flag.
 */
package com.zennetec.mobilesky.ui.params.input.text;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamsActivityViewModel;
import com.zennetec.mobilesky.ui.params.Refreshable;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.utils.ActionBarHelper;
import com.zennetec.mobilesky.utils.AccessibilityHelper;
import com.zennetec.mobilesky.utils.KeyboardUtils;
import com.zennetec.mobilesky.utils.TextChangeWatcher;
import com.zennetec.mobilesky.databinding.ParamInputEditTextBinding;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

import javax.inject.Inject;

import dagger.android.support.DaggerFragment;

public class ParamInputEditTextFragment extends DaggerFragment {
    public static final String TAG = ParamInputEditTextFragment.class.getSimpleName();

    @Inject
    protected ViewModelProvider.Factory viewModelFactory;
    @Inject
    protected ThemeColors theme;

    private ParamInputEditTextBinding binding;
    private ParamsActivityViewModel viewModel;

    public static ParamInputEditTextFragment newInstance() {
        return new ParamInputEditTextFragment();
    }

    /**
     * Makes the activity window resize when the soft keyboard appears. getActivity() is
     * dereferenced without a check; this is only called from onCreateView, while the fragment is
     * attached.
     */
    private void setAdjustResizeInput() {
        if (getActivity().getWindow() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Branch order: if the text is empty and the field is mandatory, it goes back without saving.
     * If there is no parameter field, it does nothing. Otherwise it saves the text, which may be
     * empty for an optional field, and then refreshes a Refreshable host for text params or goes
     * back for any other param.
     */
    private void submitValue() {
        KeyboardUtils.hideSoftInput(binding.editText);
        String textValue = binding.editText.getText().toString();
        ParamFieldModel param = getParamField();
        if (TextUtils.isEmpty(textValue) && param != null && param.isMandatory()) {
            viewModel.onBack();
        } else {
            if (param != null) {
                StringParamValue value = new StringParamValue(param.getId(), textValue);
                viewModel.saveValue(value);

                if (viewModel.isTextParam()) {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof Refreshable) {
                        ((Refreshable) activity).refresh();
                    }
                } else {
                    viewModel.onBack();
                }
            }
        }
    }

    /**
     * Falls back to the first parameter when nothing is selected. It returns null only when both
     * lookups give null.
     */
    private Param getParam() {
        Param selParam = viewModel.getSelectedParam();
        if (selParam != null) {
            return selParam;
        }
        return viewModel.getFirstParam();
    }

    private ParamFieldModel getParamField() {
        return (getParam() != null) ? getParam().getParamField() : null;
    }

    /**
     * Returns the stored value only when it is a StringParamValue. Any other value type, or no
     * parameter, gives null, and the edit text then starts empty.
     */
    private StringParamValue getStringParamValue() {
        Param param = getParam();
        if (param != null && param.getParamValue() instanceof StringParamValue) {
            return (StringParamValue) param.getParamValue();
        }
        return null;
    }

    /**
     * Returns early when the host is not an AppCompatActivity. The back-button description is read
     * back from the title view after setText, so a null name yields an empty description.
     */
    private void setupToolbar() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }

        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        appCompatActivity.setSupportActionBar(binding.toolbarLayout.toolbar);
        ParamFieldModel param = getParamField();
        binding.toolbarLayout.titleText.setText(param != null ? param.getName() : null);

        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setBackButtonDescription(getContext(), actionBar, binding.toolbarLayout.titleText.getText().toString());
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_param_input_edit_text, container, false);
        binding.setTheme(theme);

        // Scoped to the activity, so this fragment shares one view model instance with the other
        // fragments of that activity.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ParamsActivityViewModel.class);

        setHasOptionsMenu(true);
        // These calls follow the view model lookup because setupToolbar reads the parameter
        // through it.
        setAdjustResizeInput();
        setupToolbar();

        ParamFieldModel param = getParamField();
        // A missing field is treated as UNSUPPORTED, which falls into the default multi-line text
        // case below.
        ParamFieldModel.ParamType paramType = param != null ? param.getParamType() : ParamFieldModel.ParamType.UNSUPPORTED;

        if (AccessibilityHelper.Companion.isAccessibilityDisabled(requireContext())) {
            String paramName = param != null ? param.getName() : "Parameter with no name";
            binding.editText.setContentDescription(paramName);
        }

        // NUMERIC allows digits only and DECIMAL also allows a decimal point. Every other type
        // gets a multi-line text keyboard.
        switch (paramType) {
            case NUMERIC:
                binding.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case DECIMAL:
                binding.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            default:
                binding.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                binding.editText.setSingleLine(false);
                break;
        }

        // The prefill happens before the text watcher is attached, so it does not toggle the
        // submit button. The cursor is then placed after the last character.
        StringParamValue stringParamValue = getStringParamValue();
        if (stringParamValue != null) {
            binding.editText.setText(stringParamValue.toString());
            binding.editText.setSelection(binding.editText.length());
        }

        binding.submitButton.setOnClickListener(v -> submitValue());

        // Mirrors the check in submitValue: submit is disabled while the text is empty on a
        // mandatory field. After any other edit it is enabled.
        binding.editText.addTextChangedListener(new TextChangeWatcher(text -> {
            if (TextUtils.isEmpty(text) && getParamField() != null && getParamField().isMandatory()) {
                binding.submitButton.setEnabled(false);
            } else {
                binding.submitButton.setEnabled(true);
            }
        }));

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up button is handled here. It hides the keyboard and goes back
        // without saving the text.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        KeyboardUtils.hideSoftInput(binding.editText);
        viewModel.onBack();
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Opens the keyboard on the edit text as soon as the view exists, before calling the
        // superclass.
        KeyboardUtils.showSoftInput(requireActivity(), binding.editText);
        super.onViewCreated(view, savedInstanceState);
    }
}
