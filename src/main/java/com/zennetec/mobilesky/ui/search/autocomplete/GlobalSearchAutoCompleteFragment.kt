/*
 * Hosts the autocomplete list inside a parent fragment that must implement
 * GlobalSearchQueryListener. onCreateView creates the view model. onViewCreated attaches the
 * adapter, starts observing and binds the parent listener, so the public methods and tap callbacks
 * depend on the view having been created. Each response from the view model's suggestions goes to
 * the adapter. Row taps return to the parent as query changes or selections, and a selection is
 * also tracked with the stored queryTerm.
 */
package com.zennetec.mobilesky.ui.search.autocomplete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetec.mobilesky.databinding.FragmentGlobalSearchAutoCompleteBinding
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder
import com.zennetec.mobilesky.ui.search.GlobalSearchQueryListener
import com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsQuery
import com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsQueryWrapper
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class GlobalSearchAutoCompleteFragment : DaggerFragment(),
    AutoCompleteAdapter.AutoCompleteListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var globalSearchAutoCompleteAdapter: AutoCompleteAdapter

    @Inject
    lateinit var performanceTraceRepository: PerformanceTraceRecorder

    /**
     * Called by the adapter when a row's delete button is tapped; it passes that term to the
     * parent as the changed query.
     */
    override fun onSuggestionClicked(searchSuggestion: String) {
        globalSearchSuggestionsChangedListener.onQueryChanged(searchSuggestion)
    }

    lateinit var viewModel: GlobalSearchAutoCompleteViewModel

    lateinit var binding: FragmentGlobalSearchAutoCompleteBinding

    /**
     * Context term set by setQueryTerm and sent with suggestion requests, submissions and
     * selection tracking; it may stay null.
     */
    private var queryTerm: String? = null
    private lateinit var globalSearchSuggestionsChangedListener: GlobalSearchQueryListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            GlobalSearchAutoCompleteViewModel::class.java
        )
        binding = FragmentGlobalSearchAutoCompleteBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeSuggestions()
        // Throws if there is no parent fragment or the parent does not implement
        // GlobalSearchQueryListener.
        globalSearchSuggestionsChangedListener = parentFragment as GlobalSearchQueryListener
    }

    override fun onTermItemClicked(
        item: TermAutoCompleteItem,
        position: Int
    ) {
        globalSearchSuggestionsChangedListener.onQuerySelected(item.term)
        // position is the adapter position at the moment of the tap, as the adapter supplies it.
        viewModel.trackSuggestionSelected(item, queryTerm, position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        binding.autoCompleteRecyclerView.layoutManager = LinearLayoutManager(context)
        globalSearchAutoCompleteAdapter.setListener(this)
        binding.autoCompleteRecyclerView.adapter = globalSearchAutoCompleteAdapter
    }

    private fun observeSuggestions() {
        // A null value emitted here throws at the !! operator. The adapter handles only null
        // fields inside a response.
        viewModel.suggestions().observe(viewLifecycleOwner,
            Observer<GlobalSearchAutoCompleteResponse?> { response ->
                globalSearchAutoCompleteAdapter.showSuggestions(response!!)
            })
    }

    /**
     * Builds a query from the given term, a null second argument and the stored queryTerm, then
     * passes it to viewModel.deleteSuggestion.
     */
    fun submitSearch(globalSearchQueryTerm: String) {
        val globalSearchSuggestionsQuery =
            GlobalSearchSuggestionsQuery(globalSearchQueryTerm, null, queryTerm)
        viewModel.deleteSuggestion(globalSearchSuggestionsQuery)
    }

    fun setQueryTerm(queryTerm: String?) {
        this.queryTerm = queryTerm
    }

    /**
     * Sends the typed text and the stored context term to the view model. Results come back
     * through the observer set up in observeSuggestions.
     */
    fun requestSuggestions(queryTerm: String) {
        viewModel.searchSuggestions(queryTerm, this.queryTerm)
    }

    fun onQuerySubmitted(
        query: GlobalSearchSuggestionsQueryWrapper
    ) {
        viewModel.fetchSuggestions(query.globalSearchSuggestionsQuery)
    }
}
