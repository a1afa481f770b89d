/*
 * Feeds a RecyclerView of homepage chart cards. submitItems stores the items, section type and
 * orientation, then lets DiffUtil dispatch the changes. getItemViewType chooses one of eight view
 * types from the section type, the model's class, its report or score type and the orientation.
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder casts the
 * holder back using the same view type. Score holders fill text views, while chart holders
 * configure charting-library charts and rebuild renderer and data when the accessibility LiveData
 * changes. sectionType and orientation apply to the whole adapter, so the latest submitItems call
 * decides the view types of every row.
 */
package com.zennetec.mobilesky.ui.homepage

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.google.android.flexbox.FlexboxLayoutManager
import com.zennetec.mobilesky.databinding.ChartCardBinding
import com.zennetec.mobilesky.databinding.DountRowBinding
import com.zennetec.mobilesky.databinding.LatestScoreBinding
import com.zennetec.mobilesky.databinding.LatestScoreHorizontalBinding
import com.zennetec.mobilesky.databinding.LineRowBinding
import com.zennetec.mobilesky.databinding.SingleScoreHorizontalRowBinding
import com.zennetec.mobilesky.databinding.SingleScoreRowBinding
import com.zennetec.mobilesky.databinding.UnknownTypeRowBinding
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartFormatter
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartPatterns
import com.zennetec.mobilesky.ui.documents.templates.chart.setVisibleXRange
import com.zennetec.mobilesky.ui.documents.templates.chart.createBarValueRenderer
import com.zennetec.mobilesky.ui.documents.templates.chart.createLineChartRenderer
import com.zennetec.mobilesky.ui.documents.templates.chart.createYAxisRenderer
import com.zennetec.mobilesky.ui.documents.templates.chart.getDashEffects
import com.zennetec.mobilesky.ui.documents.templates.chart.getDataSets
import com.zennetec.mobilesky.ui.documents.templates.chart.getLineColor
import com.zennetec.mobilesky.ui.documents.templates.chart.isSinglePoint
import com.zennetec.mobilesky.ui.documents.templates.chart.setDefaultLabelCount
import com.zennetec.mobilesky.ui.documents.templates.chart.setLegends
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarDataSetBuilder
import com.github.mikephil.charting.highlight.BarHighlighter
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.GradientBarRenderer
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.PatternBarRenderer
import com.zennetec.mobilesky.ui.documents.templates.chart.donut.AccessiblePieChartRenderer
import com.zennetec.mobilesky.ui.documents.templates.chart.donut.DonutDataSet
import com.zennetec.mobilesky.ui.documents.templates.chart.donut.DonutChartBasicRenderer
import com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartBuilder
import com.zennetec.mobilesky.utils.ChartAccessibilityPrefs
import com.zennetec.requestor.R
import com.zennetec.sdk.favorites.PerformanceTrace
import com.zennetec.sdk.favorites.TraceFactory
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.ScoreType
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.bar.BarType
import com.zennetec.sdk.rest.models.clp.chart.score.BaseScoreReportModel
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreDetails
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.rest.models.clp.sections.ChartsSectionModel
import com.zennetec.sdk.utils.diff.ItemDiffCallback
import com.zennetec.sdk.utils.dpToPx
import com.zennetec.sdk.utils.getColorCompat
import com.zennetec.snowchat.utilities.DisplayUtils

/**
 * [ChartAdapter] is responsible for displaying chart items.
 */
