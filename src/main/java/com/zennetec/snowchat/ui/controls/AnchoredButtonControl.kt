/*
 * Adds a themed button to a parent view and passes each click's view to buttonPressedEvent, which
 * configure returns. configure must run before updateVisibility, because currentView is set only
 * there.
 */
package com.zennetec.snowchat.ui.controls

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager

class AnchoredButtonControl(val themingManager: ThemingManager) {
    private lateinit var currentView: View
    private val buttonPressedEvent = SingleLiveEvent<Any>()

    private fun setupButton(buttonText: String) {
        val button = currentView.findViewById<Button>(R.id.anchored_button)
        // If the layout lacks this id, no text, theme or click listener is applied.
        button?.apply{
            this.text = buttonText
            themingManager.themeButton(button)
            setOnClickListener {
                buttonPressedEvent.setValue(it)
            }
        }
    }

    fun configure(parentView: ViewGroup, buttonText: String): SingleLiveEvent<Any> {
        // Inflating with attachToRoot false and then calling addView attaches the button exactly
        // once.
        this.currentView = LayoutInflater.from(parentView.context).inflate(R.layout.anchored_button_layout, parentView, false)
        parentView.addView(this.currentView)
        setupButton(buttonText)
        return buttonPressedEvent
    }

    fun updateVisibility(visible: Boolean) {
        // GONE also frees the button's layout space.
        currentView.visibility = if (visible) {View.VISIBLE} else {View.GONE}
    }
}
