/*
 * Collects one text value in a bottom sheet and hands it to a host listener when the keyboard's
 * done action is pressed. Empty input shows a mandatory-field error on the input layout instead of
 * submitting. After a submit the sheet shows its progress indicator and stays open, so the host
 * drives what follows through showProgress, hideProgress and showError. The listener comes from
 * the parent fragment first and then from the host context.
 */
package com.zennetec.mobilesky.ui.documents.templates.sign;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.databinding.CredentialsSheetBinding;
import com.zennetec.mobilesky.ui.params.ParamValueCallback;
import com.zennetec.mobilesky.ui.utils.StaticBottomSheetDialogFragment;
import com.zennetec.requestor.R;

public class CredentialsBottomSheetDialogFragment extends StaticBottomSheetDialogFragment {

  private CredentialsSheetBinding binding;
  private CredentialsListener listener;

  /**
   * These public methods use binding, which is set only in onCreateView, so they must not be
   * called before the view exists.
   */
  public void hideProgress() {
    binding.progress.setVisibility(View.INVISIBLE);
  }

  public void showError(String errMsg) {
    binding.inputLayout.setError(errMsg);
  }

  public void showProgress() {
    binding.progress.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    Fragment parentFragment = getParentFragment();
    if (parentFragment instanceof CredentialsListener) {
      this.listener = (CredentialsListener) parentFragment;
    } else if (context instanceof CredentialsListener) {
      this.listener = (CredentialsListener) context;
    } else {
      // A host implementing neither interface makes attach fail, so the sheet needs a listener
      // host.
      throw new RuntimeException(CredentialsListener.class.getSimpleName() + " not found!");
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The style is set in onCreate because setStyle only affects a dialog that has not been
    // created yet.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.KeyboardFriendlyBottomSheet);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.binding = DataBindingUtil.inflate(
        inflater,
        R.layout.dialog_credentials_bottom_sheet,
        container,
        false
    );

    binding.input.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit, typed or set in code, removes an error shown by showError, so the message
        // disappears as soon as the input changes.
        clearError();
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Do nothing
      }
    });
    binding.input.setOnEditorActionListener((v, actionId, event) -> {
      // Only the done action is consumed; other actions return false and keep their default
      // handling.
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        submit();
        return true;
      }
      return false;
    });

    return binding.getRoot();
  }

  private void clearError() {
    binding.inputLayout.setError(null);
  }

  private void submit() {
    final String value;
    // A null Editable is treated as empty text, which then leads to the mandatory-field error.
    if (binding.input.getText() != null) {
      value = binding.input.getText().toString();
    } else {
      value = "";
    }

    if (value.isEmpty()) {
      showError(getString(R.string.err_mandatory_field));
    } else if (listener != null) {
      // Progress is shown only after the listener has the value; the host is expected to end it
      // with hideProgress or to report a failure with showError.
      listener.onSubmitted(value);
      showProgress();
    }
  }

  public interface CredentialsListener {
    void onSubmitted(String input);
  }
}
