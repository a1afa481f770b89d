package com.zennetec.nowchat.ui.controls.inline.synthesized.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardOption
import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedCallback
import com.zennetec.nowchat.ui.inlinecitations.CitationType
import com.zennetec.nowchat.ui.inlinecitations.MessageWithCitation
import com.zennetec.nowchat.ui.inlinecitations.ResponseWithInlineCitation
import com.zennetec.nowchat.ui.inlinecitations.TextType
import com.zennetec.nowchat.ui.viewmodeltransformers.InlineCitationMapping
import com.zennetec.nowchat.ui.viewmodeltransformers.KGItem
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedCitation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import java.text.BreakIterator
import java.text.StringCharacterIterator

/**
 * Displays a streaming response and reveals its text word by word.
 * This composable handles the streaming display of a single response.
 * We have a global [ContentExpandedCallback] to track the expansion state of such text bodies for all the messages in terms of their [messageId].
 *
 * @param streamingMessageFlow Flow containing the incremental text chunks
 * @param callback ContentExpandedCallback to track the expansion state
 * @param messageId Unique identifier for the message
 * @param isStreaming Whether the response is still streaming
 * @param streamingTextChanged Callback invoked whenever the streaming text changes
 */
@Composable
fun StreamingResponse(
    streamingMessageFlow: Flow<String>,
    callback: ContentExpandedCallback?,
    messageId: String,
    isStreaming: Boolean,
    streamingTextChanged: () -> Unit,
) {
    // Emits "" until the flow produces its first value, so nothing is shown before then.
    val messageText by streamingMessageFlow.collectAsState(initial = "")

    // A new iterator for each text value; the effect below always rebinds it before use.
    val breakIterator = remember(messageText) {
        BreakIterator.getWordInstance()
    }
    // Track what text has been "typed" so far
    var typedText by remember {
        mutableStateOf("")
    }

    // Each new chunk cancels the running reveal at its delay, and the new run resumes from the
    // length already typed.
    LaunchedEffect(messageText) {
        // A shorter text cannot be continued from typedText, so it replaces it at once.
        if (messageText.isEmpty() || messageText.length < typedText.length) {
            // Text was cleared or became shorter: show it as is
            typedText = messageText
            return@LaunchedEffect
        }
        val startIndex = typedText.length
        // The iterator spans the whole text but starts at startIndex, so boundary offsets index
        // messageText directly.
        breakIterator.setText(StringCharacterIterator(messageText, startIndex))
        // Ensure we begin actual work after the currently typed text
        var nextBoundary = breakIterator.following(startIndex)

        while (nextBoundary != BreakIterator.DONE && nextBoundary <= messageText.length) {
            // Reveal the text up to the next word boundary
            typedText = messageText.subSequence(0, nextBoundary).toString()
            nextBoundary = breakIterator.next()
            // The pause comes after each reveal, so it depends on the character just shown, and
            // the final word is also followed by a pause.
            delay(getTypingDelay(typedText))
        }
    }

    // Notify whenever the typed text changes
    LaunchedEffect(typedText) {
        // Also runs once for the initial "".
        streamingTextChanged()
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StreamingResponseText(
            messageId = messageId,
            text = typedText,
            callback = callback,
            isStreaming = isStreaming,
        )
    }
}

/**
 * Displays a typing bubble for streaming text that grows incrementally.
 */
@Composable
private fun StreamingResponseText(
    messageId: String,
    text: String,
    callback: ContentExpandedCallback?,
    isStreaming: Boolean,
) {
    val messageWithCitation = MessageWithCitation(
        message = text,
        textType = TextType.MARKDOWN,
        inlineCitations = emptyList(),
        synthesizedCitations = emptyList(),
        citations = emptyList(),
        animationKey = isStreaming
    )
    ResponseWithInlineCitation(
        messageWithCitation = messageWithCitation,
        isTextExpanded = callback?.isExpanded(messageId) ?: false,
        onTextExpandClicked = { callback?.toggleExpanded(messageId) },
        onFeedbackClicked = null,
        onRecordInlineCitationClick = {},
        onRecordCitationClick = {},
        kgItems = emptyList()
    )
}

/**
 * Determines the delay before showing the next word based on the punctuation
 * that ends the text typed so far.
 */
private fun getTypingDelay(text: String): Long = when {
    text.isEmpty() -> 0L
    // Clause punctuation adds no pause; the next boundary follows immediately.
    text.last() in listOf(',', '!', '?', ':', ';') -> 0L
    // A sentence end or line break pauses 200 ms, versus 35 ms between ordinary words.
    text.last() in listOf('.', '\n') -> 200L
    else -> 35L
}