class ChartAdapter(
    private val documentRepository: DocumentRepository,
    private val chartAccessibilityPreferenceManager: ChartAccessibilityPrefs,
    private val performanceTraceRepository: PerformanceTraceRecorder,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setActionListener is called. Holders receive this value when onCreateViewHolder
     * builds them, so a listener set later does not reach holders that already exist.
     */
    private var actionListener: HomepageActionListener? = null
    /**
     * The adapter owns this list: submitItems replaces its contents in place, and every position
     * lookup in the adapter reads from it.
     */
    private val chartItems = mutableListOf<ChartItem>()
    /**
     * Shared by all rows; getItemViewType and resolveViewType branch on it for every position, so
     * one section type applies to the whole list.
     */
    private var sectionType: ChartSectionType = ChartSectionType.Report
    /**
     * Besides choosing horizontal or vertical layouts, this value is handed to score holders at
     * creation, and their click handling passes its displayValue on.
     */
    private var orientation: ChartsSectionModel.Orientation = ChartsSectionModel.Orientation.VERTICAL

    fun setActionListener(actionModelListener: HomepageActionListener) {
        actionListener = actionModelListener
    }

    /**
     * Replaces every item; a null list leaves the adapter empty. Section type and orientation are
     * stored before the diff is dispatched, so any bind caused by the dispatched notifications
     * already sees the new values.
     */
    fun submitItems(
        list: List<ChartItem>?,
        sectionType: ChartSectionType,
        orientation: ChartsSectionModel.Orientation,
    ) {
        this.orientation = orientation
        this.sectionType = sectionType
        // The snapshot has to be taken before clear(), because chartItems is mutated in place and
        // ItemDiffCallback needs the old contents to compare against.
        val oldList = chartItems.toList() // Snapshot of the old list
        chartItems.clear()
        list?.let { chartItems.addAll(it) }

        // The old snapshot is compared with chartItems itself, which at this point already holds
        // the new items.
        val diffCallback = ItemDiffCallback(oldList, chartItems)
        // calculateDiff runs synchronously on the calling thread, so the whole comparison finishes
        // before updates are dispatched.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return chartItems.size
    }

    /**
     * Items that carry an error message skip the model-class checks and get their type from
     * resolveViewType, which looks only at the report type. For example, an errored grouped bar
     * report becomes VIEW_TYPE_BAR there, while without an error the same item becomes
     * VIEW_TYPE_UNKNOWN below.
     */
    override fun getItemViewType(position: Int): Int {
        if (chartItems[position].chartReportModel.chartErrorMessage.isNotEmpty()) {
            return resolveViewType(chartItems[position])
        }

        // This when has no else branch, so it compiles only while Report and SingleScore cover
        // every ChartSectionType. Adding a section type requires a branch here.
        return when (sectionType) {
            ChartSectionType.Report -> {
                val item = chartItems[position]
                // Report rows need a TimeSeriesReportModel. Any other model class, or a report
                // type other than TimeSeries, Bar or Pie, falls to VIEW_TYPE_UNKNOWN.
                if (item.chartReportModel is TimeSeriesReportModel) {
                    when (item.chartReportModel.reportType) {
                        ReportType.TimeSeries -> VIEW_TYPE_LINE
                        ReportType.Bar -> {
                            // The cast assumes every Bar report that is a TimeSeriesReportModel is
                            // also a BarReportModel. Any other subclass would throw a
                            // ClassCastException here.
                            val barChartItem = item.chartReportModel as BarReportModel
                            // Grouped bars have no holder of their own and are shown with the
                            // unknown-type row; every other bar type gets the bar chart holder.
                            if (barChartItem.barType == BarType.Grouped) {
                                VIEW_TYPE_UNKNOWN
                            } else {
                                VIEW_TYPE_BAR
                            }
                        }
                        ReportType.Pie -> VIEW_TYPE_DOUNT
                        else -> VIEW_TYPE_UNKNOWN
                    }
                } else {
                    VIEW_TYPE_UNKNOWN
                }
            }

            // Score rows split twice. PALatestScore chooses the PA layouts and every other score
            // type chooses the single-score layouts, then orientation picks horizontal or
            // vertical. For example, PALatestScore with HORIZONTAL gives VIEW_TYPE_PA_HORIZONTAL.
            ChartSectionType.SingleScore -> {
                if (chartItems[position].chartReportModel is BaseScoreReportModel) {
                    val baseScoreModel =
                        chartItems[position].chartReportModel as BaseScoreReportModel
                    when (baseScoreModel.scoreType) {
                        ScoreType.PALatestScore -> {
                            if (orientation == ChartsSectionModel.Orientation.HORIZONTAL) {
                                VIEW_TYPE_PA_HORIZONTAL
                            } else {
                                VIEW_TYPE_PA
                            }
                        }
                        else -> {
                            if (orientation == ChartsSectionModel.Orientation.HORIZONTAL) {
                                VIEW_TYPE_SINGLE_SCORE_HORIZONTAL
                            } else {
                                VIEW_TYPE_SINGLE_SCORE
                            }
                        }
                    }
                } else {
                    VIEW_TYPE_UNKNOWN
                }
            }
        }
    }

    /**
     * Used only for items with a non-empty error message. It maps by report type without casting
     * to subclasses, so holders for errored items are chosen even when the model would not pass
     * the checks in getItemViewType.
     */
    private fun resolveViewType(chartItem: ChartItem): Int = when (sectionType) {
        ChartSectionType.Report -> {
            when (chartItem.chartReportModel.reportType) {
                ReportType.TimeSeries -> VIEW_TYPE_LINE
                ReportType.Bar -> VIEW_TYPE_BAR
                ReportType.Pie -> VIEW_TYPE_DOUNT
                else -> VIEW_TYPE_UNKNOWN
            }
        }

        ChartSectionType.SingleScore -> {
            // Result of this lookup is not used
            chartItem.chartReportModel.takeIf { it.reportType != null }?.let {
                when ((chartItem.chartReportModel as? BaseScoreReportModel)?.scoreType) {
                    ScoreType.PALatestScore -> orientation == ChartsSectionModel.Orientation.HORIZONTAL
                    else -> orientation == ChartsSectionModel.Orientation.HORIZONTAL
                }
            }
            // A model that is not a BaseScoreReportModel gives a null scoreType and takes the else
            // branch. For example, an errored plain model in a vertical SingleScore section maps
            // to VIEW_TYPE_SINGLE_SCORE.
            when ((chartItem.chartReportModel as? BaseScoreReportModel)?.scoreType) {
                ScoreType.PALatestScore -> {
                    if (orientation == ChartsSectionModel.Orientation.HORIZONTAL) {
                        VIEW_TYPE_PA_HORIZONTAL
                    } else {
                        VIEW_TYPE_PA
                    }
                }
                else -> {
                    if (orientation == ChartsSectionModel.Orientation.HORIZONTAL) {
                        VIEW_TYPE_SINGLE_SCORE_HORIZONTAL
                    } else {
                        VIEW_TYPE_SINGLE_SCORE
                    }
                }
            }
        }

        else -> {
            // Reached only for section types other than Report and SingleScore; those rows use the
            // single-score layouts by orientation.
            if (orientation == ChartsSectionModel.Orientation.HORIZONTAL) {
                VIEW_TYPE_SINGLE_SCORE_HORIZONTAL
            } else {
                VIEW_TYPE_SINGLE_SCORE
            }
        }
    }

    /**
     * The view type is computed again from the current items, not read from holder.itemViewType.
     * The casts hold because onCreateViewHolder built each holder for that same type, as long as
     * the item and section type have not changed in between.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_LINE -> (holder as LineChartViewHolder).bind(chartItems[position])
            VIEW_TYPE_BAR -> (holder as BarChartViewHolder).bind(chartItems[position])
            VIEW_TYPE_DOUNT -> (holder as DonutViewHolder).bind(chartItems[position])
            // Both single-score layouts bind through the shared base, because
            // SingleScoreViewHolder and SingleScoreHorizontalViewHolder both extend
            // ScoreViewHolderBase.
            VIEW_TYPE_SINGLE_SCORE,
            VIEW_TYPE_SINGLE_SCORE_HORIZONTAL,
            -> (holder as ScoreViewHolderBase).bind(chartItems[position])
            VIEW_TYPE_PA -> (holder as PaScoreViewHolder).bind(chartItems[position])
            VIEW_TYPE_UNKNOWN -> (holder as UnknownTypeViewHolder).bind(chartItems[position])
            // The holder made for this type is a PaHorizontalScoreViewHolder. It is cast to its
            // base LatestScoreViewHolder, whose bind does all the work.
            VIEW_TYPE_PA_HORIZONTAL -> (holder as LatestScoreViewHolder).bind(chartItems[position])
        }
    }

    /**
     * Every branch inflates with attachToRoot false, because RecyclerView attaches item views
     * itself. The listener, orientation and itemCount are read here, so a holder keeps the values
     * current when it was created, even after recycling.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_PA -> {
                val binding = DataBindingUtil.inflate<LatestScoreBinding>(
                    layoutInflater,
                    R.layout.row_chart_pa,
                    parent,
                    false,
                )
                PaScoreViewHolder(
                    binding,
                    actionListener,
                    documentRepository,
                    performanceTraceRepository,
                )
            }

            VIEW_TYPE_PA_HORIZONTAL -> {
                val binding = DataBindingUtil.inflate<LatestScoreHorizontalBinding>(
                    layoutInflater,
                    R.layout.row_chart_pa_horizontal,
                    parent,
                    false,
                )
                PaHorizontalScoreViewHolder(
                    binding,
                    actionListener,
                    documentRepository,
                    performanceTraceRepository,
                    orientation,
                )
            }

            VIEW_TYPE_DOUNT -> {
                val binding = DataBindingUtil.inflate<DountRowBinding>(
                    layoutInflater,
                    R.layout.row_chart_dount,
                    parent,
                    false,
                )
                // itemCount is the adapter's count at this moment. ChartViewHolderBase compares it
                // with 1 to decide whether a card may take the full width.
                DonutViewHolder(
                    binding,
                    actionListener,
                    documentRepository,
                    chartAccessibilityPreferenceManager,
                    performanceTraceRepository,
                    itemCount,
                )
            }

            VIEW_TYPE_BAR -> {
                val binding = DataBindingUtil.inflate<ChartCardBinding>(
                    layoutInflater,
                    R.layout.row_chart_bar,
                    parent,
                    false,
                )
                BarChartViewHolder(
                    binding,
                    actionListener,
                    documentRepository,
                    chartAccessibilityPreferenceManager,
                    performanceTraceRepository,
                    itemCount,
                )
            }

            VIEW_TYPE_LINE -> {
                val binding = DataBindingUtil.inflate<LineRowBinding>(
                    layoutInflater,
                    R.layout.row_chart_line,
                    parent,
                    false,
                )
                LineChartViewHolder(
                    binding,
                    actionListener,
                    documentRepository,
                    chartAccessibilityPreferenceManager,
                    performanceTraceRepository,
                    itemCount,
                )
            }

            VIEW_TYPE_SINGLE_SCORE_HORIZONTAL -> {
                val binding = DataBindingUtil.inflate<SingleScoreHorizontalRowBinding>(
                    layoutInflater,
                    R.layout.row_single_score_horizontal_report,
                    parent,
                    false,
                )
                SingleScoreHorizontalViewHolder(
                    binding,
                    actionListener,
                    documentRepository,
                    performanceTraceRepository,
                    orientation,
                )
            }

            VIEW_TYPE_UNKNOWN -> {
                val binding = DataBindingUtil.inflate<UnknownTypeRowBinding>(
                    layoutInflater,
                    R.layout.row_unknown_type,
                    parent,
                    false,
                )
                UnknownTypeViewHolder(
                    binding,
                )
            }

            else -> {
                // Handles VIEW_TYPE_SINGLE_SCORE and any type not listed above.
                val binding = DataBindingUtil.inflate<SingleScoreRowBinding>(
                    layoutInflater,
                    R.layout.row_single_score_report,
                    parent,
                    false,
                )
                SingleScoreViewHolder(
                    binding,
                    actionListener,
                    documentRepository,
                    performanceTraceRepository,
                    orientation,
                )
            }
        }
    }

    /**
     * [ScoreViewHolderBase] is a base class for single score view holders.
     */
    abstract class ScoreViewHolderBase(
        itemView: View,
        private val actionListener: HomepageActionListener?,
        private val documentRepository: DocumentRepository,
        private val performanceTraceRepository: PerformanceTraceRecorder,
        private val orientation: ChartsSectionModel.Orientation,
    ) : RecyclerView.ViewHolder(itemView) {

        private val context: Context = itemView.context
        /**
         * Public so subclasses can read integer limits and dimensions when sizing score text.
         */
        val res: Resources = context.resources

        abstract fun bindScore(singleScoreReportModel: ScoreReportModel)
        abstract fun bindError(singleScoreReportModel: ScoreReportModel)
        abstract fun getErrorView(): TextView
        abstract fun getScoreView(): TextView
        abstract fun getTitleView(): TextView

        /**
         * The zero-records case takes priority over a general error. The result is "" when neither
         * applies, and bind treats an empty string as no error, which makes the row clickable.
         */
        private fun getErrorMessage(scoreReportModel: ScoreReportModel) =
            when {
                scoreReportModel.isZeroError -> res.getString(R.string.err_no_matching_records)
                scoreReportModel.isError() -> scoreReportModel.chartErrorMessage
                else -> ""
            }

        /**
         * Score models get a trace, the subclass bind, text color, title, error text and click
         * handling, in that order. Any other model gets a stand-alone error state built from a
         * fresh ScoreReportModel.
         */
        fun bind(chartItem: ChartItem) {
            if (chartItem.chartReportModel is ScoreReportModel) {
                val scoreReportModel = chartItem.chartReportModel as ScoreReportModel

                performanceTraceRepository.trackMetadataBundle(
                    TraceFactory.createRenderChartsInAlpTrace(
                        scoreReportModel.getChartTitle(),
                        scoreReportModel.chartReportId,
                        scoreReportModel.reportType?.name,
                    ),
                )

                // bindScore runs first, so the text color and title set afterwards are applied
                // after the subclass has set its binding variable.
                bindScore(scoreReportModel)

                // getScoreTextColor receives the default score color and chooses the color to
                // apply.
                getScoreView().setTextColor(
                    scoreReportModel.getScoreTextColor(
                        context.getColorCompat(R.color.single_score_default_text),
                    ),
                )

                val title = chartItem.chartMetadata.title
                // The metadata title wins when it is non-empty. A null or "" title falls back to
                // the model's chart title.
                getTitleView().text =
                    title.takeIf { !it.isNullOrEmpty() } ?: scoreReportModel.getChartTitle()

                val errorMessage = getErrorMessage(scoreReportModel)
                // An empty string here clears error text left over from an earlier bind of this
                // recycled holder.
                getErrorView().text = errorMessage

                // A click listener is installed only when there is no error message. Inside it, a
                // click still needs a listener, a redirection and no zero-records error before
                // handleChartClick runs.
                if (TextUtils.isEmpty(errorMessage)) {
                    itemView.setOnClickListener {
                        if (actionListener != null &&
                            chartItem.chartMetadata.redirection != null &&
                            !scoreReportModel.isZeroError
                        ) {
                            ChartFormatter.handleChartClick(
                                chartItem,
                                actionListener,
                                documentRepository,
                                orientation.displayValue,
                            )
                        }
                    }
                } else {
                    // Recycled holders keep listeners, so the listener is cleared explicitly for
                    // rows showing an error.
                    itemView.setOnClickListener(null)
                }
            } else {
                // A throwaway ScoreReportModel carries the error message into bindError. For
                // example, an empty message on the incoming model becomes the
                // err_content_cannot_be_displayed string.
                ScoreReportModel().apply {
                    chartErrorMessage = (
                        chartItem.chartReportModel.chartErrorMessage.ifEmpty {
                            res.getString(R.string.err_content_cannot_be_displayed)
                        }
                    )

                    getErrorView().text = chartErrorMessage
                    // Only the metadata title is used here, with no fallback to a model title,
                    // because this branch has no score model to read from.
                    getTitleView().text = chartItem.chartMetadata.title

                    getErrorView().visibility = View.VISIBLE
                    getTitleView().visibility = View.VISIBLE

                    // The score is hidden and the click listener removed, so only the title and
                    // error message remain on the card.
                    getScoreView().visibility = View.GONE
                    itemView.setOnClickListener(null)
                    bindError(this)
                }
            }
        }
    }

    /**
     * [SingleScoreViewHolder] is responsible for displaying single score report.
     */
    class SingleScoreViewHolder(
        private val binding: SingleScoreRowBinding,
        actionListener: HomepageActionListener?,
        documentRepository: DocumentRepository,
        performanceTraceRepository: PerformanceTraceRecorder,
        orientation: ChartsSectionModel.Orientation,
    ) : ScoreViewHolderBase(
        binding.root,
        actionListener,
        documentRepository,
        performanceTraceRepository,
        orientation,
    ) {

        /**
         * Character limits are read once per holder; getScoreTextSizeRes chooses between them by
         * the current configuration on each bind.
         */
        private val scoreMaxCharacters =
            res.getInteger(R.integer.score_max_characters_limit)
        private val scoreMaxCharactersLandscape =
            res.getInteger(R.integer.score_max_characters_limit_landscape)

        override fun bindScore(singleScoreReportModel: ScoreReportModel) {
            binding.score = singleScoreReportModel
            // Text size is given in pixels, because getDimension already returns the resource
            // scaled for the display density.
            getScoreView().setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                res.getDimension(getScoreTextSizeRes(singleScoreReportModel)),
            )
        }

        override fun bindError(singleScoreReportModel: ScoreReportModel) {
            binding.score = singleScoreReportModel
        }

        /**
         * A score text longer than the limit for the current orientation gets the smaller size. If
         * the limit resolved to 6, a 7-character score gets text_size_16_plus and a 6-character
         * score keeps text_size_24_xx_large.
         */
        private fun getScoreTextSizeRes(scoreModel: ScoreReportModel): Int {
            val scoreMaxCharactersLimit =
                if (res.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    scoreMaxCharacters
                } else {
                    scoreMaxCharactersLandscape
                }
            return if (scoreModel.getScoreText().length > scoreMaxCharactersLimit) {
                R.dimen.text_size_16_plus
            } else {
                R.dimen.text_size_24_xx_large
            }
        }

        override fun getScoreView(): TextView = binding.scoreTextView

        override fun getTitleView(): TextView = binding.titleTextView

        override fun getErrorView(): TextView = binding.errorTextView
    }

    /**
     * [SingleScoreHorizontalViewHolder] is responsible for displaying horizontal single score report.
     */
    class SingleScoreHorizontalViewHolder(
        private val binding: SingleScoreHorizontalRowBinding,
        actionListener: HomepageActionListener?,
        documentRepository: DocumentRepository,
        performanceTraceRepository: PerformanceTraceRecorder,
        orientation: ChartsSectionModel.Orientation,
    ) : ScoreViewHolderBase(
        binding.root,
        actionListener,
        documentRepository,
        performanceTraceRepository,
        orientation,
    ) {

        /**
         * The horizontal layout does not resize the score text; only the binding variable is set.
         */
        override fun bindScore(singleScoreReportModel: ScoreReportModel) {
            binding.score = singleScoreReportModel
        }

        override fun bindError(singleScoreReportModel: ScoreReportModel) {
            binding.score = singleScoreReportModel
        }

        override fun getScoreView(): TextView = binding.scoreTextView

        override fun getTitleView(): TextView = binding.titleTextView

        override fun getErrorView(): TextView = binding.errorTextView
    }

    /**
     * [PaScoreViewHolder] is responsible for displaying PA score report.
     */
    class PaScoreViewHolder(
        private val binding: LatestScoreBinding,
        actionListener: HomepageActionListener?,
        documentRepository: DocumentRepository,
        performanceTraceRepository: PerformanceTraceRecorder,
    ) : LatestScoreViewHolder(
        binding.root,
        actionListener,
        documentRepository,
        performanceTraceRepository,
    ) {

        /**
         * Same limits as in SingleScoreViewHolder, read once when the holder is created.
         */
        private val scoreMaxCharacters =
            res.getInteger(R.integer.score_max_characters_limit)
        private val scoreMaxCharactersLandscape =
            res.getInteger(R.integer.score_max_characters_limit_landscape)

        /**
         * The previous date is wrapped in the pa_title string. Missing PA details pass an empty
         * string as the argument, so the template still renders.
         */
        override fun bindScore(latestScoreModel: LatestScoreModel) {
            binding.setScore(latestScoreModel)
            binding.fromDateTextView.text = res.getString(
                R.string.pa_title,
                latestScoreModel.getPaScoreDetails()?.humanPreviousDate.orEmpty(),
            )
            binding.scoreTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                res.getDimension(getScoreTextSizeRes(latestScoreModel)),
            )
        }

        override fun bindError(latestScoreModel: LatestScoreModel) {
            binding.setScore(latestScoreModel)
        }

        /**
         * Same rule as SingleScoreViewHolder, applied to the model's scoreText: text longer than
         * the limit gets text_size_16_plus, otherwise text_size_24_xx_large.
         */
        private fun getScoreTextSizeRes(scoreModel: LatestScoreModel): Int {
            val scoreMaxCharactersLimit =
                if (res.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    scoreMaxCharacters
                } else {
                    scoreMaxCharactersLandscape
                }
            return if (scoreModel.scoreText.length > scoreMaxCharactersLimit) {
                R.dimen.text_size_16_plus
            } else {
                R.dimen.text_size_24_xx_large
            }
        }

        override fun getPercentView(): TextView = binding.percentTextView

        override fun getArrowView(): TextView = binding.arrowTextView

        override fun getTitleView(): TextView = binding.titleTextView

        override fun getFromDateView(): TextView = binding.fromDateTextView

        override fun getDateView(): TextView = binding.dateTextView

        override fun getScoreView(): TextView = binding.scoreTextView

        override fun getErrorView(): TextView = binding.errorTextView
    }

    /**
     * [PaHorizontalScoreViewHolder] is responsible for displaying PA score report in a horizontal layout.
     */
    class PaHorizontalScoreViewHolder(
        private val binding: LatestScoreHorizontalBinding,
        actionListener: HomepageActionListener?,
        documentRepository: DocumentRepository,
        performanceTraceRepository: PerformanceTraceRecorder,
        orientation: ChartsSectionModel.Orientation,
    ) : LatestScoreViewHolder(
        binding.root,
        actionListener,
        documentRepository,
        performanceTraceRepository,
        orientation,
    ) {

        /**
         * Unlike the vertical PA holder, the raw previous date is shown without the pa_title
         * wrapper, and the score text keeps its layout size.
         */
        override fun bindScore(latestScoreModel: LatestScoreModel) {
            binding.setScore(latestScoreModel)
            binding.fromDateTextView.text = latestScoreModel.getPaScoreDetails()?.humanPreviousDate.orEmpty()
        }

        override fun bindError(latestScoreModel: LatestScoreModel) {
            binding.setScore(latestScoreModel)
        }

        override fun getFromDateView(): TextView = binding.fromDateTextView

        override fun getErrorView(): TextView = binding.errorTextView

        override fun getPercentView(): TextView = binding.percentTextView

        override fun getTitleView(): TextView = binding.titleTextView

        override fun getDateView(): TextView = binding.dateTextView

        override fun getScoreView(): TextView = binding.scoreTextView

        override fun getArrowView(): TextView = binding.arrowTextView
    }

    /**
     * [ChartViewHolderBase] is a base class for chart view holders.
     */
    abstract class ChartViewHolderBase(
        itemView: View,
        val actionListener: HomepageActionListener?,
        private val documentRepository: DocumentRepository,
        private val chartAccessibilityPreferenceManager: ChartAccessibilityPrefs,
        private val performanceTraceRepository: PerformanceTraceRecorder,
        private val itemCount: Int,
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Assigned in bind before any click listener is set. The listener reads this field when
         * clicked, so it always acts on the item most recently bound to the holder.
         */
        private lateinit var chartItem: ChartItem

        val context: Context = itemView.context
        private val res: Resources = context.resources

        /**
         * The cast requires the preferences to expose a MutableLiveData; any other LiveData type
         * throws a ClassCastException here.
         */
        fun getChartAccessibilityLiveData(): MutableLiveData<Boolean> =
            chartAccessibilityPreferenceManager.accessibilityLiveData as MutableLiveData<Boolean>

        /**
         * Remembers the observer added by the latest bind, so the next bind can remove it before
         * adding a new one.
         */
        private var accessibilityObserver: Observer<Boolean>? = null

        /** The holder keeps one accessibility observer: the one an earlier bind added is removed. */
        fun observeChartAccessibility(owner: LifecycleOwner, observer: Observer<Boolean>) {
            accessibilityObserver?.let { getChartAccessibilityLiveData().removeObserver(it) }
            accessibilityObserver = observer
            // If the owner is already started, LiveData delivers its current value to the new
            // observer at once. The observer bodies can therefore run while bindChart is still
            // configuring the chart.
            getChartAccessibilityLiveData().observe(owner, observer)
        }

        abstract fun getChartView(): Chart<*>
        abstract fun getErrorView(): TextView
        abstract fun getTitleView(): TextView
        abstract fun getContainerView(): View
        abstract fun bindChart(timeSeriesReportModel: TimeSeriesReportModel)

        private val tabletAwareChartItemWidth = context.resources.getDimension(R.dimen.line_width)
        private val errorTextColor = context.getColorCompat(R.color.text_error)
        private val errorMessageSize = res.getInteger(R.integer.error_message_size)
        /**
         * Fixed when the holder is created, from the item count passed by the adapter at that
         * time.
         */
        private val isSingleChart = itemCount == 1

        /**
         * Hook called by bindFallback before the chart is hidden; DonutViewHolder overrides it to
         * hide its chart layout as well.
         */
        open fun onBindExtra() {
            // Do nothing
        }

        /**
         * Only Flexbox layout params are changed. On tablet-or-landscape resources with more than
         * one chart, the width is half the display width minus DisplayUtils.dpToPx(resources, 32);
         * for a 1200-pixel display that is 600 minus that offset. Otherwise the card matches its
         * parent. Other params types are left unchanged.
         */
        private fun applyWidth(
            params: ViewGroup.LayoutParams,
        ) {
            if (params is FlexboxLayoutManager.LayoutParams) {
                if (context.resources.getBoolean(R.bool.isTabletOrLandscape) && !isSingleChart) {
                    val displayMetrics = DisplayMetrics()
                    val windowManager =
                        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    // The width comes from the display metrics, not from the RecyclerView, so the
                    // half-width is measured against the whole display.
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val width =
                        (displayMetrics.widthPixels / 2) - DisplayUtils.dpToPx(context.resources, 32)
                    params.width = width
                } else {
                    params.width = FlexboxLayoutManager.LayoutParams.MATCH_PARENT
                }
            }
        }

        /**
         * Width is applied first, then the item is stored. Time-series models go through the error
         * check, trace, bindChart, title and click listener. Any other model gets a default error
         * message and the fallback view.
         */
        fun bind(chartItem: ChartItem) {
            applyWidth(getContainerView().layoutParams)

            this.chartItem = chartItem
            if (chartItem.chartReportModel is TimeSeriesReportModel) {
                val timeSeriesChartItem =
                    chartItem.chartReportModel as TimeSeriesReportModel

                val chartView = getChartView()

                // The "no events" message is written into the model itself. From then on this item
                // has a non-empty error message, so later binds take the error path and
                // getItemViewType sends it through resolveViewType.
                if (timeSeriesChartItem.isEmpty()) {
                    timeSeriesChartItem.chartErrorMessage = res.getString(R.string.no_events)
                }

                val errorMessage = timeSeriesChartItem.chartErrorMessage

                getErrorView().apply {
                    if (errorMessage.isNotEmpty()) {
                        text = errorMessage
                        setTextColor(errorTextColor)
                        textSize = errorMessageSize.toFloat()
                        visibility = View.VISIBLE

                        // bindFallback, called next, sets the title again from chartItem.title, so
                        // that value is the one that remains.
                        getTitleView().text = timeSeriesChartItem.ytitle
                        bindFallback(chartItem)
                        chartView.visibility = View.GONE

                        // The return leaves bind from inside the inline apply lambda, which skips
                        // tracing, bindChart, the title update and the click listener.
                        return
                    } else {
                        visibility = View.GONE
                        // This re-shows a chart that an earlier error bind of this recycled holder
                        // had hidden.
                        chartView.visibility = View.VISIBLE
                    }
                }

                // The metadata bundle is recorded before bindChart, and trackPerformanceTrace runs
                // after the chart is configured.
                tracePerformance(timeSeriesChartItem)
                bindChart(timeSeriesChartItem)

                // The title is updated only when the model asks for it; otherwise the title view
                // keeps whatever text it already had.
                if (timeSeriesChartItem.toShowChartTitle()) {
                    val title = chartItem.chartMetadata.title.takeIf { !it.isNullOrEmpty() }
                        ?: timeSeriesChartItem.getCharTitle()
                    getTitleView().text = title
                }

                // The message is empty on this path, since the error path returned above, so this
                // clears the error text.
                getErrorView().text = timeSeriesChartItem.chartErrorMessage
                // The listener is on the chart view only, not the whole card. It is set after
                // bindChart, so it takes effect on the configured chart.
                chartView.setOnClickListener(getClickListener())

                performanceTraceRepository.trackPerformanceTrace(PerformanceTrace.RenderChartsInAlp)
            } else {
                // The default message is written into the model before bindFallback, which reads
                // it back from chartItem.
                chartItem.chartReportModel.chartErrorMessage = (
                    chartItem.chartReportModel.chartErrorMessage.ifEmpty {
                        res.getString(R.string.err_content_cannot_be_displayed)
                    }
                )
                bindFallback(chartItem)
            }
        }

        /**
         * Builds a new listener on each call. Unlike the score holders, no orientation value is
         * passed to handleChartClick.
         */
        fun getClickListener(): View.OnClickListener = View.OnClickListener {
            if (actionListener != null && chartItem.chartMetadata.redirection != null) {
                ChartFormatter.handleChartClick(
                    chartItem,
                    actionListener,
                    documentRepository,
                )
            }
        }

        /**
         * Shared by the error path and non-time-series models: it shows a styled error, sets the
         * title from chartItem.title, runs the subclass hook and hides the chart.
         */
        fun bindFallback(chartItem: ChartItem) {
            getErrorView().apply {
                text = chartItem.chartReportModel.chartErrorMessage
                setTextColor(errorTextColor)
                textSize = errorMessageSize.toFloat()
                visibility = View.VISIBLE
            }

            getTitleView().text = chartItem.title
            onBindExtra()
            getChartView().visibility = View.GONE
        }

        fun tracePerformance(timeSeriesChartItem: TimeSeriesReportModel) {
            performanceTraceRepository.trackMetadataBundle(
                TraceFactory.createRenderChartsInAlpTrace(
                    timeSeriesChartItem.getCharTitle(),
                    timeSeriesChartItem.chartReportId,
                    timeSeriesChartItem.reportType?.name,
                ),
            )
        }
    }

    /**
     * [DonutViewHolder] is responsible for displaying donut chart.
     */
    class DonutViewHolder(
        var binding: DountRowBinding,
        actionListener: HomepageActionListener?,
        documentRepository: DocumentRepository,
        chartAccessibilityPreferenceManager: ChartAccessibilityPrefs,
        performanceTraceRepository: PerformanceTraceRecorder,
        itemCount: Int,
    ) : ChartViewHolderBase(
        binding.root,
        actionListener,
        documentRepository,
        chartAccessibilityPreferenceManager,
        performanceTraceRepository,
        itemCount,
    ) {
        /**
         * Each holder has its own legend adapter; bindChart and the accessibility observer fill it
         * from the chart's legend entries.
         */
        private val legendAdapter = ChartLegendAdapter(context, chartAccessibilityPreferenceManager)

        /**
         * Holds the DonutDataSet from the latest buildData call and is replaced on every rebuild.
         */
        private var dountData: DonutDataSet? = null

        /**
         * Runs once per holder. Nested scrolling is turned off so the legend list does not take
         * scroll gestures from the outer list.
         */
        init {
            binding.legendsRecyclerView?.adapter = legendAdapter
            binding.legendsRecyclerView?.isNestedScrollingEnabled = false
        }

        override fun getChartView(): Chart<*> {
            return binding.dountChart
        }

        override fun getContainerView(): View {
            return binding.container
        }

        override fun getErrorView(): TextView {
            return binding.errorMessageView
        }

        override fun getTitleView(): TextView {
            return binding.dountChartTitle
        }

        override fun onBindExtra() {
            binding.dountChartLinearLayout.visibility = View.GONE
        }

        /**
         * An alpha of 100 out of 255 leaves the grey about 39 percent opaque.
         */
        fun getGullGreyAlpha() =
            ColorUtils.setAlphaComponent(context.getColorCompat(R.color.gull_grey), 100)

        fun getLineColor() = context.getColorCompat(R.color.chart_line_color)

        /**
         * Wraps the report in a DonutDataSet with line, faded grey and "more" colors, and asks it
         * for data sets that depend on the accessibility flag. Only the first data set reaches the
         * chart, so the list must contain at least one, or first() throws.
         */
        fun buildData(report: DonutReportModel, isAccessibilityEnabled: Boolean): PieData {
            dountData = DonutDataSet(
                report,
                getLineColor(),
                getGullGreyAlpha(),
                listOf(),
                context.getColorCompat(R.color.dount_more),
                true,
            )
            // The unchecked cast relies on getDataSets returning pie data sets; the later cast to
            // PieDataSet relies on the first one being a PieDataSet.
            val dataSets = dountData?.getDataSets(isAccessibilityEnabled) as List<IPieDataSet>

            val chartDataSet = dataSets.first() as PieDataSet

            chartDataSet.setDrawIcons(false)
            chartDataSet.setSliceSpace(0f)
            // The selection shift is how far a highlighted slice is pushed outward; per-tap
            // highlighting is turned off in bindChart.
            chartDataSet.setSelectionShift(5f)
            chartDataSet.setHighlightEnabled(true)

            return PieData(dataSets.first())
        }

        /**
         * A new layout manager replaces the legend list's previous one on each call. When
         * getFlexWrap() is 0, vertical scrolling follows whether the main axis is horizontal.
         * Otherwise it is refused only when the main axis is horizontal and the manager is no
         * wider than the list's parent.
         */
        fun setupLayoutManager() {
            val layoutManager: FlexboxLayoutManager =
                object : FlexboxLayoutManager(context) {
                    override fun canScrollVertically(): Boolean {
                        return if (getFlexWrap() == 0) {
                            isMainAxisDirectionHorizontal()
                        } else {
                            !(isMainAxisDirectionHorizontal() && width <= (binding.legendsRecyclerView.parent as View).width)
                        }
                    }
                }
            layoutManager.setFlexDirection(2)
            layoutManager.setJustifyContent(2)
            layoutManager.setAlignItems(2)
            binding.legendsRecyclerView?.layoutManager = layoutManager
        }

        /**
         * Shows the chart layout, resets the legend, registers the accessibility observer, applies
         * renderer and data for the current setting, styles the chart, then copies the legend
         * entries to the legend list and sets its layout manager.
         */
        override fun bindChart(timeSeriesReportModel: TimeSeriesReportModel) {
            binding.dountChartLinearLayout.visibility = View.VISIBLE
            binding.dountChart.apply {
                // Clears custom legend entries from the item this recycled holder showed before.
                legend.resetCustom()
                legend.setWordWrapEnabled(true)
                // A Pie report must be a DonutReportModel here. getItemViewType checks only the
                // report type, so any other model makes this cast throw.
                timeSeriesReportModel as DonutReportModel
                getErrorView().visibility = View.GONE
                visibility = View.VISIBLE
                // Before any preference value is emitted, the LiveData value is null and is
                // treated as accessibility off.
                val isAccessibilityEnabled = getChartAccessibilityLiveData().value ?: false
                contentDescription = this@DonutViewHolder.context.getString(
                    R.string.row_dount_chart,
                    timeSeriesReportModel.chartTitle,
                )

                // The item view's context must itself be a LifecycleOwner, or this cast throws a
                // ClassCastException. The observer stops when that owner is destroyed.
                observeChartAccessibility(
                    this@DonutViewHolder.context as LifecycleOwner,
                    Observer {
                        // Rebuilds only when the renderer does not match the setting. If LiveData
                        // delivers at once during observe, the check compares against the renderer
                        // left by the previous bind, and bindChart then applies renderer and data
                        // again anyway.
                        if (needsRendererUpdate(it)) {
                            data = buildData(report = timeSeriesReportModel, isAccessibilityEnabled = it)
                            applyRenderer(it)
                            this.setLegends(this@DonutViewHolder.context)
                            legendAdapter.setLegends(legend.getEntries().toList(), getClickListener())
                            // 0 is a fully transparent color int, so the chart draws no visible
                            // slice labels.
                            setEntryLabelColor(0)
                            setupLayoutManager()
                            invalidate()
                        }
                    },
                )

                // The renderer is set before the data, the same choice needsRendererUpdate checks
                // later.
                applyRenderer(isAccessibilityEnabled)
                data = buildData(
                    report = timeSeriesReportModel,
                    isAccessibilityEnabled = isAccessibilityEnabled,
                )

                // Slices are shown as shares of the total. For example, values 30 and 10 display
                // as 75 and 25.
                setUsePercentValues(true)
                description.setEnabled(false)

                dragDecelerationFrictionCoef = 0.95f

                // Set center text as empty text
                centerText = ""

                setCenterTextSize(this@DonutViewHolder.context.resources.getDimension(R.dimen.hole_text_size))

                setCenterTextColor(this@DonutViewHolder.context.getColorCompat(R.color.hole_text_color))

                isDrawHoleEnabled = true

                setHoleColor(Color.WHITE)

                // Both radii are percentages of the pie radius. The ring between 58 and 61 is
                // where the transparent circle shows around the hole.
                holeRadius = 58f

                transparentCircleRadius = 61f

                setDrawCenterText(true)

                isRotationEnabled = false
                // Tap highlighting is off; taps reach the click listener that ChartViewHolderBase
                // sets after bindChart returns.
                isHighlightPerTapEnabled = false

                rotationAngle = 0f

                isRotationEnabled = false

                legend.setEnabled(false)

                // This later assignment is the one in effect, so the first slice starts at -90
                // degrees (the top of the circle) instead of 0.
                rotationAngle = -90f

                setEntryLabelColor(0)
                setEntryLabelTextSize(14f)

                // Removing the chart's touch listener turns off its gesture handling; with
                // isClickable true, the view's ordinary click listener still fires.
                setOnTouchListener(null)
                isClickable = true
            }
            // Runs after styling. The entries are copied into the legend adapter with the same
            // click listener, so legend taps follow the chart's redirection.
            binding.dountChart.setLegends(context)

            legendAdapter.setLegends(
                binding.dountChart.legend.getEntries().toList(),
                getClickListener(),
            )

            setupLayoutManager()
        }

        /**
         * Builds a new renderer on each call: a pattern-based renderer when accessibility is on,
         * the basic donut renderer otherwise.
         */
        private fun applyRenderer(isAccessibilityEnabled: Boolean) {
            binding.dountChart.renderer =
                if (isAccessibilityEnabled) {
                    val chartPatterns = ChartPatterns(context)
                    AccessiblePieChartRenderer(
                        context,
                        chartPatterns,
                        binding.dountChart,
                        binding.dountChart.animator,
                        binding.dountChart.viewPortHandler,
                    )
                } else {
                    DonutChartBasicRenderer(
                        binding.dountChart,
                        binding.dountChart.animator,
                        binding.dountChart.viewPortHandler,
                    )
                }
        }

        /**
         * This function checks if the current renderer needs to be updated based on the accessibility setting.
         */
        private fun needsRendererUpdate(isAccessibilityEnabled: Boolean): Boolean =
            when (isAccessibilityEnabled) {
                // With accessibility on, any renderer that is not an AccessiblePieChartRenderer
                // triggers a rebuild. With it off, a basic donut renderer or a BarChartRenderer is
                // kept; anything else, such as the accessible renderer, is rebuilt.
                true -> getChartView().renderer !is AccessiblePieChartRenderer
                false ->
                    when (getChartView().renderer) {
                        is DonutChartBasicRenderer, is BarChartRenderer -> false
                        else -> true
                    }
            }
    }

    /**
     * [BarChartViewHolder] is responsible for displaying bar chart.
     */
    class BarChartViewHolder(
        private var binding: ChartCardBinding,
        actionListener: HomepageActionListener?,
        documentRepository: DocumentRepository,
        chartAccessibilityPreferenceManager: ChartAccessibilityPrefs,
        performanceTraceRepository: PerformanceTraceRecorder,
        itemCount: Int,
    ) : ChartViewHolderBase(
        binding.root,
        actionListener,
        documentRepository,
        chartAccessibilityPreferenceManager,
        performanceTraceRepository,
        itemCount,
    ) {
        /**
         * Computed once per holder and handed to every PatternBarRenderer this holder creates.
         */
        private var labels = getDashEffects(context)

        override fun getChartView(): Chart<*> {
            return binding.barChart
        }

        override fun getContainerView(): View {
            return binding.rowBarContainer
        }

        override fun getErrorView(): TextView {
            return binding.errorMessageView
        }

        override fun getTitleView(): TextView {
            return binding.barChartTitle
        }

        fun getGullGreyAlpha() =
            ColorUtils.setAlphaComponent(context.getColorCompat(R.color.gull_grey), 100)

        fun getLineColor() = context.getColorCompat(R.color.chart_line_color)

        /**
         * The builder gets the report, line color, faded grey and an empty list; buildDataSets
         * receives false and the accessibility flag. The unchecked cast relies on the result
         * holding bar data sets.
         */
        fun buildData(report: BarReportModel, isAccessibilityEnabled: Boolean): BarData {
            val dataSets =
                BarDataSetBuilder(
                    report,
                    getLineColor(),
                    getGullGreyAlpha(),
                    listOf(),
                ).buildDataSets(
                    false,
                    isAccessibilityEnabled,
                )

            return BarData(dataSets as List<IBarDataSet>)
        }

        /**
         * Builds a new renderer on each call: patterns for accessibility, a gradient renderer
         * otherwise. Both draw through the chart's own animator and viewport.
         */
        private fun applyRenderer(isAccessibilityEnabled: Boolean) {
            binding.barChart.renderer =
                if (isAccessibilityEnabled) {
                    val chartPatterns = ChartPatterns(context)
                    PatternBarRenderer(
                        context,
                        chartPatterns,
                        binding.barChart,
                        binding.barChart.animator,
                        binding.barChart.viewPortHandler,
                        labels,
                    )
                } else {
                    GradientBarRenderer(
                        context,
                        binding.barChart,
                        binding.barChart.animator,
                        binding.barChart.viewPortHandler,
                    )
                }
        }

        /**
         * Accessibility on needs a PatternBarRenderer. Accessibility off keeps the current
         * renderer only if it is both a GradientBarRenderer and a BarChartRenderer.
         */
        private fun needsRendererUpdate(isAccessibilityEnabled: Boolean): Boolean =
            when (isAccessibilityEnabled) {
                // For example, accessibility off with a PatternBarRenderer in place returns true,
                // so the gradient renderer and matching data are restored.
                true -> getChartView().renderer !is PatternBarRenderer
                false ->
                    when {
                        getChartView().renderer is GradientBarRenderer && getChartView().renderer is BarChartRenderer -> false
                        else -> true
                    }
            }

        /**
         * Casts the model to BarReportModel, registers the accessibility observer, applies
         * renderer then data, styles both axes, and sets up the x-axis labels. It ends by limiting
         * the visible range.
         */
        override fun bindChart(timeSeriesReportModel: TimeSeriesReportModel) {
            binding.barChart.apply {
                contentDescription = this@BarChartViewHolder.context.getString(
                    R.string.row_bar_chart,
                    timeSeriesReportModel.chartTitle,
                )
                // getItemViewType routes only BarReportModel items here when there is no error,
                // but an errored Bar item would have returned earlier in ChartViewHolderBase.bind.
                val chartModel = timeSeriesReportModel as BarReportModel
                getErrorView().visibility = View.GONE
                visibility = View.VISIBLE
                setHighlighter(BarHighlighter(this))

                // May be null before any preference is emitted; both uses below treat null as
                // false.
                val isAccessibilityEnabled = getChartAccessibilityLiveData().value

                observeChartAccessibility(
                    this@BarChartViewHolder.context as LifecycleOwner,
                    Observer {
                        if (needsRendererUpdate(it)) {
                            // Same order as the initial bind: renderer first, then data built for
                            // the new setting.
                            applyRenderer(it)
                            data = buildData(chartModel as BarReportModel, it)
                            invalidate()
                        }
                    },
                )

                applyRenderer(isAccessibilityEnabled ?: false)

                data =
                    buildData(chartModel, isAccessibilityEnabled ?: false).apply {
                        // Bar width is in x-axis units. With granularity 1, each bar fills 60
                        // percent of its slot and leaves 0.4 as a gap.
                        setBarWidth(0.6f)
                    }

                // Left-axis labels go through ChartFormatter.formatMetric instead of showing the
                // raw float.
                axisLeft.setValueFormatter(
                    object : ValueFormatter() {
                        override fun getAxisLabel(value: Float, axis: AxisBase?): String =
                            ChartFormatter.formatMetric(value.toDouble(), this@BarChartViewHolder.context)
                    },
                )

                axisLeft.setTextColor(this@BarChartViewHolder.context.getColorCompat(R.color.chart_label_color))

                this.setDefaultLabelCount()

                // Disable highlighting on drag and tap
                isHighlightPerDragEnabled = false
                isHighlightPerTapEnabled = false

                // hide the right y-axis
                axisRight.setEnabled(false)

                // hide legend
                legend.setEnabled(false)

                // no description text
                description.setEnabled(false)

                legend.setTextColor(0)

                xAxis.setDrawGridLines(false)

                axisLeft.setDrawAxisLine(false)

                xAxis.setDrawAxisLine(false)

                // Shifts the left-axis labels 2 dp from the axis.
                axisLeft.setXOffset(dpToPx(2))

                // Place the x-axis at the bottom of the chart
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)

                // Grid lines are dashed: 5 dp drawn, 10 dp gap, starting at phase 0.
                axisLeft.enableGridDashedLine(dpToPx(5), dpToPx(10), 0f)
                axisLeft.setGridLineWidth(this@BarChartViewHolder.context.resources.getDimension(R.dimen.line_width))
                axisLeft.setGridColor(
                    ColorUtils.setAlphaComponent(
                        this@BarChartViewHolder.context.getColorCompat(R.color.gull_grey),
                        100,
                    ),
                )

                setDrawBorders(false)
                legend.setEnabled(false)

                xAxis.setDrawLabels(true)
                setScaleEnabled(false)

                // The value axis starts at 0, so bars rise from a zero baseline even if the
                // smallest value is higher.
                axisLeft.setAxisMinimum(0f)
                // Pads the x range by half a bar on each side, so the first and last bars are not
                // cut in half.
                setFitBars(true)

                // Runs after data is set, because it reads the chart's transformer and the
                // report's x labels.
                configureXAxis(chartModel)

                // At most 15 x units are visible at once, which is 15 bars at granularity 1; this
                // call takes effect only after data is set.
                setVisibleXRangeMaximum(15f)
                setDragEnabled(false)
            }
        }

        /**
         * Granularity 1 keeps axis labels on whole positions, matching bar indices. The custom x
         * renderer receives the chart, the left transformer, the x axis and the report's x labels.
         */
        fun configureXAxis(report: TimeSeriesReportModel) {
            val chart = getChartView() as BarChart

            val left = chart.getTransformer(YAxis.AxisDependency.LEFT)

            chart.xAxis.setGranularity(1f)

            chart.setXAxisRenderer(
                createBarValueRenderer(
                    chart,
                    context,
                    1f,
                    chart.viewPortHandler,
                    left,
                    chart.xAxis,
                    report.getXLabels(),
                ),
            )
        }
    }

    /**
     * [LineChartViewHolder] is responsible for displaying line chart.
     */
    class LineChartViewHolder(
        var binding: LineRowBinding,
        actionListener: HomepageActionListener?,
        documentRepository: DocumentRepository,
        chartAccessibilityPreferenceManager: ChartAccessibilityPrefs,
        performanceTraceRepository: PerformanceTraceRecorder,
        itemCount: Int,
    ) : ChartViewHolderBase(
        binding.root,
        actionListener,
        documentRepository,
        chartAccessibilityPreferenceManager,
        performanceTraceRepository,
        itemCount,
    ) {

        override fun getChartView(): Chart<*> {
            return binding.lineChart
        }

        override fun getErrorView(): TextView {
            return binding.errorMessageView
        }

        override fun getTitleView(): TextView {
            return binding.lineChartTitle
        }

        override fun getContainerView(): View {
            return binding.container
        }

        /**
         * Read once per holder; getDimension returns pixels already scaled for the display.
         */
        private val lineWidth = context.resources.getDimension(R.dimen.line_width)

        /**
         * Delegates data and styling to LineChartBuilder. The grid color is grey at alpha 100, and
         * the line color comes from the model according to the accessibility flag.
         */
        private fun applyChartData(
            lineChartBuilder: LineChartBuilder,
            model: TimeSeriesReportModel,
            isAccessibilityEnabled: Boolean,
        ) {
            lineChartBuilder.renderChart(
                binding.lineChart,
                lineWidth,
                ColorUtils.setAlphaComponent(context.getColorCompat(R.color.gull_grey), 100),
                Color.BLACK,
                model.getLineColor(context, isAccessibilityEnabled),
                false,
                isAccessibilityEnabled,
                true,
            )
        }

        /**
         * Installs a custom y-axis renderer with an empty label, clears extra offsets, installs a
         * custom x-axis renderer, and maps x values to labels.
         */
        private fun configureChart(chart: LineChart, model: TimeSeriesReportModel) {
            val left = chart.getTransformer(YAxis.AxisDependency.LEFT)

            chart.rendererLeftYAxis = createYAxisRenderer(
                context,
                "",
                chart.viewPortHandler,
                left,
                chart.axisLeft,
            )

            chart.setExtraOffsets(0f, 0f, 0f, 0f)

            chart.setXAxisRenderer(
                createLineChartRenderer(
                    context,
                    chart.viewPortHandler,
                    left,
                    chart.xAxis,
                    chart.axisLeft,
                ),
            )

            val xLabels = model.getXLabels()
            chart.xAxis.setValueFormatter(
                object : ValueFormatter() {
                    // The float is truncated to a label index. For example, 2.7 maps to
                    // xLabels[2]; a negative or too-large index gives "".
                    override fun getAxisLabel(value: Float, axis: AxisBase?): String =
                        xLabels.getOrNull(value.toInt()).orEmpty()
                },
            )
        }

        /**
         * Builds a LineChartBuilder for the current accessibility value, registers an observer
         * that re-renders when the value changes, renders once, then styles axes and handles a
         * single data point.
         */
        override fun bindChart(timeSeriesReportModel: TimeSeriesReportModel) {
            getErrorView().visibility = View.GONE
            binding.lineChart.visibility = View.VISIBLE

            val isAccessibilityEnabled = getChartAccessibilityLiveData().value ?: false

            val lineChartBuilder = LineChartBuilder(
                timeSeriesReportModel,
                context,
                isAccessibilityEnabled,
            )

            binding.lineChart.contentDescription =
                context.getString(R.string.row_line_chart, timeSeriesReportModel.chartTitle)
            observeChartAccessibility(
                context as LifecycleOwner,
                Observer {
                    // The builder's enabled flag records the last setting applied, so repeated or
                    // matching deliveries do nothing.
                    if (lineChartBuilder.enabled != it) {
                        lineChartBuilder.enabled = it
                        applyChartData(lineChartBuilder, timeSeriesReportModel, it)
                        binding.lineChart.invalidate()
                    }
                },
            )
            // The initial render happens after the observer is registered. A value delivered at
            // once during observe would already have made enabled match, so the observer would
            // skip it.
            applyChartData(lineChartBuilder, timeSeriesReportModel, isAccessibilityEnabled)

            binding.lineChart.apply {
                axisLeft.setXOffset(dpToPx(0))
                this.setDefaultLabelCount()
                isHighlightPerDragEnabled = false
                isHighlightPerTapEnabled = false

                axisRight.setEnabled(false)
                legend.setEnabled(false)
                xAxis.setDrawLabels(true)
                configureChart(this, timeSeriesReportModel)
                axisLeft.setTextColor(this@LineChartViewHolder.context.getColorCompat(R.color.chart_label_color))

                // Replaces the 0 offset set at the start of this block; the later value is the one
                // in effect.
                axisLeft.setXOffset(dpToPx(-5))

                axisLeft.setGridLineWidth(this@LineChartViewHolder.context.resources.getDimension(R.dimen.line_width))
                axisLeft.setGridColor(
                    ColorUtils.setAlphaComponent(
                        this@LineChartViewHolder.context.getColorCompat(
                            R.color.gull_grey,
                        ),
                        100,
                    ),
                )

                createYAxisRenderer(
                    this@LineChartViewHolder.context,
                    "",
                    binding.lineChart.viewPortHandler,
                    binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT),
                    binding.lineChart.axisLeft,
                )

                // Without negative values, the axis is pinned at 0; with them, the library picks
                // the minimum.
                if (!timeSeriesReportModel.isNegativeValueExists) {
                    this.axisLeft.setAxisMinimum(0f)
                }

                // Needs data, which applyChartData has set by now; first() throws if the chart has
                // no data sets.
                val dataSet = this.getDataSets().first() as LineDataSet

                // A lone point draws no visible line, so markers are turned on and the point in
                // data set 0 is highlighted.
                if (this.isSinglePoint()) {
                    setDrawMarkers(true)
                    val firstPoint = dataSet.getValues().first()
                    highlightValue(firstPoint.getX(), 0)
                }

                // The visible x range is set from the first data set after all axis setup is done.
                binding.lineChart.setVisibleXRange(dataSet)
                setScaleEnabled(false)
            }
        }
    }

    /**
     * [LatestScoreViewHolder] is responsible for displaying PA score report.
     * It is base class for [PaScoreViewHolder] and [PaHorizontalScoreViewHolder].
     */
    abstract class LatestScoreViewHolder(
        itemView: View,
        private val actionListener: HomepageActionListener?,
        private val documentRepository: DocumentRepository,
        private val performanceTraceRepository: PerformanceTraceRecorder,
        private val orientation: ChartsSectionModel.Orientation = ChartsSectionModel.Orientation.VERTICAL,
    ) : RecyclerView.ViewHolder(itemView) {

        private val context: Context = itemView.context
        protected val res: Resources = context.resources

        abstract fun getFromDateView(): TextView
        abstract fun getPercentView(): TextView
        abstract fun getArrowView(): TextView
        abstract fun getTitleView(): TextView
        abstract fun getDateView(): TextView
        abstract fun getScoreView(): TextView
        abstract fun getErrorView(): TextView

        abstract fun bindScore(latestScoreModel: LatestScoreModel)
        abstract fun bindError(latestScoreModel: LatestScoreModel)

        /**
         * A zero score takes priority over an error. The result is "" when neither applies, and
         * that empty text is what the error view shows.
         */
        private fun getNoDataMessage(latestScoreModel: LatestScoreModel) =
            when {
                latestScoreModel.isZero() -> res.getString(R.string.no_data_found)
                latestScoreModel.isError() -> latestScoreModel.chartErrorMessage
                else -> ""
            }

        /**
         * Matching is exact and case-sensitive: "up" gives ▲ and "down" gives ▼. "steady", "" and
         * any other value such as "Up" hide the arrow.
         */
        private fun updateArrow(changeDirection: String) {
            getArrowView().visibility = View.VISIBLE
            when (changeDirection) {
                "up" -> {
                    getArrowView().text = "▲"
                }
                "down" -> {
                    getArrowView().text = "▼"
                }
                "steady" -> {
                    getArrowView().visibility = View.GONE
                }
                else -> {
                    getArrowView().visibility = View.GONE
                }
            }
        }

        /**
         * LatestScoreModel items get a trace, subclass bind, title, direction color, score, dates,
         * arrow, percent, message and click handling. Any other model gets an error state that
         * hides every value view.
         */
        fun bind(chartItem: ChartItem) {
            if (chartItem.chartReportModel is LatestScoreModel) {
                val latestScoreModel =
                    chartItem.chartReportModel as LatestScoreModel

                tracePerformance(latestScoreModel)

                bindScore(latestScoreModel)

                val title = chartItem.chartMetadata.title
                getTitleView().text =
                    title.takeIf { !it.isNullOrEmpty() } ?: latestScoreModel.getName()

                val latestScoreDetails: LatestScoreDetails? =
                    latestScoreModel.getPaScoreDetails()

                // A missing or non-numeric change string counts as 0.0 when choosing the color,
                // while the direction is passed as is, including null.
                val color =
                    ChartFormatter.scoreDirectionColor(
                        context,
                        latestScoreDetails?.change?.toDoubleOrNull() ?: .0,
                        latestScoreDetails?.direction,
                    )

                getPercentView().setTextColor(color)
                getArrowView().setTextColor(color)

                // These views are shown again because an earlier error bind of this recycled
                // holder may have hidden them.
                getScoreView().visibility = View.VISIBLE
                getDateView().visibility = View.VISIBLE
                getFromDateView().visibility = View.VISIBLE
                getScoreView().text = latestScoreModel.scoreText
                getDateView().text =
                    latestScoreModel.getPaScoreDetails()?.humanDate.orEmpty()
                updateArrow(latestScoreModel.getPaScoreDetails()?.changeArrow.orEmpty())

                getPercentView().apply {
                    val change = latestScoreModel.percentText

                    // An empty percent text hides the percent view; any other text makes it
                    // visible again.
                    if (change.isEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                    }

                    text = change
                }

                getErrorView().text = getNoDataMessage(latestScoreModel)

                // Only rows with data and no error become clickable; the click also needs a
                // listener and a redirection.
                if (!latestScoreModel.isZero() && !latestScoreModel.isError()) {
                    itemView.setOnClickListener {
                        if (actionListener != null && chartItem.chartMetadata.redirection != null) {
                            ChartFormatter.handleChartClick(
                                chartItem,
                                actionListener,
                                documentRepository,
                                orientation.displayValue,
                            )
                        }
                    }
                } else {
                    itemView.setOnClickListener(null)
                }

                performanceTraceRepository.trackPerformanceTrace(PerformanceTrace.RenderChartsInAlp)
            } else {
                // The fresh model carries the incoming message, or the generic one when it is
                // empty, into bindError. The error view itself always shows the generic
                // err_content_cannot_be_displayed string.
                LatestScoreModel().apply {
                    chartErrorMessage = (
                        chartItem.chartReportModel.chartErrorMessage.ifEmpty {
                            res.getString(
                                R.string.err_content_cannot_be_displayed,
                            )
                        }
                    )

                    getErrorView().text =
                        res.getString(R.string.err_content_cannot_be_displayed)
                    getTitleView().text = chartItem.chartMetadata.title

                    getErrorView().visibility = View.VISIBLE
                    getTitleView().visibility = View.VISIBLE

                    getScoreView().visibility = View.GONE
                    getPercentView().visibility = View.GONE
                    getDateView().visibility = View.GONE
                    getFromDateView().visibility = View.GONE
                    getArrowView().visibility = View.GONE
                    itemView.setOnClickListener(null)
                    bindError(this)
                }
            }
        }

        /**
         * Records the model name, report id and report type name for the render trace. bind calls
         * it before any view is filled.
         */
        fun tracePerformance(latestScoreModel: LatestScoreModel) {
            performanceTraceRepository.trackMetadataBundle(
                TraceFactory.createRenderChartsInAlpTrace(
                    latestScoreModel.getName(),
                    latestScoreModel.chartReportId,
                    latestScoreModel.reportType?.name,
                ),
            )
        }
    }

    /**
     * [UnknownTypeViewHolder] is responsible for displaying unknown chart.
     */
    class UnknownTypeViewHolder(private var binding: UnknownTypeRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context: Context = binding.root.context
        private val resources: Resources = context.resources
        private val errorTextColor = context.getColorCompat(R.color.text_error)
        private val errorMessageSize = resources.getInteger(R.integer.error_message_size)
        private val chartItemWidth = context.resources.getDimension(R.dimen.line_width)

        /**
         * Only models whose getType() is ReportType.Unknown update the view. Anything else returns
         * at once and leaves the text that was already in the error view.
         */
        fun bind(chartItem: ChartItem) {
            if (chartItem.chartReportModel.getType() != ReportType.Unknown) {
                return
            }

            // The model's own message is shown only when it is non-empty and reportType is null.
            // For example, a message with a non-null report type still shows the generic string.
            binding.errorMessageView.text =
                if (chartItem.chartReportModel.chartErrorMessage
                    .isNotEmpty() && chartItem.chartReportModel.reportType == null
                ) {
                    chartItem.chartReportModel.chartErrorMessage
                } else {
                    resources.getString(R.string.err_content_cannot_be_displayed)
                }
        }
    }

    /**
     * The eight values are distinct, so onBindViewHolder's casts can rely on them;
     * onCreateViewHolder has no branch of its own for VIEW_TYPE_SINGLE_SCORE and builds it in its
     * else branch.
     */
    companion object {
        // View types returned by getItemViewType
        private const val VIEW_TYPE_SINGLE_SCORE = 1
        private const val VIEW_TYPE_LINE = 2
        private const val VIEW_TYPE_PA = 3
        private const val VIEW_TYPE_SINGLE_SCORE_HORIZONTAL = 4
        private const val VIEW_TYPE_PA_HORIZONTAL = 5
        private const val VIEW_TYPE_UNKNOWN = 6
        private const val VIEW_TYPE_BAR = 7
        private const val VIEW_TYPE_DOUNT = 8
    }
}
