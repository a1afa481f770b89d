/*
 * Runs a search screen: a text field in the toolbar above three child panels (suggestions,
 * autocomplete and results), of which only one is shown at a time. The screen's settings travel in
 * the arguments bundle built by createScreen and are read back by the private getters. Edits flow
 * through textWatcher into the view model, and its LiveData streams drive the panel switching, the
 * button visibility and the keyboard. Voice and image capture run as separate activities, and
 * their text result fills the field and starts a search. The binding and view model are set up in
 * onCreateView, observers are added in onViewCreated, listeners in onViewStateRestored, and panel
 * references in onAttachFragment.
 */
package com.zennetec.mobilesky.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import javax.inject.Provider
import com.zennetec.sdk.utils.LoggerRegistry
import app.permission.PermissionDelegate
import com.zennetec.mobilesky.databinding.GlobalSearchBinding
import com.zennetec.mobilesky.ui.ImageUploadActivity
import com.zennetec.mobilesky.ui.dialogs.ErrorDialogFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen
import com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragment
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.utils.SnackbarBuilder
import com.zennetec.sdk.ReleaseVersion
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.GlobalSearchSource
import com.zennetec.voice.VoiceInputModalActivity

import dagger.android.support.DaggerFragment

import org.parceler.Parcels

/**
 * Acts as the listener for the child panels: query and suggestion callbacks arrive here and are
 * routed back into the search field and search().
 */
