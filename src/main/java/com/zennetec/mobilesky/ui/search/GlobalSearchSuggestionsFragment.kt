/*
 * Lists search suggestions from a SearchViewModel scoped to this fragment and reports taps to the
 * parent fragment. onCreateView obtains the view model and inflates the binding, and onViewCreated
 * then wires the observers and casts the parent to GlobalSearchQueryListener. Queries enter
 * through setQuery and go to the view model. Results come back through searchResultsLiveData into
 * the adapter, and the adapter's text events go to the parent listener.
 */
package com.zennetec.mobilesky.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetec.mobilesky.databinding.RefreshListBinding
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder
import com.zennetec.requestor.R
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class GlobalSearchSuggestionsFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var adapter: SearchSuggestionsAdapter

    @Inject
    lateinit var performanceTracker: PerformanceTraceRecorder

    /**
     * Set in onViewCreated from parentFragment; the parent must implement
     * GlobalSearchQueryListener or the cast throws.
     */
    lateinit var globalSearchSuggestionsChangedListener: GlobalSearchQueryListener

    lateinit var viewModel: SearchViewModel

    lateinit var binding: RefreshListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment with the injected factory, so setQuery must not be called before
        // onCreateView.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SearchViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_global_search_suggestions, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        globalSearchSuggestionsChangedListener = parentFragment as GlobalSearchQueryListener
    }

    /**
     * Must run after onCreateView, since it reads binding and viewLifecycleOwner; the observers
     * stop when the view is destroyed.
     */
    fun observeViewModel() {
        // Each emission destructures into the previous and current suggestion lists, and both go
        // to the adapter.
        viewModel.searchResultsLiveData.observe(
            viewLifecycleOwner,
            Observer { (oldSuggestions, newSuggestions) ->
                adapter.submitSuggestions(oldSuggestions, newSuggestions)
                // While the fragment is hidden, a full rebind is forced after the adapter's own
                // submission.
                if (isHidden) adapter.notifyDataSetChanged()
            }
        )

        viewModel.loadingState.observe(
            viewLifecycleOwner,
            Observer<Boolean> { binding.swipeRefreshLayout.isRefreshing = it }
        )

        adapter.suggestionListener = (object : SearchTextListener {
            override fun onTextChanged(searchSuggestion: String) {
                globalSearchSuggestionsChangedListener.onQuerySelected(searchSuggestion)
            }

            override fun onTextSubmitted(searchSuggestion: String) {
                globalSearchSuggestionsChangedListener.onQuerySubmitted(searchSuggestion)
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(
            resources.getDrawable(
                R.drawable.shape_simple_line_divider,
                null
            )
        )
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        // Pull-to-refresh is off; the layout only shows the spinner driven by loadingState.
        binding.swipeRefreshLayout.isEnabled = false
    }

    fun setQuery(query: GlobalSearchSuggestionsQueryWrapper) {
        viewModel.search(query)
    }

    fun onSearchTextChanged(searchText: String?) {
    }
}
