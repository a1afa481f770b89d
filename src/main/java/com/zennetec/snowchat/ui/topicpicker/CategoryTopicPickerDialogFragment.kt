/*
 * Shows a list of topics, gathered from one or more categories, and reports which one the user
 * picks for a given message. `show` passes the categories through `create`, which stores them as
 * Moshi JSON in the arguments bundle along with the message id, then adds the fragment over the
 * activity's content with a back stack entry. Once the view exists, `configureList` decodes the
 * JSON and flattens every category's topics into one list for the adapter. A tap on a topic is
 * sent to `UIInteractionHandler` with the message id. The fragment's toolbar replaces the
 * activity's action bar, and its up arrow dismisses the fragment.
 */
package com.zennetec.snowchat.ui.topicpicker

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.di.NetModule
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.UIInteractionHandler
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.snowchat.ui.models.TopicPickerCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject

class CategoryTopicPickerDialogFragment : DaggerAppCompatDialogFragment() {

    @Inject
    lateinit var topicPickerListAdapter: CategoryTopicPickerListAdapter

    @Inject
    lateinit var uiInteractionHandler: UIInteractionHandler

    @Inject
    lateinit var themingManager: ThemingManager

    /**
     * Read again on each access, not cached, so it reflects the current arguments; a missing
     * bundle or key gives an empty string.
     */
    private val messageId: String
        get() = arguments?.getString(KEY_MESSAGE_ID) ?: ""

    /**
     * Decodes the JSON written by `create`. A missing key, or a JSON `null` that decodes to null,
     * falls back to an empty list.
     */
    private fun getTopics(): List<TopicPickerCategory> {
        return arguments?.getString(KEY_TOPIC_OPTIONS)?.run {
            moshiTopicPickerAdapter.fromJson(this)
        } ?: listOf()
    }

    /**
     * `requestWindowFeature` only takes effect before the window content is set, so it runs here
     * right after the base dialog is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Return no title for the dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_topic_picker, container, false)
        val activity = activity as AppCompatActivity
        val toolbar = rootView.findViewById<Toolbar>(R.id.toolbar)
        // Makes this fragment's toolbar the hosting activity's action bar, so the calls below
        // style the toolbar shown here.
        activity.setSupportActionBar(toolbar)

        activity.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            val upArrow = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_white)
            // `SRC_IN` keeps the icon's shape from its alpha but paints it fully in the header
            // font color.
            upArrow?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.va_header_font), PorterDuff.Mode.SRC_IN)
            it.setHomeAsUpIndicator(upArrow)
            it.setDisplayShowTitleEnabled(false)
            // The menu hooks below are enabled only if the activity actually exposes an action
            // bar.
            setHasOptionsMenu(true)
        }

        return rootView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any menu items the activity contributed, so the picker toolbar shows only the up
        // arrow.
        menu.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // `home` is the id the up arrow reports when tapped.
            android.R.id.home -> {
                dismiss()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `configureList` uses `requireView`, so it must run here, after `onCreateView` has
        // returned the view.
        configureList()
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        themingManager.themeToolbar(toolbar)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun configureList() {
        with(requireView().findViewById<RecyclerView>(R.id.topicRecyclerView)) {
            adapter = topicPickerListAdapter
            layoutManager = LinearLayoutManager(activity)
            val itemDecoration = TopicPickerDividerItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.topic_separator))
            addItemDecoration(itemDecoration)
        }

        val topics = getTopics()
        // With no stored topics, the adapter gets an empty list and the screen shows no rows.
        topicPickerListAdapter.items = concatenate(topics)

        // The adapter reads this listener only at tap time, so setting it after the items are
        // submitted still covers every row.
        topicPickerListAdapter.topicSelectedListener = { topic: Option<String> ->
            uiInteractionHandler.handle(messageId, topic)
            parentFragmentManager.popBackStack()
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Keeps categories in order and topics in order within each one; e.g. `[A:[x,y], B:[z]]` gives
     * `[x,y,z]`. The adapter then re-sorts by display value, so category grouping does not appear
     * on screen.
     */
    private fun concatenate(vararg lists: List<TopicPickerCategory>): List<Option<String>> {
        val result: MutableList<Option<String>> = mutableListOf()
        for (list in lists) {
            for (category in list) {
                category?.topics?.let {
                    result.addAll(it)
                }
            }
        }
        return result
    }

    companion object {
        const val KEY_MESSAGE_ID = "message_id"
        const val KEY_TOPIC_OPTIONS = "topic_options"

        /**
         * Built once when the companion is initialized and shared by every instance for both
         * encoding and decoding.
         */
        private val moshi = NetModule.moshiBuilder.build()
        private val moshiTopicPickerAdapter: JsonAdapter<List<TopicPickerCategory>> =
            moshi.adapter(Types.newParameterizedType(
                List::class.java,
                TopicPickerCategory::class.java
            ))

        /**
         * The topics travel as a JSON string in the arguments, which Android restores when it
         * recreates the fragment.
         */
        fun create(messageId: String, topics: List<TopicPickerCategory>): CategoryTopicPickerDialogFragment {
            val fragment = CategoryTopicPickerDialogFragment()
            val args = Bundle()

            args.putString(KEY_TOPIC_OPTIONS, moshiTopicPickerAdapter.toJson(topics))
            args.putString(KEY_MESSAGE_ID, messageId)

            fragment.arguments = args
            return fragment
        }

        /**
         * Adds the fragment to `android.R.id.content` instead of calling the dialog's own show, so
         * it overlays the activity as an ordinary fragment. `addToBackStack(null)` lets Back
         * remove it.
         */
        fun show(fragmentManager: FragmentManager, messageId: String, topics: List<TopicPickerCategory>) {
            val newFragment = create(messageId, topics)
            val ft = fragmentManager.beginTransaction()
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            ft.add(android.R.id.content, newFragment)
            ft.addToBackStack(null)
            ft.commit()
       }
    }
}
