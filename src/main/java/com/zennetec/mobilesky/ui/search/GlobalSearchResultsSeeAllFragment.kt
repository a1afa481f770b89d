/*
 * Shows the global search results for one source in their own screen, hosting a
 * GlobalSearchResultsFragment child under a custom toolbar. createDestinationScreen packs the
 * search term, source id, config app id, title and scope app id into a Bundle. The getters read
 * these back from arguments on every access and yield null when arguments or a key are missing.
 * When the results child attaches, those values are pushed into it, and the Up button is routed to
 * the activity's back handling.
 */
package com.zennetec.mobilesky.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.databinding.GlobalSearchResultsSeeAllBinding
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.requestor.R
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * createDestinationScreen writes and the getters read under exactly these strings, so changing one
 * on only one side loses that value.
 */
private const val KEY_TITLE = "key_title"
private const val KEY_GLOBAL_SEARCH_CONFIG_APP_ID = "key_global_search_config_app_id"
private const val KEY_SEARCH_CONTEXT_APP_ID = "key_search_context_app_id"
private const val KEY_SELECTED_GLOBAL_SEARCH_SOURCE_ID = "key_selected_global_search_source_id"
private const val KEY_GLOBAL_SEARCH_TERM = "key_global_search_term"

class GlobalSearchResultsSeeAllFragment : DaggerFragment() {
    private val title: String?
        get() = arguments?.getString(KEY_TITLE)

    private val globalSearchConfigAppId: String?
        get() = arguments?.getString(KEY_GLOBAL_SEARCH_CONFIG_APP_ID)

    private val searchContextAppId: String?
        get() = arguments?.getString(KEY_SEARCH_CONTEXT_APP_ID)

    private val selectedGlobalSearchSourceId: String?
        get() = arguments?.getString(KEY_SELECTED_GLOBAL_SEARCH_SOURCE_ID)

    private val globalSearchTerm: String?
        get() = arguments?.getString(KEY_GLOBAL_SEARCH_TERM)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColors: ThemeColors

    private lateinit var binding: GlobalSearchResultsSeeAllBinding

    private var searchResultsFragment: GlobalSearchResultsFragment? = null

    companion object {
        fun newInstance(args: Bundle): GlobalSearchResultsSeeAllFragment {
            val fragment = GlobalSearchResultsSeeAllFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Only selectedGlobalSearchSourceId is non-null; the other values may be null, are stored
         * as null and come back as null from the getters.
         */
        fun createDestinationScreen(
            globalSearchTerm: String?,
            selectedGlobalSearchSourceId: String,
            globalSearchConfigAppId: String?,
            title: String?,
            searchContextAppId: String?
        ): StaticDestinationScreen = DestinationScreen.create(
            StaticDestinationScreen.StaticScreenType.GLOBAL_SEARCH_SEE_ALL,
            Bundle().also {
                it.putString(KEY_GLOBAL_SEARCH_TERM, globalSearchTerm)
                it.putString(KEY_SELECTED_GLOBAL_SEARCH_SOURCE_ID, selectedGlobalSearchSourceId)
                it.putString(KEY_GLOBAL_SEARCH_CONFIG_APP_ID, globalSearchConfigAppId)
                it.putString(KEY_TITLE, title)
                it.putString(KEY_SEARCH_CONTEXT_APP_ID, searchContextAppId)
            })
    }

    /**
     * Installs the layout's toolbar as the action bar only when the host is an AppCompatActivity;
     * the title text is set either way, blank if title is null. Called from onCreateView after
     * binding is assigned, because it reads binding.
     */
    private fun setupToolbar() {
        (activity as? AppCompatActivity)?.run {
            setSupportActionBar(binding.toolbar.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.title.text = title
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // Only the child with this id is configured; other children attach untouched. The child
        // with this id must be a GlobalSearchResultsFragment for the cast to hold.
        if (childFragment.id == R.id.fragment_global_search_results) {
            searchResultsFragment = childFragment as GlobalSearchResultsFragment
            searchResultsFragment?.run {
                setSearchTerm(globalSearchTerm)
                // Qualified with the outer fragment so these names resolve to its argument getters
                // and not to members of the child receiver; the scope app id becomes the search
                // scope and the source id the query filter.
                setSearchScope(this@GlobalSearchResultsSeeAllFragment.searchContextAppId)
                setSearchQueryFilter(this@GlobalSearchResultsSeeAllFragment.selectedGlobalSearchSourceId)
                setAnalyticsSourceName(this@GlobalSearchResultsSeeAllFragment.globalSearchConfigAppId)
                setRestoreSelection(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this the fragment takes no part in the options menu, so the Up button would not
        // reach onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_global_search_see_all,
            container,
            false
        )
        binding.themeColors = themeColors
        setupToolbar()
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up acts as back; if the fragment has no activity the block is skipped and the call
            // falls through to super.
            android.R.id.home -> {
                activity?.run {
                    onBackPressed()
                    return true
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
