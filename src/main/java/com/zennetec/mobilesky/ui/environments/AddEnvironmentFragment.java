/*
 * Shows the environment URL form, binds it to an activity-scoped AddEnvironmentViewModel, and
 * reacts to that view model's validation errors and load state. Submitting goes ahead only when
 * the network check passes. While loading, a single progress dialog is shown, and on success a
 * trace is recorded before the host is either dismissed or given the resolved environment through
 * EnvironmentActionListener. An environment passed as an argument is loaded into the view model in
 * onCreate and turns useLocalLogin on, which selects the dismiss path. A ZXing barcode scan can
 * fill the URL field, with its result arriving in onActivityResult.
 */
package com.zennetec.mobilesky.ui.environments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.zennetec.mobilesky.databinding.EnvironmentFormBinding;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.utils.AppProgressDialog;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.requests.results.LoadState;
import com.zennetec.sdk.favorites.PerformanceTrace;
import com.zennetec.sdk.favorites.TraceFactory;
import com.zennetec.sdk.favorites.TraceMetadataBundle;
import com.zennetec.sdk.utils.NetworkSecurityUtils;

import dagger.android.support.DaggerFragment;

import java.util.Objects;

import org.parceler.Parcels;

public class AddEnvironmentFragment extends DaggerFragment {

	/**
	 * Read in onCreate, so it must be set before that runs.
	 */
	ViewModelProvider.Factory               viewModelFactory;
	PerformanceTraceRecorder                performanceTraceRecorder;

	private EnvironmentFormBinding      binding;
	private AddEnvironmentViewModel     viewModel;
	private EnvironmentActionListener   listener;
	/**
	 * Created in onCreate; a click on the clear icon starts a scan with it.
	 */
	private IntentIntegrator                       scanner;
	/**
	 * Non-null only while a progress dialog is showing or has been recovered after recreation.
	 */
	private AppProgressDialog           progressDialog;

	public static final String TAG = AddEnvironmentFragment.class.getSimpleName();

	private void handleLoadState(LoadState loadState) {
		// LiveData may deliver null, which leaves the screen unchanged.
		if (loadState == null) {
			return;
		}

		switch (loadState) {
			case LOADING:
				showProgress();
				break;
			case SUCCESS:
				// Records the save-and-login trace first, then closes the dialog before the host
				// is notified.
				trackSaveAndLogin();
				dismissProgress();

				// useLocalLogin is true only when the fragment received an environment argument.
				// In that case the host is just dismissed; otherwise it receives the resolved
				// environment.
				if (viewModel.useLocalLogin.get()) {
					dismissEnvironment();
				} else {
					updateEnvironment();
				}
				break;
			case ERROR:
				// ERROR only closes the dialog; nothing else is shown from this handler.
				dismissProgress();
				break;
			default:
				break;
		}
	}

