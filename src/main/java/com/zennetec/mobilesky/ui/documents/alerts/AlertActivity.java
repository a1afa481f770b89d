package com.zennetec.mobilesky.ui.documents.alerts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.actions.AlertModel;

import java.util.List;

/**
 * Shows the alerts of a write-back in an AlertsFragment when no tab back stack can host them.
 */
public class AlertActivity extends AppCompatActivity {

    public static void start(Context context, List<AlertModel> alerts, String sessionKey) {
        Intent intent = new Intent(context, AlertActivity.class);
        intent.putExtras(AlertsFragment.createAlertListArgs(alerts, sessionKey));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_alerts);
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            AlertsFragment fragment = new AlertsFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.alerts_container, fragment)
                    .commit();
        }
    }
}
