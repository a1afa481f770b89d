/*
 * Base for bottom sheet dialogs that supplies two helpers: an icon drawable factory using the
 * bottom-sheet icon font, and a setup step that opens the sheet at half the screen height.
 * configureBottomSheet's show listener reads the screen metrics captured in onAttach, so the
 * dialog must be shown only after the fragment is attached.
 */
package com.zennetec.mobilesky.ui.documents.templates.form;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.text.TextDrawable;
import com.zennetec.sdk.utils.IconFont;
import com.zennetec.sdk.utils.ViewUtils;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Factory method to create a Drawable for a given unicode character using the
     * {@link IconFont#BOTTOM_SHEET_FORM_ICONS} icon font.
     *
     * @param unicode unicode character to load
     * @param theme colors
     * @return {@link TextDrawable}
     */
    protected TextDrawable createIcon(@NonNull String unicode, @NonNull ThemeColors theme) {
        // The drawable's square bounds come from the icon size, while the glyph uses a separate
        // text size dimension.
        final int iconSize = getResources()
                .getDimensionPixelSize(R.dimen.icon_size_quick_actions);

        final int iconTextSize = getResources()
                .getDimensionPixelSize(R.dimen.icon_text_size_quick_actions);

        TextDrawable iconDrawable = new TextDrawable(ViewUtils.hexToChar(unicode), theme.primaryColor(),
                iconTextSize);
        iconDrawable.setBounds(0, 0, iconSize, iconSize);
        iconDrawable.setTypeface(IconFont.BOTTOM_SHEET_FORM_ICONS.loadTypeface(getContext()),
                true);
        return iconDrawable;
    }

    /**
     * Filled in onAttach; stays all zeros when no window manager is available, which makes the
     * peek height 0.
     */
    private DisplayMetrics displayMetrics;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
    }

    /**
     * Once the dialog is shown, hands half of the screen height to the bottom sheet's behavior.
     *
     * @param dialog BottomSheetDialog
     */
    protected void configureBottomSheet(@NonNull BottomSheetDialog dialog) {
        // The sheet's container view can be looked up only once the dialog is shown, so the
        // behavior is configured in the show listener; this replaces any show listener set earlier
        // on the dialog.
        dialog.setOnShowListener(shownDialog -> {
            FrameLayout bottomSheet =
                    ((BottomSheetDialog) shownDialog)
                            .findViewById(com.zennetec.cabrillo.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                // For example, a 1920 px tall display gives a peek height of 960 px.
                behavior.setPeekHeight((int) (displayMetrics.heightPixels * .5f));
            }
        });
    }

}
