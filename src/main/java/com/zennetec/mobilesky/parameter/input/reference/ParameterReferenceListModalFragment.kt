/*
 * Shows a modal list for choosing reference-list values for the view model's pending input, in
 * single-select or multi-select form, with an optional search bar. All state lives in the
 * activity-scoped ParameterViewModel: pendingInput decides the mode and labels, pendingInputValue
 * holds in-progress multi-select choices, displayValues keeps the submitted search text per input
 * id, and inputFlags records per input whether the selected-items panel is hidden. The order of
 * calls matters: onAttach fetches the view model, onCreate resets values or marks a restore,
 * onCreateView builds the search bar, toolbar and lists, and onViewCreated starts loading pages.
 * Later searches go through loadResults, which swaps the observed paged data.
 */
package com.zennetec.mobilesky.parameter.input.reference

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.databinding.ParameterReferenceListModalBinding
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.repository.ReferenceListItem
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.utils.SnackbarBuilder
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import com.lapism.searchview.Search.OnQueryTextListener

class ParameterReferenceListModalFragment : DaggerFragment(), ReferenceListListener {
    /**
     * Set in onCreate when saved state exists. setupList reads it to re-hide the selected-items
     * panel, and observeData passes it as the refresh flag and re-runs the stored search directly.
     */
    private var restoring = false

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var themeColors: ThemeColors

    lateinit var binding: ParameterReferenceListModalBinding
    /**
     * Fetched in onAttach with the activity as owner, so it is shared with the activity and
     * outlives this fragment's view. Almost every method below reads pendingInput from it.
     */
    lateinit var viewModel: ParameterViewModel

    /**
     * Used only when the pending input is not multi-select. setupList makes this fragment its
     * action handler and sets the pre-selected id.
     */
    @Inject
    lateinit var singleSelectReferenceListAdapter: ReferenceListAdapter

    /**
     * Used only for multi-select inputs. Its selectedChoices are the source for Done, and its
     * selectedItemAdapter backs the selected-items-only list.
     */
    @Inject
    lateinit var multiSelectReferenceListAdapter: ParameterMultiSelectReferenceListAdapter

    /**
     * Runs the delayed close in onSelectionToggled.
     */
    @Inject
    lateinit var mainThreadHandler: Handler

    /**
     * Cancel drops any in-progress multi-select value and resets the panel flag to false before
     * leaving, so a later restore will not hide the selected-items panel.
     */
    private fun onCloseClicked() {
        viewModel.pendingInputValue = null
        viewModel.pendingInput?.id?.let { inputId ->
            viewModel.inputFlags[inputId] = false
        }
        activity?.onBackPressed()
    }

    /**
     * Copies the multi-select adapter's current choices into pendingInputValue, resets the panel
     * flag and then calls clearPendingInput. With no pending input the view model is left
     * untouched, but the modal still closes.
     */
    private fun onDoneClicked() {
        viewModel.pendingInput?.let { pendingInput ->
            val refSelections = multiSelectReferenceListAdapter.selectedChoices
            viewModel.pendingInputValue = refSelections
            pendingInput.id?.let { viewModel.inputFlags[it] = false }
            viewModel.clearPendingInput()
        }
        activity?.onBackPressed()
    }

    /**
     * Toggles the selected-items-only list. For this input, inputFlags holds true while the list
     * is hidden and false while it is shown, and setupList reads it back when the fragment is
     * recreated from saved state.
     */
    private fun onSelectedToggleClicked() {
        if(binding.referenceListModalRecyclerSelectedItemsOnly.visibility ==  View.VISIBLE)
        {
            binding.referenceListModalRecyclerSelectedItemsOnly.visibility = View.GONE
            viewModel.pendingInput?.id?.let { inputId ->
                viewModel.inputFlags[inputId] = true
            }
        } else {
            binding.referenceListModalRecyclerSelectedItemsOnly.visibility = View.VISIBLE
            viewModel.pendingInput?.id?.let { inputId ->
                viewModel.inputFlags[inputId] = false
            }
        }
    }

    /**
     * Flips the arrow between 270 and 90 degrees and swaps its top and bottom margins to match.
     * Any rotation other than exactly 270f, including one that was never set, takes the branch
     * that rotates to 270.
     */
    private fun onArrowClicked() {
        val  rotation = binding.arrowIcon.rotation
        val layoutParams =  binding.arrowIcon.layoutParams as ViewGroup.MarginLayoutParams
        if(rotation == 270f)
        {
            binding.arrowIcon.rotation = 90f
            layoutParams.topMargin = this.resources.getDimensionPixelSize(R.dimen.margin_0x)
            layoutParams.bottomMargin = this.resources.getDimensionPixelSize(R.dimen.margin_1_5x)

        } else
        {
            binding.arrowIcon.rotation =  270f
            layoutParams.topMargin = this.resources.getDimensionPixelSize(R.dimen.margin_2x)
            layoutParams.bottomMargin = this.resources.getDimensionPixelSize(R.dimen.margin_0x)
        }

        // Reassigning the changed params and requesting a layout is what makes the new margins
        // take effect.
        binding.arrowIcon.layoutParams = layoutParams
        binding.arrowIcon.requestLayout()
    }

