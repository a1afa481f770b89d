/*
 * Drives the homepage's outer RecyclerView, in which each row is a whole section. getItemViewType
 * maps a section's type, orientation and loading flag, together with the offline state, a
 * landscape check and the chart report type, to one of the int view types below.
 * onCreateViewHolder builds the matching holder with the shared dependencies, and onBindViewHolder
 * casts the holder and the model to that same pair. Offline-state changes and setSections both
 * lead to RecyclerView notifications. A ScrollStateRestorer keeps the scroll position of holders
 * that implement HomepageView, both across rebinds and through Bundle save and restore.
 */
package com.zennetec.mobilesky.ui.homepage.carousel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.homepage.HomepageActionListener;
import com.zennetec.mobilesky.ui.homepage.HomepageView;
import com.zennetec.mobilesky.ui.homepage.QuickActionsFragment;
import com.zennetec.mobilesky.ui.homepage.ScrollStateRestorer;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.ChartAccessibilityPrefs;
import com.zennetec.mobilesky.utils.KeyboardUtils;
import com.zennetec.requestor.R;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.favorites.PerformanceTrace;
import com.zennetec.sdk.rest.models.clp.chart.ReportType;
import com.zennetec.sdk.rest.models.clp.sections.AlpCardSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpIconSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.ChartsSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation;
import com.zennetec.sdk.utils.diff.ItemDiffCallback;

import java.util.ArrayList;
import java.util.List;

