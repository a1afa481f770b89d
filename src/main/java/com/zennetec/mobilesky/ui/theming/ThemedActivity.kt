package com.zennetec.mobilesky.ui.theming

/**
 * Marks a helper that applies the app theme to an activity.
 */
interface ThemedActivity
