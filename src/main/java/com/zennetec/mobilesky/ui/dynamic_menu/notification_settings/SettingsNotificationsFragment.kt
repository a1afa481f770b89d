/*
 * Shows a notification settings screen as a RecyclerView whose row 0 is a master switch and, when
 * categories exist, row 1 is a header and the remaining rows are one per category. The view model
 * drives the screen through two Rx streams: UI states become adapter calls and progress or error
 * view changes, and navigation events push a category preferences destination onto the host's back
 * stack. User taps on the switch go back to the view model through the switch row's listener.
 * Subscriptions are made in onViewCreated after the adapter exists, and they are cleared in
 * onDestroyView.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.notification_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.zennetec.mobilesky.databinding.FragmentSettingsNotificationsBinding
import com.zennetec.mobilesky.databinding.ItemEnableNotificationsSwitchBinding
import com.zennetec.mobilesky.ui.DynamicMenuHost
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences.NotificationChannelPreferencesFragment
import com.zennetec.mobilesky.ui.theming.ThemeColors
import io.reactivex.rxkotlin.addTo
import com.zennetec.mobilesky.utils.defaultSchedulers
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.responces.Category
import dagger.android.support.DaggerFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class SettingsNotificationsFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColors: ThemeColors

    /**
     * Built lazily because the factory is only injected once DaggerFragment attaches, and the
     * first access happens later, in onCreateView. The view model is scoped to this fragment, so
     * it survives configuration changes.
     */
    private val viewModel: NotificationSettingsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(NotificationSettingsViewModel::class.java)
    }

    /**
     * Shared by both stream subscriptions, so one clear in onDestroyView stops them together.
     */
    private val disposables = CompositeDisposable()

    lateinit var binding: FragmentSettingsNotificationsBinding

    lateinit var adapter: NotificationsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the up arrow set in setupToolbar would never reach onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_settings_notifications,
            container,
            false
        )
        binding.setThemeColors(themeColors)
        // A fresh start requests the channel state. A recreation with saved state skips the reload
        // and relies on the retained view model.
        if (savedInstanceState == null) {
            viewModel.loadChannelState(getString(R.string.push_app_mobile_channel_name))
        }
        return binding.root
    }

    /**
     * The adapter must exist before observeUiState subscribes, because every state handler calls
     * into it and the lateinit field would throw if it were still unset.
     */
    private fun setupRecyclerView() {
        adapter = NotificationsAdapter(emptyList())
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        observeUiState()
    }

    private fun setupToolbar() {
        // Returns early only when the fragment has no activity. A non-null activity is cast
        // straight to AppCompatActivity.
        val activity = activity as AppCompatActivity? ?: return
        activity.setSupportActionBar(binding.toolbar.toolbar)
        binding.toolbar.title.text = getString(R.string.settings_notification_preferences)
        val ab = activity.supportActionBar
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back_white)
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Each state is handled for its side effect only, and map<Unit> discards the result. An error
     * ends the subscription and is only logged, so no later states are shown for this view.
     */
    private fun observeUiState() {
        viewModel.observeUiState()
            .defaultSchedulers()
            .map<Unit> { state ->
                when (state) {
                    is UiState.ChannelEnabled -> {
                        timber.log.Timber.d("Show switch checked state")
                        showSwitchOn()
                    }
                    is UiState.ChannelDisabled -> {
                        timber.log.Timber.d("Show switch not checked state")
                        showSwitchOff()
                    }
                    is UiState.Loading -> {
                        timber.log.Timber.d("Show loading state")
                        showLoading()
                    }
                    is UiState.Idle -> {
                        timber.log.Timber.d("Show hide progress bar state")
                        hideProgressBar()
                    }
                    is UiState.CategoryList -> {
                        timber.log.Timber.d("Show categories")
                        showCategoryList(state.categories)
                    }
                    is UiState.CategoriesHidden -> {
                        timber.log.Timber.d("Hide categories")
                        hideCategories()
                    }
                    is UiState.Error -> {
                        timber.log.Timber.d("Show no network state")
                        showNoNetwork()
                    }
                    is UiState.SwitchEnabled -> {
                        timber.log.Timber.d("Show switch enabled state")
                        enableSwitchRow()
                    }
                    is UiState.SwitchDisabled -> {
                        timber.log.Timber.d("Show switch disabled state")
                        disableSwitchRow()
                    }
                }
            }
            .subscribeBy(onError = { error -> timber.log.Timber.e(error, "Couldn't get uiState ${error.message}") })
            .addTo(disposables)

        // Only NavigateToCategory events open a screen, and any other value from this stream is
        // ignored.
        viewModel.observeUiNavigation()
            .defaultSchedulers()
            .map { uiNavigation ->
                if (uiNavigation is UiState.NavigateToCategory) {
                    openCategoryPreferences(uiNavigation.categoryId, uiNavigation.categoryName)
                }
            }
            .subscribeBy(onError = { error -> timber.log.Timber.e(error, "Failure while navigating ${error.message}") })
            .addTo(disposables)
    }

    private fun openCategoryPreferences(categoryId: String, categoryName: String) {
        // When the activity is not a DynamicMenuHost, the stack manager is null and no navigation
        // happens.
        getFragmentStackManager()?.pushDestination(
            NotificationChannelPreferencesFragment.createDestination(
                Bundle().apply {
                    putString("EXTRA_CATEGORY_ID", categoryId)
                    putString(
                        "EXTRA_CATEGORY_NAME",
                        categoryName
                    )
                }
            )
        )
    }

    private fun disableSwitchRow() {
        adapter.disableRows()
    }

    private fun enableSwitchRow() {
        adapter.enableRows()
    }

    /**
     * Hides the progress bar, re-enables the switch, marks the switch checked through
     * startLoading, and then replaces the category rows.
     */
    private fun showCategoryList(categories: List<Category>) {
        hideProgressBar()
        enableSwitchRow()
        hideCategoryLoading()
        setCategories(categories)
    }

    private fun hideCategoryLoading() {
        adapter.startLoading()
    }

    private fun setCategories(categories: List<Category>) {
        adapter.setCategories(categories)
    }

    /**
     * Disables the switch while loading so the user cannot toggle it again until an enabling state
     * arrives.
     */
    private fun showLoading() {
        disableSwitchRow()
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.error_text_view).visibility = View.INVISIBLE
    }

    /**
     * Removes the header and all category rows and leaves only the switch row, now enabled.
     */
    private fun hideCategories() {
        hideProgressBar()
        requireView().findViewById<View>(R.id.error_text_view).visibility = View.INVISIBLE
        adapter.clearCategories()
        enableSwitchRow()
    }

    /**
     * toggleSwitch flips the stored checked flag, so the switch shows the opposite of what it
     * held, next to the visible error text.
     */
    private fun showNoNetwork() {
        hideProgressBar()
        disableSwitchRow()
        adapter.toggleSwitch()
        requireView().findViewById<View>(R.id.error_text_view).visibility = View.VISIBLE
    }

    private fun showSwitchOn() {
        adapter.startLoading()
    }

    private fun showSwitchOff() {
        adapter.setSwitchOff()
    }

    private fun hideProgressBar() {
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.GONE
    }

    /**
     * Returns null when the activity is not a DynamicMenuHost. Callers use ?. so that case simply
     * does nothing.
     */
    private fun getFragmentStackManager() = if (activity is DynamicMenuHost) {
        (activity as DynamicMenuHost).getBackStackProvider().get()
    } else null

    override
    fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like the system back button. Any other item falls
            // through to the default handling.
            android.R.id.home -> {
                requireActivity().onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose keeps the composite usable, so a recreated view can subscribe
        // again in onViewCreated.
        disposables.clear()
    }

    /**
     * The row layout is fixed: position 0 is the switch, position 1 is the header, and positions 2
     * onward map to categories index 0 onward. The switch row's look comes only from switchChecked
     * and switchEnabled, which are applied in onBindViewHolder.
     */
    open inner class NotificationsAdapter(private var categories: List<Category>) :
        Adapter<ViewHolder>() {

        private val switchRowOffset = 1
        private val headerRowOffset = 1

        private var switchChecked: Boolean = false
        private var switchEnabled: Boolean = false

        lateinit var recyclerView: RecyclerView

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            this.recyclerView = recyclerView
            // Turning off item animations stops the frequent notifyItemChanged(0) calls from
            // cross-fading the switch row.
            this.recyclerView.itemAnimator = null
        }

        /**
         * View types are the layout ids themselves, so onCreateViewHolder can inflate viewType
         * directly.
         */
        override fun getItemViewType(position: Int): Int {
            return when {
                position == 0 -> R.layout.enable_notifications_switch
                position == 1 -> R.layout.notification_category_header
                else -> R.layout.notification_category_list_item
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(viewType, parent, false)
            return when (viewType) {
                R.layout.enable_notifications_switch -> {
                    val enableNotificationsSwitchBinding =
                        DataBindingUtil.bind<ItemEnableNotificationsSwitchBinding>(view)
                    enableNotificationsSwitchBinding!!.setThemeColors(themeColors)

                    val switchViewHolder =
                        SwitchViewHolder(enableNotificationsSwitchBinding.root)
                    // Setting isChecked from code also fires this listener. The isPressed check
                    // lets only real user taps reach the view model.
                    switchViewHolder.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (buttonView.isPressed) {
                            if (isChecked) {
                                startLoading()
                            } else setSwitchOff()
                            // After a tap, the switch stays disabled until the view model emits a
                            // state that calls enableRows.
                            disableRows()
                            viewModel.setAllNotificationsEnabled(
                                isChecked, getString(R.string.push_app_mobile_channel_name)
                            )
                        }
                    }
                    switchViewHolder
                }
                R.layout.notification_category_list_item -> {
                    val categoryViewHolder = CategoryViewHolder(view)
                    categoryViewHolder.itemView.setOnClickListener {
                        // Subtracting the two leading rows turns a row into a category index. For
                        // example, row 4 becomes index 2.
                        viewModel.selectCategory(categoryViewHolder.adapterPosition - switchRowOffset - headerRowOffset)
                    }
                    categoryViewHolder
                }
                R.layout.notification_category_header -> HeaderViewHolder(view)
                else -> throw IllegalStateException("Invalid view type provided")
            }
        }

        /**
         * Clearing first removes the old rows, and then the header and the new items are inserted
         * starting at position 1. For example, 3 categories insert 4 rows. An empty list leaves
         * only the switch row.
         */
        fun setCategories(categories: List<Category>) {
            clearCategories()
            this.categories = categories
            if (categories.isNotEmpty()) {
                notifyItemRangeInserted(
                    switchRowOffset,
                    categories.size + headerRowOffset
                )
            }
        }

        /**
         * Sets the checked flag and refreshes row 0 only when the flag was off, so repeated calls
         * do not rebind the row.
         */
        fun startLoading() {
            if (!switchChecked) {
                switchChecked = true
                // Posting defers the notify out of the current call stack, which may be a
                // checked-change callback or a layout pass, where RecyclerView does not accept
                // change notifications.
                requireView().findViewById<RecyclerView>(R.id.recycler_view).post { notifyItemChanged(0) }
            }
        }

        fun disableRows() {
            switchEnabled = false
            requireView().findViewById<RecyclerView>(R.id.recycler_view).post { notifyItemChanged(0) }
        }

        fun enableRows() {
            switchEnabled = true
            requireView().findViewById<RecyclerView>(R.id.recycler_view).post { notifyItemChanged(0) }
        }

        /**
         * The removed count works out to previousSize + 1, covering the header and every category.
         * For example, 3 categories remove rows 1 through 4. Nothing is notified when the list was
         * already empty.
         */
        fun clearCategories() {
            val previousSize = categories.size
            categories = emptyList()
            if (previousSize > 0) {
                notifyItemRangeRemoved(
                    switchRowOffset,
                    previousSize - 1 + switchRowOffset + headerRowOffset
                )
            }
        }

        /**
         * For example, with 3 categories the count is 1 + 1 + 3 = 5. With none, only the switch
         * row is shown.
         */
        override fun getItemCount(): Int {
            return if (categories.isEmpty()) {
                switchRowOffset // empty list, return a switch
            } else {
                switchRowOffset + headerRowOffset + categories.size // and a header + items in the list
            }
        }

        /**
         * Flips the flag from whatever it currently is, rather than setting a fixed value.
         */
        fun toggleSwitch() {
            switchChecked = !switchChecked
            requireView().findViewById<RecyclerView>(R.id.recycler_view).post { notifyItemChanged(0) }
        }

        fun setSwitchOff() {
            switchChecked = false
            requireView().findViewById<RecyclerView>(R.id.recycler_view).post { notifyItemChanged(0) }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // -(switchRowOffset + headerRowOffset)
            // because of the switch and header row in the list before categories
            when (holder) {
                is CategoryViewHolder -> {
                    // This is the same two-row offset as the click handler. Row 2 shows
                    // categories[0].
                    val category = categories[position.minus(switchRowOffset + headerRowOffset)]
                    val tv = holder.categoryName
                    tv.text = category.name
                }

                is SwitchViewHolder -> {
                    // Assigning is skipped when the view already matches. This avoids an extra
                    // checked-change callback and a redraw when nothing changed.
                    if (holder.switchView.isChecked != switchChecked) {
                        holder.switchView.isChecked = switchChecked
                    }

                    // The enabled state is applied on every bind, so disableRows and enableRows
                    // take effect as soon as their posted notify runs.
                    holder.switchView.isEnabled = switchEnabled

                }
            }
        }

        inner class SwitchViewHolder(itemView: View) : ViewHolder(itemView) {
            val switchView: SwitchCompat = itemView.findViewById(R.id.notifications_enabled_switch)
        }

        inner class CategoryViewHolder(itemView: View) : ViewHolder(itemView) {
            val categoryName: TextView = itemView.findViewById(R.id.tv_category_name)
        }

        inner class HeaderViewHolder(itemView: View) : ViewHolder(itemView)
    }

    companion object {
        /**
         * Null arguments leave the fragment's default arguments unchanged.
         */
        fun newInstance(arguments: Bundle?): SettingsNotificationsFragment =
            SettingsNotificationsFragment().apply {
                if (arguments != null) {
                    this.arguments = arguments
                }
            }

        /**
         * Describes this screen as a static destination of the settings notification preferences
         * type, with no extra payload.
         */
        @JvmStatic
        fun createDestinationScreen(): DestinationScreen =
            DestinationScreen.create(StaticDestinationScreen.StaticScreenType.SETTINGS_NOTIFICATION_PREFERENCES, null)
    }
}
