package com.zennetec.sdk.auth

import android.text.TextUtils
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * Helper class for managing xsrf tokens.
 */
class CsrfTokenHelper(private val authenticationManager: AuthManager) {

    companion object {
        private const val X_USER_TOKEN = "X-UserToken"
        private const val X_UNAUTHORIZED_RETURNED_USER_TOKEN = "X-UserToken-Response"

        private const val X_UNAUTHORIZED_SENT_USER_TOKEN = "X-UserToken-Request"
    }

    /**
     * Adds the xsrf token to the headers if one is available.
     */
    fun addUserTokenHeader(requestBuilder: Request.Builder): Request.Builder {
        val csrfToken = authenticationManager.csrfToken
        if (!csrfToken.isNullOrEmpty()) {
            requestBuilder.header(X_USER_TOKEN, csrfToken)
        }
        return requestBuilder
    }

    /**
     * Unauthorized responses have the ability to return a new CSRF token that can be used
     * for future requests. This will be a drop-in replacement for the previous, outdated token.
     * The update is skipped if the token from the header is the same as the one that was used in the request.
     */
    fun refreshTokenIfUnauthorized(response: Response):Boolean {
        if (!response.isSuccessful) {
            if (response.code == HTTP_UNAUTHORIZED) {
                val returnedCsrfToken = response.header(X_UNAUTHORIZED_RETURNED_USER_TOKEN)
                val sentCsrfToken = response.header(X_UNAUTHORIZED_SENT_USER_TOKEN)
                if (!TextUtils.isEmpty(returnedCsrfToken) && (returnedCsrfToken != sentCsrfToken)) {
                    Timber.v("Updating csrf token")
                    authenticationManager.csrfToken = returnedCsrfToken
                    return true
                }
            }
        }
        return false
    }
}
