/*
 * Shows a bottom sheet that lets the user either start impersonating someone or stop the current
 * impersonation. Starting pushes a search screen onto the host activity's current tab back stack.
 * Stopping goes through the view model, and its result is observed: on success the session is
 * revoked and the user signed out, and on failure an error snackbar is shown.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.impersonate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.databinding.ImpersonateMenuBinding
import com.zennetec.mobilesky.ui.DynamicMenuHost
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBackStack
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.utils.SnackbarBuilder
import com.zennetec.requestor.R
import com.zennetec.sdk.ServiceNowSdk

class ImpersonateDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: ImpersonateMenuBinding
    /**
     * This field, themeColors and serviceNow must be assigned before onCreateView, because
     * setUpBindings reads them at once and lateinit access would otherwise throw.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var impersonationViewModel: StopImpersonationViewModel
    lateinit var themeColors: ThemeColors
    lateinit var serviceNow: ServiceNowSdk

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_impersonate_menu,
                container,
                false,
            )
        setUpBindings()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setUpBindings() {
        // Scoped to this fragment, so the same view model instance and its LiveData survive
        // recreation of the view.
        impersonationViewModel =
            ViewModelProvider(this, viewModelFactory).get(StopImpersonationViewModel::class.java)
        with(binding) {
            lifecycleOwner = this@ImpersonateDialogFragment
            viewModel = impersonationViewModel
            themeColors = this@ImpersonateDialogFragment.themeColors
            impersonateButton.setOnClickListener {
                // The sheet is dismissed first, then the search screen is pushed. If the activity
                // is not a DynamicMenuHost, nothing is pushed.
                dismiss()
                getTabDestination()?.pushDestination(
                    ImpersonateSearchListFragment.createScreen(),
                )
            }
            stopButton.setOnClickListener {
                impersonationViewModel.stopImpersonation()
            }
        }
        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed.
        impersonationViewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                serviceNow.revokeAndSignOut(null, true)
                dismiss()
            } else {
                SnackbarBuilder.makeWithResId(R.string.impersonate_error, Snackbar.LENGTH_LONG)
                    .show(binding.getRoot())
            }
        }
    }

    /**
     * Resolves the back stack of whichever tab the host currently reports. A non-null provider
     * value that is not a TabBackStack makes the cast throw.
     */
    private fun getTabDestination(): TabBackStack? {
        val host: DynamicMenuHost? = (activity as? DynamicMenuHost)
        return host?.getBackStackProvider()?.get() as TabBackStack?
    }
}
