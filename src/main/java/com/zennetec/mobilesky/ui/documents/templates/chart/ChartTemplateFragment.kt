/*
 * Shows one chart document. The fragment reads its identifiers and parameters from cached
 * arguments and passes them to a ChartDocumentViewModel. It redraws through a ChartRenderer each
 * time the view model publishes a chart report or the accessibility flag changes. Renderer
 * callbacks come back through chartListener, which forwards selections, category toggles and entry
 * taps into the view model. onAttach creates the view model before onCreateView binds it to the
 * layout. Orientation is recorded in onResume, onConfigurationChanged and onPause, so a rotation
 * marks the document for reload, and onHiddenChanged performs that reload when the fragment is
 * shown again.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.data.Entry
import com.zennetec.mobilesky.databinding.FragmentChartTemplateBinding
import com.zennetec.mobilesky.ui.documents.FavorableDocumentFragment
import com.zennetec.mobilesky.ui.documents.templates.FavoriteTemplateViewModel
import com.zennetec.mobilesky.utils.KeyboardUtils
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.requestor.R
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.chart.ChartTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.mobilesky.utils.NetworkHelper

class ChartTemplateFragment : FavorableDocumentFragment() {

    /**
     * These getters read cachedBundle on every access instead of storing copies, and their keys
     * must match the ones newInstance writes.
     */
    private val documentId: String?
        get() = cachedBundle.getString("documentId")

    /**
     * The parameter list is stored as one wrapped parcelable and is unwrapped again on each read.
     */
    private val documentParams: List<ParamValue<*>>?
        get() = ParamValue.unwrapParcelList(cachedBundle.getParcelable("document_params"))

    private val documentContext: String?
        get() = cachedBundle.getString("document_context")

    private val favoriteId: String?
        get() = cachedBundle.getString("favoriteId")

    private val previousDocumentId: String?
        get() = cachedBundle.getString("previous_document_id")

    lateinit var binding: FragmentChartTemplateBinding

    lateinit var appseeAnalyticsTracker: javax.inject.Provider<AnalyticsTracker>

    lateinit var viewModel: ChartDocumentViewModel

    /**
     * Both orientations start at 0, which is Configuration.ORIENTATION_UNDEFINED, so onPause makes
     * no comparison until onResume and onConfigurationChanged have each set a real value.
     */
    private var lastOrientation: Int = 0
    private var newOrientation: Int = 0

    /**
     * Created in onCreateView, so onAttach checks isInitialized before using it.
     */
    lateinit var presentation: ChartRenderer

    private val chartListener = object : ChartView {
        override fun isEmpty(): Boolean {
            return viewModel.chartInteractive.value == true
        }

        override fun highlightEntry(entry: Entry?, highlight: com.github.mikephil.charting.highlight.Highlight?) {
            viewModel.setSelectedPoint(ChartSelectedPoint(entry, highlight))
        }

        override fun setCategoryVisible(line: ChartCategory, isVisible: Boolean) {
            viewModel.setCategoryChecked(line, isVisible)
        }

        // The report argument is not used; only the tapped entry is handled, through the same path
        // the menu item uses.
        override fun showTimeSeries(report: TimeSeriesReportModel, data: DataSeriesEntry) {
            handleDataEntry(data)
        }

        // The flag is inverted: disableRefresh true posts false, and the observer in setupRefresh
        // then turns off the swipe gesture.
        override fun setLoading(disableRefresh: Boolean) {
            viewModel.refreshEnabled().postValue(!disableRefresh)
        }
    }

    /**
     * Returns early when detached; runs again from onHiddenChanged to re-register this fragment's
     * toolbar as the support action bar.
     */
    private fun setupToolbar() {
        if (activity == null) return
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar.toolbar)
        val ab = activity.supportActionBar
        if (ab != null) {
            updateActionBar(ab, binding.toolbar.title)
        }
    }

    /**
     * For time-series reports the categories are refreshed first, so getCategories below returns
     * those of this report. Every renderer setting is applied before renderReport runs.
     * disableRefresh carries the accessibility flag and is passed to setShowValues.
     */
    private fun updateChart(currentReport: ChartReportModel, disableRefresh: Boolean) {

        // if chart report type is time series, save report model
        if (currentReport is TimeSeriesReportModel) {
            viewModel.updateCategories(currentReport)
        }

        presentation.apply {
            setChartListener(chartListener)
            setSelectedPoint(viewModel.selectedPoint)
            setCategories(viewModel.getCategories())
            setValueRange(viewModel.offsetX, viewModel.offsetY)
            setShowValues(disableRefresh)
            renderReport(currentReport, viewModel.performanceTraceRepository)
        }

    }

    private fun setupRefresh() {
        // Posts true before the observer is attached, so the gesture starts enabled; observing
        // with viewLifecycleOwner ends with the view.
        viewModel.refreshEnabled().postValue(true)
        viewModel.refreshEnabled().observe(viewLifecycleOwner, Observer { enabled -> binding.swipeRefreshLayout.isEnabled = enabled })
        binding.swipeRefreshLayout.setOnRefreshListener { onRefreshRequested() }
    }

    private fun onRefreshRequested() {
        // A null context counts as no network.
        val networkAvailable = context?.let { NetworkHelper().isConnected(it) } ?: false
        // Refresh is refused only when the monitor reports offline and NetworkHelper also sees no
        // connection. The spinner is then reset here, because no load will reset it.
        if (connectivityMonitor.isOffline() && !networkAvailable) {
            binding.swipeRefreshLayout.isRefreshing = false
            showConnectionError()
        } else {
            // The old report is cleared and animation turned back on before reloading, so the new
            // chart animates in.
            viewModel.clearReport()
            presentation.setAnimate(true)
            viewModel.loadDocument()
        }
    }

    private fun setupObservers() {
        // Called from onAttach, before onCreateView uses viewModel.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ChartDocumentViewModel::class.java)

        with(viewModel) {
            applyFiltersAndLoad(documentId, documentParams, documentContext, previousDocumentId, false, favoriteId)
        }

        // Loads only when no report is cached, so re-attaching to a view model that already holds
        // a chart keeps it.
        if (viewModel.currentChartReport == null) {
            viewModel.loadDocument()
        }


        // Each observer is removed before it is added again, so repeated onAttach calls do not
        // stack duplicate observers on this owner.
        viewModel.templateData.removeObservers(this)
        viewModel.templateData.observe(
            this,
            Observer<TemplateModel> { template ->
                // title is the document title
                binding.toolbar.title.text = template.title
                setBackButtonDescription(template.title)
            })

        viewModel.getExceptionEvent().removeObservers(this)
        // Only a MAMBlockedException gives user feedback; other exceptions are ignored here.
        viewModel.getExceptionEvent().observe(this, Observer { exception ->
            if (exception is IntentFactory.MAMBlockedException) {
                Toast.makeText(context, R.string.data_leakage_prevented, Toast.LENGTH_LONG).show()
            }
        })

        viewModel.chartReport.removeObservers(this)
        // Each new report is drawn with the current accessibility flag, which is treated as false
        // while it has no value.
        viewModel.chartReport.observe(this,
            Observer { chartReport ->
                updateChart(chartReport, viewModel.getAccessibilityFlag().value ?: false)
            })

        viewModel.loadingFlag.removeObservers(this)
        // While loading, the options layout is hidden. Afterwards it reappears only when details
        // are visible and more than one series exists for the current orientation; otherwise it
        // keeps its visibility. Data binding makes optionsLayout nullable, hence the safe calls.
        viewModel.loadingFlag.observe(this,
            Observer { show ->
                if (show) {
                    binding.optionsLayout?.visibility = View.GONE
                } else {
                    if (viewModel.isChartDetailsVisible() && viewModel.hasMultipleSeries(resources.configuration.orientation))
                        binding.optionsLayout?.visibility = View.VISIBLE
                }
            })

        // Keeps this fragment instance across configuration changes.
        retainInstance = true
    }

    /**
     * Passing null, as the menu does, asks for an action with no selected entry. When the view
     * model builds no action, nothing happens.
     */
    private fun handleDataEntry(entry: DataSeriesEntry?) {
        val action = viewModel.buildEntryAction(entry)
        if (action != null) {
            performAction(action)
        }
    }

    /**
     * Hands the chart view model to the base class as its favorite-template view model.
     */
    override fun getViewModel(): FavoriteTemplateViewModel {
        return viewModel
    }

    override fun createUploadUrl(url: String?): UrlModel? {
        return null
    }

    override fun canNavigateBack(): Boolean {
        return false
    }

    override fun onRedirectionConfirmed(sysId: String?, acceptance: String) {
        // Fetches the tracker from the provider on each call.
        appseeAnalyticsTracker.get()?.trackRedirectionAccepted(sysId, acceptance)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // presentation does not exist yet on the first attach. On later attaches, animation is
        // enabled only if no report is cached.
        if (::presentation.isInitialized) {
            presentation.setAnimate(viewModel.currentChartReport == null)
        }
        setupObservers()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The navigate item is added only for a ChartTemplateModel whose header button exists and
        // is not hidden.
        val template = viewModel.template2
        if (template is ChartTemplateModel) {
            val headerButton = template.chartHeaderButton
            if (headerButton != null && !headerButton.isHidden()) {
                // Group 200, id 1 and order 18; onOptionsItemSelected matches this group and id.
                val item = menu.add(200, 1, 18, context?.getString(R.string.action_navigate))
                // The icon and always-show flag are set only when a context is available.
                context?.let {
                    item.setIcon(
                        AppCompatResources.getDrawable(
                            it,
                            R.drawable.ic_circled_list
                        )
                    )
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        this.binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_chart_template,
            parent,
            false
        )
        // Requires viewModel to have been created in onAttach.
        binding.setViewModel(viewModel)
        binding.setThemeProvider(themeProvider)
        binding.setLifecycleOwner(this)
        binding.progressBar.progress = 0

        // savedInstanceState == null tells the renderer whether this is a fresh creation rather
        // than a restore.
        presentation = ChartRenderer(binding, savedInstanceState == null)

        setupToolbar()

        // Redraws the cached report whenever the accessibility flag changes; if no report exists
        // yet, nothing is drawn.
        viewModel.getAccessibilityFlag().observe(viewLifecycleOwner, Observer { disableRefresh ->
            val report = viewModel.currentChartReport
            report?.let { updateChart(it, disableRefresh) }
        })

        setupRefresh()

        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            setupToolbar()
            // fragment is shown again; reload if a reload is pending and clear the flag
            if (viewModel.isForceReload()) {
                onRefreshRequested()
                viewModel.setForceReload(false)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Skipped on tablets, and when there is no report or no chart view.
        if (!KeyboardUtils.isTablet(context)) {
            viewModel.currentChartReport?.let {
                val chart = presentation.getChartView(it)
                val touchRatio = presentation.getSparklineValue(it)
                if (chart != null) {
                    viewModel.setOffset(
                        chart.scaleX,
                        chart.scaleY,
                        touchRatio
                    ) // Getting values to restore the chart when coming back on this page
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.groupId == 200) {
            when (item.itemId) {
                // The navigate item from onCreateOptionsMenu opens the header action without a
                // selected entry.
                1 -> handleDataEntry(null)
                else -> {
                }
            }
        }
        // Always defers to super and returns its result, even after handling the item.
        return super.onOptionsItemSelected(item)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        timber.log.Timber.d("setUserVisibleHint: $isVisibleToUser")
    }

    //This method is required in order to get the new Orientation
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        newOrientation = newConfig.orientation
    }

    override fun onPause() {
        super.onPause()
        // remember that the orientation changed while this fragment was shown
        if (lastOrientation != newOrientation && lastOrientation != Configuration.ORIENTATION_UNDEFINED && newOrientation != Configuration.ORIENTATION_UNDEFINED) {
            viewModel.setForceReload(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Records the orientation the fragment was shown in, for comparison in onPause.
        lastOrientation = resources.configuration.orientation
    }

    companion object {
        @JvmStatic
        fun newInstance(
            documentId: String,
            params: List<ParamValue<*>>?,
            documentContext: String?,
            previousDocumentId: String?,
            favoriteId: String?
        ): ChartTemplateFragment {
            // documentId is required; the other values may be null and are stored as null.
            val fragment = ChartTemplateFragment()
            val args = Bundle().apply {
                putString("documentId", documentId)
                putString("favoriteId", favoriteId)
                putParcelable("document_params", ParamValue.wrapParcelList(params))
                putString("document_context", documentContext)
                putString("previous_document_id", previousDocumentId)
            }
            // Arguments go through setCacheArguments, which the getters above read back as
            // cachedBundle.
            fragment.setCacheArguments(args)
            return fragment
        }
    }
}
