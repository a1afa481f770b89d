/*
 * Renders a chart section whose charts are laid out inside the outer homepage list and never
 * scroll vertically on their own. A flag chosen at creation picks one of two layouts: a
 * FlexboxLayoutManager using the caller's flex direction, or a vertical LinearLayoutManager with
 * dividers between rows. In both cases the constructor wires a ChartAdapter once. bindChart only
 * updates the section, the list's content description and the adapter's items.
 */
package com.zennetec.mobilesky.ui.homepage.carousel;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zennetec.mobilesky.databinding.RowAlpListChartSectionBinding;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.homepage.ChartAdapter;
import com.zennetec.mobilesky.ui.homepage.HomepageActionListener;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.utils.BindingViewHolder;
import com.zennetec.mobilesky.utils.ChartAccessibilityPrefs;
import com.zennetec.mobilesky.utils.ItemDividerDecoration;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.clp.sections.ChartsSectionModel;

public class ChartSectionViewHolder extends BindingViewHolder<RowAlpListChartSectionBinding> {

    private ChartAdapter chartAdapter;

    ChartSectionViewHolder(
        RowAlpListChartSectionBinding binding,
        boolean isFlexible,
        HomepageActionListener listener,
        @FlexDirection int direction,
        DocumentRepository documentRepository,
        ChartAccessibilityPrefs navigationHelper,
        PerformanceTraceRecorder performanceTracker
    ) {
        super(binding);

        chartAdapter = new ChartAdapter(documentRepository, navigationHelper, performanceTracker);
        binding.recyclerView.setAdapter(chartAdapter);
        chartAdapter.setActionListener(listener);

        binding.recyclerView.setHasFixedSize(true);
        // HomepageSectionsAdapter creates this flexible variant for its landscape chart type with
        // FlexDirection.ROW. The direction argument is read only in this branch.
        if (isFlexible) {
            final FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext2()) {
                // Returning false keeps this list from scrolling vertically, so vertical drags are
                // left to the enclosing homepage list.
                @Override
                public boolean canScrollVertically() {
                    //disable scroll
                    return false;
                }
            };
            flexboxLayoutManager.setFlexDirection(direction);
            flexboxLayoutManager.setJustifyContent(3);
            flexboxLayoutManager.setFlexWrap(1);
            flexboxLayoutManager.setAlignItems(4);
            binding.recyclerView.setLayoutManager(flexboxLayoutManager);
        } else {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext2(),
                RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    // Disable recycler view scroll
                    return false;
                }
            };
            // Only the right padding is cleared; the left, top and bottom keep the values from the
            // layout.
            binding.recyclerView.setPadding(
                binding.recyclerView.getPaddingLeft(),
                binding.recyclerView.getPaddingTop(),
                0,
                binding.recyclerView.getPaddingBottom()
            );
            binding.recyclerView.setLayoutManager(layoutManager);
            // The decoration is added once here rather than on bind, so rebinding a recycled
            // holder does not stack extra dividers. Skipping the last divider leaves no line under
            // the final chart.
            ItemDividerDecoration itemDecoration = new ItemDividerDecoration(
                binding.getRoot().getResources().getDrawable(R.drawable.shape_alp_chart_single_scroe_section_divider),
                LinearLayout.VERTICAL);
            itemDecoration.setSkipLastDivider(true);
            binding.recyclerView.addItemDecoration(itemDecoration);
        }

    }


    public void bindChart(ChartsSectionModel model) {
        // The section title serves as the list's accessibility description.
        binding.recyclerView.setContentDescription(model.getTitle());
        binding.setSection(model);
        chartAdapter.submitItems(model.getChartItems(),model.getChartSectionType(), model.getOrientation());
    }
}
