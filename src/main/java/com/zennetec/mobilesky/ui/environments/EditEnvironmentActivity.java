/*
 * Hosts AddEnvironmentFragment to edit an environment passed in through start, then reports back
 * to the starting activity. An update finishes with result code RETURN_FROM_EDIT_ENV and the
 * environment in the result Intent, while dismiss or cancel finishes without setting a result.
 */
package com.zennetec.mobilesky.ui.environments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.cabrillo.R;
import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.databinding.ActivityEnvironmentEditBinding;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.KeyboardUtils;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.auth.environments.EnvironmentModel;

import dagger.android.support.DaggerAppCompatActivity;

import org.parceler.Parcels;

public class EditEnvironmentActivity extends DaggerAppCompatActivity implements EnvironmentActionListener {

	public static final int GO_TO_EDIT_ENV = 555;
	/**
	 * Used as the result code in place of RESULT_OK, so callers must compare resultCode with this
	 * value.
	 */
	public static final int RETURN_FROM_EDIT_ENV = 12345;
	private ActivityEnvironmentEditBinding binding;

	ViewModelProvider.Factory   viewModelFactory;
	AppPreferences              appPreferences;
	ServiceNowSdk               serviceNow;
	OfflineModeController       offlineModeController;

	private EnvironmentModel getEnvironmentModel() {
		// Reads the extra that start wrapped; the fragment receives it wrapped again under its own
		// key.
		return Parcels.unwrap(getIntent().getParcelableExtra("environmentModel"));
	}

	private void setupViews() {
		binding.actionButton.button.setText(R.string.cancel);
		binding.actionButton.button.setOnClickListener(v -> {
			KeyboardUtils.hideSoftInput(v);
			onBackPressed();
		});

		// Skipped when the fragment manager has already restored the fragment after recreation, so
		// only one copy is ever added.
		if (getSupportFragmentManager().findFragmentByTag(AddEnvironmentFragment.TAG) == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
			transaction.add(R.id.container, AddEnvironmentFragment.newInstance(getEnvironmentModel()),
					AddEnvironmentFragment.TAG);
			transaction.commit();
		}
	}

	public static void start(Activity activity, EnvironmentModel environment) {
		Intent intent = new Intent(activity, EditEnvironmentActivity.class);
		intent.putExtra("environmentModel", Parcels.wrap(environment));
		activity.startActivityForResult(intent, GO_TO_EDIT_ENV);
	}

	@Override
	public void onEnvironmentSelected(EnvironmentModel environment) { }

	@Override
	public void onEnvironmentUpdated(EnvironmentModel environment, boolean shouldNavigateToDashboard) {
		Intent intent = new Intent();
		intent.putExtra("environmentModel", Parcels.wrap(environment));
		intent.putExtra("shouldGetSupportedClients", shouldNavigateToDashboard);
		// shouldNavigateToDashboard is sent under the key shouldGetSupportedClients;
		// AddEnvironmentFragment passes false.
		setResult(RETURN_FROM_EDIT_ENV, intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding has to exist before setupViews, which uses it.
		binding = DataBindingUtil.setContentView(this, com.zennetec.requestor.R.layout.activity_environment_edit);
		setupViews();
	}

	@Override
	public void onDismiss() {
		// setResult is not called here, so the caller receives RESULT_CANCELED.
		finish();
	}
}
