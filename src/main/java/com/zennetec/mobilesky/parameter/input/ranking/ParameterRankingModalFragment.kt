/*
 * Shows the pending Input's choices in a drag-to-reorder list and keeps the activity-scoped
 * ParameterViewModel's pending value in step with that order. onCreateView inflates and themes the
 * layout, sets up the toolbar and fetches the view model. onViewCreated then reads
 * viewModel.pendingInput and builds the RankingAdapter and ItemTouchHelper. A touch-down on a row
 * comes back through onViewHolderSelected to start a drag, and the drop comes back through
 * onRankingChanged, which writes the new order to the view model.
 */
package com.zennetec.mobilesky.parameter.input.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.databinding.ParameterRankingModalFragmentBinding
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import timber.log.Timber

/**
 * Screen for re-ordering the choices of a ranking parameter
 */
class ParameterRankingModalFragment : DaggerFragment(), RankingItemListener, RankingSelectionListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var themeColors: ThemeColors

    lateinit var binding: ParameterRankingModalFragmentBinding
    lateinit var viewModel: ParameterViewModel
    /**
     * input, adapter and touchHelper stay uninitialised if the view model has no pending input.
     */
    lateinit var input: Input
    lateinit var adapter: RankingAdapter
    lateinit var touchHelper: ItemTouchHelper

    companion object {
        fun newInstance() = ParameterRankingModalFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ParameterRankingModalFragmentBinding.inflate(inflater, container, false)
        binding.setTheme(themeColors)
        setupToolbar()
        setupViewModel()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupToolbar() {
        // When the host is not an AppCompatActivity, all toolbar setup is skipped.
        val parent = activity as AppCompatActivity? ?: return
        setHasOptionsMenu(true)
        parent.setSupportActionBar(binding.toolbar.toolbar)
        binding.toolbar.backButton.setOnClickListener {
            // Saves the input value before leaving. viewModel is read at click time, so it is fine
            // that setupViewModel runs after this listener is set.
            viewModel.saveInputValue()
            (activity as AppCompatActivity?)?.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home/up navigates back without the saveInputValue call that the toolbar back button
            // makes.
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupViewModel() {
        // Scoped to the activity, so this fragment gets the same ParameterViewModel instance as
        // anything else that requests it from that activity.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[ParameterViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no pending input, this logs an error and returns, so the list is never built.
        input = viewModel.pendingInput ?: return Timber.e("Unable to configure without an Input")
        binding.setInput(input)
        setupRankingList()
    }

    private fun setupRankingList() {
        binding.setInput(input)
        binding.toolbar.title.text = input.label
        // If a saved value is a list, its Choice elements give the starting order; otherwise the
        // input's orderedChoices are used.
        adapter = RankingAdapter((viewModel.getInputValueFor(input) as? List<*>)?.filterIsInstance<Choice>() ?: input.orderedChoices, this, this, input)
        binding.recyclerView.adapter = adapter
        // pendingInputValue refers to the adapter's list object, so in-place swaps during a drag
        // show through it even before the drop.
        viewModel.pendingInputValue = adapter.choice
        touchHelper = ItemTouchHelper(RankingTouchCallback(adapter))
        // view is available here because this runs from onViewCreated.
        touchHelper.attachToRecyclerView(view?.findViewById(R.id.ranking_recycler))
    }

    override fun onRankingChanged(choices: List<Choice>) {
        // Reads adapter.choice rather than the parameter; RankingAdapter passes that same list.
        viewModel.pendingInputValue = adapter.choice
        viewModel.applyInputValue(input, adapter.choice)
    }

    override fun onViewHolderSelected(viewHolder: RecyclerView.ViewHolder) {
        // Called on touch-down of a row label. Long-press drag is disabled, so this is the only
        // way a drag starts.
        touchHelper.startDrag(viewHolder)
    }
}