	private void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			// Clearing the reference lets the next showProgress create a fresh dialog.
			progressDialog = null;
		}
	}

	private void openWirelessSettings() {
		Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
		// Checking resolveActivity first avoids ActivityNotFoundException when no app handles this
		// action. requireNonNull fails fast if the fragment is detached.
		if (intent.resolveActivity(Objects.requireNonNull(getContext(), "Fragment without Context")
				.getPackageManager()) != null) {
			startActivity(intent);
		} else {
			showNoAppSnackbar();
		}
	}

	private void dismissEnvironment() {
		if (listener != null) {
			listener.onDismiss();
		}
	}

	private void updateEnvironment() {
		EnvironmentModel model = viewModel.getResolvedEnvironment();

		if (model != null && listener != null) {
			listener.onEnvironmentUpdated(model, false);
		}
	}

	private void showNoNetworkSnackbar(View root) {
		// getView() is null before onCreateView runs or after the view is destroyed, and in that
		// case no snackbar is shown.
		if (root == null) {
			return;
		}

		SnackbarBuilder builder = SnackbarBuilder.makeIndefiniteRes(R.string.err_no_network);
		// The Settings action opens wireless settings and then dismisses the indefinite snackbar,
		// which would otherwise stay on screen.
		builder.setActionRes(R.string.action_settings, v -> {
			openWirelessSettings();
			v.dismiss();
		});
		builder.setActionTextColorRes(R.color.alert_action_text);
		builder.setBackgroundRes(R.drawable.shape_alert_warning_background);
		builder.setTextColorRes(R.color.alert_warning_text);
		builder.show(root);
	}

	/**
	 * Creates at most one dialog at a time. onViewCreated takes back a restored one
	 * after recreation.
	 */
	private void showProgress() {
		if (progressDialog == null) {
			progressDialog = new AppProgressDialog();
			progressDialog.show(getChildFragmentManager(), AppProgressDialog.TAG);
		}
	}

	private void trackSaveAndLogin() {
		TraceMetadataBundle bundle = TraceFactory.instance.createSaveAndLoginTrace();
		performanceTraceRecorder.trackMetadataBundle(bundle);
	}

	private void showValidationError(AddEnvironmentViewModel.ValidationError error) {
		// A null error clears any message previously set on the field.
		if (error == null) {
			binding.suffixEditText.setError(null);
			return;
		}

		switch (error) {
			case MISSING_URL:
				binding.suffixEditText.setError(getString(R.string.err_missing_url));
				binding.suffixEditText.requestFocus();
				break;
			case INVALID_URL:
				binding.suffixEditText.setError(getString(R.string.err_invalid_url));
				binding.suffixEditText.requestFocus();
				break;
			case UNSUPPORTED_URL:
				// The message is filled in with ReleaseVersion.NEW_YORK's attribute name through
				// String.format.
				binding.suffixEditText.setError(String.format(getString(R.string.err_unsupported_version),
						ReleaseVersion.NEW_YORK.getPerformanceAttributeName()));
				binding.suffixEditText.requestFocus();
				break;
			case INSECURE_PROTOCOL:
				binding.suffixEditText.setError(getString(R.string.err_insecure_url));
				binding.suffixEditText.requestFocus();
				break;
			default:
				break;
		}
	}

	public static AddEnvironmentFragment newInstance() {
		return new AddEnvironmentFragment();
	}

	/**
	 * Stores Parcels.wrap(environment) under "environment". getEnvironmentModelArgument reads the
	 * same key back through Parcels.unwrap, so the key and the call pair must match.
	 */
	public static AddEnvironmentFragment newInstance(EnvironmentModel environment) {
		AddEnvironmentFragment fragment = new AddEnvironmentFragment();

		Bundle args = new Bundle();
		args.putParcelable("environment", Parcels.wrap(environment));
		fragment.setArguments(args);

		return fragment;
	}

	private EnvironmentModel getEnvironmentModelArgument() {
		// Instances made by the no-argument newInstance have no arguments and return null here,
		// which leaves useLocalLogin false in onCreate.
		if (getArguments() == null) {
			return null;
		}

		return Parcels.unwrap(getArguments().getParcelable("environment"));
	}

	private void showNoAppSnackbar() {
		SnackbarBuilder.makeLongRes(R.string.err_no_app_for_action)
				.show(binding.getRoot());
	}

	private void onSubmitClicked(Context context) {
		// When NetworkSecurityUtils.isEnabled returns false, nothing is submitted and the
		// no-network snackbar appears on the fragment's view instead.
		if (NetworkSecurityUtils.isEnabled(context)) {
			viewModel.submit();
		} else {
			showNoNetworkSnackbar(getView());
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result that is not RESULT_OK, or that parseActivityResult returns null for, goes to the superclass.
		// Otherwise result.getContents() fills the URL field.
		IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
		if (result == null || resultCode != Activity.RESULT_OK) {
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			viewModel.setUrlField(result.getContents());
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// The host must implement EnvironmentActionListener; any other host fails at attach time
		// with ClassCastException.
		if (context instanceof EnvironmentActionListener) {
			listener = (EnvironmentActionListener) context;
		} else {
			throw new ClassCastException("AddEnvironmentController not found");
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs only on first creation, so a configuration change does not record the trace a
		// second time.
		if (savedInstanceState == null) {
			TraceMetadataBundle bundle = TraceFactory.instance.createAddEnvironmentFragmentTrace();
			performanceTraceRecorder.trackMetadataBundle(bundle);
		}

		// Scoped to the activity, so the form state survives fragment recreation and is shared
		// with anything in the same activity that asks for this class.
		viewModel =
				new ViewModelProvider(Objects.requireNonNull(getActivity()), this.viewModelFactory)
						.get(AddEnvironmentViewModel.class);

		// Observers are tied to the fragment's lifecycle rather than its view's, and they must be
		// registered after viewModel is assigned.
		viewModel.getErrors().observe(this, this::showValidationError);
		viewModel.getLoadState().observe(this, this::handleLoadState);

		EnvironmentModel localEnv = getEnvironmentModelArgument();

		if (localEnv != null) {
			viewModel.setEnvironment(localEnv);
		}

		// Set on every creation, so a value left in the activity-scoped view model cannot carry
		// over.
		viewModel.useLocalLogin.set(localEnv != null);

		// forSupportFragment sends the scan result to this fragment's onActivityResult rather than
		// the activity's.
		scanner = IntentIntegrator.forSupportFragment(this);
		scanner.setBeepEnabled(false);
	}

	@Nullable
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Relies on viewModel from onCreate, which runs before onCreateView.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_environment_add, container, false);
		binding.setEnvironment(viewModel);

		binding.submitButton.setOnClickListener(v -> onSubmitClicked(v.getContext()));

		String suffix = getString(R.string.url_suffix);
		// The same suffix string goes to the view model and to the field's display, so the two
		// stay in step.
		viewModel.setPath(suffix);
		binding.suffixEditText.setSuffix(suffix);

		Context context = Objects.requireNonNull(getContext(), "Fragment without context");

		int color = ContextCompat.getColor(context, R.color.text_gray_light);
		binding.suffixEditText.setSuffixColor(color);

		// Show the suffix only for non-empty input without a dot
		binding.suffixEditText.setStrategy(s -> (s.length() > 0) && !s.contains("."));

		// A click on clearIcon starts a scan instead of clearing the text.
		binding.clearIcon.setOnClickListener(v -> {
			if (scanner != null) {
				scanner.initiateScan();
			}
		});
		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Records the visibility trace whenever the fragment is destroyed, including destruction
		// caused by a configuration change.
		performanceTraceRecorder.trackPerformanceTrace(PerformanceTrace.AddEnvironmentFragmentVisible.INSTANCE);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// After recreation the child fragment manager restores the dialog by its tag, but the
		// field is null. Re-linking it lets dismissProgress close that dialog and stops
		// showProgress from adding a second one.
		if (savedInstanceState != null) {
			Fragment dialog = getChildFragmentManager().findFragmentByTag(AppProgressDialog.TAG);
			if (dialog instanceof AppProgressDialog) {
				progressDialog = (AppProgressDialog) dialog;
			}
		}
	}
}
