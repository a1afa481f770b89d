/*
 * Each constructor ends by calling setupSelectionCallback, which asks the application context
 * whether the app is managed and installs a SelectionCallback holding that answer. An application
 * context that does not implement EditText.ManagedAppProvider counts as unmanaged. The callback
 * steps in only for the share item and otherwise leaves the selection menu to the platform.
 */
package com.zennetec.sdk.mam.ui.views

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view of the app's screens. As [EditText] does, it reads the managed state of the app once,
 * at construction: in a managed app sharing selected text overwrites the clipboard instead.
 */
@SuppressLint("MAMProgrammaticViewDerivationIssue")
open class TextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        setupSelectionCallback(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupSelectionCallback(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setupSelectionCallback(context)
    }

    /**
     * Public, so calling it again replaces the callback with one built from the current managed
     * state.
     */
    fun setupSelectionCallback(context: Context) {
        val app = context.applicationContext
        val isManaged = if (app is EditText.ManagedAppProvider) {
            app.isManagedApp()
        } else {
            false
        }
        customSelectionActionModeCallback = SelectionCallback(isManaged)
    }

    private inner class SelectionCallback(private val confidential: Boolean) : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            // Only sharing in a managed app is taken over. It puts a plain-text clip labelled
            // Confidential with null text on the clipboard, closes the menu, and returns true so
            // the platform does not share. In every other case it returns false, so the platform
            // handles the item.
            if (item.itemId == android.R.id.shareText && confidential) {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                clipboard?.setPrimaryClip(ClipData.newPlainText("Confidential", null))
                mode.finish()
                return true
            }
            return false
        }

        /**
         * True lets the selection menu open. Returning false from onPrepareActionMode means the
         * menu was not changed.
         */
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = true

        override fun onDestroyActionMode(mode: ActionMode) {}

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false
    }
}
