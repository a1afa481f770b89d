/*
 * Binds the parameter screen's views to the ParameterViewModel it shares with ParameterActivity.
 * Each template emission relabels the buttons, sets the adapter's paging mode and submits the
 * inputs paired with their current values. The adapter calls back through ParameterView: a tap on
 * an input becomes a show-modal request on the view model, and edits and required flags are
 * written into the view model. Script errors and the enabled state of the submit button arrive as
 * further LiveData.
 */
package com.zennetec.mobilesky.parameter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.OfflineModeController
import com.zennetec.mobilesky.databinding.FragmentParameterTemplateBinding
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.ui.utils.SnackbarActionBinder
import com.zennetec.requestor.R
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.events.ScriptTargetType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PaginationType
import com.zennetec.sdk.utils.FileVault
import dagger.android.support.DaggerFragment
import javax.inject.Provider

/**
 * The parameter screen itself: the template's inputs in a list, a submit button, and the script
 * errors of the screen's UI rules. Tapping an input opens its modal through the view model.
 */
class ParameterTemplateFragment : DaggerFragment(), ParameterView {

    /**
     * All of these are lateinit, so each must be set before onCreateView, or its first read
     * throws.
     */
    lateinit var analyticsProvider: Provider<AppseeAnalyticsTracker>
    lateinit var utils: FileVault
    lateinit var offlineModeController: OfflineModeController
    internal lateinit var presenter: ParameterPerformanceTracker
    /**
     * The list adapter; it reports taps and edits through inputListener and reads values through
     * host.
     */
    internal lateinit var settings: ParameterTemplateAdapter
    lateinit var dialogHelper: app.permission.PermissionFacade
    lateinit var uiUtils: SnackbarActionBinder
    lateinit var themeHelper: ThemeColors
    /**
     * Shows script errors raised by the screen's UI rules.
     */
    lateinit var navigator: ScriptErrorPresenter
    /**
     * The ViewModel factory, used only with the activity as owner.
     */
    lateinit var modalManager: ViewModelProvider.Factory

    private lateinit var binding: FragmentParameterTemplateBinding
    private lateinit var viewModel: ParameterViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so the values entered here survive while a modal replaces this
        // fragment.
        viewModel = ViewModelProvider(requireActivity(), modalManager).get(ParameterViewModel::class.java)
        binding = FragmentParameterTemplateBinding.inflate(inflater, container, false)
        binding.setTheme(themeHelper)
        binding.setParameter(viewModel)
        // With the view's lifecycle, bound LiveData stops updating the layout once the view is
        // destroyed, even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        // The bar shows the activity's title, which is the action's title once its template is loaded.
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar.root.findViewById(R.id.toolbar))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is wired before it is attached to the list, so the first holders bound
        // already have their listener and host.
        settings.inputListener = this
        settings.host = viewModel
        settings.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = settings

        viewModel.templateModel.observe(viewLifecycleOwner, Observer { template ->
            binding.setTemplate(template)
            template?.title?.let { showTitle(it) }
            // With no template label, the app's own cancel and submit strings are used.
            binding.prevButton.button.text = template?.cancelLabel ?: getString(R.string.cancel)
            binding.nextButton.button.text = template?.submitLabel ?: getString(R.string.submit)
            // Set before the list is submitted, since holders keep the layout they were made with.
            settings.paginated = template?.paginationType == PaginationType.PAGED
            // Each input is paired with the value the view model holds for it, so values already
            // entered come back when the template is submitted again.
            settings.submitList(template?.allInputs?.map { InputValue(it, viewModel.getInputValueFor(it)) })
        })
        // The error arrives as a pair and is split into the exception and the trigger that raised
        // it.
        viewModel.scriptErrors.observe(viewLifecycleOwner, Observer { (exception, trigger) ->
            navigator.showError(exception, ScriptTargetType.ParameterScreen, trigger, binding.root, childFragmentManager)
        })
        // Submit is offered while the mandatory inputs are filled and no script error stands.
        viewModel.submitEnabled.observe(viewLifecycleOwner, Observer { enabled ->
            binding.nextButton.button.isEnabled = enabled
        })
        // Cancel goes through the same handleBack as the system back button in ParameterActivity.
        binding.prevButton.button.setOnClickListener { viewModel.handleBack() }
        binding.nextButton.button.setOnClickListener {
            (activity as? ParameterActivity)?.let { viewModel.submit(it.actionManager, it.previousDocumentId) }
        }
    }

    override fun showInput(input: Input) {
        // STRING and NUMBER share the string modal. A null multiSelect counts as single select,
        // for example a CHOICE input with no attributes.
        when (input.type) {
            InputType.STRING, InputType.NUMBER -> viewModel.showStringModal(input)
            InputType.CHOICE -> viewModel.showChoiceModal(input, input.attributes?.multiSelect == true)
            InputType.RANKING -> viewModel.showRankingModal(input)
            InputType.REFERENCE -> viewModel.showReferenceListModal(input, input.attributes?.multiSelect == true)
            InputType.SIGNATURE -> viewModel.showSignatureSheet(activity, input)
            InputType.ATTACHMENT -> {
                // The attachment input's name is stored before the modal opens, since
                // showAttachmentModal takes no input.
                viewModel.attachItemName = input.name
                viewModel.showAttachmentModal()
            }
            // Dates and booleans are edited in their row.
            else -> {}
        }
    }

    override fun setValue(input: Input, value: Any?) {
        viewModel.applyInputValue(input, value)
    }

    override fun setRequired(input: Input, required: Boolean) {
        // Required flags are keyed by input name, so an input without a name is not tracked.
        input.name?.let { viewModel.inputValidity[it] = required }
    }

    override fun showError(error: String) {
        // view is null after onDestroyView, so a message that arrives then is dropped.
        view?.let { Snackbar.make(it, error, Snackbar.LENGTH_LONG).show() }
    }

    override fun showHint(hint: String) {
        view?.let { Snackbar.make(it, hint, Snackbar.LENGTH_SHORT).show() }
    }

    override fun showTitle(title: String) {
        // Sets the activity title, which the action bar set in onCreateView shows.
        activity?.title = title
    }

    override fun showSubtitle(subtitle: String) {
        (activity as? AppCompatActivity)?.supportActionBar?.subtitle = subtitle
    }
}
