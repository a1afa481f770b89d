/*
 * Drives the PIN settings rows through child screens: each click starts AuthPinActivity or
 * CreatePinActivity with its own request code, and onActivityResult maps that code back to the
 * next step. Only a RESULT_OK result moves on, so a cancelled screen leaves the setting as it was.
 * Changing the PIN can take two round trips (444, then 333), while turning protection on or off
 * takes one (555 or 666). The view model is scoped to this fragment and bound to the layout, so
 * the rows redraw from its state.
 */
package com.zennetec.mobilesky.ui.pin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.databinding.PinItemBinding;
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.requestor.R;

import dagger.android.support.DaggerFragment;

/**
 * The PIN settings as a screen of a tab (SECURITY): the same rows and request codes as
 * SecuritySettingsActivity. Turning protection on first creates a PIN; turning it off first asks for
 * the current one and is barred while the policy requires a PIN; changing the PIN first asks for the
 * current one when unlocking is required.
 */
public class SecuritySettingsFragment extends DaggerFragment {
    ThemeColors themeColors;

    ThemedActivityHelper themeHelper;

    ViewModelProvider.Factory viewModelFactory;

    private PinViewModel viewModel;

    private PinItemBinding binding;

    /**
     * Request code 333 marks a finished PIN change, whether it was opened directly or after a
     * successful 444 check.
     */
    private void launchChangePin() {
        startActivityForResult(CreatePinActivity.createIntent(requireContext(), CreatePinActivity.PinMode.CHANGE_PIN), 333);
    }

    private void showMessage(int messageId) {
        SnackbarBuilder.makeShortRes(messageId).show(binding.getRoot());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Created before the binding so the layout and the click handlers read the same view model
        // instance.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PinViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_security_settings, container, false);
        binding.setPinItem(viewModel);
        binding.setTheme(themeColors);
        // Using the view's lifecycle stops LiveData updates once the view is destroyed, even while
        // the fragment itself is still alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        binding.subtitle.setOnClickListener(view -> {
            if (viewModel.isPinEnabled()) {
                // When protection is on and the policy requires it, the click does nothing, so the
                // PIN cannot be turned off from here.
                if (!viewModel.isSecurityRequired()) {
                    startActivityForResult(AuthPinActivity.createIntent(requireContext(), false), 666);
                }
            } else {
                // Protection is turned on only after CreatePinActivity returns RESULT_OK under
                // code 555.
                startActivityForResult(CreatePinActivity.createIntent(requireContext(), CreatePinActivity.PinMode.CHANGE_PIN), 555);
            }
        });
        binding.title.setOnClickListener(view -> {
            // When unlocking is required, the current PIN is checked first; otherwise the change
            // screen opens at once.
            if (viewModel.isUnlockRequired()) {
                startActivityForResult(AuthPinActivity.createIntent(requireContext(), false), 444);
            } else {
                launchChangePin();
            }
        });

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.actionsBinding.toolbar);
        binding.actionsBinding.title.setText(R.string.title_security_settings);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 333:
                if (resultCode == Activity.RESULT_OK) {
                    showMessage(R.string.pin_code_saved);
                }
                break;
            case 444:
                if (resultCode == Activity.RESULT_OK) {
                    launchChangePin();
                }
                break;
            case 666:
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.disablePin();
                }
                break;
            case 555:
                // For example, creating a PIN returns 555 with RESULT_OK, so enablePin runs and
                // the result then also reaches the base class.
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.enablePin();
                }
                // fall through
            default:
                // Request codes this fragment did not start are passed to the base class
                // unchanged.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
