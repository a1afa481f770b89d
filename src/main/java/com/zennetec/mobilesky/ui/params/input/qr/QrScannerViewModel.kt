package com.zennetec.mobilesky.ui.params.input.qr

import androidx.lifecycle.ViewModel

/**
 * The state of a QR scanner screen that outlives configuration changes: what the scanner shows
 * (its status) and whether the camera is scanning or paused.
 */
class QrScannerViewModel : ViewModel() {

    /**
     * What the scanner shows. Only IdleStatus scans; the others keep the camera paused.
     */
    sealed class ScanStatus {
        object IdleStatus : ScanStatus()
        object PermissionDeniedStatus : ScanStatus()
        object ScanLimitReachedStatus : ScanStatus()
        object CameraStoppedStatus : ScanStatus()
    }

    enum class ScanState {
        READY,
        PAUSED,
        MANUAL_PAUSED
    }

    var status: ScanStatus = ScanStatus.IdleStatus

    var scanState: ScanState = ScanState.READY
}