    /**
     * Its action callback does nothing, so the error snackbar gets its labelled action without any
     * extra behaviour.
     */
    private object SnackbarDismissCallback : SnackbarBuilder.ActionCallback {
        override fun onAction(snackbar: Snackbar) {
            // No-op
        }
    }

    /**
     * The view model is fetched here because onCreate, which runs next, already reads it. Scoping
     * it to requireActivity() shares the same instance with the activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(
                requireActivity(),
                viewModelFactory
        ).get(ParameterViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reset pendingInputValue unless the activity is restoring one
        if (savedInstanceState == null) {
            viewModel.pendingInputValue = null
            // for fresh launch, remove any values stored in search bar
            viewModel.pendingInput?.id?.let {
                viewModel.displayValues.remove(it)
            }
        } else {
            // With saved state, nothing in the view model is reset. The flag alone tells setupList
            // and observeData to restore the panel and the search.
            restoring = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The theme and input feed the layout's data binding. pendingInput may be null, in which
        // case the search bar stays hidden, the title is empty and the list gets no adapter.
        binding = ParameterReferenceListModalBinding.inflate(inflater, container, false)
        binding.theme = themeColors
        binding.input = viewModel.pendingInput

        // The search bar is shown only when enableSearch is exactly true. A null attributes or a
        // null flag leaves it hidden with no query listener.
        if(viewModel.pendingInput?.attributes?.enableSearch == true)
        {
            binding.searchView.visibility = android.view.View.VISIBLE
            binding.divider.visibility = android.view.View.VISIBLE
            binding.searchView.logoView.visibility  = android.view.View.GONE
            // If a search is stored for this input, clearing submits an empty query, which
            // onQueryTextSubmit turns into removing the stored text and reloading the full list.
            // Otherwise only the text is cleared and nothing is reloaded.
            binding.searchView.clearImageView.setOnClickListener {
                viewModel.pendingInput?.id?.let {
                    if(viewModel.displayValues[it] != null)
                    {
                        binding.searchView.setQuery("",true)
                    }
                    else{
                        binding.searchView.setQuery("",false)
                    }

                }
            }

            // When the input has no placeholder of its own, the generic search string is used as
            // the hint.
            val searchPlaceHolder = viewModel.pendingInput?.attributes?.searchPlaceHolder
            if( searchPlaceHolder != null)
            {
                binding.searchView.setHint(searchPlaceHolder)
            }
            else{
                binding.searchView.setHint(R.string.search)
            }
            binding.searchView.setOnQueryTextListener(object : OnQueryTextListener {
                // Only a submit triggers loading, because text changes are ignored. A non-blank
                // query is stored under the input id and loaded. A blank one such as "  " removes
                // the stored text and loads with a null query. Both paths clear focus and report
                // the event as handled.
                override fun onQueryTextSubmit(query: CharSequence): Boolean {
                    val queryStr = query.toString()
                    if (queryStr.isNotBlank()) {
                        viewModel.pendingInput?.id?.let {
                            viewModel.displayValues[it] = queryStr
                        }

                        loadResults(queryStr)
                    } else {
                        viewModel.pendingInput?.id?.let {
                            viewModel.displayValues.remove(it)
                        }
                        loadResults(null)
                    }
                    binding.searchView.clearSearchFocus()
                    return true
                }
                override fun onQueryTextChange(query: CharSequence) {

                }

            })

        }

        // These run before onViewCreated calls observeData, so the adapters are attached and
        // configured before any page arrives.
        setupToolbar()
        setupList()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
    }

    /**
     * A single-select pick is applied to the view model at once, while the back press is posted
     * 500 ms later. The close therefore happens after this call returns, and activity is checked
     * again at that point.
     */
    override fun onSelectionToggled(referenceListSelection: ReferenceListSelection) {
        // Close the modal after a short delay
        mainThreadHandler.postDelayed({
            activity?.onBackPressed()
        }, 500)

        val localInput = viewModel.pendingInput // cache to use smart cast
        if (localInput != null) {
            viewModel.applyInputValue(localInput, referenceListSelection)
        }
    }

