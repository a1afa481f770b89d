/*
 * Shows one notification category's preferences as a list of switches and forwards the user's
 * switch changes to NotificationChannelPreferencesViewModel. Once the view exists, the fragment
 * subscribes to the view model's UI state and maps Loading, ListReady and Empty to which of the
 * progress bar, list and empty-text views is visible. That subscription is held in
 * compositeDisposable and cleared in onDestroyView. The category id and name come from the
 * argument bundle set by newInstance, and the toolbar with a back arrow is installed on each
 * onStart.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences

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
import com.zennetec.mobilesky.databinding.ThemeSwitchBinding
import com.zennetec.mobilesky.databinding.ThemedContainerBinding
import com.zennetec.mobilesky.push.PushAnalytics
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen
import com.zennetec.mobilesky.ui.theming.ThemeColors
import io.reactivex.rxkotlin.addTo
import com.zennetec.mobilesky.utils.defaultSchedulers
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.responces.Preference
import dagger.android.support.DaggerFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class NotificationChannelPreferencesFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColors: ThemeColors

    @Inject
    lateinit var notificationAppseeTracker: PushAnalytics

    lateinit var binding: ThemedContainerBinding

    private val compositeDisposable = CompositeDisposable()

    /**
     * The view model is created on first use, which happens in onViewCreated, after dagger.android
     * has injected viewModelFactory; touching it earlier would read an uninitialised lateinit.
     */
    private val viewModel: NotificationChannelPreferencesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(NotificationChannelPreferencesViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment does not receive onOptionsItemSelected, so the toolbar's
        // up arrow would not navigate back.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_notification_preferences,
            container,
            false
        )

        // The layout's theme variable is set before the view is returned, so the themed bindings
        // have their colors from the start.
        binding.setTheme(themeColors)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing stops UI-state events from reaching views that no longer exist; unlike dispose,
        // clear lets the same container accept the new subscription made if the view is recreated.
        compositeDisposable.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.observeUiState()
            .defaultSchedulers()
            .subscribeBy(
                UiStateErrorHandler,
                onNext = { uiState ->
                    when (uiState) {
                        is UiState.Loading -> showLoading()
                        is UiState.ListReady -> showPreferences(uiState.list)
                        is UiState.Empty -> showEmptyState()
                    }
                }
            ).addTo(compositeDisposable)

        // Preferences are loaded only on a fresh start, which avoids reloading after recreation
        // while the ViewModelProvider-scoped view model is retained; if the category id argument
        // is missing, nothing is loaded.
        if (savedInstanceState == null) {
            arguments?.getString("EXTRA_CATEGORY_ID")?.let {
                val channelName = getString(R.string.push_app_mobile_channel_name)
                viewModel.loadPreferences(it, channelName)
            }
        }
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity?)?.run {
            // This runs on every onStart, so the toolbar is reattached as the action bar each time
            // the fragment starts again; the title is the EXTRA_CATEGORY_NAME argument, or empty
            // when it is absent.
            setSupportActionBar(binding.containedBinding.toolbar)
            binding.containedBinding.title.text = arguments?.getString("EXTRA_CATEGORY_NAME")
            supportActionBar?.apply {
                setHomeAsUpIndicator(R.drawable.ic_back_white)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }

    /**
     * Each of the three show methods leaves exactly one of the progress bar, the list and the
     * empty-text view visible.
     */
    private fun showEmptyState() {
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.INVISIBLE
        requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.no_notifications_textview).visibility = View.VISIBLE
    }

    private fun showPreferences(preferences: List<Preference>) {
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.no_notifications_textview).visibility = View.INVISIBLE
        if (requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility != View.VISIBLE) {
            requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
        }
        // The adapter is built once, from the first list. Later ListReady states only call
        // notifyDataSetChanged, and the adapter keeps reading that first list object, so new
        // contents appear only if they are in that same list.
        if (requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter == null) {
            requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = NotificationPreferenceAdapter(preferences)
        } else {
            (requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as NotificationPreferenceAdapter).notifyDataSetChanged()
        }
    }

    private fun showLoading() {
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.no_notifications_textview).visibility = View.INVISIBLE
        requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.INVISIBLE
    }

    inner class NotificationPreferenceAdapter(val data: List<Preference>) :
        RecyclerView.Adapter<NotificationPreferenceAdapter.PreferenceViewHolder>() {

        inner class PreferenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameView: TextView = itemView.findViewById(R.id.tv_preference_name)
            val switchView: SwitchCompat = itemView.findViewById(R.id.switch_enabled)
            /**
             * This is set in onCreateViewHolder right after construction and must be assigned
             * before setTheme is called on it.
             */
            lateinit var viewHolderBinding: ThemeSwitchBinding
        }

        override fun onBindViewHolder(holder: PreferenceViewHolder, position: Int) {
            holder.nameView.text = data[position].name
            // Setting isChecked here also fires the change listener, which ignores the change
            // because the switch is not pressed.
            holder.switchView.isChecked = data[position].active
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PreferenceViewHolder {
            val binding = DataBindingUtil.inflate<ThemeSwitchBinding>(
                LayoutInflater.from(context),
                R.layout.row_preference_switch,
                parent,
                false
            )
            val viewHolder = binding.root.let { PreferenceViewHolder(it) }
            viewHolder.viewHolderBinding = binding
            viewHolder.viewHolderBinding.setTheme(themeColors)
            viewHolder.switchView.setOnCheckedChangeListener { switch, isChecked ->
                // Only react to changes made by the user, not by binding.
                if (switch.isPressed) {
                    // Analytics records only switches turned off; turning a switch on is just
                    // passed to the view model.
                    if (!isChecked) {
                        notificationAppseeTracker.trackIndividualNotificationDisabled(
                            data[viewHolder.adapterPosition].name
                        )
                    }

                    val channelName = getString(R.string.push_app_mobile_channel_name)
                    // The position is read when the switch changes, not captured when the holder
                    // is created, because holders are reused for other rows.
                    viewModel.togglePreference(
                        isChecked,
                        viewHolder.adapterPosition,
                        channelName
                    )
                }
            }
            return viewHolder
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    private object UiStateErrorHandler : (Throwable) -> Unit {
        /**
         * Only the message is logged; after an error the subscription ends, so no further UI
         * states are shown.
         */
        override fun invoke(error: Throwable) =
            timber.log.Timber.e("Couldn't listen for ui state ${error.message}")
    }

    companion object {
        /**
         * The bundle should carry EXTRA_CATEGORY_ID and EXTRA_CATEGORY_NAME, which are read in
         * onViewCreated and setupToolbar.
         */
        fun newInstance(args: Bundle): NotificationChannelPreferencesFragment {
            val fragment = NotificationChannelPreferencesFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Wraps the same argument bundle with the NOTIFICATION_PREFERENCES static screen type.
         */
        fun createDestination(args: Bundle): DestinationScreen {
            return DestinationScreen.create(StaticDestinationScreen.StaticScreenType.NOTIFICATION_PREFERENCES, args)
        }
    }
}