public class HomepageSectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view type ids. getItemViewType returns them, and onCreateViewHolder and
     * onBindViewHolder switch on them, so a new id needs a case in all three methods.
     * CHART_SECTION_LANDSCAPE is 9 and CHART_SECTION_HORIZONTAL is 10, so the numbers do not
     * follow the order of declaration.
     */
    private static final int CARD_SECTION = 1;
    private static final int ICON_SECTION_VERTICAL = 2;
    private static final int ICON_SECTION_HORIZONTAL = 3;
    private static final int LIST_SECTION_VERTICAL = 4;
    private static final int LIST_SECTION_HORIZONTAL = 5;
    private static final int LOADING_SECTION = 6;
    private static final int MEDIA_SECTION = 7;
    private static final int CHART_SECTION = 8;
    private static final int CHART_SECTION_HORIZONTAL = 10;
    private static final int CHART_SECTION_LANDSCAPE = 9;
    private static final int ALP_CAROUSEL_SECTION = 11;
    private static final int ALP_CAROUSEL_SECTION_BIG = 12;

    /**
     * The adapter's own copy of the sections. setSections replaces its contents in place and never
     * swaps the reference.
     */
    private List<AlpSectionModel> sections = new ArrayList<>();

    // State helper to preserve the scroll position of the section holders
    private ScrollStateRestorer stateHelper = new ScrollStateRestorer();

    private LifecycleOwner lifecycleOwner;
    /**
     * Handed to every carousel holder when it is created.
     */
    private String pageId;
    private OfflineModeController viewModel;
    private ThemeColors themeProvider;
    private QuickActionsFragment.ShowButtonsListener quickActionListener;
    private HomepageActionListener sectionClickListener;
    /**
     * Used only by getChartViewType for its landscape check, so the orientation seen is the
     * orientation of this context.
     */
    private Context context;
    private PerformanceTraceRecorder performanceTracker;
    private AppseeAnalyticsTracker analyticsTracker;
    /**
     * When true, offline binds no longer expand sections, because expandItems in onBindViewHolder
     * stays false.
     */
    private boolean disableAnimation;
    /**
     * When true, loading sections keep their normal view type instead of the shimmer placeholder.
     * As a result, hasLoadingSection never finds one and never holds back the launch traces.
     */
    private boolean disableLoadingPlaceholder;
    private ChartAccessibilityPrefs navigationHelper;
    private DocumentRepository documentRepository;


    public HomepageSectionsAdapter(
        String pageId,
        OfflineModeController viewModel,
        ThemeColors themeProvider,
        Context context,
        PerformanceTraceRecorder performanceTracker,
        AppseeAnalyticsTracker analyticsTracker,
        ChartAccessibilityPrefs navigationHelper,
        DocumentRepository documentRepository,
        LifecycleOwner lifecycleOwner
    ) {
        this.pageId = pageId;
        this.viewModel = viewModel;
        this.themeProvider = themeProvider;
        this.context = context;
        this.performanceTracker = performanceTracker;
        this.analyticsTracker = analyticsTracker;
        this.navigationHelper = navigationHelper;
        this.documentRepository = documentRepository;
        this.lifecycleOwner = lifecycleOwner;
        // Every change of the offline state rebinds all rows and recomputes their view types,
        // since both the chart loading check and the expanded flag read isOffline. The observation
        // is bound to lifecycleOwner's lifecycle.
        viewModel.getOfflineState().observe(lifecycleOwner, s -> notifyDataSetChanged());
    }

    /**
     * Writes the helper's scroll positions into the Bundle. restoreState reads them back, and
     * onBindViewHolder applies them to HomepageView holders as they are bound.
     */
    public void saveState(final Bundle outState) {
        stateHelper.saveState(outState);
    }

    public void restoreState(final Bundle savedInstanceState) {
        stateHelper.restoreState(savedInstanceState);
    }

    /**
     * Read only in onCreateViewHolder, so holders created before this call keep the previous
     * listener, which may be null.
     */
    public void setSectionClickListener(HomepageActionListener listener) {
        this.sectionClickListener = listener;
    }

    public void setDisableAnimation(boolean disableAnimation) {
        this.disableAnimation = disableAnimation;
    }

    public void setDisableLoadingPlaceholder(boolean disableLoadingPlaceholder) {
        this.disableLoadingPlaceholder = disableLoadingPlaceholder;
    }

    /**
     * A position outside the list, or a section type missing from the switch, yields
     * RecyclerView.NO_POSITION, which onCreateViewHolder rejects with an IllegalArgumentException.
     * The result for the same position can change when the offline state, a section's loading
     * flag, the screen orientation or disableLoadingPlaceholder changes.
     */
    @Override
    public int getItemViewType(int position) {
        if (position != RecyclerView.NO_POSITION && position < sections.size()) {
            AlpSectionModel section = sections.get(position);
            switch (section.getType()) {
                case CARD:
                    return CARD_SECTION;
                case ICON:
                case NAVIGATION:
                    // ICON and NAVIGATION sections must both be AlpIconSectionModel; any other
                    // class reaching this cast throws ClassCastException.
                    AlpIconSectionModel iconSection = (AlpIconSectionModel) section;
                    return iconSection.getOrientation() == SectionOrientation.VERTICAL ? ICON_SECTION_VERTICAL : ICON_SECTION_HORIZONTAL;
                case ITEM:
                    AlpItemSectionModel itemSection = (AlpItemSectionModel) section;

                    // A loading item section shows the shimmer even while offline, unlike a chart
                    // section.
                    if (itemSection.isLoading() && !disableLoadingPlaceholder) {
                        return LOADING_SECTION;
                    }

                    return itemSection.getOrientation() == SectionOrientation.VERTICAL ? LIST_SECTION_VERTICAL : LIST_SECTION_HORIZONTAL;
                case MEDIA:
                    return MEDIA_SECTION;
                case CHART:

                    // A chart section shows the shimmer only while online. When offline, it takes
                    // its chart view type even if it is still loading.
                    if (section.isLoading() && !viewModel.isOffline() && !disableLoadingPlaceholder) {
                        return LOADING_SECTION;
                    }

                    return getChartViewType((ChartsSectionModel) section);
                case CONTENT:
                    AlpCarouselSectionModel carouselSectionModel = (AlpCarouselSectionModel) section;

                    // Big carousels get their own view type id but share AlpCarouselViewHolder and
                    // its layout with the normal ones.
                    if (carouselSectionModel.isLoading() && !disableLoadingPlaceholder) {
                        return LOADING_SECTION;
                    }

                    return carouselSectionModel.isSectionHeightBig() ? ALP_CAROUSEL_SECTION_BIG
                        : ALP_CAROUSEL_SECTION;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Worked cases: landscape with a TimeSeries report gives CHART_SECTION_LANDSCAPE whatever the
     * orientation. Portrait with HORIZONTAL orientation gives CHART_SECTION_HORIZONTAL. Portrait,
     * not horizontal, with TimeSeries, Bar or Pie gives CHART_SECTION_LANDSCAPE. Portrait, not
     * horizontal, with any other report type gives CHART_SECTION. Landscape with a Bar report
     * still goes through the orientation checks.
     */
    private int getChartViewType(ChartsSectionModel model) {

        //check orientation first and show landscape fullsize chart if landscape
        if (KeyboardUtils.isLandscape(this.context) && model.getChartReportType() == ReportType.TimeSeries) {
            return CHART_SECTION_LANDSCAPE;
        }
        if (model.getOrientation() == ChartsSectionModel.Orientation.HORIZONTAL) {
            return CHART_SECTION_HORIZONTAL;
        } else {
            switch (model.getChartReportType()) {
                case TimeSeries:
                case Bar:
                case Pie:
                    return CHART_SECTION_LANDSCAPE;
                default:
                    return CHART_SECTION;
            }
        }

    }

    @Override
    public int getItemCount() {

        // Both traces are recorded on a count query only once sections are present and none of
        // them shows the loading placeholder.
        if (!sections.isEmpty() && !hasLoadingSection()) {
            performanceTracker.trackPerformanceTrace(PerformanceTrace.AppLaunchToShimmerGone.INSTANCE);
            performanceTracker.trackPerformanceTrace(PerformanceTrace.UserLoginToShimmerGone.INSTANCE);
        }
        return sections.size();
    }

    /**
     * Runs getItemViewType on every section, so each getItemCount call costs one pass over the
     * list.
     */
    private boolean hasLoadingSection() {
        for (int i = 0; i < sections.size(); i++) {
            if (getItemViewType(i) == LOADING_SECTION) {
                return true;
            }
        }
        return false;
    }

    /**
     * Like the section listener, this listener reaches list-section holders only at creation, so
     * it must be set before rows are created.
     */
    public void setQuickActionListener(QuickActionsFragment.ShowButtonsListener quickActionListener) {
        this.quickActionListener = quickActionListener;
    }


    /**
     * The diff is computed against the old contents before they are replaced and dispatched
     * afterwards. The notifications therefore describe the step from old to new, and the rebinds
     * that follow read the new list. The incoming list is copied, so later additions to or
     * removals from the caller's list are not seen here.
     */
    public void setSections(List<AlpSectionModel> sections) {

        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
            new ItemDiffCallback(this.sections, sections));

        this.sections.clear();
        this.sections.addAll(sections);

        diffResult.dispatchUpdatesTo(this);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlpSectionModel section = sections.get(position);
        final boolean deviceConnected = !viewModel.isOffline();

        // Example: offline with animations enabled gives expandItems true; online, or with
        // disableAnimation set, gives false.
        final boolean expandItems = !deviceConnected && !disableAnimation;

        // The view type is computed again here instead of being read from the holder. The casts
        // below therefore rely on the inputs to getItemViewType being unchanged since this holder
        // was created for the position.
        switch (getItemViewType(position)) {
            case CARD_SECTION:
                ((CardSectionViewHolder) holder).bindCardSection((AlpCardSectionModel) section, expandItems);
                break;
            case ICON_SECTION_HORIZONTAL:
            case ICON_SECTION_VERTICAL:
                ((IconSectionViewHolder) holder).bindIconSection((AlpIconSectionModel) section, expandItems);
                break;
            case LIST_SECTION_HORIZONTAL:
            case LIST_SECTION_VERTICAL:
                ((ItemSectionViewHolder) holder).bindItemSection((AlpItemSectionModel) section, expandItems, viewModel.isOffline());
                break;
            case LOADING_SECTION:
                ((LoadingSectionViewHolder) holder).showShimmer();
                break;
            case MEDIA_SECTION:
                ((MediaSectionViewHolder) holder).bind((AlpMediaSectionModel) section, expandItems, viewModel.isOffline());
                break;
            case CHART_SECTION_LANDSCAPE:
            case CHART_SECTION:
                ((ChartSectionViewHolder) holder).bindChart((ChartsSectionModel) section);
                break;
            case CHART_SECTION_HORIZONTAL:
                ((ChartHorizontalViewHolder) holder).bindChart((ChartsSectionModel) section);
                break;
            case ALP_CAROUSEL_SECTION:
            case ALP_CAROUSEL_SECTION_BIG:
                ((AlpCarouselViewHolder) holder).bindSection((AlpCarouselSectionModel) section);
                break;
            // NO_POSITION and any other unknown type leave the holder unbound.
            default:
                break;
        }

        // Restore the scroll state on every bind
        if(holder instanceof HomepageView)
            stateHelper.restoreScrollPosition((HomepageView) holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder homepageSectionViewHolder;
        switch (viewType) {
            case CARD_SECTION:
                homepageSectionViewHolder = new CardSectionViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.row_homepage_section,
                        parent,
                        false),
                    sectionClickListener,
                    viewModel,
                    lifecycleOwner,
                    themeProvider
                );
                break;
            case MEDIA_SECTION:
                homepageSectionViewHolder = new MediaSectionViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.row_alp_list_media_section,
                        parent,
                        false),
                    sectionClickListener,
                    themeProvider
                );
                break;
            case ICON_SECTION_VERTICAL:
                homepageSectionViewHolder = new IconSectionViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.row_homepage_section,
                        parent,
                        false),
                    SectionOrientation.VERTICAL,
                    sectionClickListener,
                    viewModel,
                    lifecycleOwner
                );
                break;
            case ICON_SECTION_HORIZONTAL:
                homepageSectionViewHolder = new IconSectionViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.row_homepage_section,
                        parent,
                        false),
                    SectionOrientation.HORIZONTAL,
                    sectionClickListener,
                    viewModel,
                    lifecycleOwner
                );
                break;
            case LIST_SECTION_VERTICAL:
                homepageSectionViewHolder = new ItemSectionViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.row_alp_list_section,
                        parent,
                        false),
                    SectionOrientation.VERTICAL,
                    sectionClickListener,
                    quickActionListener,
                    themeProvider,
                    viewModel,
                    lifecycleOwner
                );
                break;
            case LIST_SECTION_HORIZONTAL:
                homepageSectionViewHolder = new ItemSectionViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.row_alp_list_section,
                        parent,
                        false),
                    SectionOrientation.HORIZONTAL,
                    sectionClickListener,
                    quickActionListener,
                    themeProvider,
                    viewModel,
                    lifecycleOwner
                );
                break;
            case LOADING_SECTION:
                homepageSectionViewHolder = new LoadingSectionViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.row_alp_list_section_loading,
                        parent,
                        false));
                break;
            // The non-flexible chart holder does not read the direction argument; it lays charts
            // out vertically with dividers.
            case CHART_SECTION:
                homepageSectionViewHolder = new ChartSectionViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.row_alp_list_chart_section,
                        parent,
                        false
                    ),
                    false,
                    sectionClickListener,
                    FlexDirection.COLUMN,
                    documentRepository,
                    navigationHelper,
                    performanceTracker
                );
                break;
            // Landscape chart rows use the flexbox variant with a ROW direction.
            case CHART_SECTION_LANDSCAPE:
                homepageSectionViewHolder = new ChartSectionViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.row_alp_list_chart_section,
                        parent,
                        false
                    ),
                    true,
                    sectionClickListener,
                    FlexDirection.ROW,
                    documentRepository,
                    navigationHelper,
                    performanceTracker
                );
                break;
            case CHART_SECTION_HORIZONTAL:
                homepageSectionViewHolder = new ChartHorizontalViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.row_alp_list_chart_section,
                        parent,
                        false
                    ),
                    sectionClickListener,
                    documentRepository,
                    navigationHelper,
                    performanceTracker
                );
                break;
            case ALP_CAROUSEL_SECTION:
            case ALP_CAROUSEL_SECTION_BIG:
                homepageSectionViewHolder = new AlpCarouselViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.row_alp_carousel_section,
                        parent,
                        false
                    ),
                    sectionClickListener,
                    pageId,
                    performanceTracker,
                    analyticsTracker
                );
                break;
            default:
                // Reached for the RecyclerView.NO_POSITION that getItemViewType returns for a
                // section type its switch does not handle.
                throw new IllegalArgumentException("Unknown viewType received.");
        }

        // Attach the scroll listener that will be responsible to keep track of the scroll position changes
        if(homepageSectionViewHolder instanceof HomepageView)
            stateHelper.attachScrollListener((HomepageView) homepageSectionViewHolder);

        return homepageSectionViewHolder;
    }

}
