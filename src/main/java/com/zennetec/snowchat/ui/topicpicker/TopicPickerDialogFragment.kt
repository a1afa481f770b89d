/*
 * Shows a list of topics grouped by category, in a fragment that show() adds over the activity's
 * content and onto the back stack. create() stores the messageId and the category list in the
 * arguments, the topics as JSON through a shared Moshi adapter, and messageId and getTopics read
 * them back. onCreateView makes the fragment's toolbar the activity's action bar, with an up arrow
 * that dismisses the fragment, and onViewCreated fills the list and themes that toolbar. Clicking
 * a topic reports it through uiInteractionHandler and pops the back stack, while clicking a
 * category opens CategoryTopicPickerDialogFragment for that single category.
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
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.zennetec.snowchat.R
import com.zennetec.snowchat.di.NetModule
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.UIInteractionHandler
import com.zennetec.snowchat.ui.models.TopicPickerCategory
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject

/**
 * Lists the topics by category: a header per category with a "see all" link, which opens that
 * category's whole list in a [CategoryTopicPickerDialogFragment], and the first topics of each.
 * Picking a topic reports it for messageId.
 */
class TopicPickerDialogFragment : DaggerAppCompatDialogFragment() {

    @Inject
    lateinit var topicPickerListAdapter: CategoryTopicPickerListAdapter

    @Inject
    lateinit var themingManager: ThemingManager

    @Inject
    lateinit var uiInteractionHandler: UIInteractionHandler

    @Inject
    lateinit var topicListAdapter: TopicPickerListAdapter

    /**
     * Empty when no arguments or no id were set.
     */
    private val messageId: String
        get() = arguments?.getString(KEY_MESSAGE_ID) ?: ""

    /**
     * Missing arguments, or a null result from fromJson, give an empty list.
     */
    private fun getTopics(): List<TopicPickerCategory> {
        return arguments?.getString(KEY_TOPIC_OPTIONS)?.run {
            moshiTopicPickerAdapter.fromJson(this)
        } ?: listOf()
    }

    /**
     * Takes away the window's title area when the fragment is shown as a dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_topic_picker, container, false)
        // The host must be an AppCompatActivity, or this cast throws.
        val activity = activity as AppCompatActivity
        val toolbar = rootView.findViewById<Toolbar>(R.id.toolbar)
        activity.setSupportActionBar(toolbar)

        activity.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            val upArrow = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_white)
            // The back arrow is tinted with the header font color. SRC_IN keeps the drawable's
            // shape and replaces its color.
            upArrow?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.va_header_font), PorterDuff.Mode.SRC_IN)
            it.setHomeAsUpIndicator(upArrow)
            it.setDisplayShowTitleEnabled(false)
            // Enables the options menu callbacks, so a tap on the up arrow reaches
            // onOptionsItemSelected.
            setHasOptionsMenu(true)
        }

        return rootView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Empties the menu built so far, so this toolbar shows only the up arrow.
        menu.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                dismiss()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureList()
        themingManager.themeToolbar(view.findViewById<Toolbar>(R.id.toolbar))
    }

    private fun configureList() {
        // A topic's option is reported with messageId, and the picker closes by popping the back
        // stack entry that show() added. A category opens a new picker that holds just that
        // category.
        topicListAdapter.clickListener = { categoryOrTopic ->
            if (categoryOrTopic.isTopic) {
                // An item marked as a topic but without an option is not reported, yet the picker
                // still closes.
                categoryOrTopic.option?.let { uiInteractionHandler.handle(messageId, it) }
                parentFragmentManager.popBackStack()
            } else {
                categoryOrTopic.topicPickerCategory?.let {
                    CategoryTopicPickerDialogFragment.show(parentFragmentManager, messageId, listOf(it))
                }
            }
        }
        topicListAdapter.topicList = getTopics()

        // requireView succeeds here because configureList runs from onViewCreated, after the view
        // exists.
        with(requireView().findViewById<RecyclerView>(R.id.topicRecyclerView)) {
            adapter = topicListAdapter
            layoutManager = LinearLayoutManager(activity)
            // The divider drawable may be null, and then the decoration adds no gaps and draws
            // nothing.
            addItemDecoration(TopicPickerDividerItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.topic_separator)))
        }
    }

    companion object {
        const val KEY_MESSAGE_ID = "message_id"
        const val KEY_TOPIC_OPTIONS = "topic_options"

        /**
         * Built once and shared by every instance. The adapter reads and writes a List of
         * TopicPickerCategory.
         */
        private val moshi = NetModule.moshiBuilder.build()
        private val moshiTopicPickerAdapter: JsonAdapter<List<TopicPickerCategory>> =
            moshi.adapter(Types.newParameterizedType(
                List::class.java,
                TopicPickerCategory::class.java
            ))

        /**
         * The topics are stored as a JSON string in the arguments, so they come back with the
         * fragment's arguments when it is recreated.
         */
        fun create(messageId: String, topics: List<TopicPickerCategory>): TopicPickerDialogFragment {
            val fragment = TopicPickerDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_TOPIC_OPTIONS, moshiTopicPickerAdapter.toJson(topics))
                putString(KEY_MESSAGE_ID, messageId)
            }
            return fragment
        }

        fun show(fragmentManager: FragmentManager, messageId: String, topics: List<TopicPickerCategory>) {
            val ft = fragmentManager.beginTransaction()
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            // The fragment goes into android.R.id.content, over the activity's views, and onto the
            // back stack, so Back or popBackStack removes it.
            ft.add(android.R.id.content, create(messageId, topics))
            ft.addToBackStack(null)
            ft.commit()
        }
    }
}
