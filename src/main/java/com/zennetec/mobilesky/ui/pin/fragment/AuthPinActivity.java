package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.databinding.PinScreenBindingBase;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Asks for the PIN. A correct PIN verifies the session (RESULT_OK); each wrong one counts as a
 * failure, and reaching the maximum opens the lock screen. When shown because the app came back
 * to the foreground, back cannot dismiss it.
 */
public class AuthPinActivity extends DaggerAppCompatActivity implements PinKeyboardView.KeyListener {
    private static final String EXTRA_REQUIRED = "pin_required";

    PinManager pinManager;

    ThemeColors themeColors;

    private PinScreenBindingBase binding;
    private PinViewModel viewModel;

    public static Intent createIntent(Context context, boolean required) {
        Intent intent = new Intent(context, AuthPinActivity.class);
        intent.putExtra(EXTRA_REQUIRED, required);
        return intent;
    }

    /**
     * Started by PinManager outside an activity, so it gets a task of its own. Single top: coming
     * back while this screen shows keeps it instead of stacking a second one.
     */
    public static void start(Context context, boolean required) {
        Intent intent = createIntent(context, required);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, boolean required, int requestCode) {
        activity.startActivityForResult(createIntent(activity, required), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PinViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pin_auth);
        binding.setPinViewModel(viewModel);
        binding.setTheme(themeColors);
        binding.setLifecycleOwner(this);
        binding.keyboard.setListener(this);
        binding.titleTextView.setText(R.string.pin_enter_title);
        if (pinManager.getPinAttempts() > 0) {
            showAttemptsLeft();
        }
    }

    private void showAttemptsLeft() {
        binding.descriptionTextView.setText(getString(R.string.pin_attempts_left,
                pinManager.getMaxPinAttempts() - pinManager.getPinAttempts()));
    }

    @Override
    public void onKey(char key) {
        String pin = viewModel.append(key);
        if (pin != null) {
            onPinEntered(pin);
        }
    }

    @Override
    public void onBackspace() {
        viewModel.backspace();
    }

    private void onPinEntered(String pin) {
        if (pinManager.verifyPin(pin)) {
            pinManager.clearPinAttempts();
            pinManager.resetFingerprintAttempts();
            pinManager.setPinVerified(true);
            pinManager.clearAuthPending();
            setResult(RESULT_OK);
            finish();
            return;
        }
        int attempts = pinManager.recordPinFailure();
        if (attempts >= pinManager.getMaxPinAttempts()) {
            LockScreenActivity.start(this);
            finish();
        } else {
            viewModel.clear();
            binding.pinView.reset(true);
            showAttemptsLeft();
        }
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra(EXTRA_REQUIRED, false)) {
            // The app stays locked: leave it instead of revealing the screen below.
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }
}
