/*
 * States the voice input UI reacts to: partial and final recognized text, loudness changes,
 * whether voice is allowed, showing or hiding the input view, a TTS data prompt, and errors marked
 * user-facing or not.
 */
package com.zennetec.snowchat.ui

sealed class VoiceViewState {
    class PartialTextReady(val text: String) : VoiceViewState()
    class TextReady(val text: String) : VoiceViewState()
    class AmplitudeChange(val rmsdB: Float) : VoiceViewState()
    class VoiceAllowed(val allowed: Boolean) : VoiceViewState()
    object ShowVoiceInputView: VoiceViewState()
    object Hide: VoiceViewState()
    object PromptForTTSData: VoiceViewState()
    class Error(val errorMessage: String, val userFacingErrorMessage: Boolean): VoiceViewState()
}
