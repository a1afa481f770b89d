/*
 * Shows a document list segment inside a parent screen, using the list, refresh and view-model
 * handling inherited from ListTemplateFragment. onCreateView inflates the layout, stores the
 * binding and runs the inherited setup steps before returning the root view. The overridden
 * container and view getters read from that stored binding. The companion factories build the
 * fragment and pass every value to configureArguments.
 */
package com.zennetec.mobilesky.ui.documents.templates.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zennetec.mobilesky.databinding.DocumentListBinding
import com.zennetec.mobilesky.databinding.StringValueBinding
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

/**
 * Fragment that renders a list segment, reusing the list handling of [ListTemplateFragment].
 * Its toolbar, tab and header hooks do nothing.
 */
class ListSegmentFragment : ListTemplateFragment() {

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DocumentListBinding

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout

    override fun getHeaderContainer(): FrameLayout = binding.footerContainer

    override fun setupToolbar() { }

    override fun setupTabs() { }

    override fun removeTabsFrom(index: Int) { }

    override fun selectTab(index: Int) { }

    override fun refreshToolbar() { }

    override fun bindHeader(model: ListTemplateModel) { }

    override fun getFooterContainer(): FrameLayout = binding.emptyStateItemViewContainer

    override fun getEmptyStateView(): StringValueBinding = binding.newUpdate

    override fun bindTabs(tabs: List<String>) { }

    override fun setTabTitle(index: Int, title: String) { }

    override fun setTitle(title: String) { }

    override fun setupHeaderList() { }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        val binding = DataBindingUtil.inflate<DocumentListBinding>(
            inflater, R.layout.fragment_list_segment, container, false
        )
        // The binding is stored before the setup calls below, so any getter they reach that reads
        // binding finds it set.
        this.binding = binding

        binding.listState = viewModel
        // Lets LiveData-backed expressions in the layout update while this fragment's lifecycle is
        // active.
        binding.lifecycleOwner = this

        setupList()
        setupRefresh()
        observeViewModel()
        setupViews()

        // Filters are reset only on first creation, not when the view is rebuilt from saved state.
        if (savedInstanceState == null) {
            onFiltersReset()
        }

        // Tapping the empty-state text runs the same filter reset again.
        getEmptyStateView().textView.setOnClickListener { onFiltersReset() }

        return binding.root
    }

    companion object {
        /**
         * Lets Java callers use this as a static method on the class.
         */
        @JvmStatic
        fun newInstance(documentId: String, list: List<ParamValue<*>>?, title: String?, type: String?, enabled: Boolean, index: Int, listener: BaseTemplateModel.TemplateListener): ListSegmentFragment =
            createFragment(documentId, list, title, type, enabled, index, listener)

        @JvmStatic
        fun newInstanceWithModel(documentId: String, list: List<ParamValue<*>>?, title: String?, type: String?, enabled: Boolean, index: Int, listener: BaseTemplateModel.TemplateListener, model: ListTemplateModel?): ListSegmentFragment =
            createFragment(documentId, list, title, type, enabled, index, listener, model)

        /**
         * model defaults to null, so newInstance creates a fragment with no model, while
         * newInstanceWithModel passes one through. configureArguments takes model fifth, before
         * enabled, index and the listener, which differs from this method's parameter order.
         */
        fun createFragment(
            documentId: String,
            list: List<ParamValue<*>>?,
            title: String?,
            type: String?,
            enabled: Boolean,
            index: Int,
            tempListener: BaseTemplateModel.TemplateListener,
            model: ListTemplateModel? = null
        ): ListSegmentFragment {
            return ListSegmentFragment().apply {
                configureArguments(
                    documentId,
                    list,
                    title,
                    type,
                    model,
                    enabled,
                    index,
                    tempListener
                )
            }
        }
    }
}
