package com.zennetec.sdk.mam.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

/**
 * Material text input field with the selection handling of [EditText]: cut and copy are done
 * here, and in a managed app sharing overwrites the clipboard instead.
 */
@SuppressLint("MAMProgrammaticViewDerivationIssue")
open class TextInputEditText : com.google.android.material.textfield.TextInputEditText {
    constructor(context: Context) : super(context) {
        setupSelectionCallback(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupSelectionCallback(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setupSelectionCallback(context)
    }

    fun setupSelectionCallback(context: Context) {
        val app = context.applicationContext
        val isManaged = if (app is EditText.ManagedAppProvider) {
            app.isManagedApp()
        } else {
            false
        }
        customSelectionActionModeCallback = TextSelectionActionCallback(this, context, isManaged)
    }
}
