/*
 * Data binding adapters that show a signature input's stored image and toggle the visibility of
 * related views. Both return early for inputs that are not SIGNATURE, leaving the view untouched,
 * so the same attributes can sit on layouts shared by all input types. A null or "" value from
 * getInputValueFor hides the view. Otherwise the value is treated as a vault path.
 */
package com.zennetec.mobilesky.parameter.input.signature

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.auth.GlideHelper
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.utils.FileVault

object SignatureBindingAdapters {

    @JvmStatic
    @BindingAdapter("input", "parameterViewModel", "fileVault")
    fun bindSignatureImage(view: AppCompatImageView, input: Input, viewModel: ParameterViewModel, fileVault: FileVault) {
        if (input.type != InputType.SIGNATURE) {
            return
        }

        val value = viewModel.getInputValueFor(input)
        // An input with no signature yet holds "" (its default value): nothing to show.
        if (value != null && value != "") {
            // The cast assumes a signature value is a String path; any other non-null type throws
            // ClassCastException.
            val source = fileVault.openReader(value as String)
            GlideHelper.fromContext(view.context).load(source).into(view)
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("input", "parameterViewModel")
    fun bindSignatureVisibility(view: View, input: Input, viewModel: ParameterViewModel) {
        if (input.type != InputType.SIGNATURE) {
            return
        }

        val value = viewModel.getInputValueFor(input)
        // Same test as bindSignatureImage, so views bound here appear exactly when the image does.
        if (value != null && value != "") {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
