/*
 * Bottom sheet that lists action buttons, with one inflated cell for each ActionButtonModel passed
 * to newInstance. The buttons travel in the arguments wrapped by Parceler. onAttach injects the
 * theme colors and connectivity monitor through the application injector and resolves the
 * listener, so both are in place before onCreateView builds the cells. Tapping a cell reports its
 * action and dismisses the sheet, and each dismissal or cancel calls onSheetDismissed on the
 * listener.
 */
package com.zennetec.mobilesky.ui.documents.templates;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.databinding.ActionButtonBinding;
import com.zennetec.mobilesky.databinding.FragmentActionsBottomSheetDialogBinding;
import com.zennetec.mobilesky.ui.documents.templates.form.BaseBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcels;

public class ActionsBottomSheetDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Package-private so ActionsBottomSheetDialogFragmentMembersInjector can write them; both are
     * null until injection in onAttach.
     */
    ThemeColors themeProvider;
    OfflineModeController connectivityMonitor;

    private OnActionClickListener listener;
    private FragmentActionsBottomSheetDialogBinding binding;

    private List<ActionButtonModel> getButtons() {
        // Throws when the fragment was created without newInstance and so has no arguments.
        return Parcels.unwrap(Objects.requireNonNull(getArguments(), "Arguments not found").getParcelable("buttons"));
    }

    public static ActionsBottomSheetDialogFragment newInstance(@NonNull List<ActionButtonModel> buttons) {
        ActionsBottomSheetDialogFragment fragment = new ActionsBottomSheetDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("buttons", Parcels.wrap(buttons));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext()).applicationInjector().injectActionsBottomSheetDialogFragment(this);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof OnActionClickListener) {
            listener = (OnActionClickListener) parentFragment;
        } else if (context instanceof OnActionClickListener) {
            listener = (OnActionClickListener) context;
        } else {
            throw new RuntimeException("OnActionClickListener not found!");
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) listener.onSheetDismissed();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(
                savedInstanceState
        );
        // Applies the base class's bottom sheet setup before the dialog is returned.
        configureBottomSheet(dialog);
        return dialog;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_actions_bottom_sheet_dialog,
                container,
                false
        );

        // Iterates over a copy of the unwrapped list.
        List<ActionButtonModel> buttons = new ArrayList<>(getButtons());
        for (int i = 0; i < buttons.size(); i++) {
            ActionButtonModel button = buttons.get(i);

            // Each cell is inflated with attachToParent false and added to buttonContainer
            // explicitly at the end of the loop.
            ActionButtonBinding cellBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.view_bottom_sheet_action_cell, binding.buttonContainer, false);

            cellBinding.setActionButton(button);
            cellBinding.setTheme(themeProvider);

            // A button without an ActionModel counts as unavailable offline.
            boolean isEnabled = button.getActionModel() != null && button.getActionModel().isAvailableOffline();

            // Offline-unavailable cells are only drawn at half opacity; their click listener is
            // still set below.
            if (connectivityMonitor.isOffline() && !isEnabled) {
                cellBinding.getRoot().setAlpha(0.5f);
            }
            cellBinding.getRoot().setOnClickListener(view -> {
                // A button without an ActionModel reports nothing but still dismisses the sheet.
                if (listener != null && button.getActionModel() != null)
                    listener.onActionSelected(button.getActionModel(), button);
                dismiss();
            });
            binding.buttonContainer.addView(cellBinding.getRoot());
        }

        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including the one that follows a cell tap.
        if (listener != null) listener.onSheetDismissed();
    }

    public interface OnActionClickListener {
        void onSheetDismissed();

        void onActionSelected(
                @NonNull ActionModel actionToExecute,
                @NonNull ActionButtonModel actionButtonModel
        );
    }
}
