/*
 * Presents a bottom sheet of sort types and reports the chosen one, plus the sheet opening and
 * closing, to a SortTypeListener. The listener is looked up in onAttach. The dialog and its
 * SortTypeAdapter are built in onCreateDialog. The adapter's row clicks are forwarded to that
 * listener before the sheet dismisses itself.
 */
package com.zennetec.mobilesky.ui.documents

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zennetec.mobilesky.databinding.ListContentBinding
import com.zennetec.mobilesky.ui.documents.templates.form.BaseBottomSheetDialogFragment
import com.zennetec.mobilesky.ui.dynamic_menu.FavoritesViewModel.SortType
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.requestor.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FavoritesSortTypeBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    @Inject
    lateinit var themeColors: ThemeColors

    interface SortTypeListener {
        fun onSortTypeSelected(type: SortType)
        fun onSheetStateChanged(dismissed: Boolean)
    }

    private var listener: SortTypeListener? = null

    override fun onAttach(ctx: Context) {
        // Injection runs before super.onAttach, so themeColors is set before the dialog builds the
        // adapter that needs it.
        AndroidSupportInjection.inject(this)
        super.onAttach(ctx)
        listener =
            when {
                // A parent fragment that implements the interface takes precedence over the
                // hosting context. When neither implements it, attaching fails with a
                // RuntimeException.
                parentFragment is SortTypeListener -> parentFragment as SortTypeListener
                ctx is SortTypeListener -> ctx
                else -> throw RuntimeException("${SortTypeListener::class.java.simpleName} not found!")
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no context the sheet is not built here, and the base class's dialog is returned
        // instead.
        context?.let{_ ->
            val dialog = BottomSheetDialog(requireContext())
            val binding =
                DataBindingUtil.inflate<ListContentBinding>(
                    LayoutInflater.from(requireContext()),
                    R.layout.fragment_quick_actions,
                    null,
                    false
                )

            binding.rvActions.adapter = createAdapter()

            dialog.setContentView(binding.root)
            configureBottomSheet(dialog)

            // Reports the sheet as shown; onDismiss later reports it as dismissed.
            listener?.onSheetStateChanged(false)
            return dialog
        }
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * The adapter gets its own listener, so a selection is passed on and then closes the sheet.
     * Its onSheetStateChanged does nothing because the adapter only calls onSortTypeSelected.
     */
    private fun createAdapter() = SortTypeAdapter(themeColors).apply {
        setListener(
            object : SortTypeListener {
                override fun onSortTypeSelected(sortType: SortType) {
                    listener?.onSortTypeSelected(sortType)
                    dismiss()
                }
                override fun onSheetStateChanged(dismissed: Boolean) {}
            }
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onSheetStateChanged(true)
    }

    companion object {
        val tag: String = FavoritesSortTypeBottomSheetDialogFragment::class.java.simpleName

        fun newInstance(): FavoritesSortTypeBottomSheetDialogFragment =
            FavoritesSortTypeBottomSheetDialogFragment()
    }
}
