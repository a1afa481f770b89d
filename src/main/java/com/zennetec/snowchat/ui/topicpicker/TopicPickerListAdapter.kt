/*
 * Turns a list of topic categories into the flat list of rows a RecyclerView shows, mixing header
 * rows and topic rows. Assigning topicList rebuilds the private row list. getItemViewType,
 * onCreateViewHolder and onBindViewHolder then read that list by position and pick the header or
 * topic layout from each row's isTopic flag. With more than one category, each category gets a
 * header row followed by at most MIN_CATEGORY_SIZE of its topics. With a single category, all its
 * topics are listed with no header. Clicks on a topic row or on a header's see-all link go to
 * clickListener, which must be assigned before any row is bound.
 */
package com.zennetec.snowchat.ui.topicpicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.snowchat.ui.models.TopicPickerCategory

class TopicPickerListAdapter(val themingManager: ThemingManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Setting the list replaces the rows with category rows (when there is more than one category) and their topic rows.
    var topicList: List<TopicPickerCategory> = ArrayList()
        set(value) {
            // The field is stored before the loop, so the topicList.size check below reads the
            // incoming list and decides between grouped and flat rows for it.
            field = value
            // Old rows are dropped first, so each assignment replaces the rows rather than adding
            // to them.
            topicPickerList.clear()
            value.forEach { category ->
                when {
                    // Grouped case, for example two categories of five topics each give header,
                    // three topics, header, three topics: eight rows in total.
                    topicList.size > 1 -> {
                        topicPickerList.add(CategoryOrTopic.createCategory(category?.label ?: "", category))
                        category?.topics?.take(MIN_CATEGORY_SIZE)!!.forEach { topic ->
                            topicPickerList.add(CategoryOrTopic.createTopic(topic.displayValue, topic))
                        }
                    }
                    else -> {
                        // Flat case, for example one category with five topics gives five topic
                        // rows and no header.
                        category?.topics!!.forEach { topic ->
                            topicPickerList.add(CategoryOrTopic.createTopic(topic.displayValue, topic))
                        }
                    }
                }
            }
        }

    companion object TopicType {
        const val CATEGORY_TYPE = 0
        const val TOPIC_TYPE = 1
        /**
         * Caps the topics listed under each header. TopicCategoryViewHolder also uses it to decide
         * whether the see-all link is needed.
         */
        const val MIN_CATEGORY_SIZE = 3
    }

    /**
     * Holds the flattened rows that every adapter callback indexes by position. It is rebuilt only
     * through the topicList setter.
     */
    private val topicPickerList = ArrayList<CategoryOrTopic>()

    /**
     * Reading this lateinit before it is assigned throws UninitializedPropertyAccessException, so
     * it must be set before the first bind.
     */
    lateinit var clickListener: (CategoryOrTopic) -> Unit

    override fun getItemCount(): Int {
        return topicPickerList.size
    }

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder maps CATEGORY_TYPE to the header holder and any other type to the
        // topic holder. The casts in onBindViewHolder rely on this same pairing.
        return if (topicPickerList[position].isTopic) TOPIC_TYPE else CATEGORY_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val topicModel = topicPickerList[position]
        when {
            topicModel.isTopic -> (holder as TopicViewHolder).bind(topicModel, clickListener)
            else -> (holder as TopicCategoryViewHolder).bind(topicModel, clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == CATEGORY_TYPE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.row_topic_picker_category, parent, false)
                TopicCategoryViewHolder(view, themingManager)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_topic_picker, parent, false)
                TopicViewHolder(view)
            }
        }
    }

    private class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(topicModel: CategoryOrTopic, clickListener: (CategoryOrTopic) -> Unit) {
            itemView.findViewById<com.zennetec.sdk.mam.ui.views.TextView>(R.id.textView).text =
                topicModel.option?.displayValue
            // createTopic always sets an option, so every topic row built from topicList gets a
            // click listener.
            if (topicModel.option != null) {
                itemView.setOnClickListener {
                    clickListener.invoke(topicModel)
                }
            }
        }
    }

    private class TopicCategoryViewHolder(itemView: View, val themingManager: ThemingManager) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(topicModel: CategoryOrTopic, clickListener: (CategoryOrTopic) -> Unit) {
            // Hide See All link if there are no more than MIN_CATEGORY_SIZE topics.
            val size = topicModel.topicPickerCategory?.topics?.size ?: 0
            // With exactly three topics every one is already listed, so the link is hidden. With
            // four or more it is shown. A category with null topics counts as zero.
            if (size <= MIN_CATEGORY_SIZE) {
                itemView.findViewById<com.zennetec.sdk.mam.ui.views.TextView>(R.id.seeAllTextView).visibility =
                    View.GONE
            } else {
                itemView.findViewById<com.zennetec.sdk.mam.ui.views.TextView>(R.id.seeAllTextView).visibility =
                    View.VISIBLE
            }

            themingManager.themeLinkTextView(
                itemView.findViewById<com.zennetec.sdk.mam.ui.views.TextView>(R.id.seeAllTextView)
            )
            itemView.findViewById<com.zennetec.sdk.mam.ui.views.TextView>(R.id.headerTextView).text =
                topicModel.category
            // The header row is passed on, and its topicPickerCategory holds the whole category
            // rather than only the topics listed.
            itemView.findViewById<com.zennetec.sdk.mam.ui.views.TextView>(R.id.seeAllTextView).setOnClickListener {
                clickListener.invoke(topicModel)
            }
        }
    }

    /**
     * A row is either a topic or a category. Setters are private, so rows come only from the two
     * factories: topic rows carry topic and option, category rows carry category and
     * topicPickerCategory, and the other fields stay null.
     */
    class CategoryOrTopic {
        var topic: String? = null
            private set
        var category: String? = null
            private set
        var isTopic: Boolean = false
            private set
        var option: Option<String>? = null
            private set

        var topicPickerCategory: TopicPickerCategory? = null
            private set

        companion object {
            fun createTopic(topic: String, option: Option<String>): CategoryOrTopic {
                val categoryOrTopic = CategoryOrTopic()
                categoryOrTopic.topic = topic
                categoryOrTopic.isTopic = true
                categoryOrTopic.option = option
                return categoryOrTopic
            }

            fun createCategory(category: String, topicCategory: TopicPickerCategory?): CategoryOrTopic {
                val categoryOrTopic = CategoryOrTopic()
                categoryOrTopic.category = category
                categoryOrTopic.isTopic = false
                categoryOrTopic.topicPickerCategory = topicCategory
                return categoryOrTopic
            }
        }
    }

}
