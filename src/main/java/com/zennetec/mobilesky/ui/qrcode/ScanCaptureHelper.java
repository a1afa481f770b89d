package com.zennetec.mobilesky.ui.qrcode;

import android.app.Activity;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * A simple wrapper for the ZXing capture to use in the current app.
 * This class implements the setup and logic for bar and qr code scanning.
 * The UI must be setup on the client side (follow the zxing library).
 */
public class ScanCaptureHelper extends CaptureManager {

    private ResultListener listener;

    /**
     * resultListener may be null; results are then dropped.
     */
    public ScanCaptureHelper(Activity activity, DecoratedBarcodeView barcodeView, ResultListener resultListener) {
        super(activity, barcodeView);
        this.listener = resultListener;
    }

    /**
     * Passes only the String taken from the result to the listener; nothing else in the
     * BarcodeResult reaches it.
     */
    @Override
    protected void returnResult(BarcodeResult rawResult) {
        if (listener != null) {
            listener.onScanResult(rawResult.getText());
        }
    }

    /**
     * Listener for getting the result (bar / qr code result).
     */
    public interface ResultListener {
        /**
         * @param scanResult The result of the scan.
         */
        void onScanResult(String scanResult);
    }
}
