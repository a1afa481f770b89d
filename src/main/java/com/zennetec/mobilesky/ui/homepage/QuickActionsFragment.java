/*
 * Shows a list of action buttons in a bottom sheet and reports the tapped one to a listener.
 * newInstance stores the buttons, wrapped with Parceler, and an offline flag in the fragment
 * arguments. onAttach injects dependencies and finds the listener, first in the parent fragment
 * and then in the host context. onCreateDialog inflates a list whose adapter reads those arguments
 * back, and a tap forwards the button and dismisses the sheet.
 */
package com.zennetec.mobilesky.ui.homepage;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.databinding.ListContentBinding;
import com.zennetec.mobilesky.ui.documents.templates.form.BaseBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcels;

public class QuickActionsFragment extends BaseBottomSheetDialogFragment {
    /**
     * Tag under which callers add the sheet to a fragment manager.
     */
    public static final String TAG = QuickActionsFragment.class.getSimpleName();

    /**
     * Set in onAttach. A parent fragment listener wins over the host context.
     */
    private QuickActionsFragment.ButtonClickListener listener;

    /**
     * Handed to QuickActionsAdapter when the list is built.
     */
    ThemeColors themeManager;

    public interface ButtonClickListener {
        void onButtonClicked(ActionButtonModel button);
    }

    public interface ShowButtonsListener {
        void onShowButtons(List<ActionButtonModel> buttons);
    }

    /**
     * The buttons and offline flag live in the arguments, so a sheet recreated by the framework
     * can rebuild the same list.
     */
    public static QuickActionsFragment newInstance(List<ActionButtonModel> buttons, boolean offline) {
        QuickActionsFragment fragment = new QuickActionsFragment();

        Bundle args = new Bundle();
        args.putParcelable("buttons", Parcels.wrap(buttons));
        args.putBoolean("offline", offline);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Throws if the sheet was not created with arguments, for example without newInstance.
     */
    private List<ActionButtonModel> getButtons() {
        Bundle args = Objects.requireNonNull(getArguments(), "Fragment without arguments");
        return Parcels.unwrap(args.getParcelable("buttons"));
    }

    private boolean isOffline() {
        Bundle args = Objects.requireNonNull(getArguments(), "Fragment without arguments");
        return args.getBoolean("offline");
    }

    private RecyclerView.Adapter createAdapter() {
        Context context = Objects.requireNonNull(getContext(), "Fragment without context");
        // The adapter gets the offline flag along with the buttons and theme colors.
        QuickActionsAdapter adapter = new QuickActionsAdapter(getButtons(), isOffline(), context, themeManager);

        // The sheet closes after every tap, even when no listener is set.
        adapter.setListener(button -> {
            if (listener != null) {
                listener.onButtonClicked(button);
            }

            dismiss();
        });

        return adapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext()).applicationInjector().injectQuickActionsFragment(this);

        Fragment parentFragment = getParentFragment();

        if (parentFragment instanceof ButtonClickListener) {
            listener = (ButtonClickListener) parentFragment;
        } else if (context instanceof ButtonClickListener) {
            listener = (ButtonClickListener) context;
        } else {
            // Attaching under a parent or host that implements neither listener fails at once.
            throw new RuntimeException(ButtonClickListener.class.getSimpleName() + " not found!");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = Objects.requireNonNull(getContext(), "Fragment without context");
        BottomSheetDialog dialog = new BottomSheetDialog(context);

        // The list is inflated with no parent, since the dialog becomes its container.
        ListContentBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.fragment_quick_actions, null, false);

        binding.recyclerView.setAdapter(createAdapter());
        dialog.setContentView(binding.getRoot());

        // Applies the base class's bottom sheet settings before the dialog is returned.
        configureBottomSheet(dialog);
        return dialog;
    }
}