    /**
     * Every multi-select change updates the count label and pendingInputValue, so Done or a
     * recreation sees the latest choices.
     */
    override fun onSelectionsChanged(referenceListSelections: List<ReferenceListSelection>) {
        binding.selectedCountTextView.text = referenceListSelections.size.toString()
        viewModel.pendingInputValue = referenceListSelections
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs only when the host is an AppCompatActivity; otherwise the toolbar gets no title and no
     * close listener. The Done button is made visible only for multi-select inputs; for
     * single-select it keeps the visibility it was inflated with.
     */
    private fun setupToolbar() {
        // use viewModel to get the pending input values
        (activity as AppCompatActivity?)?.let { activity ->
            setHasOptionsMenu(true)
            activity.setSupportActionBar(binding.referenceListModalToolbar.toolbar)
            val localInput = viewModel.pendingInput
            binding.referenceListModalToolbar.title.text = localInput?.label
            binding.referenceListModalToolbar.closeButton.setOnClickListener { onCloseClicked() }

            val isMultiSelect = viewModel.pendingInput?.attributes?.multiSelect ?: false
            if (isMultiSelect) {
                binding.referenceListModalToolbar.done.visibility = View.VISIBLE
                binding.referenceListModalToolbar.done.setOnClickListener { onDoneClicked() }
            }
        }
    }


    /**
     * Chooses one adapter based on multiSelect. With no pending input, the recycler gets a layout
     * manager and a divider but no adapter.
     */
    private fun setupList() {
        binding.referenceListModalRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.referenceListModalRecycler.addItemDecoration(
            DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        )

        val localInput = viewModel.pendingInput
        if (localInput != null) {
            val attributes = localInput.attributes
            if (attributes?.multiSelect == true) {
                multiSelectReferenceListAdapter.referenceListActionHandler = this
                // An unsaved pendingInputValue takes priority over the value already applied. For
                // example, after a recreation in the middle of a selection, the unapplied picks
                // are shown rather than the last applied value.
                val pendingRefSelections = viewModel.pendingInputValue?.asReferenceListSelectionList()

                // make sure pending input value persists
                val refSelections = pendingRefSelections ?: viewModel.getInputValueFor(localInput)?.asReferenceListSelectionList()
                // When neither value exists, the count shows 0 and the adapter's selectedChoices
                // are left as injected.
                if (refSelections != null) {
                    multiSelectReferenceListAdapter.selectedChoices = refSelections.toMutableList()
                    val text: String = refSelections.size.toString()
                    binding.selectedCountTextView.text = text

                } else {
                    val text = 0.toString()
                    binding.selectedCountTextView.text = text
                }

                binding.referenceListModalRecycler.adapter = multiSelectReferenceListAdapter
                binding.referenceListModalRecyclerSelectedItemsOnly.setHasFixedSize(false)
                binding.referenceListModalRecyclerSelectedItemsOnly.adapter = multiSelectReferenceListAdapter.selectedItemAdapter
                binding.referenceListModalRecyclerSelectedItemsOnly.layoutManager = LinearLayoutManager(requireContext())

                binding.referenceListModalRecyclerSelectedItemsOnly.addItemDecoration(
                    DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
                )
                // The arrow and the count row run the same pair of toggles, so the arrow direction
                // and the panel visibility change together.
                binding.arrowIcon.setOnClickListener(View.OnClickListener {
                    onArrowClicked()
                    onSelectedToggleClicked()
                })
                binding.selectedCountConstraintLayout.setOnClickListener(View.OnClickListener {
                    onArrowClicked()
                    onSelectedToggleClicked()
                })

                binding.selectedCountConstraintLayout.visibility = View.VISIBLE
                binding.selectedTextViewDivider.visibility = View.VISIBLE
                binding.resultsTextView.visibility = View.VISIBLE
                binding.resultsTextViewDivider.visibility = View.VISIBLE

                // Defaults to false when no flag is stored. The panel is hidden only when
                // restoring, so a fresh open leaves it as it was inflated.
                var isReferenceListOpen = false
                viewModel.pendingInput?.id?.let {
                    val list = viewModel.inputFlags[it]
                    if( list != null )
                    {
                        isReferenceListOpen = list
                    }
                }
                if (restoring && isReferenceListOpen) {
                    binding.referenceListModalRecyclerSelectedItemsOnly.visibility = View.GONE
                }


            } else {
                singleSelectReferenceListAdapter.referenceListActionHandler = this
                // A stored value that is not a single ReferenceListSelection, or a missing value,
                // gives a null selectedId, so no row is marked as selected.
                val refSelection = viewModel.getInputValueFor(localInput) as? ReferenceListSelection
                val selectedId = refSelection?.value
                singleSelectReferenceListAdapter.selectedId = selectedId
                binding.referenceListModalRecycler.adapter = singleSelectReferenceListAdapter
            }
        }
    }

    /**
     * Does anything only when an input is pending. It registers the error snackbar and loads the
     * first pages. If the input id is null, no list is loaded at all.
     */
    private fun observeData() {
        val localInput = viewModel.pendingInput
        if (localInput != null) {
            // Every emitted error shows the same loading message, and the error value itself is
            // not shown. The snackbar is anchored to the activity's snackbar_container view.
            viewModel.referenceListErrors.observe(viewLifecycleOwner, Observer { error ->
                SnackbarBuilder.makeLongRes(R.string.err_loading_document)
                    .setTextColor(R.color.alert_fail_text)
                    .setBackgroundRes(R.drawable.shape_alert_fail_background)
                    .setActionRes(R.string.dismiss, SnackbarDismissCallback)
                    .show(activity?.findViewById(com.zennetec.snowchat.R.id.snackbar_container))
            })
            // Loads the reference list for a search string and passes each page to the adapter
            val runSearch = { searchString: String? ->
                viewModel.getReferenceListPage(
                    referenceListInput = localInput,
                    query = searchString,
                    refresh = restoring
                )?.observe(viewLifecycleOwner, Observer { parameterReferenceListResponse ->
                    if (localInput.attributes?.multiSelect == true) {
                        multiSelectReferenceListAdapter.updateList(parameterReferenceListResponse, localInput, false)
                    } else {
                        singleSelectReferenceListAdapter.submitItems(parameterReferenceListResponse, localInput)
                    }
                })
            }

            val localInputId = localInput.id
            if (localInputId != null) {
                // When restoring, the stored text is put back without a submit and runSearch loads
                // it directly with refresh true. On a fresh open with stored text, the search view
                // is asked to submit, so loading goes through onQueryTextSubmit and loadResults
                // instead.
                if (viewModel.displayValues[localInputId] != null) {
                    if (restoring) {
                        //add back search string and search it
                        binding.searchView.setQuery(
                            viewModel.displayValues[localInputId],
                            false
                        )
                        runSearch(viewModel.displayValues[localInputId])

                    } else {
                        binding.searchView.setQuery(viewModel.displayValues[localInputId], true)

                    }

                } else {
                    // With no stored search, the unfiltered list is loaded.
                    runSearch(null)

                }

            }
        }
    }

    /**
     * Holds the paged data of the latest submitted search, so its observers can be removed before
     * the next search replaces it.
     */
    private var searchResults: LiveData<PagedList<ReferenceListItem>>? = null
    /**
     * Always loads with refresh false, and decides the mode from the pending input at call time.
     * With no pending input, nothing is loaded and searchResults becomes null.
     */
    private fun loadResults(searchKeyword: String?) {
        searchResults?.removeObservers(viewLifecycleOwner)
        searchResults = viewModel.pendingInput?.let { pendingInput ->
            val isMultiSelect = pendingInput.attributes?.multiSelect ?: false
            val results = viewModel.getReferenceListPage(
                referenceListInput = pendingInput,
                query = searchKeyword,
                refresh = false
            )
            results?.observe(
                viewLifecycleOwner,
                ResultsObserver(
                    isMultiSelect = isMultiSelect,
                    input = pendingInput,
                    fragment = this,
                    searchKeyword = searchKeyword
                )
            )
            results
        }
    }

    /**
     * Passes each page list to the adapter for the mode and switches between the list and the
     * empty-state text. For multi-select it passes true as the last updateList argument, where
     * observeData's runSearch passes false. For example, a search with no matches has size 0, so
     * the recycler is hidden and the empty text shown, while any positive size does the reverse.
     */
    private class ResultsObserver(
        private val isMultiSelect: Boolean,
        private val input: Input,
        private val fragment: ParameterReferenceListModalFragment,
        searchKeyword: String?
    ) : Observer<PagedList<ReferenceListItem>> {
        override fun onChanged(result: PagedList<ReferenceListItem>) {
            if (isMultiSelect) {
                fragment.multiSelectReferenceListAdapter.updateList(result, input, true)
            } else {
                fragment.singleSelectReferenceListAdapter.submitItems(result, input)
            }
            fragment.binding.referenceListModalRecycler.visibility = if (result.size <= 0) View.GONE else View.VISIBLE
            fragment.binding.emptyStateTextview.visibility = if (result.size == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns an instance with no arguments. Everything the fragment shows comes from the shared
     * view model, so pendingInput must be set there before the fragment is attached.
     */
    companion object Factory {
        fun create(): ParameterReferenceListModalFragment {
            return ParameterReferenceListModalFragment()
        }
    }
}
