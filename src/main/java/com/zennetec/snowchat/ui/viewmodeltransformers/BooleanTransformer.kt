/*
 * Builds the chat view models for a yes/no question in three states. The expanded state shows a
 * BooleanViewModel with the prompt and the yes and no labels. The collapsed state shows the prompt
 * plus, when an answer is stored, a client message with the yes or no label read from the answer's
 * JSON. The skipped state shows the prompt plus a skip message. Each state uses a default prompt
 * when the label is null.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers

import android.content.res.Resources

import com.zennetec.snowchat.R
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.ui.models.BooleanViewModel
import com.zennetec.snowchat.ui.models.ClientMessageViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.snowchat.ui.models.ServerMessageViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BooleanTransformer(val resources: Resources, val moshi: Moshi) :
  InputItemTransformer(resources) {

  /**
   * Display strings are read from resources once, when the transformer is built, and every later
   * call reuses them.
   */
  private val yesString = resources.getString(R.string.yes)
  private val noString = resources.getString(R.string.no)
  private val defaultPrompt = resources.getString(R.string.please_choose_an_option)
  private val skipThisQuestionMessage = resources.getString(R.string.skip_this_question)

  override fun transformCollapsed(
    conversationItem: ConversationItem,
    label: String?,
    responseData: String?,
    syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
  ): List<InlineViewModel> {
    return mutableListOf<InlineViewModel>().apply {
      add(
        ServerMessageViewModel(
          InlineViewModel.Id(conversationItem.messageId),
          label ?: defaultPrompt,
        ),
      )
      if (responseData != null) {
        // Option's type argument is erased at runtime, so a parameterized Option<Any> type is
        // built for the Moshi adapter. A JSON true or false value then arrives as a Boolean.
        val parameterViewModelType = Types.newParameterizedType(Option::class.java, Any::class.java)
        val viewModel = moshi.adapter<Option<Any>>(parameterViewModelType).fromJson(responseData)
        // A null parse result and a null value both fall back to false and show the no label. For
        // example, a stored value of true shows the yes label.
        val text = when (viewModel?.value as Boolean? ?: false) {
          true -> yesString
          false -> noString
        }
        add(
          ClientMessageViewModel(
            InlineViewModel.Id(conversationItem.messageId, "client"),
            text,
            syncStatus,
            null,
          ),
        )
      }
    }
  }

  override fun transformExpanded(
    conversationItem: ConversationItem,
    label: String?,
  ): List<InlineViewModel> {
    return mutableListOf<InlineViewModel>().apply {
      add(
        BooleanViewModel(
          InlineViewModel.Id(conversationItem.messageId),
          label ?: defaultPrompt,
          yesString,
          noString,
        ),
      )
    }
  }

  override fun transformSkipped(
    conversationItem: ConversationItem,
    label: String?,
    syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
  ): List<InlineViewModel> {
    return mutableListOf<InlineViewModel>().apply {
      add(
        ServerMessageViewModel(
          InlineViewModel.Id(conversationItem.messageId),
          label ?: defaultPrompt,
        ),
      )
      // This checks the item's own stored responseData, so the skip message appears only once a
      // response has been recorded.
      if (conversationItem.responseData != null) {
        add(
          ClientMessageViewModel(
            InlineViewModel.Id(conversationItem.messageId),
            message = skipThisQuestionMessage,
            syncStatus = syncStatus,
          ),
        )
      }
    }
  }
}
