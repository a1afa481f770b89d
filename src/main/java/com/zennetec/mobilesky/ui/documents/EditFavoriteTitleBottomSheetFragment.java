/*
 * Bottom sheet with one text field for naming a favorite, either when adding one or when editing
 * an existing one. The two factories store the default text, the mode flag and, for editing, the
 * favorite id in the arguments. onAttach finds the listener in the parent fragment or else the
 * host context. An IME action with non-blank text reports the trimmed title and the favorite id to
 * the listener and dismisses the sheet; blank text shows a mandatory-field error.
 */
package com.zennetec.mobilesky.ui.documents;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.databinding.DialogFavoriteTitleBottomSheetBinding;
import com.zennetec.mobilesky.ui.utils.StaticBottomSheetDialogFragment;
import com.zennetec.requestor.R;

import java.util.Objects;

public class EditFavoriteTitleBottomSheetFragment extends StaticBottomSheetDialogFragment {

    /**
     * Set in onAttach; a parent fragment implementing the interface takes precedence over the
     * activity.
     */
    private FavoriteTitleListener listener;

    private String getDefaultValue() {
        return getRequiredArguments().getString("DEFAULT_VALUE");
    }

    private String getFavoriteId() {
        // Null in add mode, since newInstanceForAdd stores no FAVORITE_ID, so the listener then
        // receives a null id.
        return getRequiredArguments().getString("FAVORITE_ID");
    }

    private boolean isAddNew() {
        return getRequiredArguments().getBoolean("IS_ADD_NEW");
    }

    public static EditFavoriteTitleBottomSheetFragment newInstanceForAdd(String defaultValue) {
        EditFavoriteTitleBottomSheetFragment fragment = new EditFavoriteTitleBottomSheetFragment();
        Bundle arguments = new Bundle();
        arguments.putString("DEFAULT_VALUE", defaultValue);
        arguments.putBoolean("IS_ADD_NEW", true);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static EditFavoriteTitleBottomSheetFragment newInstanceForEdit(String defaultValue,
                                                                          String favoriteId) {
        EditFavoriteTitleBottomSheetFragment fragment = new EditFavoriteTitleBottomSheetFragment();
        Bundle arguments = new Bundle();
        arguments.putString("DEFAULT_VALUE", defaultValue);
        arguments.putString("FAVORITE_ID", favoriteId);
        arguments.putBoolean("IS_ADD_NEW", false);
        fragment.setArguments(arguments);
        return fragment;
    }

    private Bundle getRequiredArguments() {
        return Objects.requireNonNull(getArguments(), "Fragment without arguments");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        Fragment parentFragment = getParentFragment();

        if (parentFragment instanceof FavoriteTitleListener) {
            listener = (FavoriteTitleListener) parentFragment;
        } else if (context instanceof FavoriteTitleListener) {
            listener = (FavoriteTitleListener) context;
        } else {
            // Attaching when neither host implements the interface throws at once, so listener is
            // non-null whenever the sheet is shown.
            throw new RuntimeException(FavoriteTitleListener.class.getSimpleName() + " not found!");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.KeyboardFriendlyAdjustBottomSheet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogFavoriteTitleBottomSheetBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.dialog_favorite_title_bottom_sheet, container, false);

        binding.setDefaultValue(getDefaultValue());
        binding.header.setText(isAddNew() ? R.string.save_item_name : R.string.edit_item_name);

        binding.titleInput.setOnEditorActionListener((v, action, event) -> {
            // The actionId is masked with IME_MASK_ACTION. IME_ACTION_DONE (6) gives 6 and is
            // handled, while IME_NULL (0), sent for a hardware Enter key, gives 0 and falls
            // through to the default handling.
            boolean handled = (action & EditorInfo.IME_MASK_ACTION) != 0;
            if (handled) {
                // Input "  Sales " is submitted as "Sales". Input of only spaces trims to empty
                // and shows the error without dismissing.
                String title = v.getText().toString().trim();
                if (title.isEmpty()) {
                    String errorMessage = getString(R.string.err_mandatory_field);
                    binding.titleInput.setError(errorMessage);
                } else {
                    listener.onTitleSubmitted(title, getFavoriteId());
                    dismiss();
                }
            }
            return handled;
        });

        // The bound default text is not in the field until pending bindings run, so they are
        // executed now to place the cursor after it. A default of "Report" puts the cursor at 6,
        // and a null default puts it at 0.
        if (binding.titleInput.getText().toString().isEmpty()) {
            binding.executePendingBindings();
            binding.titleInput.setSelection(getDefaultValue() != null ? getDefaultValue().length() : 0);
        }

        return binding.getRoot();
    }


    public interface FavoriteTitleListener {
        void onTitleSubmitted(String title, String id);
    }
}
