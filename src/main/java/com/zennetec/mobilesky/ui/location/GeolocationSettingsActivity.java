package com.zennetec.mobilesky.ui.location;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.databinding.ActivityGeolocationSettingsBinding;
import com.zennetec.mobilesky.location.LocationHelper;
import com.zennetec.requestor.R;

import app.permission.PermissionFacade;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Opened from the settings and from the ongoing geolocation tracking notification
 * (activity_geolocation_settings): the user's location-tracking switch. Turning it on asks for the
 * location permission first; the tracker (GeolocationTracker) follows the stored choice.
 */
public class GeolocationSettingsActivity extends DaggerAppCompatActivity {

    private static final int REQUEST_LOCATION = 41;

    private LocationHelper settings;
    private SwitchCompat tracking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGeolocationSettingsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_geolocation_settings);
        settings = new LocationHelper(this);
        tracking = binding.geolocationEnabledSwitch;
        tracking.setChecked(settings.isTrackingEnabledByUser());
        tracking.setOnClickListener(v -> onTrackingChanged());
    }

    private void onTrackingChanged() {
        if (tracking.isChecked() && !new PermissionFacade(this).hasPermissions(GeolocationInitializer.REQUIRED_PERMISSIONS)) {
            tracking.setChecked(false);
            ActivityCompat.requestPermissions(this, GeolocationInitializer.REQUIRED_PERMISSIONS, REQUEST_LOCATION);
            return;
        }
        settings.setTrackingStartTime(tracking.isChecked() ? System.currentTimeMillis() : 0);
        // The switch names no duration: tracking runs until it is switched off (no stop time).
        settings.setTrackingStopTime(0);
        settings.setTrackingEnabledByUser(tracking.isChecked());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            tracking.setChecked(true);
            onTrackingChanged();
        }
    }
}
