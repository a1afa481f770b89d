/*
 * Drives a full-screen picker for one choice input taken from the activity-scoped
 * ParameterViewModel's pending input. The input is shown in one of two modes. In multi-select
 * mode, checkbox or image-grid adapters stream each change into pendingInputValue, and the submit
 * button finishes the picker. In single-select mode, radio or image adapters commit the chosen
 * value at once, then the screen closes itself after a delay. The view model has to be fetched in
 * onCreateView before onViewCreated reads it. Either way, choices are sorted by order, with null
 * lists and null entries dropped.
 */
package com.zennetec.mobilesky.parameter.input.choice

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.databinding.ParameterChoiceModalBinding
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class ParameterChoiceModalFragment : DaggerFragment(), ChoiceSelectionListener {

    private lateinit var binding: ParameterChoiceModalBinding
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var mainThreadHandler: Handler
    @Inject lateinit var themeColors : ThemeColors
    private lateinit var viewModel: ParameterViewModel
    private lateinit var input: Input

    /** Orders choices by their order value. */
    private class ChoiceOrderComparator: java.util.Comparator<Choice> {
        override fun compare(o1: Choice?, o2: Choice?) = compareValues(o1?.order, o2?.order)
    }

    /**
     * Gives an empty list when choices is null. sortedWith is stable, so choices with equal orders
     * keep their input order. For example, orders [3, null, 1] become [null, 1, 3].
     */
    private fun sortChoices(choices: List<Choice?>?) =
      choices?.filterNotNull()?.sortedWith(ChoiceOrderComparator()) ?: emptyList()

    /**
     * Only runs when hosted by an AppCompatActivity. Both the custom back button and the home item
     * route to the activity's back handling.
     */
    private fun setupToolbar() {
        (activity as AppCompatActivity?)?.also {
            setHasOptionsMenu(true)
            it.setSupportActionBar(binding.toolbar.toolbar)
            binding.toolbar.backButton.setOnClickListener {
                (activity as AppCompatActivity?)?.onBackPressed()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = ParameterChoiceModalBinding.inflate(inflater, container, false)
        binding.theme = themeColors
        setupToolbar()
        // Uses the activity as the ViewModelProvider owner, so this fragment shares the same
        // ParameterViewModel instance with the activity and its other fragments.
        initViewModel()
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.getItemId() == android.R.id.home) {
            activity?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = viewModel.pendingInput
        // Without a pending input, the fragment logs an error and leaves the lists unpopulated and
        // input unset.
        if (input == null) {
            timber.log.Timber.e("Unable to configure without an Input")
            return
        } else {
            this.input = input
            binding.input = input
            if (viewModel.isMultiSelect) {
                setupMultiChoiceList()
            } else {
                setupSingleChoiceList()
            }
        }
    }

    private fun setupMultiChoiceList() {
        binding.toolbar.title.text = input.category

        val sortedChoices = sortChoices(input.choices)

        // The pending value is expected to be a list of choice values; anything
        // else is treated as an empty selection.
        val inputValue = viewModel.getInputValueFor(input)
        // Values that aren't strings are dropped. For example, ["b", 3, "a"] becomes ["b", "a"].
        val checkedChoices = (inputValue as? List<*>)?.filterIsInstance<String>() ?: emptyList()
        // Built from sortedChoices, so the initial selection follows choice order and ignores
        // values that match no choice.
        val finalChoices= sortedChoices.filter { checkedChoices.contains(it.value) }
        // The image render type picks the grid, and anything else, including missing attributes,
        // picks the checkbox list.
        if(input.attributes?.renderType == RenderType.IMAGE){
            binding.gridview.adapter = GridAdapter(sortedChoices, this, input, finalChoices)
        }
        else{
            binding.choiceRecycler.adapter = CheckBoxAdapter(sortedChoices, this, input, finalChoices)
        }

        // Changes are already written to pendingInputValue as they happen, so submitting just
        // clears the pending input and navigates back.
        binding.submitFloatingActionButton.setOnClickListener {
            viewModel.clearPendingInput()
            activity?.onBackPressed()
        }
    }

    private fun setupSingleChoiceList() {
        // Hidden because a single pick is committed as soon as it is made.
        binding.submitFloatingActionButton.visibility = View.INVISIBLE
        binding.toolbar.title.text = input.category
        val sortedChoices = sortChoices(input.choices)

        // A stored value that is missing or isn't a string leaves nothing preselected.
        val selectedValue = viewModel.getInputValueFor(input) as? String
        val curSelection =
                sortedChoices.firstOrNull { it.value == selectedValue }
        if(input.attributes?.renderType == RenderType.IMAGE){
            binding.gridview.adapter = ChoiceAdapter(sortedChoices, this, input, curSelection)
        }
        else{
            binding.choiceRecycler.adapter = RadioAdapter(sortedChoices, this, input, curSelection)
        }
    }

    /**
     * Writes the value through applyInputValue rather than pendingInputValue. The 500 ms delay on
     * the main thread lets the selection show before the screen closes.
     */
    override fun onChoiceSelected(choice: Choice) {
        viewModel.applyInputValue(input, choice.value)

        // Go back after a short delay.
        mainThreadHandler.postDelayed({ activity?.onBackPressed() }, 500)
    }

    override fun onChoicesChanged(choices: List<Choice>) {
        // Stores choice values, not Choice objects, which is the List form setupMultiChoiceList
        // reads back.
        val selections = choices.map { it.value }
        viewModel.pendingInputValue = selections
    }

    private fun initViewModel() {
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[ParameterViewModel::class.java]
    }

    fun getViewModel() = viewModel

    companion object Factory {

        fun create(): ParameterChoiceModalFragment {
            return ParameterChoiceModalFragment()
        }
    }
}
