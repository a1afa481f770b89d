/*
 * Turns a StreamingResponseViewModel into a call to another StreamingResponse composable, passing
 * its streaming flow, message id and nassStyling along with the injected ContentExpandedManager
 * and a callback that triggers ScrollToBottomBroadcaster. Nothing is composed unless the view
 * model has both a flow and a message id.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedManager
import com.zennetec.nowchat.ui.models.StreamingResponseViewModel
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster
import inject.Inject

internal class ChatStreamingResponseComposable @Inject constructor(
    private val contentExpandedManager: ContentExpandedManager,
    private val scrollToBottomBroadcaster: ScrollToBottomBroadcaster
) {

    @Composable
    internal fun StreamingResponse(viewModel: StreamingResponseViewModel) {
        viewModel.run {
            // A null flow ends composition here, so nothing is emitted for a view model that is
            // not streaming.
            streamingMessageFlow ?: return
            // A missing message id also emits nothing, even when a flow is present.
            val messageId = id.messageId ?: return
            // The scroll callback is remembered with this composable instance as the key, so
            // recompositions reuse the same lambda unless the instance changes.
            StreamingResponse(
                flow = streamingMessageFlow,
                contentExpandedManager = contentExpandedManager,
                messageId = messageId,
                nassStyling = nassStyling,
                onScrollToBottom = remember(this@ChatStreamingResponseComposable) {
                    { scrollToBottomBroadcaster.scrollToBottom() }
                }
            )
        }
    }
}
