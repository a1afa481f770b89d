/*
 * Shows a list section through a HomepageSectionAdapter, in a list whose direction is fixed at
 * creation. Each bindItemSection decides whether the section is drawn expanded and wires the
 * heading to the see-all redirect only when it is collapsed. It resets the adapter when the
 * section's item views differ from the ones the adapter holds, then updates the adapter. For
 * vertical sections it swaps in a fresh divider decoration. The layout manager returns the list to
 * its first item after every layout pass.
 */
package com.zennetec.mobilesky.ui.homepage.carousel;

import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.databinding.SectionItemBinding;
import com.zennetec.mobilesky.ui.homepage.HomepageActionListener;
import com.zennetec.mobilesky.ui.homepage.HomepageSectionAdapter;
import com.zennetec.mobilesky.ui.homepage.QuickActionsFragment;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.ItemDividerDecoration;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation;

public class ItemSectionViewHolder extends BaseCarouselItemViewHolder<SectionItemBinding> {

    private HomepageSectionAdapter itemAdapter;
    private HomepageActionListener itemClickListener;
    private ThemeColors themeProvider;
    /**
     * Holds the decoration attached by the last vertical bind, so that the next bind can remove it
     * before adding a new one. It is null until the first vertical bind.
     */
    private ItemDividerDecoration dividerDecoration;

    ItemSectionViewHolder(
        SectionItemBinding sectionItemBinding,
        SectionOrientation orientation,
        HomepageActionListener listener,
        QuickActionsFragment.ShowButtonsListener quickActionListener,
        ThemeColors themeProvider,
        OfflineModeController viewModel,
        LifecycleOwner lifecycleOwner
    ) {
        super(sectionItemBinding);

        this.itemClickListener = listener;
        this.themeProvider = themeProvider;

        itemAdapter = new HomepageSectionAdapter(viewModel, lifecycleOwner);
        itemAdapter.setActionListener(listener);
        itemAdapter.setQuickActionsListener(quickActionListener);
        itemAdapter.setTheme(themeProvider);

        final int orientationInt = orientation == SectionOrientation.VERTICAL ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL;
        // After each completed layout, including layouts caused by data updates, the list is
        // scrolled back to position 0. This way a recycled holder does not keep the previous
        // section's scroll offset.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext2(), orientationInt, false) {
            @Override
            public void onLayoutCompleted(final RecyclerView.State state) {
                super.onLayoutCompleted(state);
                binding.list.scrollToPosition(0);
            }
        };
        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(itemAdapter);
    }


    public void bindItemSection(AlpItemSectionModel model, boolean isExpandView, boolean isOffline) {
        final boolean isEmpty = model.isEmpty();
        binding.setSection(model);

        // While offline, sections not available offline are shown expanded
        final boolean shouldExpand = isExpandView || (isOffline && !model.isAvailableOffline());
        // Example: online with isExpandView false gives false; offline, with isExpandView false
        // and a model not available offline, gives true.
        binding.setExpanded(shouldExpand);
        bindClickListeners(shouldExpand);

        binding.setTheme(this.themeProvider);

        // Collapsed sections open the see-all redirection when the heading is tapped. Expanded
        // sections clear the listener, so a recycled holder keeps no earlier redirect. The null
        // check covers a holder created before any listener was set.
        if(!shouldExpand)
            binding.headerBinding.headingView.setOnClickListener(v -> {
                if( itemClickListener != null )
                    itemClickListener.onRedirect(model.getSeeAllRedirection());
            });
        else
            binding.headerBinding.headingView.setOnClickListener(null);

        // The check compares list references, not contents, so a new list with equal items still
        // resets the adapter. An adapter that has no item views yet skips the reset.
        if( !itemAdapter.getItemViews().isEmpty() && model.getItemViews() != itemAdapter.getItemViews() ) {
            // The section's item views changed, so the adapter is reset
            // to create new views for them.
            binding.list.setAdapter(null);
            binding.list.setAdapter(itemAdapter);
        }

        itemAdapter.updateSection(model);

        // Only vertical sections get dividers. The previous decoration is removed first, so
        // rebinding never stacks them, and skipping the last divider leaves no line after the
        // final item.
        if(model.getOrientation() == SectionOrientation.VERTICAL) {
            ItemDividerDecoration itemDecoration = new ItemDividerDecoration(
                binding.getRoot().getResources().getDrawable(R.drawable.shape_alp_list_section_divider),
                LinearLayout.VERTICAL);
            itemDecoration.setSkipLastDivider(true);
            if(dividerDecoration != null)
                binding.list.removeItemDecoration(dividerDecoration);
            dividerDecoration = itemDecoration;
            binding.list.addItemDecoration(itemDecoration);

            binding.list.setPadding(0, 0, 0, 0);
        }
    }

}
