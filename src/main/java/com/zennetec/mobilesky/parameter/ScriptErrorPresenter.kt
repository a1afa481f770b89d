/*
 * Turns a failed rule script into a snackbar with an expandable detail view. showError picks a
 * summary string from the event that ran the script and, for load events, from what it targeted.
 * It picks a detail title from the error code, then passes both, with the raw error message, to
 * the injected ErrorPresenter. No state is kept between calls apart from the fixed code-to-title
 * map.
 */
package com.zennetec.mobilesky.parameter

import android.view.View
import androidx.fragment.app.FragmentManager
import com.zennetec.mobilesky.ui.error.DetailedError
import com.zennetec.mobilesky.ui.error.ErrorPresenter
import com.zennetec.requestor.R
import com.zennetec.sdk.events.ScriptEventType
import com.zennetec.sdk.events.ScriptTargetType
import com.zennetec.sdk.scripts.ScriptErrorCode
import com.zennetec.sdk.scripts.ScriptExecutionException

/**
 * This class is responsible for taking a ScriptExecutionException and displaying the error in a
 * user-friendly way.
 */
class ScriptErrorPresenter(private val detailedErrorHandler: ErrorPresenter) {
    /**
     * Codes missing from this map fall back to the general title in showError.
     */
    private val titleResByCategory = mapOf(
        ScriptErrorCode.General to R.string.ui_rules_error_detailed_error_title_general,
        ScriptErrorCode.InvalidCalculation to R.string.ui_rules_error_detailed_error_title_invalid_calculation,
        ScriptErrorCode.UnsupportedCalculation to R.string.ui_rules_error_detailed_error_title_unsupported_calculation,
        ScriptErrorCode.InvalidCondition to R.string.ui_rules_error_detailed_error_title_invalid_condition
    )

    fun showError(
        scriptExecutionException: ScriptExecutionException,
        targetType: ScriptTargetType,
        ruleTrigger: ScriptEventType,
        view: View,
        fragmentManager: FragmentManager
    ) {
        val scriptError = scriptExecutionException.scriptResultError
        // Both when blocks are used as values, so each must cover every ScriptEventType and
        // ScriptTargetType; a new event or target type will not compile until it gets a message
        // here.
        val message = when (ruleTrigger) {
            ScriptEventType.OnLoad -> when (targetType) {
                ScriptTargetType.ParameterScreen -> R.string.ui_rules_error_parameter_snackbar_message_on_load_error
                ScriptTargetType.Document, ScriptTargetType.Items -> R.string.ui_rules_error_document_snackbar_message
            }
            ScriptEventType.OnChange -> R.string.ui_rules_error_parameter_snackbar_on_change_error
        }
        // A null error, a null code or an unmapped code all yield the general title.
        val titleRes = scriptError?.errorCode?.let { titleResByCategory[it] }
            ?: R.string.ui_rules_error_detailed_error_title_general
        val title = view.context.getString(titleRes)
        // The detail body is empty when the exception carries no result error.
        val detailErrorMessage = scriptError?.message ?: ""
        val detailedError = DetailedError(
            summaryResId = message,
            hasAdditionalDetails = true,
            detailTitle = title,
            detailMessage = detailErrorMessage,
            null,
            null
        )
        detailedErrorHandler.showSnackbar(detailedError, view, fragmentManager)
    }
}
