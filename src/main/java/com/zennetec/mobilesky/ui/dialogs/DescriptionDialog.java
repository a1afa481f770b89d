/*
 * Shows a dialog with a title, an icon and a description text. newInstance stores the three values
 * in the fragment arguments, wrapping the icon with Parceler. onCreateView inflates the layout,
 * and bindViews reads the values back into the views and wires the close button. onResume then
 * sets the dialog window to 90% of the display width with wrapped height. The arguments must be
 * present, because each getter otherwise throws a NullPointerException with the message "Fragment
 * without arguments".
 */
package com.zennetec.mobilesky.ui.dialogs;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zennetec.mobilesky.databinding.DialogItemDescriptionBinding;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.general.IconModel;

import java.util.Objects;

import org.parceler.Parcels;

public class DescriptionDialog extends DialogFragment {

    private DialogItemDescriptionBinding binding;

    /**
     * The tag is the class's simple name, and no existing dialog with that tag is looked up, so
     * two calls show two dialogs.
     */
    public static void showDialog(FragmentManager fragmentManager, String titleText, IconModel icon, String description) {
        newInstance(titleText, icon, description).show(fragmentManager, DescriptionDialog.class.getSimpleName());
    }

    private String getTitle() {
        return Objects.requireNonNull(getArguments(), "Fragment without arguments").getString("title");
    }

    private String getDescription() {
        return Objects.requireNonNull(getArguments(), "Fragment without arguments").getString("description");
    }

    private IconModel getIcon() {
        return Parcels.unwrap(Objects.requireNonNull(getArguments(), "Fragment without arguments")
                .getParcelable("icon"));
    }

    private void bindViews() {
        binding.title.setText(getTitle());
        binding.description.setText(getDescription());

        IconModel icon = getIcon();
        // A missing icon falls back to IconModel.defaultIcon(); a given icon is shown in its
        // colorfulIcon() form rather than as passed.
        IconModel colorfulIcon = icon == null ? IconModel.defaultIcon() : icon.colorfulIcon();

        binding.icon.setIcon(colorfulIcon);

        binding.closeButton.setOnClickListener(v -> dismiss());
    }

    public static DescriptionDialog newInstance(String titleText, IconModel icon, String description) {
        DescriptionDialog dialog = new DescriptionDialog();
        Bundle args = new Bundle();
        args.putString("title", titleText);
        args.putParcelable("icon", Parcels.wrap(icon));
        args.putString("description", description);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is assigned before bindViews because bindViews dereferences it for every view it
        // fills.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_item_description, container, false);
        bindViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager windowManager = window.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            // For a 1080 px wide display the width is 1080 × 0.90 = 972 px. The int cast
            // truncates, so 1085 px gives 976.5 → 976.
            window.setLayout((int) (width * 0.90), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
