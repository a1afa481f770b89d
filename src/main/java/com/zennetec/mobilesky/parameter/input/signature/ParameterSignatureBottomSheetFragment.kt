/*
 * Bottom sheet in which the user draws a signature for a parameter input. show() packs an optional
 * title and an optional existing signature path into the fragment arguments. onAttach injects
 * dependencies and fetches the activity's ParameterViewModel. onCreateView then builds the views
 * and preloads any existing signature. Every dismissal writes the signature view's bitmapPath into
 * the view model and saves it.
 */
package com.zennetec.mobilesky.parameter.input.signature

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.databinding.SignBottomSheetBinding
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.ui.utils.StaticBottomSheetDialogFragment
import com.zennetec.requestor.R
import com.zennetec.sdk.utils.FileVault
import javax.inject.Inject

class ParameterSignatureBottomSheetFragment : StaticBottomSheetDialogFragment() {
    @Inject lateinit var themeColors: ThemeColors
    @Inject lateinit var fileVault: FileVault
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned only when an activity is present at attach time, yet onDismiss reads it
     * unconditionally.
     */
    private lateinit var parameterViewModel: ParameterViewModel

    private lateinit var binding: SignBottomSheetBinding


    /**
     * Injection has to run here, before onCreateView reads themeColors and fileVault.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as SkyNowApp).applicationInjector().injectParameterSignatureBottomSheetFragment(this)

        // Get the ParameterViewModel owned by the Activity
        activity?.let {
            // Activity-scoped, so the saved value lands in the same view model instance the other
            // fragments of this activity use.
            parameterViewModel =
                ViewModelProvider(it, viewModelFactory).get(ParameterViewModel::class.java)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?
    ): View {
        binding = SignBottomSheetBinding.inflate(inflater, container, false)
        binding.theme = themeColors

        setupViews()

        return binding.root
    }

    private fun setupViews() {
        binding.titleTextView.text = arguments?.getString(BOTTOM_SHEET_TITLE)
        binding.keyboard.visibility = View.GONE
        binding.cancelIcon.setOnClickListener {
            // Only wipes the drawing; the sheet stays open.
            binding.signatureView.clear()
        }
        binding.signatureView.setFileVault(fileVault)
        // Without an initial path, setSignature is never called.
        arguments?.getString(INITIAL_PATH)?.let { binding.signatureView.setSignature(it) }

        binding.submit.footerButton.text = getString(R.string.done)
        // Done only dismisses; saving happens in onDismiss, so it also covers back-press and
        // swipe-away.
        binding.submit.footerButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // onDismiss runs for every way the dialog closes, so the current bitmapPath is stored even
        // after the pad was cleared.
        parameterViewModel.pendingInputValue = binding.signatureView.bitmapPath
        parameterViewModel.saveInputValue()
        super.onDismiss(dialog)
    }

    companion object {

        private const val BOTTOM_SHEET_TITLE = "bottom_sheet_title"
        private const val INITIAL_PATH = "initial_path"

        /**
         * A null title leaves the title text null, and a null path skips loading a signature.
         */
        fun show(fragmentManager: FragmentManager, title: String?, initialPath: String?) {
            val fragment = ParameterSignatureBottomSheetFragment()
            val bundle = Bundle()
            title?.let { bundle.putString(BOTTOM_SHEET_TITLE, it) }
            initialPath?.let { bundle.putString(INITIAL_PATH, it) }
            fragment.arguments = bundle
            fragment.show(fragmentManager, "ParameterSignatureBottomSheetFragment")
        }

    }
}
