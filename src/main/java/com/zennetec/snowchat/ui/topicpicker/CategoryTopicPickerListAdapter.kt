/*
 * Displays topic options as single-text rows in a `RecyclerView`, sorted by display value.
 * Assigning `items` sorts a copy and submits it, and the `diffUtil` callback compares it with the
 * previous list to update only changed rows. Tapping a row passes its option to
 * `topicSelectedListener`, if one is set.
 */
package com.zennetec.snowchat.ui.topicpicker

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zennetec.snowchat.R
import com.zennetec.snowchat.ui.BindableViewHolder
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.sdk.mam.ui.views.TextView

class CategoryTopicPickerListAdapter : ListAdapter<Option<String>, CategoryTopicPickerListAdapter.TopicViewHolder>(diffUtil) {
    /**
     * The field keeps the list exactly as given, while the adapter shows a sorted copy. `sortedBy`
     * is stable, so options with equal display values keep their given order.
     */
    var items: List<Option<String>> = listOf()
        set(value) {
            field = value
            val newList = value.sortedBy { it.displayValue }
            submitList(newList)
        }

    var topicSelectedListener: ((Option<String>) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        return TopicViewHolder(parent)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val topic = getItem(position)
        holder.bind(topic)
        // The click listener is re-attached on every bind so it captures the topic now at this
        // position, not one from a recycled row.
        holder.itemView.setOnClickListener {
            topic?.let { selected ->
                topicSelectedListener?.let {
                    it(selected)
                }
            }
        }
    }

    class TopicViewHolder(parent: ViewGroup) :
        BindableViewHolder<Option<String>>(parent, R.layout.row_topic_picker) {
        override fun bind(item: Option<String>?) {
            itemView.findViewById<TextView>(R.id.textView).text = item?.displayValue
        }

    }
    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<Option<String>>() {
            // Rows count as the same item when their `value` matches. Contents are then compared
            // with `==` to decide whether an existing row needs rebinding.
            override fun areItemsTheSame(oldItem: Option<String>, newItem: Option<String>): Boolean {
                return oldItem.value == newItem.value
            }

            override fun areContentsTheSame(
                oldItem: Option<String>,
                newItem: Option<String>
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
