/*
 * Edit text view whose text-selection action mode is handled by TextSelectionActionCallback, which
 * is told at construction whether the host application reports itself as managed.
 */
package com.zennetec.sdk.mam.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

@SuppressLint("MAMProgrammaticViewDerivationIssue")
open class EditText : AppCompatEditText {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupSelectionCallback(context)
    }

    fun setupSelectionCallback(context: Context) {
        val app = context.applicationContext
        // Managed only when the application context implements ManagedAppProvider and returns
        // true; any other application counts as unmanaged.
        val isManaged = if(app is ManagedAppProvider) {
            app.isManagedApp()
        } else {
            false
        }
        customSelectionActionModeCallback = TextSelectionActionCallback(this, context, isManaged)
    }

    interface ManagedAppProvider {
        fun isManagedApp(): Boolean
    }
}
