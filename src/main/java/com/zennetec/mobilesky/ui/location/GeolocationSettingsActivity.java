package com.zennetec.mobilesky.ui.location;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.zennetec.requestor.R;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Opened from the ongoing geolocation tracking notification (activity_geolocation_settings).
 */
public class GeolocationSettingsActivity extends DaggerAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_geolocation_settings);
    }
}
