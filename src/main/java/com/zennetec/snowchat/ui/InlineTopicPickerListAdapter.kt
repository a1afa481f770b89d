/*
 * Shows topics as rows with their names and reports a tapped row's Topic to topicSelectedListener.
 * Assigning items replaces the whole list and redraws every row. Row ids come from Topic.hashCode,
 * so equal topics share an id.
 */
package com.zennetec.snowchat.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.models.Topic

class InlineTopicPickerListAdapter() : RecyclerView.Adapter<InlineTopicPickerListAdapter.TopicSuggestionViewHolder>() {
    var topicSelectedListener: ((Topic) -> Unit)? = null

    var items: List<Topic> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return items[position].hashCode().toLong()
    }

    override fun onBindViewHolder(holder: TopicSuggestionViewHolder, position: Int) {
        val item = items[position]

        holder.bind(item)
        // The click captures the Topic bound at this position. If topicSelectedListener is null,
        // the tap is ignored.
        holder.itemView.setOnClickListener {
            topicSelectedListener?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicSuggestionViewHolder {
        return TopicSuggestionViewHolder(parent)
    }

    class TopicSuggestionViewHolder(group: ViewGroup) : BindableViewHolder<Topic>(group, R.layout.row_topic_picker) {
        override fun bind(item: Topic?) {
            val textView = itemView.findViewById<TextView>(R.id.textView)
            // A null item passes null as the text.
            textView.text = item?.topicName
        }
    }
}
