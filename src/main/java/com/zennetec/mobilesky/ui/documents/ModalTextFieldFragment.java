/*
 * Shows a bottom-sheet text input for one parameter field and reports the entered value.
 * newInstance stores the field id, title, hint, default value and mandatory and single-line flags
 * in the arguments Bundle, and private getters read them back. onAttach finds a ParamValueCallback
 * on the parent fragment or the host context. On an IME action, the editor listener trims the
 * text, blocks an empty mandatory value with an error, and otherwise sends a StringParamValue and
 * dismisses.
 */
package com.zennetec.mobilesky.ui.documents;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.databinding.ModalTextFieldBinding;
import com.zennetec.mobilesky.ui.params.ParamValueCallback;
import com.zennetec.mobilesky.ui.utils.StaticBottomSheetDialogFragment;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

import java.util.Objects;

public class ModalTextFieldFragment extends StaticBottomSheetDialogFragment {

    private ParamValueCallback listener;

    /**
     * These getters read keys written by newInstance; a fragment created another way fails in
     * getArgs.
     */
    private String getDefaultValue() {
        return getArgs().getString("default_value");
    }

    private String getHint() {
        return getArgs().getString("hint");
    }

    private boolean isMandatory() {
        return getArgs().getBoolean("is_mandatory");
    }

    private boolean isSingleLine() {
        return getArgs().getBoolean("is_single_line");
    }

    private String getParamFieldId() {
        return getArgs().getString("param_field_id");
    }

    public static ModalTextFieldFragment newInstance(String paramFieldId, String title, String hint,
        String defaultValue, boolean mandatory, boolean singleLine) {
        ModalTextFieldFragment fragment = new ModalTextFieldFragment();
        Bundle args = new Bundle();
        args.putString("param_field_id", paramFieldId);
        args.putString("title", title);
        args.putString("hint", hint);
        args.putString("default_value", defaultValue);
        args.putBoolean("is_mandatory", mandatory);
        args.putBoolean("is_single_line", singleLine);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Throws a NullPointerException carrying this message when the fragment has no arguments.
     */
    private Bundle getArgs() {
        return Objects.requireNonNull(getArguments(), "Fragment without arguments");
    }

    private String getTitle() {
        return getArgs().getString("title");
    }

    /**
     * The parent fragment wins over the host context. If neither implements ParamValueCallback,
     * attaching throws, so the sheet has to be shown from a fragment or activity that implements
     * it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment parent = getParentFragment();
        if (parent instanceof ParamValueCallback) {
            this.listener = (ParamValueCallback) parent;
        } else {
            if (!(context instanceof ParamValueCallback)) {
                throw new RuntimeException(ParamValueCallback.class.getSimpleName() + " not found!");
            }
            this.listener = (ParamValueCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sheet uses the KeyboardFriendlyAdjustBottomSheet style from creation on.
        setStyle(STYLE_NORMAL, R.style.KeyboardFriendlyAdjustBottomSheet);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        ModalTextFieldBinding binding = DataBindingUtil.inflate(inflater,
            R.layout.dialog_modal_text_field, container, false);
        TextFieldParams params = new TextFieldParams(getTitle(), getHint(), getDefaultValue(),
            isSingleLine());
        binding.setParams(params);
        final boolean mandatory = isMandatory();
        final String errorMsg = getString(R.string.err_mandatory_field);
        binding.textField.setOnEditorActionListener((v, actionId, event) -> {
            // Any IME action bit within IME_MASK_ACTION counts as submit. actionId 0 (IME_NULL, as
            // with a hardware Enter) returns false and is left to default handling.
            if ((actionId & EditorInfo.IME_MASK_ACTION) != 0) {
                // Trimmed, so input of only spaces counts as empty; a mandatory field then shows
                // the error and stays open.
                String value = v.getText().toString().trim();

                if (value.isEmpty() && mandatory) {
                    binding.textField.setError(errorMsg);
                    return true;
                }

                // With no listener the value is dropped, but the sheet still dismisses.
                if (listener != null)
                    listener.onValueUpdated(
                        new StringParamValue(getParamFieldId(), value));
                dismiss();
                return true;
            }
            return false;
        });

        // executePendingBindings applies the binding now rather than on the next frame, so the
        // field content is set before the cursor moves to the end; for the default "abc" the
        // cursor goes to position 3.
        if (params.defaultValue != null) {
            binding.executePendingBindings();
            binding.textField.setSelection(params.defaultValue.length());
        }

        return binding.getRoot();
    }

    /**
     * Immutable values bound into the layout through setParams.
     */
    public static class TextFieldParams {

        public final String title;
        public final String hint;
        public final String defaultValue;
        public final boolean singleLine;

        TextFieldParams(String title, String hint, String defaultValue, boolean singleLine) {
            this.title = title;
            this.hint = hint;
            this.defaultValue = defaultValue;
            this.singleLine = singleLine;
        }
    }
}
