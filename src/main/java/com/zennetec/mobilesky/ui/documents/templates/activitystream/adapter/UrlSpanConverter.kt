/*
 * Wraps a URLSpan in a ClickableSpan whose tap hands the link to UrlHandler.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter

import android.net.MailTo
import android.net.Uri
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.util.PatternsCompat
import com.zennetec.mobilesky.utils.UrlHandler
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.general.UrlModel

class UrlSpanConverter(val linkManager: UrlHandler) {

    /**
     * The URL is only parsed when tapped. Web URLs go to openUrl with both flags taken from
     * whether the Uri is relative, and mailto links go to sendMailTo with an error string and a
     * chooser title. A URL that matches neither does nothing.
     */
    fun createSpan(span: URLSpan): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(view: View) {
                val uri = Uri.parse(span.url)
                if (PatternsCompat.WEB_URL.matcher(uri.toString()).matches()) {
                    linkManager.openUrl(view.context, UrlModel(uri.toString(), uri.isRelative, uri.isRelative), null)
                }
                else if (MailTo.isMailTo(uri.toString())){
                    linkManager.sendMailTo(view.context, MailTo.parse(uri.toString()), R.string.err_no_app_for_action, R.string.chooser_title_universal)
                }
            }
        }
    }
}
