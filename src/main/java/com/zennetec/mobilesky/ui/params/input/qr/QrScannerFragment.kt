package com.zennetec.mobilesky.ui.params.input.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * Scans bar and QR codes with the camera and hands each decoded text to its listener. With the
 * SINGLE limit the camera pauses after a code; with UNLIMITED it keeps scanning. The host moves it
 * between statuses (idle, permission denied, limit reached, stopped); only idle scans.
 */
class QrScannerFragment : Fragment() {

    interface QrScannerListener {
        fun onBarcodeScanned(qrCode: String)
    }

    enum class QrScanLimit {
        SINGLE,
        UNLIMITED
    }

    var listener: QrScannerListener? = null

    private var scanLimit = QrScanLimit.UNLIMITED
    private var barcodeView: DecoratedBarcodeView? = null

    private val viewModel: QrScannerViewModel by lazy {
        ViewModelProvider(this).get(QrScannerViewModel::class.java)
    }

    val scanningState: QrScannerViewModel.ScanState
        get() = viewModel.scanState

    val status: QrScannerViewModel.ScanStatus
        get() = viewModel.status

    private val callback = BarcodeCallback { result ->
        val text = result.text ?: return@BarcodeCallback
        if (viewModel.scanState != QrScannerViewModel.ScanState.READY) return@BarcodeCallback
        if (scanLimit == QrScanLimit.SINGLE) {
            stopScanning()
        }
        listener?.onBarcodeScanned(text)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = DecoratedBarcodeView(requireContext())
        view.decodeContinuous(callback)
        barcodeView = view
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        barcodeView = null
    }

    override fun onResume() {
        super.onResume()
        resumeIfNotPaused()
    }

    override fun onPause() {
        super.onPause()
        barcodeView?.pause()
    }

    fun setScanLimit(limit: QrScanLimit) {
        scanLimit = limit
    }

    /**
     * Idle resumes scanning unless it was stopped by hand; a stopped camera stays paused until
     * resetScanner; every other status pauses the camera.
     */
    fun setStatus(status: QrScannerViewModel.ScanStatus) {
        viewModel.status = status
        when (status) {
            QrScannerViewModel.ScanStatus.IdleStatus -> resumeIfNotPaused()
            QrScannerViewModel.ScanStatus.CameraStoppedStatus -> {
                viewModel.scanState = QrScannerViewModel.ScanState.MANUAL_PAUSED
                barcodeView?.pause()
            }
            else -> stopScanning()
        }
    }

    fun stopScanning() {
        if (viewModel.scanState != QrScannerViewModel.ScanState.MANUAL_PAUSED) {
            viewModel.scanState = QrScannerViewModel.ScanState.PAUSED
        }
        barcodeView?.pause()
    }

    fun resumeIfNotPaused() {
        if (viewModel.scanState == QrScannerViewModel.ScanState.MANUAL_PAUSED ||
            viewModel.status != QrScannerViewModel.ScanStatus.IdleStatus
        ) {
            return
        }
        viewModel.scanState = QrScannerViewModel.ScanState.READY
        barcodeView?.resume()
    }

    fun resetScanner() {
        viewModel.scanState = QrScannerViewModel.ScanState.READY
        viewModel.status = QrScannerViewModel.ScanStatus.IdleStatus
        barcodeView?.resume()
    }
}
