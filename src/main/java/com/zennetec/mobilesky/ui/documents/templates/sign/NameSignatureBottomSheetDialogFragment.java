/*
 * Offers two ways to sign: tapping the signature button opens the drawing sheet, while typing a
 * name and pressing done opens the same sheet carrying that name. In both cases this sheet
 * dismisses itself right after showing the next one. The Signature given to show travels on
 * through the fragment arguments, wrapped with Parceler. onAttach only checks that the parent
 * fragment or the host context implements ParamValueCallback and throws otherwise.
 */
package com.zennetec.mobilesky.ui.documents.templates.sign;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennetec.mobilesky.databinding.NameSignatureSheetBinding;
import com.zennetec.mobilesky.ui.params.ParamValueCallback;
import com.zennetec.mobilesky.ui.utils.StaticBottomSheetDialogFragment;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.general.signature.Signature;

import org.parceler.Parcels;

public class NameSignatureBottomSheetDialogFragment extends StaticBottomSheetDialogFragment {
  /**
   * Key under which newArguments stores the wrapped Signature and getSignature reads it back.
   */
  private static String signatureKey = "Signature";

  private NameSignatureSheetBinding binding;

  public static Bundle newArguments(Signature signature) {
    Bundle args = new Bundle();
    args.putParcelable(signatureKey, Parcels.wrap(signature));
    return args;
  }

  /**
   * Returns null when there are no arguments or the key is missing, and that null is then passed
   * on to the signature sheet.
   */
  private Signature getSignature() {
    Bundle arguments = getArguments();
    if (arguments != null && arguments.containsKey(signatureKey)) {
      return Parcels.unwrap(arguments.getParcelable(signatureKey));
    }
    return null;
  }

  private void openSignatureDialog() {
    // The next sheet is shown on the same fragment manager before this one dismisses itself.
    SignatureBottomSheetDialogFragment.showSignatureDialog(getFragmentManager(), getSignature());
    dismiss();
  }

  private void openSignatureDialogWithName(String name) {
    SignatureBottomSheetDialogFragment.showSignatureDialogWithName(
        getFragmentManager(), getSignature(), name);
    dismiss();
  }

  public static void show(FragmentManager fragmentManager, Signature signature) {
    NameSignatureBottomSheetDialogFragment dialogFragment =
        new NameSignatureBottomSheetDialogFragment();
    dialogFragment.setArguments(NameSignatureBottomSheetDialogFragment
        .newArguments(signature));
    dialogFragment.show(
        fragmentManager,
        NameSignatureBottomSheetDialogFragment.class.getSimpleName()
    );
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    Fragment parentFragment = getParentFragment();
    if (parentFragment instanceof ParamValueCallback) {
      ParamValueCallback listener = (ParamValueCallback) parentFragment;
    } else if (context instanceof ParamValueCallback) {
      ParamValueCallback listener = (ParamValueCallback) context;
    } else {
      throw new RuntimeException("SingleParamListener not found!");
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // setStyle runs just before the base class builds the dialog, so the no-title style and the
    // keyboard-friendly theme apply to it.
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.KeyboardFriendlyBottomSheet);
    return super.onCreateDialog(savedInstanceState);

  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(
        inflater,
        R.layout.dialog_name_signature_bottom_sheet,
        container,
        false
    );
    binding.signatureButton.setOnClickListener(v -> openSignatureDialog());
    binding.nameInput.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        // The name may be empty; the signature sheet then treats it as no name and expects a
        // drawing on submit.
        String enteredName = binding.nameInput.getText().toString();
        openSignatureDialogWithName(enteredName);
        return true;
      }
      return false;
    });

    return binding.getRoot();
  }
}
