/*
 * Runs one speech recognition pass in a modal screen and hands the outcome back to the caller as
 * its activity result. onCreate builds the recogniser and attaches a VoiceRecognitionListener that
 * calls back into this activity. It then starts listening with partial results on, so the text
 * view follows the speech until handleComplete or handleFailure sets the result and finishes. The
 * recogniser is kept in speechRecognizer from onCreate until onDestroy releases it.
 */
package com.zennetec.voice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.zennetec.voice.databinding.ActivityVoiceInputModalBinding

/**
 * Listens once for speech. RESULT_OK carries the recognised text in "translation"; a recogniser
 * failure gives RESULT_CANCELED with "failureReason", and the close button RESULT_CANCELED alone.
 */
class VoiceInputModalActivity : AppCompatActivity(), VoiceRecognitionListener.VoiceRecognitionCallback {

    companion object {
        @JvmField
        val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO)

        const val EXTRA_TRANSLATION = "translation"
        const val EXTRA_FAILURE_REASON = "failureReason"
    }

    private lateinit var binding: ActivityVoiceInputModalBinding
    private var speechRecognizer: SpeechRecognizer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, com.zennetec.requestor.R.layout.activity_voice_input_modal)
        // finish() without setResult leaves the default RESULT_CANCELED with no data.
        binding.closeVoiceInput.setOnClickListener { finish() }

        // When no recognition service exists, the screen ends at once through the same failure
        // path a recogniser error takes, before any recogniser is made.
        if (!SpeechRecognizer.isRecognitionAvailable(this)) {
            handleFailure(SpeechRecognizer.ERROR_CLIENT)
            return
        }
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this).apply {
            setRecognitionListener(VoiceRecognitionListener(this@VoiceInputModalActivity, application))
            // Partial results feed setTranslatedText while the user speaks; the final text arrives
            // through handleComplete.
            startListening(
                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            )
        }
    }

    override fun onDestroy() {
        // Releasing the recogniser here stops its callbacks from reaching a finished activity, and
        // nulling the field keeps it from pointing at a destroyed recogniser.
        speechRecognizer?.destroy()
        speechRecognizer = null
        super.onDestroy()
    }

    override fun onReadyForSpeech() {
        // Clears text left from an earlier pass before new partial text arrives.
        binding.voiceInput.text = null
    }

    override fun setAmplitude(dataToSend: Float) {
    }

    override fun setTranslatedText(translated: String) {
        binding.voiceInput.text = translated
    }

    override fun handleComplete(translated: String) {
        // The result is set before finish(), since a result set afterwards does not reach the
        // caller.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_TRANSLATION, translated))
        finish()
    }

    override fun handleFailure(errorMessage: Int) {
        setResult(
            Activity.RESULT_CANCELED,
            Intent().putExtra(EXTRA_FAILURE_REASON, getString(com.zennetec.requestor.R.string.err_voice_input))
        )
        finish()
    }
}
