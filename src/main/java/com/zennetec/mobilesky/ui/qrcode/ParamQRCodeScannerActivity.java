/*
 * Scans a QR or barcode with the camera to fill in one text parameter and hands the result back to
 * the fragment that started it. startForResult packs the parameter field into the intent. onCreate
 * builds the view model, the binding and a ScanCaptureHelper around the barcode view, and each
 * decoded text lands in onScanResult, which writes it into the editable text field and rearms the
 * scanner. The submit button wraps whatever the field then holds in a StringParamValue under the
 * "result" extra with RESULT_OK, while the up button finishes with RESULT_CANCELED. Lifecycle and
 * permission callbacks are forwarded to the capture helper.
 */
package com.zennetec.mobilesky.ui.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.zennetec.mobilesky.databinding.ActivityParamQrScannerBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.requestor.R;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

import dagger.android.support.DaggerAppCompatActivity;

import org.parceler.Parcels;

/**
 * Simple activity that implements bar code scanner for QR and Bar codes.
 * Can be used to input values for a QR/barcode or a text parameter.
 * <p>
 * Uses the ZXing barcode scanner library.
 */
public class ParamQRCodeScannerActivity extends DaggerAppCompatActivity implements ScanCaptureHelper.ResultListener {

    private ScanCaptureHelper captureHelper;

    /**
     * Set by the members injector during super.onCreate, so these four fields are still null
     * before that call returns.
     */
    ViewModelProvider.Factory viewModelFactory;
    SecurityPolicy securityPolicy;
    ThemedActivityHelper themedActivityHelper;
    ThemeColors themeViewModel;

    private ActivityParamQrScannerBinding binding;
    private ParamQRCodeViewModel viewModel;

    public static void startForResult(Fragment fragment, ParamFieldModel field, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), ParamQRCodeScannerActivity.class);
        // The key "paramFiled" must match the one read back in getParamField.
        intent.putExtra("paramFiled", Parcels.wrap(field));
        fragment.startActivityForResult(intent, requestCode);
    }

    public ParamFieldModel getParamField() {
        // No constructor parameters for the activity.
        // Intent parameters used instead.
        return Parcels.unwrap(getIntent().getParcelableExtra("paramFiled"));
    }

    public StringParamValue getParamValue() {
        // No constructor parameters for the activity.
        // Intent parameters used instead.
        return Parcels.unwrap(getIntent().getParcelableExtra("paramValue"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must stay first: the base class injects the fields used on the next lines here.
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ParamQRCodeViewModel.class);

        // Applied before the content view is set, so the window flags are in place before the
        // layout is shown.
        securityPolicy.applyWindowSecurity(this.getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_param_qr_scanner);
        binding.setViewModel(viewModel);
        // Needed so LiveData expressions in the layout update while this activity is active.
        binding.setLifecycleOwner(this);
        binding.setThemeViewModel(themeViewModel);
        // Seeds the text with the value passed under "paramValue"; the view model turns a null
        // value into an empty string.
        viewModel.setParamValue(getParamValue());
        setupToolbar();

        // Created after the binding because it needs the inflated barcode view; decode() arms one
        // scan, which onScanResult rearms after each result.
        captureHelper = new ScanCaptureHelper(this, binding.barcodeView, this);
        captureHelper.initializeFromIntent(this.getIntent(), savedInstanceState);
        captureHelper.decode();

        binding.submitButton.setOnClickListener(v -> returnScannedValue());
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.title.setText(getParamField().getName());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void returnScannedValue() {
        String text = binding.valueText.getText().toString();
        // The text field is read as it stands, so an empty or hand-edited value is returned just
        // the same, tagged with the field's id.
        StringParamValue stringParamValue = new StringParamValue(getParamField().getId(), text);

        // Use intent to return the result.
        Intent result = new Intent();
        result.putExtra("result", Parcels.wrap(stringParamValue));
        result.putExtra("barcode", text);

        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureHelper.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the first chance at each key; only keys it does not consume reach
        // the default handling.
        return binding.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * Handle 'up' button.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(RESULT_CANCELED);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        captureHelper.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded so the capture helper can act on the permission answer.
        captureHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

        captureHelper.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureHelper.onSaveInstanceState(outState);
    }

    @Override
    public void onScanResult(String text) {

        binding.valueText.setText(text);
        // The cursor is moved to the end so further typing appends to the scanned text.
        binding.valueText.setSelection(binding.valueText.getText().length());

        // Rearms decoding and resumes the camera so scanning continues; a later result overwrites
        // the text field again.
        captureHelper.decode();
        captureHelper.onResume();
    }
}
