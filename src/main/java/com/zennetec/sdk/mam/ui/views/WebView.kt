/*
 * Open subclass of the platform WebView that passes its three standard constructors straight
 * through, so it can be built in code or inflated from layouts.
 */
package com.zennetec.sdk.mam.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

@SuppressLint("MAMProgrammaticViewDerivationIssue")
open class WebView : android.webkit.WebView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}
}
