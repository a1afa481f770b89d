/*
 * Shows an icon or navigation section as a list of icons whose scroll direction is fixed when the
 * holder is created. The constructor maps SectionOrientation to a RecyclerView orientation and
 * attaches a HomepageIconAdapter. bindIconSection sets the section and the expanded flag on the
 * binding, refreshes the base holder's click listeners and hands the whole model to the adapter.
 */
package com.zennetec.mobilesky.ui.homepage.carousel;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.databinding.AlpSectionBinding;
import com.zennetec.mobilesky.ui.homepage.HomepageActionListener;
import com.zennetec.mobilesky.ui.homepage.HomepageIconAdapter;
import com.zennetec.sdk.rest.models.clp.sections.AlpIconSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation;

public class IconSectionViewHolder extends BaseCarouselItemViewHolder<AlpSectionBinding> {

    private HomepageIconAdapter iconAdapter;

    IconSectionViewHolder(
        AlpSectionBinding alpSectionBinding,
        SectionOrientation orientation,
        HomepageActionListener listener,
        OfflineModeController viewModel,
        LifecycleOwner lifecycleOwner
    ) {
        super(alpSectionBinding);

        // Any orientation other than VERTICAL, null included, gives a horizontal list.
        final int orientationInt = orientation == SectionOrientation.VERTICAL ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL;
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext2(), orientationInt, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);

        iconAdapter = new HomepageIconAdapter(viewModel, lifecycleOwner);
        iconAdapter.setActionListener(listener);
        binding.recyclerView.setAdapter(iconAdapter);
    }

    public void bindIconSection(AlpIconSectionModel model, boolean isExpandView) {
        binding.setSection(model);
        binding.setExpanded(isExpandView);
        bindClickListeners(isExpandView);
        iconAdapter.updateIcons(model);
    }

}
