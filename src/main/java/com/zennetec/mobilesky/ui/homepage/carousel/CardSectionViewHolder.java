/*
 * Shows one card section as a horizontally scrolling list. The constructor wires a horizontal
 * LinearLayoutManager and a HomepageCardAdapter once per holder. Each bindCardSection call then
 * pushes the section model, the expanded flag and the cards into that same adapter, so a recycled
 * holder reuses its list instead of building a new one.
 */
package com.zennetec.mobilesky.ui.homepage.carousel;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.databinding.AlpSectionBinding;
import com.zennetec.mobilesky.ui.homepage.HomepageActionListener;
import com.zennetec.mobilesky.ui.homepage.HomepageCardAdapter;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.rest.models.clp.sections.AlpCardSectionModel;

public class CardSectionViewHolder extends BaseCarouselItemViewHolder<AlpSectionBinding> {

    private HomepageCardAdapter cardAdapter;

    CardSectionViewHolder(
        AlpSectionBinding alpSectionBinding,
        HomepageActionListener listener,
        OfflineModeController viewModel,
        LifecycleOwner lifecycleOwner,
        ThemeColors themeProvider
    ) {
        super(alpSectionBinding);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext2(), RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);

        // The listener is fixed here at creation, and the holder keeps it across every later bind.
        cardAdapter = new HomepageCardAdapter(viewModel, lifecycleOwner, themeProvider);
        cardAdapter.setActionListener(listener);
        binding.recyclerView.setAdapter(cardAdapter);

    }

    public void bindCardSection(AlpCardSectionModel model, boolean isExpandView) {
        binding.setSection(model);
        binding.setExpanded(isExpandView);
        bindClickListeners(isExpandView);
        // Both the item view and the card list are read from the model on each bind, so the
        // adapter follows the latest section rather than the one the holder was first bound to.
        cardAdapter.updateItems(model.getItemView(), model.getCards());
    }
}
