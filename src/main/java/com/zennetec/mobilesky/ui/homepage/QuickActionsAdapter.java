/*
 * Lists an item's action buttons as rows showing a title and an icon drawn as a font glyph. The
 * constructor resolves colors and sizes once and decides whether the list uses icons at all; each
 * view holder receives those values and the click listener when it is created. In offline-only
 * mode, buttons whose action is not available offline get the disabled tint. loadIcon picks a
 * typeface by font name and falls back to a default glyph in the quick-actions font when the font
 * or glyph cannot be used.
 */
package com.zennetec.mobilesky.ui.homepage;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.databinding.QuickActionItemBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.text.TextDrawable;
import com.zennetec.sdk.utils.IconFont;
import com.zennetec.sdk.utils.ViewUtils;

import java.util.List;

public class QuickActionsAdapter extends RecyclerView.Adapter<QuickActionsAdapter.QuickActionViewHolder> {

    private List<ActionButtonModel> actionButtons;
    /**
     * True when at least one button has an icon; then buttons without one get the default glyph.
     */
    private boolean hasIcons;

    private QuickActionsFragment.ButtonClickListener listener;
    private int iconColor;
    private int disabledColor;
    private int iconSize;
    private float iconTextSize;
    /**
     * When set, every button whose action cannot run offline is drawn with the disabled tint.
     */
    private boolean offlineOnly;
    private ThemeColors theme;

    QuickActionsAdapter(List<ActionButtonModel> actionButtons, boolean offlineOnly, Context ctx,
        ThemeColors theme) {
        this.actionButtons = actionButtons;
        // Icon tint follows the theme's primary color; the disabled tint comes from resources.
        this.iconColor = theme.primaryColor();
        this.disabledColor = ContextCompat.getColor(ctx, R.color.disabled_default);
        this.iconSize = ctx
            .getResources().getDimensionPixelSize(R.dimen.icon_size_quick_actions);
        // Read as a whole pixel size and stored as a float for the text drawable.
        this.iconTextSize = ctx.getResources()
            .getDimensionPixelSize(R.dimen.icon_text_size_quick_actions);
        this.offlineOnly = offlineOnly;
        this.theme = theme;

        hasIcons = actionButtons.stream()
            .anyMatch(button -> button.getIconModel() != null);
    }

    @Override
    public QuickActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QuickActionItemBinding binding = DataBindingUtil
            .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_quick_action, parent,
                false);
        binding.setThemeColors(theme);
        // The listener is handed to each holder here, so setListener must be called before holders
        // are created; later calls do not reach existing holders.
        return new QuickActionViewHolder(binding, listener, iconColor, iconSize, iconTextSize,
            offlineOnly, disabledColor);
    }

    @Override
    public void onBindViewHolder(QuickActionViewHolder holder, int position) {
        ActionButtonModel actionButtonModel = actionButtons.get(position);
        // A null entry is not bound, so a reused holder keeps what it showed before.
        if (actionButtonModel != null) {
            holder.bind(actionButtonModel, hasIcons);
        }
    }

    void setListener(QuickActionsFragment.ButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return actionButtons.size();
    }

    public static class QuickActionViewHolder extends RecyclerView.ViewHolder {

        private QuickActionItemBinding binding;
        private QuickActionsFragment.ButtonClickListener listener;
        private int color;
        private int defaultColor;
        private int iconSize;
        private float textSize;
        private boolean offlineOnly;

        public QuickActionViewHolder(QuickActionItemBinding binding,
            QuickActionsFragment.ButtonClickListener listener, int color, int iconSize,
            float textSize, boolean offlineOnly, int defaultColor) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            this.color = color;
            this.iconSize = iconSize;
            this.textSize = textSize;
            this.offlineOnly = offlineOnly;
            this.defaultColor = defaultColor;
        }

        void bind(ActionButtonModel item, boolean hasIcons) {
            IconModel iconModel = item.getIconModel();
            // Disabled only in offline-only mode when the action is null or not available offline,
            // e.g. offlineOnly true with a null action disables, offlineOnly false never does.
            boolean disableButton =
                offlineOnly && !(item.getActionModel() != null && item.getActionModel()
                    .isAvailableOffline());
            int tint = disableButton ? defaultColor : color;

            binding.tvQuickAction.setText(item.getTitle());
            // The title also serves as the icon's accessibility description.
            binding.icon.setContentDescription(item.getTitle());

            // A button without an icon gets the default glyph only when another button in the list
            // has one.
            if (iconModel != null) {
                loadIcon(iconModel.getValue(), iconModel.getFontName(), tint);
            } else if (hasIcons) {
                loadIcon("e91e", "", tint);
            }

            // Clicks report the button model to the listener given at creation; with none, nothing
            // happens.
            binding.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onButtonClicked(item);
                }
            });
        }

        /**
         * Builds a square glyph drawable of iconSize pixels and places it at the start of the
         * title.
         */
        void loadIcon(String value, String fontName, int color) {
            // A null value falls back to the default glyph code.
            String iconValue = value != null ? value : "e91e";
            TextDrawable icon = new TextDrawable(ViewUtils.hexToChar(iconValue), color, textSize);
            icon.setBounds(0, 0, iconSize, iconSize);

            Typeface iconFont;

            // A named font is resolved by name; otherwise the quick-actions font is used.
            if (!TextUtils.isEmpty(fontName)) {
                iconFont = IconFont.fromName(itemView.getContext(), fontName);
            } else {
                iconFont = IconFont.QUICK_ACTIONS.loadTypeface(itemView.getContext());
            }

            // Fall back to the default glyph when the font is missing or lacks the requested glyph
            if (iconFont.equals(Typeface.DEFAULT)
                || value != null && !value.isEmpty() && !IconFont.hasGlyph(value, iconFont)) {
                // The glyph check runs only for a non-empty value; the replacement keeps the same
                // tint and size, and the quick-actions font is reloaded in place of the unusable
                // one.
                icon = new TextDrawable(ViewUtils.hexToChar("e91e"), color, textSize);
                icon.setBounds(0, 0, iconSize, iconSize);
                iconFont = IconFont.QUICK_ACTIONS.loadTypeface(itemView.getContext());
            }

            icon.setTypeface(iconFont, true);

            // Relative placement puts the icon at the start edge, the left in left-to-right
            // layouts and the right in right-to-left ones.
            binding.tvQuickAction.setCompoundDrawablesRelative(icon, null, null, null);
        }
    }
}
