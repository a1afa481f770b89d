/*
 * Colors an activity's status bar with the brand color when the activity is created, by
 * registering themeActivity for ON_CREATE at construction.
 */
package com.zennetec.mobilesky.ui.theming

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.zennetec.mobilesky.ui.theming.ThemedActivity
import com.zennetec.mobilesky.ui.utils.SGLifecycleObserver

class ThemedActivityHelper(
    appCompatActivity: AppCompatActivity,
    private val themeColorsProvider: javax.inject.Provider<ThemeColors>
    ) : SGLifecycleObserver<AppCompatActivity>(appCompatActivity), ThemedActivity {

    init {
        addCallback(Lifecycle.Event.ON_CREATE, ::themeActivity)
    }

    /**
     * ThemeColors is fetched from the provider on each call, so whatever instance the provider
     * returns at that moment is used.
     */
    fun themeActivity(activity: AppCompatActivity) {
        with(activity) {
            val window = this.window
            window.statusBarColor = themeColorsProvider.get().brandColor()
        }
    }
}
