/*
 * Lists the icons of one homepage icon section, either as a vertical list with dividers and
 * optional feed counts or as plain icon tiles. updateIcons takes the section model, records its
 * orientation and feed-count flag, and swaps in the new icons through either a full refresh or a
 * DiffUtil update. The stored orientation then picks both the holder type in onCreateViewHolder
 * and the cast in onBindViewHolder, so the two must agree. A row shows an offline state when the
 * session is offline and its action is not available offline, and this is re-evaluated on every
 * change of the offline state. Taps go to an optional listener with the action and the title.
 */
package com.zennetec.mobilesky.ui.homepage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.databinding.IconItemBinding;
import com.zennetec.mobilesky.databinding.IconTextBinding;
import com.zennetec.mobilesky.utils.AccessibilityHelper;
import com.zennetec.mobilesky.utils.BindingViewHolder;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.clp.AlpIconModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpIconSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.utils.diff.ItemDiffCallback;

import java.util.ArrayList;
import java.util.List;

public class HomepageIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Nullable
    private HomepageActionListener actionListener;
    @SuppressWarnings("NotNullFieldNotInitialized")
    private SectionOrientation orientation;
    private boolean displayFeedCount;
    private List<AlpIconModel> icons = new ArrayList<>();
    @SuppressWarnings("NotNullFieldNotInitialized")
    private OfflineModeController viewModel;

    public HomepageIconAdapter(OfflineModeController viewModel, LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        viewModel.getOfflineState().observe(lifecycleOwner, state -> {
            notifyDataSetChanged();
        });
    }

    public void setActionListener(@Nullable HomepageActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void updateIcons(AlpIconSectionModel alpModel) {
        List<AlpIconModel> newIcons = new ArrayList<>();
        // A section without icons yields an empty list rather than an error.
        if (alpModel.getIcons() != null) {
            newIcons.addAll(alpModel.getIcons());
        }
        orientation = alpModel.getOrientation();
        // A change of the feed count setting redraws the entire list.
        if (displayFeedCount != alpModel.isDisplayFeedCount()) {
            icons.clear();
            icons.addAll(newIcons);
            displayFeedCount = alpModel.isDisplayFeedCount();
            notifyDataSetChanged();
            return;
        }
        // Otherwise only the changed rows are updated. The diff is taken before icons is replaced
        // and dispatched after it.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ItemDiffCallback(icons, newIcons));
        icons.clear();
        icons.addAll(newIcons);
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlpIconModel icon = icons.get(position);
        // Null entries are skipped, and neither a binding nor a click listener is set for them.
        if (icon != null) {
            if (orientation == SectionOrientation.VERTICAL) {
                ((VerticalIconViewHolder) holder)
                        .bind(icon, position == getItemCount() - 1, displayFeedCount);
            } else {
                ((IconViewHolder) holder).bind(icon);
            }
            // The listener field is read at click time, so setActionListener also takes effect on
            // rows that are already bound.
            holder.itemView.setOnClickListener(v -> {
                if (actionListener != null) {
                    actionListener
                            .onActionClicked(icon.getActionModel(), icon.getTitle());
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The layout comes from the adapter's orientation, not from viewType, so all rows created
        // between two updateIcons calls share one layout.
        return (orientation == SectionOrientation.VERTICAL) ?
                new VerticalIconViewHolder(viewModel, DataBindingUtil.inflate(inflater, R.layout.row_icon_vertical_section, parent, false)) :
                new IconViewHolder(viewModel, DataBindingUtil.inflate(inflater, R.layout.item_homepage_icon, parent, false));
    }


    public static class IconViewHolder extends BindingViewHolder<IconTextBinding> {

        @SuppressWarnings("NotNullFieldNotInitialized")
        private OfflineModeController viewModel;

        IconViewHolder(OfflineModeController viewModel, IconTextBinding binding) {
            super(binding);
            this.viewModel = viewModel;
        }

        public void bind(AlpIconModel model) {
            binding.setIconModel(model);
            IconModel iconModel = model.getIconModel();
            // An icon without its own model falls back to IconModel.defaultIcon.
            binding.icon.setIcon(iconModel != null ? iconModel.colorfulIcon() : IconModel.defaultIcon());
            boolean isAvailableOffline = model.getActionModel() != null &&
                                         model.getActionModel().isAvailableOffline();
            // The visible flag is true only when the session is offline and the action is not
            // marked available offline. A null action model counts as not available.
            binding.setVisible(viewModel.isOffline() && !isAvailableOffline);
            Context context = binding.getRoot().getContext();
            // The button string is appended to the title, and that combined text is used for both
            // descriptions below.
            String iconTitle = model.getTitle() + getContext2().getString(R.string.button);
            // When isAccessibilityDisabled reports true, the container carries one combined
            // description and its children are hidden from accessibility, so the row is read as a
            // single item.
            if (AccessibilityHelper.Companion.isAccessibilityDisabled(context)) {
                String containerDesc = context.getString(R.string.homepage_icon_container, iconTitle);
                binding.container.setContentDescription(containerDesc);
                AccessibilityHelper.hideChildrenFromAccessibility(binding.container);
            }
            // The click delegate and the icon's description are set in every case.
            AccessibilityHelper.Companion.setClickDelegate(binding.icon);
            String iconContentDesc = context.getString(R.string.icon_cont_description, iconTitle);
            binding.icon.setContentDescription(iconContentDesc);
        }
    }

    public static class VerticalIconViewHolder extends BindingViewHolder<IconItemBinding> {

        @SuppressWarnings("NotNullFieldNotInitialized")
        private OfflineModeController viewModel;

        VerticalIconViewHolder(OfflineModeController viewModel, IconItemBinding binding) {
            super(binding);
            this.viewModel = viewModel;
        }

        public void bind(AlpIconModel model, boolean isLastItem, boolean displayFeedCount) {
            binding.setIconModel(model);
            binding.divider.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
            IconModel icon = model.getIconModel();
            binding.icon.setIcon(icon != null ? icon.colorfulIcon() : IconModel.defaultIcon());
            // The count is shown only when it is non-empty and the section enables feed counts.
            // For example, a count of "5" with the flag off leaves the text empty.
            boolean showFeedCount =
                    !TextUtils.isEmpty(model.getCount()) && displayFeedCount;
            // Setting an empty string in the other case clears a count left over from a previously
            // bound icon.
            binding.titleText.setText(showFeedCount ? model.getCount() : "");
            boolean isAvailableOffline = model.getActionModel() != null &&
                                         model.getActionModel().isAvailableOffline();
            binding.setVisible(viewModel.isOffline() && !isAvailableOffline);

            Context context = binding.getRoot().getContext();
            String moduleTitle = model.getTitle();
            // Unlike the tile holder, this sets only the container description and leaves the
            // children accessible. It also uses the plain title without the button text.
            if (AccessibilityHelper.Companion.isAccessibilityDisabled(context)) {
                String containerCntDesc = context.getString(R.string.application_item_linear_layout, moduleTitle);
                binding.container.setContentDescription(containerCntDesc);
            }

            String iconContentDesc = context.getString(R.string.icon_cont_description, model.getTitle());
            binding.icon.setContentDescription(iconContentDesc);
        }
    }
}
