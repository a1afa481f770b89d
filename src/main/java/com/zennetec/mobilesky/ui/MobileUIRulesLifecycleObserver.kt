/*
 * Ties a UI-rules error stream to an activity's lifecycle. When the activity reaches ON_CREATE, it
 * starts observing the processor's errors and shows each one through the ScriptErrorPresenter as a
 * Document OnLoad error.
 */
package com.zennetec.mobilesky.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.zennetec.mobilesky.parameter.ScriptErrorPresenter
import com.zennetec.mobilesky.ui.utils.SGLifecycleObserver
import com.zennetec.sdk.events.ScriptEventType
import com.zennetec.sdk.events.ScriptTargetType
import com.zennetec.sdk.events.UiRulesProcessor
import com.zennetec.sdk.scripts.ScriptExecutionException

internal class MobileUIRulesLifecycleObserver(
    appCompatActivity: AppCompatActivity,
    private val uiRulesExecutor: UiRulesProcessor?,
    uiRulesErrorHandler: ScriptErrorPresenter
) : SGLifecycleObserver<AppCompatActivity>(appCompatActivity) {

    private lateinit var uiRulesErrorObserver: (ScriptExecutionException) -> Unit
    private val errorHandler = uiRulesErrorHandler

    init {
        addCallback(Lifecycle.Event.ON_CREATE, ::onCreate)
    }

    private fun onCreate(activity: AppCompatActivity) {
        setupErrorObserver(activity)
    }

    private fun setupErrorObserver(activity: AppCompatActivity) {
        // Falls back to the activity's root view when the snackbar container does not exist
        val view =
            activity.findViewById<View>(com.zennetec.snowchat.R.id.snackbar_container) ?: activity.window.decorView.rootView

        // Kept in a field so the same lambda backs the Observer. The view and the fragment manager
        // are captured when the observer is set up.
        uiRulesErrorObserver = { error ->
            errorHandler.showError(error, ScriptTargetType.Document, ScriptEventType.OnLoad, view, activity.supportFragmentManager)
        }
        // The activity is the LifecycleOwner, so delivery stops when it is destroyed. With no
        // processor, nothing is observed.
        uiRulesExecutor?.errors?.observe(activity, Observer(uiRulesErrorObserver))
    }
}
