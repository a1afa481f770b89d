package com.zennetec.mobilesky.ui.cabrillo

import androidx.appcompat.app.AppCompatActivity
import f.a.a

class AuthenticatedWebViewProvider(private val appCompatActivity: AppCompatActivity) : a<AuthenticatedWebView> {
    /**
     * Each call creates a new web view for the activity, and instances are never reused.
     */
    override fun get(): AuthenticatedWebView {
        return AuthenticatedWebView(appCompatActivity)
    }
}
