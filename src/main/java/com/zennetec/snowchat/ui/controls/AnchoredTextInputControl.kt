/*
 * Builds an input bar inside a given parent view and turns what the user types into a stream of
 * results. configure inflates the layout, wires up focus, the password toggle and the mode button,
 * and returns an observable of text results. Typed text is emitted after a pause as an unsubmitted
 * result. A send action emits the whole text as submitted and then clears the field. The mode
 * button switches inputMode between VOICE and DEFAULT, publishes the new mode on inputModeChanged,
 * and hides or shows the keyboard. Every other method reads the bar through currentView, so each
 * does nothing until configure has run.
 */
package com.zennetec.snowchat.ui.controls

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.zennetec.sdk.mam.ui.views.TextInputEditText
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.viewmodeltransformers.TextInputTransformer
import com.zennetec.snowchat.utilities.KeyboardUtils
import com.zennetec.snowchat.utilities.TAG
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class AnchoredTextInputControl(val themingManager: ThemingManager) {

    /**
     * Set only by configure, so reading it before configure throws; the show methods also use it
     * directly.
     */
    lateinit var editText: EditText
    lateinit var inputModeChangeButton: ImageView

    enum class TextInputStatus {
        GONE,
        SEARCH_INPUT,
        DEFAULT,
        VOICE,
    }

    /**
     * The inflated bar, which stays null until configure runs. Each configure that does not reuse
     * the old stream replaces it with a newly added view.
     */
    var currentView: View? = null
    val inputDelayMillis = 200L
    /**
     * Receives the inputMode after each click on the mode button; only the click pipeline calls
     * onNext.
     */
    val inputModeChanged: PublishSubject<TextInputStatus> = PublishSubject.create<TextInputStatus>()

    data class TextInputControlResult(
        val text: String = "",
        val submitted: Boolean = false,
        val isSearching: Boolean = false,
    )
    /**
     * The stream from the last configure, returned again while the bar is still attached to the
     * same parent.
     */
    var observable: Observable<TextInputControlResult>? = null
    @SuppressLint("CheckResult")
    fun configure(
        parentView: ViewGroup,
        hintText: String? = null,
    ): Observable<TextInputControlResult> {
        // The earlier stream is reused only when the stored view is attached to parentView
        // and a stream exists; otherwise a new input bar is inflated and added.
        if (currentView?.parent == parentView && observable != null) {
            return observable as Observable<TextInputControlResult>
        }
        val inputBarView = LayoutInflater.from(parentView.context)
            .inflate(R.layout.control_text_input, parentView, false)
        parentView.addView(inputBarView)
        currentView = inputBarView
        themingManager.themeBackground(inputBarView, ThemingManager.Companion.ViewBackgroundTheme.INPUT_BOX)
        editText = inputBarView.findViewById<TextInputEditText>(R.id.editText)
        editText.hint = hintText
        editText.requestFocus()
        // Losing focus hides the soft keyboard, using the bar's window token.
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val mgr =
                    editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                mgr.hideSoftInputFromWindow(inputBarView.windowToken, 0)
            }
        }
        currentView?.findViewById<ToggleButton>(R.id.password_toggle)
            ?.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    currentView?.findViewById<TextInputEditText>(R.id.editText)
                        ?.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    currentView?.findViewById<TextInputEditText>(R.id.editText)
                        ?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                // move cursor to end of edit text
                currentView?.findViewById<TextInputEditText>(R.id.editText)
                    ?.setSelection(editText.length())
            }
        inputModeChangeButton = inputBarView.findViewById(R.id.changeInputModeButton)
        themingManager.themeButtonIcon(inputModeChangeButton.drawable)

        inputModeChangeButton.clicks()
            .map {
                // From VOICE a click switches to DEFAULT. From any other mode, including GONE and
                // SEARCH_INPUT, it switches to VOICE, but only when a bar exists.
                when (inputMode == TextInputStatus.VOICE) {
                    true -> showVoiceModeIsNotActive()
                    false -> {
                        if (currentView != null) {
                            showVoiceModeIsActive()
                        }
                    }
                }
                // currentView is set in configure before clicks can arrive, and the bar itself is
                // handed to the next step.
                currentView!!
            }
            .map {
                // The previous map has already updated inputMode, so subscribers receive the new
                // mode. The keyboard is then hidden for VOICE and shown for every other mode.
                inputModeChanged.onNext(inputMode)
                when (inputMode) {
                    TextInputStatus.VOICE -> {
                        KeyboardUtils.hideKeyboard(it.findViewById<TextInputEditText>(R.id.editText))
                    }
                    else -> {
                        KeyboardUtils.showKeyboard(
                            it.context,
                            it.findViewById<TextInputEditText>(R.id.editText)
                        )
                    }
                }
            }
            .subscribeBy(
                onError = {
                    Log.e(TAG, "Error when mic button clicked", it)
                },
                onNext = { Log.d(TAG, "Mic button clicked") }
            )

        // RxBinding's textChanges also emits the current text when subscribed. Debouncing by 200
        // ms means typing "hi" quickly yields one result, "hi", once edits stop.
        observable = editText.textChanges()
            .debounce(inputDelayMillis, TimeUnit.MILLISECONDS)
            .map { TextInputControlResult(it.toString(), false, false) }
            .mergeWith(
                editText.editorActionEvents()
                    .filter { it.actionId() == EditorInfo.IME_ACTION_SEND }
                    .map {
                        TextInputControlResult(
                            text = editText.text.toString(), // Returns the whole text when the send
                            // button is pressed and clears the input.
                            submitted = true,
                            isSearching = false
                        ).also {
                            // Clearing the field is itself a text change, so about 200 ms later
                            // the stream also emits an empty unsubmitted result.
                            editText.setText(null)
                        }
                    }
            )

        return observable as Observable<TextInputControlResult>
    }

    fun clear() {
        // Does nothing before configure.
        currentView?.findViewById<TextInputEditText>(R.id.editText)?.setText(null)
    }

    fun getText(): String {
        val editText = currentView?.findViewById<TextInputEditText>(R.id.editText)
        // Returns an empty string when there is no bar or no text.
        return editText?.text?.toString() ?: ""
    }

    fun setHint(hint: String) {
        currentView?.findViewById<TextInputEditText>(R.id.editText)?.hint = hint
    }

    /**
     * Changes the view to indicate that switching to voice from input is available
     */
    fun showVoiceModeIsNotActive() {
        currentView?.apply {
            findViewById<ImageButton>(R.id.changeInputModeButton)
                .setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.search_ic_mic_black_24dp)
                )
            val buttonText = resources.getString(R.string.microphone_button)
            findViewById<ImageButton>(R.id.changeInputModeButton).tag = buttonText
            findViewById<ImageButton>(R.id.changeInputModeButton).contentDescription = buttonText
            editText.visibility = View.VISIBLE
            // DEFAULT is set whatever the mode was before. The icon is themed again because its
            // drawable has just been replaced.
            inputMode = TextInputStatus.DEFAULT
            themingManager.themeButtonIcon(inputModeChangeButton.drawable)
        }
    }

    /**
     * Starts as GONE and is changed by the two show methods and by updateTextInputVisibility.
     */
    var inputMode: TextInputStatus = TextInputStatus.GONE
    /**
     * Changes the view to indicate that switching to input from voice is available
     */
    fun showVoiceModeIsActive() {
        currentView?.apply {
            findViewById<ImageButton>(R.id.changeInputModeButton).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_keyboard_dark_gray
                )
            )
            val buttonText = resources.getString(R.string.keyboard_button)
            findViewById<ImageButton>(R.id.changeInputModeButton).tag = buttonText
            findViewById<ImageButton>(R.id.changeInputModeButton).contentDescription = buttonText
            // INVISIBLE hides the field but keeps its space in the layout, unlike GONE.
            editText.visibility = View.INVISIBLE
            inputMode = TextInputStatus.VOICE
            themingManager.themeButtonIcon(inputModeChangeButton.drawable)
        }
    }

    /**
     * Updates visibility status of text box and voice input button
     */
    fun updateTextInputVisibility(textInputStatus: TextInputStatus) {
        // Only the bar's visibility follows the status. For example, passing VOICE sets the mode
        // but leaves the button icon and the field unchanged.
        inputMode = textInputStatus
        currentView?.visibility =
            if (textInputStatus == TextInputStatus.GONE) View.GONE else View.VISIBLE
    }

    fun updateTextMaskVisibility(maskType: TextInputTransformer.MaskType) {
        // The toggle is reset to unchecked first, which masks the text through its listener if it
        // was checked. The branch below then sets the final masking.
        currentView?.findViewById<ToggleButton>(R.id.password_toggle)?.isChecked = false
        when (maskType) {
            TextInputTransformer.MaskType.SECURE -> {
                currentView?.findViewById<TextInputEditText>(R.id.editText)
                    ?.transformationMethod = PasswordTransformationMethod.getInstance()
                currentView?.findViewById<ToggleButton>(R.id.password_toggle)?.visibility =
                    View.VISIBLE
                // For secure input the toggle's background drawable is themed like the other
                // button icons.
                currentView?.findViewById<ToggleButton>(R.id.password_toggle)?.background
                    ?.also {
                        themingManager.themeButtonIcon(it)
                    }
            }
            else -> {
                currentView?.findViewById<TextInputEditText>(R.id.editText)
                    ?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                currentView?.findViewById<ToggleButton>(R.id.password_toggle)?.visibility = View.GONE
            }
        }
    }
}
