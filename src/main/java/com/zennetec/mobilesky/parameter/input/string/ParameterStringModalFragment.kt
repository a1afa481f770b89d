/*
 * Shows an editor for one text parameter that is kept in an activity-scoped ParameterViewModel.
 * onCreateView inflates the binding, sets up the toolbar, gets the view model and picks up any
 * text saved under "user_input". onViewCreated then calls bindInput, which needs both binding and
 * viewModel to be set. While the user types, the text is copied into viewModel.pendingInputValue.
 * onSaveInstanceState writes the current text back to the bundle so it survives recreation.
 */
package com.zennetec.mobilesky.parameter.input.string

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.databinding.FragmentParameterStringModalBinding
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.ui.theming.ThemeColors
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class ParameterStringModalFragment : DaggerFragment() {

    @Inject lateinit var themeColors: ThemeColors
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: FragmentParameterStringModalBinding
    lateinit var viewModel: ParameterViewModel
    /**
     * Text restored from the saved-state bundle. In bindInput it wins over the view model's stored
     * value, and onSaveInstanceState falls back to it while the binding is not yet inflated.
     */
    private var savedUserInput: String? = null

    private fun setupToolbar() {
        (activity as AppCompatActivity?)?.apply {
            // setHasOptionsMenu resolves to the fragment, not the activity, so toolbar clicks such
            // as home reach onOptionsItemSelected below; the whole block is skipped when activity
            // is null.
            setHasOptionsMenu(true)
            setSupportActionBar(binding.toolbarInclude.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun bindInput() {
        // With no pending input nothing is bound, so the field stays empty and pendingInputValue
        // is left unchanged.
        viewModel.pendingInput?.let { input ->
            val maxLength = input.attributes?.maxLength?.toIntOrNull() ?: Integer.MAX_VALUE

            // maxLength is Integer.MAX_VALUE when the attribute is missing or not an integer, such
            // as "12a"; "40" gives 40.
            binding.apply {
                this.input = input
                this.maxLength = maxLength
            }

            // Order of precedence: restored text, then the view model's stored value for this
            // input as a string, then "". After a rotation with "abc" typed, "abc" wins.
            val pendingInput = savedUserInput
                ?: viewModel.getInputValueFor(input)?.toString()
                ?: ""

            // Set explicitly because the listener is only added after setText, so the initial text
            // never passes through afterTextChanged.
            viewModel.pendingInputValue = pendingInput
            binding.editText.setText(pendingInput)
            binding.editText.hint = input.placeholder
            // Each later edit overwrites pendingInputValue with the whole field text; a new view
            // and a new listener come with every onViewCreated.
            binding.editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.pendingInputValue = binding.editText.text.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }
    }

    private fun initViewModel() {
        // Scoped to the activity so the parameter state is shared with the parent screen.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ParameterViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hands the injected theme colors to the layout's binding variable.
        binding = FragmentParameterStringModalBinding.inflate(inflater, container, false).apply {
            themeColors = this@ParameterStringModalFragment.themeColors
        }

        setupToolbar()
        initViewModel()

        // A null or missing "user_input" leaves savedUserInput as it was.
        if (savedInstanceState != null) {
            val userInput = savedInstanceState.getString("user_input")
            if (userInput != null) {
                this.savedUserInput = userInput
            }
        }

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts as back and closes this screen; other items use the default
        // handling.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The state can be saved before onCreateView has created the binding; the restored text is
        // then passed on unchanged.
        val userInput = if (::binding.isInitialized) binding.editText.text.toString() else savedUserInput
        outState.putString("user_input", userInput)

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindInput()
    }

    companion object {
        /**
         * Takes no arguments because the parameter to edit is read from the shared view model's
         * pendingInput.
         */
        fun newInstance(): ParameterStringModalFragment {
            return ParameterStringModalFragment()
        }
    }
}
