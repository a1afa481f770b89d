package com.zennetec.mobilesky.ui.theming

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import b.k.b.b_2
import com.zennetec.mobilesky.ui.utils.SGLifecycleObserver

class ThemedActivityHelper(
    appCompatActivity: AppCompatActivity,
    private val themeColorsProvider: f.a.a<ThemeColors>
    ) : SGLifecycleObserver<AppCompatActivity>(appCompatActivity), b_2 {

    init {
        // Colors the status bar when the activity reaches ON_CREATE.
        addCallback(Lifecycle.Event.ON_CREATE, ::themeActivity)
    }

    fun themeActivity(activity: AppCompatActivity) {
        with(activity) {
            val window = this.window
            // The color is fetched from the provider on each call, not captured when the helper is
            // built.
            window.statusBarColor = themeColorsProvider.get().brandColor()
        }
    }
}
