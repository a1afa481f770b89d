/*
 * Supplies a new AuthenticatedWebView bound to the given activity on every get call; nothing is
 * cached.
 */
package com.zennetec.mobilesky.ui.cabrillo

import androidx.appcompat.app.AppCompatActivity
import javax.inject.Provider

class AuthenticatedWebViewProvider(private val appCompatActivity: AppCompatActivity) : Provider<AuthenticatedWebView> {
    override fun get(): AuthenticatedWebView {
        return AuthenticatedWebView(appCompatActivity)
    }
}
