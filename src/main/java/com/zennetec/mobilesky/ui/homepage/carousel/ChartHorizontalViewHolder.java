/*
 * Renders a chart section whose charts sit in one horizontally scrolling row. The constructor
 * builds a ChartAdapter from the repository, the accessibility prefs and the trace recorder, and
 * attaches it with a horizontal LinearLayoutManager. bindChart stores the section on the binding
 * and submits its chart items, section type and orientation to that adapter. It shares its layout
 * with ChartSectionViewHolder but, unlike that holder, sets no content description on the list.
 */
package com.zennetec.mobilesky.ui.homepage.carousel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.databinding.RowAlpListChartSectionBinding;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.homepage.ChartAdapter;
import com.zennetec.mobilesky.ui.homepage.HomepageActionListener;
import com.zennetec.mobilesky.utils.BindingViewHolder;
import com.zennetec.mobilesky.utils.ChartAccessibilityPrefs;
import com.zennetec.sdk.rest.models.clp.sections.ChartsSectionModel;

public class ChartHorizontalViewHolder extends BindingViewHolder<RowAlpListChartSectionBinding> {


    private ChartAdapter chartAdapter;

    ChartHorizontalViewHolder(
        RowAlpListChartSectionBinding binding,
        HomepageActionListener listener,
        DocumentRepository documentRepository,
        ChartAccessibilityPrefs navigationHelper,
        PerformanceTraceRecorder performanceTracker
    ) {
        super(binding);

        chartAdapter = new ChartAdapter(documentRepository, navigationHelper, performanceTracker);
        binding.recyclerView.setAdapter(chartAdapter);
        chartAdapter.setActionListener(listener);

        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext2(), RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
    }


    public void bindChart(ChartsSectionModel model) {
        binding.setSection(model);
        chartAdapter.submitItems(model.getChartItems(),model.getChartSectionType(), model.getOrientation());
    }
}
