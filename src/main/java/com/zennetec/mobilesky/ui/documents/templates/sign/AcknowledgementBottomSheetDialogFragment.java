/*
 * Shows a bottom sheet with an acknowledgement text and a single button, and tapping the button
 * notifies the host listener and then closes the sheet. The static show method packs the
 * Acknowledgement's text and button label into the fragment arguments. onCreateView reads them
 * back from the arguments, so the values survive recreation of the fragment. The listener is
 * resolved in onAttach, from the parent fragment first and then from the host context.
 */
package com.zennetec.mobilesky.ui.documents.templates.sign;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennetec.mobilesky.databinding.AcknowledgementSheetBinding;
import com.zennetec.mobilesky.ui.utils.StaticBottomSheetDialogFragment;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.general.signature.Acknowledgement;

public class AcknowledgementBottomSheetDialogFragment extends StaticBottomSheetDialogFragment {
  /**
   * Argument keys shared by newArguments and the two getters; renaming one side without the other
   * leaves the views without text.
   */
  private static String textArgKey = "ARG_ACKNOWLEDGE_TEXT";
  private static String buttonTextArgKey = "ARG_ACKNOWLEDGE_BUTTON_TEXT";

  private AcknowledgementSheetBinding binding;
  private AcknowledgementListener listener;

  public interface AcknowledgementListener {
    void acknowledge();
  }

  public static Bundle newArguments(Acknowledgement value) {
    Bundle args = new Bundle();
    args.putString(textArgKey, value.getText());
    args.putString(buttonTextArgKey, value.getButtonLabel());
    return args;
  }

  /**
   * Returns null when no arguments were set, for example when the fragment is created directly
   * instead of through show or newArguments.
   */
  private String getButtonText() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      return arguments.getString(buttonTextArgKey);
    }
    return null;
  }

  private String getText() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      return arguments.getString(textArgKey);
    }
    return null;
  }

  public static void show(FragmentManager fragmentManager, Acknowledgement acknowledgement) {
    AcknowledgementBottomSheetDialogFragment dialogFragment =
        new AcknowledgementBottomSheetDialogFragment();
    dialogFragment.setArguments(AcknowledgementBottomSheetDialogFragment
        .newArguments(acknowledgement));
    dialogFragment.show(
        fragmentManager,
        AcknowledgementBottomSheetDialogFragment.class.getSimpleName()
    );
  }

  /**
   * The listener is called before dismiss, so the host reacts while the sheet is still attached.
   */
  private void onAcknowledged() {
    if (listener != null) {
      listener.acknowledge();
    }
    dismiss();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that implements the interface neither as parent fragment nor as context makes
    // attaching fail with a RuntimeException, so the sheet can only be shown from such a host.
    Fragment parentFragment = getParentFragment();
    if (parentFragment instanceof AcknowledgementListener) {
      this.listener = (AcknowledgementListener) parentFragment;
    } else if (context instanceof AcknowledgementListener) {
      this.listener = (AcknowledgementListener) context;
    } else {
      throw new RuntimeException("AcknowledgementListener not found!");
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(
        inflater,
        R.layout.dialog_acknowledgement_bottom_sheet,
        container,
        false
    );

    binding.text.setText(getText());
    binding.button.setText(getButtonText());
    binding.button.setOnClickListener(v -> onAcknowledged());
    return binding.getRoot();
  }
}
