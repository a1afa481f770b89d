/*
 * Builds a list of tappable topic rows for a promoted-topics chat message, followed by one row
 * that shows all topics. bind clears the container, adds one row per promoted option in priority
 * order and then the all-topics row. Taps go to the UIInteractionHandler along with the message
 * id. Rows are styled through the ThemingManager that theme stores, so theme has to run before
 * bind.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.UIInteractionHandler
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.snowchat.ui.models.PromotedTopicsViewModel

open class PromotedTopicsButtonControl(
	val uiInteractionHandler: UIInteractionHandler
) : InlineControl {

	override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder {
		return PromotedTopicsViewHolder(inlineControlContainerView)
	}

	inner class PromotedTopicsViewHolder(parent: ViewGroup) : InlineControlViewHolder(parent, R.layout.inline_control_promoted_topics_message) {

		/**
		 * Set only in theme; bind reads it through the add methods and throws if theme has not
		 * been called yet.
		 */
		lateinit var themingManager: ThemingManager

		private fun addAllTopicItem(model: PromotedTopicsViewModel) {

			val inflater = LayoutInflater.from(itemView.context)
			// The container is passed only to supply layout params; the row is not attached here,
			// because addView attaches it at the end.
			val row = inflater.inflate(
				R.layout.row_promoted_topic_item,
				holderView.findViewById<LinearLayout>(R.id.promotedTopicsContainer),
				false
			)
			val promotedButton = row.findViewById<TextView>(R.id.promotedTopicTextView)
			promotedButton.text = model.allTopicsButtonText

			// The whole row takes the click here, while promoted rows listen only on their text
			// view. A null message id is sent as an empty string.
			row.setOnClickListener {
				uiInteractionHandler.handleShowAllTopics(model.id.messageId ?: "", model.categories)
			}

			themingManager.themeLinkTextView(row.findViewById<TextView>(R.id.promotedTopicTextView))

			holderView.findViewById<LinearLayout>(R.id.promotedTopicsContainer).addView(row)
		}

		private fun addPromotedItems(promotedItem: Option<String>, id: InlineViewModel.Id) {
			val inflater = LayoutInflater.from(itemView.context)
			val row = inflater.inflate(
				R.layout.row_promoted_topic_item,
				holderView.findViewById<LinearLayout>(R.id.promotedTopicsContainer),
				false
			)
			val promotedButton = row.findViewById<TextView>(R.id.promotedTopicTextView)
			promotedButton.text = promotedItem.displayValue

			row.findViewById<TextView>(R.id.promotedTopicTextView).setOnClickListener {
				uiInteractionHandler.handle(id.messageId ?: "", promotedItem)
			}

			themingManager.themeLinkTextView(row.findViewById<TextView>(R.id.promotedTopicTextView))

			holderView.findViewById<LinearLayout>(R.id.promotedTopicsContainer).addView(row)
		}

		override fun bind(model: InlineViewModel?, recyclerView: RecyclerView) {
			// Any model other than a PromotedTopicsViewModel, null included, makes this cast
			// throw.
			val promotedTopicsModel = model as PromotedTopicsViewModel

			// A recycled holder still has the previous message's rows, so they are removed before
			// rebuilding.
			holderView.findViewById<LinearLayout>(R.id.promotedTopicsContainer).removeAllViews()
			// Sorted ascending by priority, with null counted as 0.0: priorities 2.0, null and 1.0
			// come out as null, 1.0, 2.0, and ties keep their original order.
			promotedTopicsModel.promotedTopics.sortedBy {
				it.priority ?: 0.0
			}.forEach {
				addPromotedItems(it, model.id)
			}
			addAllTopicItem(promotedTopicsModel)
		}

		override fun theme(themingManager: ThemingManager) {
			this.themingManager = themingManager
			themingManager.themeBackground(itemView.findViewById<LinearLayout>(R.id.promotedTopicsContainer), ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND)
		}
	}
}
