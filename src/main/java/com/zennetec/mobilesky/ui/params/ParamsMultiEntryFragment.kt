/*
 * Collects several entries for one selected parameter, either typed into list rows or read from QR
 * codes by an embedded child scanner. onCreateView builds the screen in a fixed order: view models
 * first, because the binding and adapter read them, then binding, observers, adapter, footer mode
 * and the scanner child, then a permission check on first opening only. The activity-scoped view
 * model holds state shared with the hosting activity, such as the selected param, snackbar and
 * camera-icon visibility, and the collected entries. The fragment-scoped view model tracks filled
 * rows, the focused index, the entry count and the limit flag. LiveData observers push that state
 * into the adapter, the footer buttons and the scanner status, while adapter and scanner callbacks
 * feed edits and scanned codes back into the view models.
 */
package com.zennetec.mobilesky.ui.params

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.permission.PermissionDelegate
import com.zennetec.mobilesky.databinding.FragmentParamsMultiEntryBinding
import com.zennetec.mobilesky.ui.params.input.qr.QrScannerFragment
import com.zennetec.mobilesky.ui.params.input.qr.QrScannerViewModel
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.utils.KeyboardUtils
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.utils.FileVault
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class ParamsMultiEntryFragment : DaggerFragment(),
  ParamsAdapter.ParamActionListener,
  QrScannerFragment.QrScannerListener {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var permissionHelper: PermissionDelegate

  @Inject
  lateinit var themeColors: ThemeColors

  @Inject
  lateinit var fileVault: FileVault

  private lateinit var paramsActivityViewModel: ParamsActivityViewModel
  /**
   * Scoped to this fragment, unlike paramsActivityViewModel, which the activity's view model store
   * supplies.
   */
  private lateinit var paramsMultiEntryFragmentViewModel: ParamViewModel
  lateinit var binding: FragmentParamsMultiEntryBinding
  /**
   * Assigned only in onAttachFragment, so every call through it does nothing until a
   * QrScannerFragment child is attached.
   */
  private var qrScannerFragment: QrScannerFragment? = null
  private lateinit var adapter: ParamsAdapter

  /**
   * Reads both view models, so setupViewModels must run first.
   */
  private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_params_multi_entry,
      container, false
    )

    // Lets LiveData bound in the layout refresh while this fragment is active.
    binding.lifecycleOwner = this

    binding.title.text = paramsActivityViewModel.origin

    binding.setParams(paramsMultiEntryFragmentViewModel)
    binding.setTheme(themeColors)

    // The skip footer is relabelled here; its click submits the current result with false.
    binding.skipButton.footerButton.text = resources.getString(R.string.scan_next_item)

    binding.statusIcon.setOnClickListener {
      scanNextItem()
    }

    binding.skipButton.footerButton.setOnClickListener {
      paramsMultiEntryFragmentViewModel.submitResult(false)
    }

    binding.icon.setOnClickListener {
      paramsActivityViewModel.onBack()
    }

    binding.reviewButton.footerButton.setOnClickListener {
      paramsActivityViewModel.showMultiEntryReview()
    }

  }

  /**
   * With permission, manual input is disabled and the snackbar shown, which reveals the camera
   * container through the showSnackbar observer. Without it, typing is enabled, the scanner shows
   * the denied status, and permission is requested.
   */
  private fun checkCameraPermission() {
    if (permissionHelper.hasPermissions(ParamsActivity.requiredPermissions)) {
      paramsMultiEntryFragmentViewModel.setEnabled(false)

      qrScannerFragment?.setStatus(QrScannerViewModel.ScanStatus.IdleStatus)
      paramsActivityViewModel.setSnackbarVisible(true)

    } else {
      paramsMultiEntryFragmentViewModel.setEnabled(true)
      qrScannerFragment?.setStatus(QrScannerViewModel.ScanStatus.PermissionDeniedStatus)
      requestCameraPermission()
    }
  }

  private fun setupAdapter() {
    val navigator = paramsActivityViewModel.navigator
    adapter = ParamsAdapter(themeColors, navigator, fileVault)
    adapter.setTheme(themeColors)
    adapter.setActionListener(this)
    binding.recyclerView.adapter = adapter
    binding.recyclerView.layoutManager = LinearLayoutManager(context)
  }

  /**
   * Scanning itself is unlimited; the entry cap reaches the scanner only through the
   * getMaxEntriesReached observer.
   */
  private fun setupQrScanner() {
    qrScannerFragment?.setScanLimit(QrScannerFragment.QrScanLimit.UNLIMITED)
    qrScannerFragment?.listener = this
  }

  private fun configureFooterForMode() {
    // Nothing to configure until a selected param with a field is available
    val paramType =
      paramsActivityViewModel.selectedParamCopy?.paramField?.clone() ?: return

    val adapterMode =
      if (paramType.groupedFields?.isEmpty() == false) {
        ParamsAdapter.ParamLayoutMode.GROUPED
      } else {
        ParamsAdapter.ParamLayoutMode.MULTI
      }
    adapter.setMode(adapterMode)
    binding.setParamsListener(adapterMode)

    if (
      adapterMode == ParamsAdapter.ParamLayoutMode.MULTI
    ) {
      binding.skipButton.footerButton.visibility = View.GONE
    } else {
      binding.skipButton.footerButton.visibility = View.VISIBLE
    }
  }


  private fun setupViewModels() {
    paramsActivityViewModel =
      ViewModelProvider(requireActivity(), viewModelFactory).get(ParamsActivityViewModel::class.java)

    paramsMultiEntryFragmentViewModel =
      ViewModelProvider(this, viewModelFactory).get(ParamViewModel::class.java)
    // Runs on every onCreateView, so the fragment model is reseeded from the activity's current
    // selected copy each time the view is built.
    paramsMultiEntryFragmentViewModel.setParam(paramsActivityViewModel.selectedParamCopy)
  }

  private fun lockPortraitOrientation() {
    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
  }

  /**
   * Every observer uses viewLifecycleOwner, so each is dropped with the view and registered again
   * when the view is recreated.
   */
  private fun observeViewModels() {
    paramsActivityViewModel.selectedParamLive.observe(
      viewLifecycleOwner,
      Observer(::onFocusedMultiEntryParamUpdated)
    )

    paramsActivityViewModel.showSnackbar.observe(
      viewLifecycleOwner,
      Observer(::toggleCameraContainerVisibility)
    )

    paramsMultiEntryFragmentViewModel.getFilledParams().observe(
      viewLifecycleOwner,
      Observer(::onFilledParamsUpdated)
    )

    paramsMultiEntryFragmentViewModel.getMaxEntriesReached().observe(
      viewLifecycleOwner,
      Observer(::onMaxEntriesReached)
    )

    paramsMultiEntryFragmentViewModel.getParamValueResult().observe(
      viewLifecycleOwner,
      Observer(::onAllFieldsFilled)
    )

    paramsMultiEntryFragmentViewModel.getFocusedIndex().observe(viewLifecycleOwner, Observer(::onFocusedIndexChanged))
    paramsMultiEntryFragmentViewModel.getContinueEnabled().observe(viewLifecycleOwner, Observer(::onInputEnabledUpdated))
    paramsMultiEntryFragmentViewModel.getCanComplete().observe(viewLifecycleOwner, Observer(::onCanScanNextItemUpdated))

    paramsMultiEntryFragmentViewModel.getEntryCount().observe(
      viewLifecycleOwner,
      Observer(::onNumFormsCompletedUpdated)
    )
  }

  private fun onAllFieldsFilled(paramValue: ParamValue<*>?) {
    // A null value is passed on unchanged.
    paramsActivityViewModel.addMultiEntryValue(paramValue)
  }

  private fun onCanScanNextItemUpdated(canComplete: Boolean) {
    binding.skipButton.footerButton.isEnabled = canComplete
  }

  private fun onFilledParamsUpdated(filledParams: List<Param>) {
    adapter.setParams(filledParams)
  }

  private fun onFocusedIndexChanged(index: Int) {
    adapter.setSelectedPosition(index)
  }

  private fun onFocusedMultiEntryParamUpdated(param: Param?) {
    // Any non-MultiEntry value, or a null param, reaches updateCounts as null.
    val paramValue = param?.paramValue as? MultiEntryParamValue
    paramsMultiEntryFragmentViewModel.updateCounts(paramValue)
  }

  private fun onInputEnabledUpdated(enabled: Boolean) {
    if (enabled) {
      adapter.enableEditing()
    } else {
      adapter.disableEditing()
    }
  }

  /**
   * At the limit, the scanner is resumed only to show the limit status, and editing is locked.
   * Below it, a camera the user paused by hand stays stopped with the stopped status; otherwise
   * the scanner is reset, editing reopens, and the idle status appears only if permission is held.
   */
  private fun onMaxEntriesReached(reached: Boolean) {
    if (reached) {
      qrScannerFragment?.resumeIfNotPaused()
      qrScannerFragment?.setStatus(QrScannerViewModel.ScanStatus.ScanLimitReachedStatus)
      adapter.disableEditing()
    } else {
      // A missing scanner counts as READY and so takes the reset branch.
      val state = qrScannerFragment?.scanningState ?: QrScannerViewModel.ScanState.READY
      if (state == QrScannerViewModel.ScanState.MANUAL_PAUSED) {
        qrScannerFragment?.setStatus(QrScannerViewModel.ScanStatus.CameraStoppedStatus)
      } else {
        qrScannerFragment?.resetScanner()
        adapter.enableEditing()

        if (permissionHelper.hasPermissions(ParamsActivity.requiredPermissions)) {
          qrScannerFragment?.setStatus(QrScannerViewModel.ScanStatus.IdleStatus)
        }
      }
    }
  }

  @SuppressLint("StringFormatInvalid")
  private fun onNumFormsCompletedUpdated(numForms: Int?) {
    // A null count is treated as 0. A count of 3 enables the review button with the count in its
    // label, while 0 disables it and shows the label without a count.
    val count = numForms ?: 0
    if (count > 0) {
      binding.reviewButton.footerButton.isEnabled = true
      binding.reviewButton
        .footerButton.text = resources.getString(R.string.review_button_with_count, count)
    } else {
      binding.reviewButton.footerButton.isEnabled = false
      binding.reviewButton.footerButton.text =
        resources.getString(R.string.review_button_no_count)
    }
  }

  private fun requestCameraPermission() {
    permissionHelper.requestFromFragment(
      this, getString(R.string.permissions_rationale_scanner),
      ParamsActivity.requiredPermissions, 206
    )
  }

  /**
   * Without permission the container is left as it is. Showing locks portrait and resets the
   * scanner; hiding stops it and resumes it unless paused.
   */
  private fun toggleCameraContainerVisibility(show: Boolean) {
    if (!permissionHelper.hasPermissions(ParamsActivity.requiredPermissions)) return

    adapter.setCameraIconShown(show)
    if (show) {
      lockPortraitOrientation()

      binding.qrScannerFragmentContainer.visibility = View.VISIBLE
      qrScannerFragment?.stopScanning()
      qrScannerFragment?.resetScanner()
    } else {
      binding.qrScannerFragmentContainer.visibility = View.GONE
      qrScannerFragment?.stopScanning()
      qrScannerFragment?.resumeIfNotPaused()
    }

    // Runs after either branch, so the limit status replaces whatever the stop and reset calls
    // left.
    val atCapacity = paramsMultiEntryFragmentViewModel.getMaxEntriesReached().value == true
    if (atCapacity) {
      qrScannerFragment?.resumeIfNotPaused()
      qrScannerFragment?.setStatus(QrScannerViewModel.ScanStatus.ScanLimitReachedStatus)
    }
  }

  private fun scanNextItem() {
    // Drops the last entry from the activity's list; a scanner stuck on the limit status is then
    // stopped.
    paramsActivityViewModel.removeLastMultiEntry()
    if (qrScannerFragment?.status == QrScannerViewModel.ScanStatus.ScanLimitReachedStatus) {
      qrScannerFragment?.stopScanning()
    }
  }

  override fun onEditingToggled(enabled: Boolean) {
    paramsActivityViewModel.setCameraIconShown(enabled)
  }

  override fun onParamClicked(param: Param, index: Int, viewSelected: View) {
    KeyboardUtils.showSoftInput(context, viewSelected)

    paramsMultiEntryFragmentViewModel.setFocusedIndex(index)
    // Hiding the snackbar leaves the camera container to the user's typing on this row.
    paramsActivityViewModel.setSnackbarVisible(false)

    if (param.isEmpty) {
      paramsActivityViewModel.setCameraIconShown(true)
    }
  }

  override fun onParamFocused(param: Param, index: Int) {
    KeyboardUtils.hideKeyboard(requireActivity())

    // Without permission it only requests permission and never focuses the param.
    if (permissionHelper.hasPermissions(ParamsActivity.requiredPermissions).not()) {
      requestCameraPermission()
      return
    }

    paramsActivityViewModel.setEnabled(false)
    paramsMultiEntryFragmentViewModel.focusParam(param)
  }

  override fun onValueChanged(param: Param, index: Int, hasFocus: Boolean) {
    val paramValue = param.paramValue ?: return
    val focusedIndex = paramsMultiEntryFragmentViewModel.getFocusedIndex().value
    // Edits are kept only for the focused row; other rows and null values are ignored.
    if ((focusedIndex != null) && (index == focusedIndex)) {

      paramsMultiEntryFragmentViewModel.setValueAt(paramValue)
      // While the row keeps focus, validity is rechecked; once focus leaves, completion is allowed
      // only if the value is non-empty.
      if (hasFocus) {
        paramsMultiEntryFragmentViewModel.updateValidity()
      } else {
        paramsMultiEntryFragmentViewModel.setCanComplete(!paramValue.isEmpty)
      }
    }
  }

  override fun onInfoClicked(param: Param, index: Int) {
    KeyboardUtils.hideKeyboard(requireActivity())

    if (permissionHelper.hasPermissions(ParamsActivity.requiredPermissions)) {
      paramsActivityViewModel.setEnabled(false)
    } else {
      requestCameraPermission()
    }

    // Clearing the row also blocks completion and brings the camera snackbar back.
    paramsMultiEntryFragmentViewModel.clearValueAt(index)
    paramsMultiEntryFragmentViewModel.setCanComplete(false)
    paramsActivityViewModel.setSnackbarVisible(true)

    // The current limit flag is replayed, with null treated as false, so scanner status and
    // editing match the cleared row.
    val atCapacity = paramsMultiEntryFragmentViewModel.getMaxEntriesReached().value ?: false
    onMaxEntriesReached(atCapacity)
  }

  override fun onBarcodeScanned(qrCode: String) {
    // Each decoded code is handed to the fragment model, which decides where it goes.
    paramsMultiEntryFragmentViewModel.addQrCodeValue(qrCode)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

  }

  /**
   * Also catches a scanner child that the child fragment manager re-attaches after recreation,
   * which keeps onCreateView from adding a second one.
   */
  override fun onAttachFragment(childFragment: Fragment) {
    super.onAttachFragment(childFragment)

    if (childFragment is QrScannerFragment) {
      qrScannerFragment = childFragment
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Applied before any view exists; toggleCameraContainerVisibility applies it again when the
    // camera appears.
    lockPortraitOrientation()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    setupViewModels()
    inflateBinding(inflater, container)
    observeViewModels()
    setupAdapter()
    configureFooterForMode()
    // commitNow attaches the child synchronously, so onAttachFragment has set qrScannerFragment
    // before setupQrScanner runs.
    if (qrScannerFragment == null) childFragmentManager.beginTransaction().add(R.id.qrScannerFragmentContainer, QrScannerFragment()).commitNow()
    setupQrScanner()

    // After a restore, the permission state is not checked again here.
    val firstOpening = savedInstanceState == null
    if (firstOpening) {
      checkCameraPermission()
    }

    return binding.root
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    // The current permission state is read again instead of grantResults. Granted disables manual
    // entry in both models and shows the camera; denied re-enables the activity model and shows
    // the denied status.
    if (permissionHelper.hasPermissions(ParamsActivity.requiredPermissions)) {
      paramsMultiEntryFragmentViewModel.setEnabled(false)
      paramsActivityViewModel.setEnabled(false)
      paramsActivityViewModel.setSnackbarVisible(true)
      qrScannerFragment?.setStatus(QrScannerViewModel.ScanStatus.IdleStatus)
    } else {
      paramsActivityViewModel.setEnabled(true)
      qrScannerFragment?.setStatus(QrScannerViewModel.ScanStatus.PermissionDeniedStatus)
    }
  }

  override fun onActionClicked(param: Param, index: Int) {
    KeyboardUtils.hideKeyboard(requireActivity())

    // The request does not return early, so the param is still focused and selected below.
    if (permissionHelper.hasPermissions(ParamsActivity.requiredPermissions)) {
      paramsActivityViewModel.setEnabled(false)
    } else {
      requestCameraPermission()
    }

    paramsMultiEntryFragmentViewModel.focusParam(param)
    // The activity model receives the raw param with its row index.
    paramsActivityViewModel.selectRawParam(param, index)
    paramsActivityViewModel.setCameraIconShown(false)
  }

  override fun onDestroyView() {
    super.onDestroyView()

  }

  /**
   * TAG is the class's simple name; newInstance passes no arguments.
   */
  companion object {
    @JvmField
    val TAG: String = ParamsMultiEntryFragment::class.java.simpleName

    @JvmStatic
    fun newInstance(): Fragment {
      return ParamsMultiEntryFragment()
    }
  }


}