class GlobalSearchFragment :
    DaggerFragment(),
    GlobalSearchQueryListener,
    SearchSuggestionListener {

    /**
     * newInstance only attaches a bundle, and createScreen builds that bundle inside a
     * GLOBAL_SEARCH destination. The keys written here must match the ones read by the getters
     * further down.
     */
    companion object SearchScreenFactory {

        fun newInstance(args: Bundle) = GlobalSearchFragment().apply {
            arguments = args
        }

        fun createScreen(
            globalSearchContextConfigId: String,
            appId: String?,
            globalSearchSources: List<GlobalSearchSource>,
            placeholderTextOverride: String?,
            contextAppId: String?,
            isVoiceSearchEnabled: Boolean,
            isImageRecognitionEnabled: Boolean,
            startSearchType: SearchInputType
        ): StaticDestinationScreen = DestinationScreen.create(
            StaticDestinationScreen.StaticScreenType.GLOBAL_SEARCH,
            Bundle().apply {
                putString("key_search_context_config_id", globalSearchContextConfigId)
                // Optional values are written only when non-null, so the matching getters return
                // null when they were absent.
                appId?.let { putString("key_search_app_id", it) }
                // An empty list leaves the key out, so getSearchSources finds no parcelable for
                // it.
                if (globalSearchSources.isNotEmpty()) {
                    putParcelable("key_search_sources", Parcels.wrap(globalSearchSources))
                }
                placeholderTextOverride?.let { putString("key_placeholder", it) }
                contextAppId?.let { putString("key_search_context_app_id", it) }
                // Read back by launchInitialSearch to decide whether voice or image capture opens
                // straight away.
                putSerializable("launch_search_type", startSearchType)
                putBoolean("is_voice_search_enabled", isVoiceSearchEnabled)
                // The key spelling must match the one read in isImageRecognitionEnabled exactly.
                putBoolean("is_image_recogntion_enabled", isImageRecognitionEnabled)
            }
        )
    }

    /**
     * Sets the initial input mode; TEXT opens nothing and leaves the user at the text field.
     */
    enum class SearchInputType {
        TEXT,
        VOICE,
        IMAGE
    }

    /**
     * These must be assigned before onCreateView, which reads viewModelFactory and themeColors;
     * reading an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var permissionHelper: PermissionDelegate
    /**
     * Nullable, and every call uses ?., so a null tracker skips tracking.
     */
    @JvmField var analytics: AnalyticsTracker? = null
    /**
     * get() is called on every voice tap that has permission.
     */
    lateinit var appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>
    lateinit var themeColors: ThemeColors
    lateinit var searchPaddingManager: SearchViewPadding
    lateinit var apiVersion: ReleaseVersion

    private lateinit var viewModel: GlobalSearchViewModel
    private lateinit var binding: GlobalSearchBinding
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Each of these stays null until onAttachFragment sees the matching container id; showPanel
     * does nothing while any of them is null.
     */
    private var suggestionsFragment: GlobalSearchSuggestionsFragment? = null
    private var autoCompleteFragment: GlobalSearchAutoCompleteFragment? = null
    private var resultsFragment: GlobalSearchResultsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the toolbar's up arrow reaches onOptionsItemSelected as android.R.id.home.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A null context leaves the manager null, and the keyboard calls then do nothing through
        // ?..
        inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        binding =
            DataBindingUtil.inflate(inflater, com.zennetec.requestor.R.layout.fragment_global_search, container, false)
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.setThemeColors(themeColors)

        // Assigns viewModel here so that observeViewModel in onViewCreated can use it.
        initViewModel()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        observeViewModel()
        // Runs on every view creation, so a VOICE or IMAGE launch type in the arguments opens
        // capture again whenever the view is rebuilt.
        launchInitialSearch()
    }

    private fun launchInitialSearch() {
        // A missing key gives null, which matches no branch and behaves like TEXT.
        when (arguments?.getSerializable("launch_search_type")) {
            SearchInputType.TEXT -> Unit
            SearchInputType.VOICE -> {
                // With permission, opens voice capture under request 123; otherwise it asks with
                // code 321, and onRequestPermissionsResult retries the launch.
                if (permissionHelper.hasPermissions(VoiceInputModalActivity.REQUIRED_PERMISSIONS)) {
                    startActivityForResult(Intent(context, VoiceInputModalActivity::class.java), 123)
                } else requestVoicePermission()
            }
            SearchInputType.IMAGE -> {
                if (permissionHelper.hasPermissions(ImageUploadActivity.REQUIRED_PERMISSIONS)) {
                    // The image path uses 456 for the capture and 654 for the permission request.
                    startActivityForResult(Intent(context, ImageUploadActivity::class.java), 456)
                } else requestPermissions(ImageUploadActivity.REQUIRED_PERMISSIONS, 654)
            }
        }
    }

    // Request code 123 is voice input, 456 is image upload
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            123 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // A missing or blank "translation" is ignored. Otherwise setText fires
                    // textWatcher, which sets the suggestions panel, and search() then sets the
                    // results panel, so results is the final state.
                    data?.getStringExtra("translation")
                        ?.takeIf(String::isNotBlank)
                        ?.let {
                            binding.search.setText(it)
                            search(it, isFreshSearch = false)
                        }
                }
                Activity.RESULT_CANCELED -> {
                    // Uses the activity's reason if one is given, otherwise a generic voice input
                    // error.
                    val failureReason = data?.getStringExtra("failureReason")
                        ?: getString(com.zennetec.requestor.R.string.err_voice_input)
                    SnackbarBuilder.makeLongText(failureReason).show(binding.root)
                }
            }
            456 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Handled like the voice result, but reads the "label" extra.
                        data?.getStringExtra("label")
                            ?.takeIf(String::isNotBlank)
                            ?.let {
                                binding.search.setText(it)
                                search(it, isFreshSearch = false)
                            }
                    }
                }

                if (resultCode == 123) {
                    viewModel.setVisible(true)
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The listeners are attached after super restores the field's text, so the restored text
        // does not send a request through textWatcher.
        setupListeners()
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)

        // Each child panel is matched by its container id and given its starting values from the
        // arguments.
        if (childFragment.id == com.zennetec.requestor.R.id.fragment_global_search_suggestions) {
            suggestionsFragment = (childFragment as GlobalSearchSuggestionsFragment)
            suggestionsFragment?.onSearchTextChanged(getContextConfigId())
        }
        if (childFragment.id == com.zennetec.requestor.R.id.fragment_global_search_auto_complete) {
            autoCompleteFragment = (childFragment as GlobalSearchAutoCompleteFragment)
            autoCompleteFragment?.setQueryTerm(getSearchAppId())
        }
        if (childFragment.id == com.zennetec.requestor.R.id.fragment_global_search_results) {
            resultsFragment = (childFragment as GlobalSearchResultsFragment)
            // The results panel gets the sources, the app id as its analytics source name, the
            // context app id as its scope, and this fragment as its typo listener.
            resultsFragment?.setSources(getSearchSources())

            resultsFragment?.setAnalyticsSourceName(getSearchAppId())
            resultsFragment?.setSearchScope(getContextAppId())
            resultsFragment?.setSearchTypoListener(this)
        }
    }

    /**
     * The watcher is removed around setText so the programmatic text does not send a request, and
     * its panel and button updates are repeated by hand. This differs from onQuerySelected only in
     * passing isFreshSearch = true.
     */
    override fun onSuggestionClicked(typoTerm: String) {
        binding.search.removeTextChangedListener(textWatcher)
        binding.search.setText(typoTerm)
        viewModel.setFragmentState(SearchPanel.SearchSuggestions)
        // An empty term disables search, and search() then returns early.
        if (typoTerm.isEmpty()) {
            viewModel.setSearchEnabled(false)
        } else {
            viewModel.setSearchEnabled(true)
        }

        binding.search.addTextChangedListener(textWatcher)
        search(typoTerm, isFreshSearch = true)
    }

    override fun onQuerySelected(globalSearchQueryTerm: String) {
        binding.search.removeTextChangedListener(textWatcher)
        binding.search.setText(globalSearchQueryTerm)
        viewModel.setFragmentState(SearchPanel.SearchSuggestions)
        if (globalSearchQueryTerm.isEmpty()) {
            viewModel.setSearchEnabled(false)
        } else {
            viewModel.setSearchEnabled(true)
        }

        binding.search.addTextChangedListener(textWatcher)
        search(globalSearchQueryTerm, isFreshSearch = false)
    }

    /**
     * The watcher stays attached here, so afterTextChanged sends the request and shows
     * suggestions. No search() call is made, and the cursor is moved to the end.
     */
    override fun onQuerySubmitted(globalSearchQueryTerm: String) {
        binding.search.setText(globalSearchQueryTerm)
        binding.search.text?.let {
            binding.search.setSelection(it.length)
        }
    }

    override fun onQueryChanged(globalSearchQueryTerm: String) {
        // Forwards live edits to the autocomplete panel.
        autoCompleteFragment?.submitSearch(globalSearchQueryTerm)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // If the fragment is detached, super decides instead.
                val activity = activity ?: return super.onOptionsItemSelected(item)
                activity.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Hides the keyboard before pausing so it does not stay over the next screen.
        inputMethodManager?.hideSoftInputFromWindow(binding.search.windowToken, 0)
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 321 comes from requestVoicePermission and 654 from the image paths.
        if (requestCode == 321) {
            if (permissionHelper.hasPermissions(VoiceInputModalActivity.REQUIRED_PERMISSIONS)) {
                startActivityForResult(Intent(context, VoiceInputModalActivity::class.java), 123)
            } else if (!shouldShowRequestPermissionRationale(VoiceInputModalActivity.REQUIRED_PERMISSIONS.first())) {
                LoggerRegistry.log("can't voice search due to permission denied")
                val dialog = ErrorDialogFragment.newInstance(
                    getString(com.zennetec.requestor.R.string.voice_permission_denied),
                    getString(com.zennetec.snowchat.R.string.ok)
                )
                // The dialog is shown only while the fragment is attached to an activity.
                activity?.let {
                    dialog.show(it.supportFragmentManager, "ERROR")
                }
            }
        } else if (requestCode == 654) {
            // The image capture opens only after a grant; a denial gives no feedback.
            if (permissionHelper.hasPermissions(ImageUploadActivity.REQUIRED_PERMISSIONS)) {
                startActivityForResult(Intent(context, ImageUploadActivity::class.java), 456)
            }
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Each edit sends the text and app id to the view model, which republishes through
            // suggestionsQuery.
            viewModel.search(s.toString(), getSearchAppId())

            viewModel.setFragmentState(SearchPanel.SearchSuggestions)
            // For example, clearing the field gives an empty value, which sets searchEnabled to
            // false; updateButtons then hides the clear button and shows the voice and camera
            // icons if their flags allow.
            if (s.isNullOrEmpty()) {
                viewModel.setSearchEnabled(false)
            } else {
                viewModel.setSearchEnabled(true)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Each getter returns null when the arguments or the key are absent.
     */
    private fun getSearchAppId() = arguments?.getString("key_search_app_id")

    private fun getPlaceholder() = arguments?.getString("key_placeholder")
    private fun getContextAppId() = arguments?.getString("key_search_context_app_id")
    private fun getContextConfigId() = arguments?.getString("key_search_context_config_id")
    private fun getSearchSources(): List<GlobalSearchSource>? {
        return arguments?.let {
            Parcels.unwrap<List<GlobalSearchSource>>(it.getParcelable<Parcelable>("key_search_sources"))
        }
    }

    private fun isVoiceSearchEnabled(): Boolean {
        // Both flags fall back to false when the arguments or the key are missing.
        return arguments?.getBoolean("is_voice_search_enabled") ?: false
    }

    private fun isImageRecognitionEnabled(): Boolean {
        return arguments?.getBoolean("is_image_recogntion_enabled") ?: false
    }

    private fun initViewModel() {
        // Scoped to this fragment. The voice flag is stored through setLoading and the image flag
        // through setEmpty, and observeViewModel maps loading to setupVoiceSearch and empty to
        // setupImageSearch.
        viewModel = ViewModelProvider(this, viewModelFactory).get(GlobalSearchViewModel::class.java)
        viewModel.setLoading(isVoiceSearchEnabled())
        viewModel.setEmpty(isImageRecognitionEnabled())
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        viewModel.fragmentState.observe(viewLifecycleOwner, Observer {
            showPanel(panel = it)
        })
        viewModel.searchEnabled.observe(viewLifecycleOwner, Observer {
            updateButtons(it)
        })
        viewModel.visible.observe(viewLifecycleOwner, Observer {
            setKeyboardVisible(visible = it)
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer(::setupVoiceSearch))
        viewModel.empty.observe(viewLifecycleOwner, Observer(::setupImageSearch))

        viewModel.suggestionsQuery.observe(viewLifecycleOwner, Observer(::onGlobalSearchSuggestionQueryChanged))
    }

    private fun onGlobalSearchSuggestionQueryChanged(query: GlobalSearchSuggestionsQueryWrapper) {
        // The same isParisOrLater check picks the panel in showPanel: the suggestions fragment
        // when true, the autocomplete fragment when false.
        if (apiVersion.isParisOrLater) {
            suggestionsFragment?.setQuery(query)
        } else {
            autoCompleteFragment?.onQuerySubmitted(query)
        }
    }

    private fun showKeyboard() {
        // requestFocus fires the focus listener from setupListeners, which asks for suggestions
        // and switches to the suggestions panel.
        binding.search.isFocusableInTouchMode = true
        binding.search.requestFocus()
        inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    private fun hideKeyboard() {
        binding.search.clearFocus()
        inputMethodManager?.hideSoftInputFromWindow(binding.search.windowToken, 0)
    }

    private fun setKeyboardVisible(visible: Boolean) {
        if (visible) showKeyboard() else hideKeyboard()
    }

    private fun showPanel(panel: SearchPanel) {
        // Returns early until all three child panels have attached.
        val resultsFragment = resultsFragment ?: return
        val suggestionsFragment = suggestionsFragment ?: return
        val autoCompleteFragment = autoCompleteFragment ?: return
        when (panel) {
            SearchPanel.SearchSuggestions -> if (apiVersion.isParisOrLater) {
                childFragmentManager.beginTransaction()
                    .apply {
                        show(suggestionsFragment)
                        hide(autoCompleteFragment)
                        hide(resultsFragment)
                    }
                    .commit()
            } else {
                childFragmentManager.beginTransaction()
                    .apply {
                        show(autoCompleteFragment)
                        hide(suggestionsFragment)
                        hide(resultsFragment)
                    }
                    .commit()
            }
            // Showing results also publishes visible = false, which hides the keyboard through its
            // observer.
            SearchPanel.SearchResults -> {
                childFragmentManager.beginTransaction()
                    .apply {
                        show(resultsFragment)
                        hide(suggestionsFragment)
                        hide(autoCompleteFragment)
                    }.commit()
                viewModel.setVisible(false)
            }
        }
    }

    private fun search(query: String, isFreshSearch: Boolean) {
        // Empty queries are ignored. The panel is switched before the results fragment runs the
        // query.
        if (query.isEmpty()) return
        viewModel.setFragmentState(SearchPanel.SearchResults)
        resultsFragment?.performGlobalSearch(query, isFreshSearch)
    }

    private fun setupListeners() {
        binding.search.hint = getPlaceholder()
        binding.clearTextButton.setOnClickListener {
            // Clearing the text fires textWatcher with an empty value; the keyboard is then
            // reopened and search disabled.
            binding.search.setText(null)
            viewModel.setVisible(true)
            viewModel.setSearchEnabled(false)
        }
        binding.search.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                val query = (v as EditText).text.toString()
                search(query, false)
                return@setOnKeyListener true
            }
            false
        }
        binding.search.addTextChangedListener(textWatcher)
        binding.search.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // On gaining focus, it asks the autocomplete panel for suggestions, switches to
                // the suggestions panel, and calls the private onBackPressed.
                autoCompleteFragment?.requestSuggestions(binding.search.text.toString())
                viewModel.setFragmentState(SearchPanel.SearchSuggestions)
                onBackPressed()
            }
        }
    }

    private fun updateButtons(isSearchEnabled: Boolean) {
        // For example, with search disabled, the voice flag on and the image flag off, the clear
        // button is gone, the mic is visible and the camera is gone. setupVoiceSearch and
        // setupImageSearch also set these icons, so the observer that runs last decides.
        val showVoiceSearch = !isSearchEnabled && isVoiceSearchEnabled()
        val showImageSearch = !isSearchEnabled && isImageRecognitionEnabled()

        binding.clearTextButton.visibility = if (isSearchEnabled) View.VISIBLE else View.GONE
        binding.ivIconSearch.visibility = if (showVoiceSearch) View.VISIBLE else View.GONE
        binding.ivIconSearchCamera.visibility = if (showImageSearch) View.VISIBLE else View.GONE
    }

    private fun setupVoiceSearch(isVisible: Boolean) {
        binding.ivIconSearch.visibility = if (isVisible) View.VISIBLE else View.GONE
        // The tap is tracked first. With permission, the start event is recorded and capture opens
        // under 123; otherwise permission is requested.
        binding.ivIconSearch.setOnClickListener {
            analytics?.trackVoiceSearchTapped()
            if (permissionHelper.hasPermissions(VoiceInputModalActivity.REQUIRED_PERMISSIONS)) {
                appseeAnalyticsTracker.get()
                    ?.trackEvent(
                        AppseeAnalyticsTracker.AppseeEvent.VOICE_SEARCH_START.getEventString()
                    )
                startActivityForResult(Intent(context, VoiceInputModalActivity::class.java), 123)
            } else {
                requestVoicePermission()
            }
        }
        // Passes both icons' current visibility to applyEndPadding for the search field. It is
        // skipped while the fragment is detached.
        activity?.let { context ->
            val voiceButtonVisible = binding.ivIconSearch.visibility == View.VISIBLE
            val cameraButtonVisible = binding.ivIconSearchCamera.visibility == View.VISIBLE
            searchPaddingManager.applyEndPadding(
                context,
                voiceButtonVisible,
                cameraButtonVisible,
                binding.search
            )
        }
    }

    private fun setupImageSearch(isVisible: Boolean) {
        binding.ivIconSearchCamera.visibility = if (isVisible) View.VISIBLE else View.GONE
        // Same as the voice button but without analytics, using 456 to launch and 654 to request
        // permission.
        binding.ivIconSearchCamera.setOnClickListener {
            if (permissionHelper.hasPermissions(ImageUploadActivity.REQUIRED_PERMISSIONS)) {
                startActivityForResult(Intent(context, ImageUploadActivity::class.java), 456)
            } else {
                requestPermissions(ImageUploadActivity.REQUIRED_PERMISSIONS, 654)
            }
        }
        activity?.let { context ->
            val voiceButtonVisible = binding.ivIconSearch.visibility == View.VISIBLE
            val cameraButtonVisible = binding.ivIconSearchCamera.visibility == View.VISIBLE
            searchPaddingManager.applyEndPadding(
                context,
                voiceButtonVisible,
                cameraButtonVisible,
                binding.search
            )
        }
    }

    /**
     * Called only from the focus listener: if requests are enabled it turns them off, otherwise it
     * tracks the focus event.
     */
    private fun onBackPressed() {
        if (viewModel.isRequestsEnabled()) {
            viewModel.setRequestsEnabled(false)
        } else {
            analytics?.trackSearchFocused()
        }
    }

    private fun requestVoicePermission() {
        // Uses code 321, which onRequestPermissionsResult checks to retry voice capture.
        permissionHelper.requestFromFragment(
            this,
            getString(com.zennetec.snowchat.R.string.voice_input_permissions),
            VoiceInputModalActivity.REQUIRED_PERMISSIONS,
            321
        )
    }

    /**
     * SearchSuggestions covers either the suggestions or the autocomplete panel, depending on
     * isParisOrLater.
     */
    enum class SearchPanel {
        SearchSuggestions,
        SearchResults
    }
}
