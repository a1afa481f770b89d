package com.zennetec.mobilesky.ui.environments

import android.view.View
import androidx.fragment.app.FragmentManager
import com.zennetec.mobilesky.ui.error.DetailedError
import com.zennetec.mobilesky.ui.error.ErrorPresenter
import com.zennetec.requestor.R

/**
 * Tells the user that signing in failed. When the failure carries an exception, its message, cause
 * and stack trace can be opened from the snackbar.
 */
class LoginErrorHandler(private val errorPresenter: ErrorPresenter) {

    fun showLoginError(view: View, fragmentManager: FragmentManager) {
        errorPresenter.showSnackbar(DetailedError(R.string.error_server_try_again), view, fragmentManager)
    }

    fun showAuthorizationError(throwable: Throwable, view: View, fragmentManager: FragmentManager) {
        val error = DetailedError(
            summaryResId = R.string.error_server_try_again,
            hasAdditionalDetails = true,
            detailTitle = throwable.javaClass.simpleName,
            detailMessage = throwable.message ?: "",
            detailCause = throwable.cause?.message,
            stackTrace = throwable.stackTrace
        )
        errorPresenter.showSnackbar(error, view, fragmentManager)
    }
}
