package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.documents.templates.form.BaseBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Bottom sheet listing the ways to add an attachment (camera, gallery, file ...). The position of
 * the chosen row goes to the parent fragment, or else to the host activity, and the sheet closes.
 */
public class AttachmentOptionsFragment extends BaseBottomSheetDialogFragment {

    public static final String TAG = AttachmentOptionsFragment.class.getSimpleName();

    private static final String ARG_OPTIONS = "attachment_options";

    /**
     * Set by injection, so not private.
     */
    ThemeColors theme;

    private AttachmentOptionsListener listener;

    public static AttachmentOptionsFragment newInstance(List<AttachmentOption> options) {
        AttachmentOptionsFragment fragment = new AttachmentOptionsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_OPTIONS, new ArrayList<>(options));
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private List<AttachmentOption> getOptions() {
        Bundle args = getArguments();
        Object options = args != null ? args.getSerializable(ARG_OPTIONS) : null;
        return options != null ? (List<AttachmentOption>) options : new ArrayList<>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext()).applicationInjector().injectAttachmentOptionsFragment(this);

        // The parent fragment takes precedence over the activity. If neither listens, attaching
        // fails at once instead of dropping the choice later.
        Fragment parent = getParentFragment();
        if (parent instanceof AttachmentOptionsListener) {
            listener = (AttachmentOptionsListener) parent;
        } else if (context instanceof AttachmentOptionsListener) {
            listener = (AttachmentOptionsListener) context;
        } else {
            throw new RuntimeException(AttachmentOptionsListener.class.getSimpleName() + " not found!");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = Objects.requireNonNull(getContext(), "Context not available in onCreateDialog");
        LinearLayout root = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.fragment_attachment_options, null, false);

        List<AttachmentOption> options = getOptions();
        int padding = getResources().getDimensionPixelSize(R.dimen.margin_2x);
        for (int i = 0; i < options.size(); i++) {
            AttachmentOption option = options.get(i);
            // An option with neither a title nor a label has nothing to show.
            if (option.getTitleRes() == 0 && TextUtils.isEmpty(option.getLabel())) {
                continue;
            }
            TextView row = new TextView(context);
            row.setText(option.getTitleRes() != 0 ? getString(option.getTitleRes()) : option.getLabel());
            row.setPadding(padding, padding, padding, padding);
            if (theme != null) {
                row.setTextColor(theme.primaryColor());
            }
            final int position = i;
            row.setOnClickListener(v -> {
                listener.onOptionSelected(position);
                dismiss();
            });
            root.addView(row);
        }

        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(root);
        configureBottomSheet(dialog);
        return dialog;
    }

    /**
     * Gets the position, in the list given to newInstance, of the option the user chose.
     */
    public interface AttachmentOptionsListener {
        void onOptionSelected(int selectedPosition);
    }

    /**
     * One way to add an attachment. The id is the request code its action starts with.
     */
    public static class AttachmentOption implements Serializable {
        private final int id;
        private final int titleRes;
        private final String label;

        public AttachmentOption(int id, int titleRes, String label) {
            this.id = id;
            this.titleRes = titleRes;
            this.label = label;
        }

        public int getId() {
            return id;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public String getLabel() {
            return label;
        }
    }
}
