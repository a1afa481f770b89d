/*
 * Adapts a list of topics to themed rows that show only a title. Each row's title view is themed
 * once, when its holder is created, not on every bind; binding then fills in the topic's title.
 */
package com.zennetec.snowchat.ui

import android.view.ViewGroup
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.models.Topic
import com.zennetec.snowchat.network.ThemingManager

class TopicAdapter(val themingManager: ThemingManager) :
    ListAdapter<Topic, TopicViewHolder>(diffUtilCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        return TopicViewHolder(parent).apply {
            itemView.findViewById<TextView>(R.id.topic_title_textView)
                .apply {
                    themingManager.themeButtonTextView(this)
                }
        }
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bind(getItem(position))
    }

    companion object {

        /**
         * Two topics count as the same item only when they are equal as whole values.
         */
        val diffUtilCallback: ListDiffCallback<Topic> = object :
            ListDiffCallback<Topic>() {
            override fun areItemsTheSame(oldItem: Topic, newItem: Topic): Boolean {
                return oldItem == newItem
            }
        }
    }
}
