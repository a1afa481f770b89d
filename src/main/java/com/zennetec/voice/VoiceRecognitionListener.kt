/*
 * Adapts the platform RecognitionListener to the smaller VoiceRecognitionCallback. Readiness,
 * level changes, partial text and the final outcome are forwarded, and the other events are
 * ignored. Both result paths read only the first candidate, through firstResult.
 */
package com.zennetec.voice

import android.app.Application
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer

/**
 * Passes what the speech recogniser hears to the chat: the microphone level, the partial text while
 * the user speaks, then the final text, or the recogniser's error code.
 */
class VoiceRecognitionListener(
    private val callback: VoiceRecognitionCallback,
    private val application: Application
) : RecognitionListener {

    interface VoiceRecognitionCallback {
        fun onReadyForSpeech()
        fun setAmplitude(dataToSend: Float)
        fun setTranslatedText(translated: String)
        fun handleComplete(translated: String)
        fun handleFailure(errorMessage: Int)
    }

    override fun onReadyForSpeech(params: Bundle?) {
        callback.onReadyForSpeech()
    }

    override fun onBeginningOfSpeech() {}

    override fun onRmsChanged(rmsdB: Float) {
        callback.setAmplitude(rmsdB)
    }

    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEndOfSpeech() {}

    override fun onError(error: Int) {
        callback.handleFailure(error)
    }

    override fun onResults(results: Bundle?) {
        // A missing candidate still completes the pass, as an empty string.
        callback.handleComplete(firstResult(results) ?: "")
    }

    override fun onPartialResults(partialResults: Bundle?) {
        // A partial bundle without text leaves the shown text as it is.
        firstResult(partialResults)?.let { callback.setTranslatedText(it) }
    }

    override fun onEvent(eventType: Int, params: Bundle?) {}

    /**
     * Null when the bundle, its recognition list or the list's first entry is absent; for example
     * ["hello", "yellow"] gives "hello".
     */
    private fun firstResult(results: Bundle?): String? =
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
}
