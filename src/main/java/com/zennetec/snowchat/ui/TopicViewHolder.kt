/*
 * Shows a topic's title in the row's title view; a null topic clears the text, and the view is
 * looked up again on every bind.
 */
package com.zennetec.snowchat.ui

import android.view.ViewGroup
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.models.Topic

/**
 * View holder for [Topic] items.
 */
class TopicViewHolder(parent: ViewGroup) : BindableViewHolder<Topic>(parent, R.layout.cell_topic) {

    override fun bind(data: Topic?) {
        val title = itemView.findViewById<TextView>(R.id.topic_title_textView)
        title.text = data?.title
    }
}
