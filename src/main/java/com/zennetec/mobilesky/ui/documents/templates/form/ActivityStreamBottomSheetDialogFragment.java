/*
 * Bottom sheet dialog that lists menu items passed in through its arguments and reports the one
 * the user taps. newInstance parcels the items into the arguments. onAttach injects the theme and
 * finds the listener, and both must be in place before onCreateDialog builds the dialog, because
 * the adapter created there needs the theme and its click handler forwards to the listener. A tap
 * notifies the listener and then dismisses the sheet.
 */
package com.zennetec.mobilesky.ui.documents.templates.form;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.databinding.ListContentBinding;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActionMenuAdapter;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ActivityStreamBottomSheetDialogFragment extends BaseBottomSheetDialogFragment {

    @Inject ThemeColors theme;

    public interface ItemSelectedListener {
        void onItemSelected(@NonNull BottomSheetMenuItem item);
    }

    /**
     * Set in onAttach from the parent fragment or the host context; onAttach throws if neither
     * implements the interface.
     */
    private ItemSelectedListener listener;

    /**
     * Unwraps the list stored by newInstance; a fragment created without arguments fails here with
     * a NullPointerException.
     */
    private List<BottomSheetMenuItem> getButtons() {
        return Parcels.unwrap(Objects.requireNonNull(getArguments(), "Fragment without arguments")
                        .getParcelable("buttons"));
    }

    private RecyclerView.Adapter createAdapter() {
        Context context = Objects.requireNonNull(getContext(), "Fragment without context");
        ActionMenuAdapter adapter = new ActionMenuAdapter(getButtons(),
                theme, context);
        adapter.setListener(item -> {
            if (listener != null) {
                listener.onItemSelected(item);
            }
            // Dismisses after every selection, including when no listener is set.
            dismiss();
        });

        return adapter;
    }

    public static ActivityStreamBottomSheetDialogFragment newInstance(List<BottomSheetMenuItem> buttons,
                                                                      boolean offline) {
        ActivityStreamBottomSheetDialogFragment dialogFragment = new ActivityStreamBottomSheetDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("buttons", Parcels.wrap(buttons));
        arguments.putBoolean("offline",offline);
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext()).applicationInjector().injectActivityStreamBottomSheetDialogFragment(this);

        // A parent fragment that implements the listener takes precedence over the hosting
        // activity context.
        final Fragment parent = getParentFragment();
        if (parent instanceof ItemSelectedListener) {
            listener = (ItemSelectedListener) parent;
        } else if (context instanceof ItemSelectedListener) {
            listener = (ItemSelectedListener)context;
        } else {
            throw new RuntimeException(ItemSelectedListener.class.getSimpleName() + " not found!");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = Objects.requireNonNull(getContext(), "Fragment without context");
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        // Inflated without a parent because the dialog becomes its container through
        // setContentView.
        ListContentBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.fragment_quick_actions, null, false);

        binding.recyclerView.setAdapter(createAdapter());
        dialog.setContentView(binding.getRoot());
        configureBottomSheet(dialog);
        return dialog;
    }

}
