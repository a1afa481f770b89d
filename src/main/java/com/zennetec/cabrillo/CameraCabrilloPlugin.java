/*
 * Plugin that answers the getBarcode bridge action by storing the incoming message and asking its
 * callback to launch a scanner. The scan result comes back through handleOnActivityResult. For the
 * matching request code and a successful result, a non-empty barcode from the intent extras is
 * sent to the bridge as the callback script for the stored message, which is then cleared.
 */
package com.zennetec.cabrillo;

import android.app.Activity;
import android.content.Intent;

import dagger.Lazy;

import java.util.Objects;

public class CameraCabrilloPlugin extends CabrilloPlugin {
    public final static String ACTION_GET_BARCODE = "getBarcode";
    public final static int REQUEST_SCAN_BARCODE = 998;
    public final static String EXTRA_RESULT_BARCODE = "barcode";

    public interface CameraCabrilloCallback {
        void launchBarcodeScanner();
    }

    /**
     * Assigned by member injection after construction, not by the constructor.
     */
    Lazy<CabrilloBridge> cabrilloBridge;
    
    private CameraCabrilloCallback callback;

    /**
     * Holds only the latest getBarcode request; a second request before a result replaces the
     * first, so only the latest one receives the barcode.
     */
    private CabrilloMessage message;

    public CameraCabrilloPlugin(CameraCabrilloCallback callback) {
        this.callback = callback;
        this.message = null;
    }

    @Override
    public String getIdentifier() {
        return "com.zennetec.cabrillo.camera";
    }

    @Override
    protected String[] getActions() {
        return new String[] {
                ACTION_GET_BARCODE
        };
    }

    @Override
    public boolean handleMessage(String command, CabrilloMessage message, CabrilloBridge cabrilloBridge) {
        switch (command) {
            case ACTION_GET_BARCODE : {
                this.message = message;
                callback.launchBarcodeScanner();
                break;
            }

            default: break;
        }

        // Returns false for every command, including getBarcode, whose answer arrives later
        // through handleOnActivityResult.
        return false;
    }

    @Override
    protected boolean handleOnActivityResult(int requestCode, int resultCode, Intent data, CabrilloBridge cabrilloBridge) {
        if (requestCode == REQUEST_SCAN_BARCODE) {
            if (resultCode == Activity.RESULT_OK) {
                // requireNonNull throws a NullPointerException if the result intent has no extras.
                String barcode = Objects.requireNonNull(data.getExtras()).getString(EXTRA_RESULT_BARCODE);
                if (barcode != null && !barcode.isEmpty()) {
                    cabrilloBridge.executeCallbackScript(this.message, barcode);
                    this.message = null;
                }
            }
            // The request code is claimed even for a cancelled or empty result; in that case the
            // stored message is kept.
            return true;
        }

        return false;
    }

    @Deprecated
    /** Set the plugin's camera callback. **/
    public void setCameraCabrilloCallback(CameraCabrilloCallback callback) {
        this.callback = callback;
    }
}
