/*
 * Shows bottom-sheet menu entries in a RecyclerView, each row drawn as a label with a tinted font
 * icon at its start. The adapter reads the icon sizes from resources once, inflates each row
 * through data binding with the theme colors, and gives each holder the theme, the sizes and the
 * current selection listener. Holders take the listener when they are created, so setListener has
 * to be called before the RecyclerView creates its first rows, or taps on those rows are not
 * reported.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.databinding.QuickActionItemBinding;
import com.zennetec.mobilesky.ui.documents.templates.form.ActivityStreamBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.text.TextDrawable;
import com.zennetec.sdk.utils.IconFont;
import com.zennetec.sdk.utils.ViewUtils;

import java.util.List;

public class ActionMenuAdapter extends RecyclerView.Adapter<ActionMenuAdapter.ActionMenuViewHolder> {

    /**
     * Backing list read by position; the constructor keeps the caller's list itself, so later
     * changes to it need a RecyclerView notify call to show up.
     */
    private List<BottomSheetMenuItem> items;
    private ThemeColors theme;
    private ActivityStreamBottomSheetDialogFragment.ItemSelectedListener listener;
    private float iconTextSize;
    private int iconSize;

    public ActionMenuAdapter(List<BottomSheetMenuItem> mActionItems, ThemeColors mIconProvider, Context context) {
        this.items = mActionItems;
        this.theme = mIconProvider;
        // Both sizes are resolved to whole pixels once here, so every row draws its icon at the
        // same size; the text size is an int pixel value widened to float for TextDrawable.
        this.iconSize = context.getResources().getDimensionPixelSize(R.dimen.icon_size_quick_actions);
        this.iconTextSize = context.getResources().getDimensionPixelSize(R.dimen.icon_text_size_quick_actions);
    }

    @Override
    public void onBindViewHolder(@NonNull ActionMenuViewHolder holder, int position) {
        // A null entry is skipped, so the row keeps whatever the holder showed before.
        BottomSheetMenuItem actionItem = items.get(position);
        if(actionItem != null){
            holder.bind(actionItem);

        }
    }

    @NonNull
    @Override
    public ActionMenuAdapter.ActionMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        QuickActionItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_quick_action,
                parent, false);
        // Theme colors are set once per created row rather than per bind, since they are the same
        // for every item.
        binding.setThemeColors(theme);

        // The listener is read at this moment, so a later setListener call does not reach holders
        // that already exist.
        return new ActionMenuAdapter.ActionMenuViewHolder(
                binding,
                listener,
                theme,
                iconSize,
                iconTextSize);
    }

    public void setListener(ActivityStreamBottomSheetDialogFragment.ItemSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ActionMenuViewHolder extends RecyclerView.ViewHolder{

        private QuickActionItemBinding binding;
        private ActivityStreamBottomSheetDialogFragment.ItemSelectedListener listener;
        private ThemeColors theme;
        private float iconTextSize;
        private int iconSize;

        public ActionMenuViewHolder(@NonNull QuickActionItemBinding binding,
                                    ActivityStreamBottomSheetDialogFragment.ItemSelectedListener listener,
                                    ThemeColors theme,
                                    int iconSize,
                                    float iconTextSize){
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            this.theme = theme;
            this.iconSize = iconSize;
            this.iconTextSize = iconTextSize;
        }



        /**
         * Rebuilds the icon on each bind: hexToChar turns the item's icon code into a single
         * character, which is drawn in the bottom-sheet icon font and tinted with the theme's
         * primary color.
         */
        void bind(BottomSheetMenuItem item) {
            int tintColor = theme.primaryColor();
            binding.tvQuickAction.setText(itemView.getContext().getString(item.getTextSource()));

            String iconCode = item.getIconCode();
            TextDrawable icon = new TextDrawable(
                    ViewUtils.hexToChar(iconCode),
                    tintColor,
                    iconTextSize);
            // setCompoundDrawablesRelative draws the drawable with the bounds it already has, so
            // without this the icon would not be sized to the iconSize square.
            icon.setBounds(0,0, iconSize, iconSize);
            icon.setTypeface(IconFont.BOTTOM_SHEET_FORM_ICONS.loadTypeface(itemView.getContext()), true);

            // Relative placement puts the icon on the start side, which is the left in
            // left-to-right layouts and the right in right-to-left ones.
            binding.tvQuickAction.setCompoundDrawablesRelative(icon, null, null, null);

            // The click listener is replaced on every bind, so a recycled row reports the item it
            // now shows; with a null listener a tap does nothing.
            binding.getRoot().setOnClickListener(v -> {
                if (listener != null)
                    listener.onItemSelected(item);
            });
        }
    }
}
