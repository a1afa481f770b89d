package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.databinding.PinScreenBindingBase;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Creates or changes the PIN: the new PIN is entered twice and saved only when both entries
 * match. A mismatch starts over. RESULT_OK means a PIN was saved.
 */
public class CreatePinActivity extends DaggerAppCompatActivity implements PinKeyboardView.KeyListener {
    private static final String EXTRA_PIN_MODE = "pin_mode";

    public enum PinMode {
        CREATE_NEW,
        CHANGE_PIN
    }

    PinManager pinManager;

    ThemeColors themeColors;

    private PinScreenBindingBase binding;
    private PinViewModel viewModel;
    /**
     * The first entry while the confirmation is awaited; null while the first is being typed.
     */
    private String firstEntry;

    public static Intent createIntent(Context context, PinMode mode) {
        Intent intent = new Intent(context, CreatePinActivity.class);
        intent.putExtra(EXTRA_PIN_MODE, mode);
        return intent;
    }

    /**
     * Started outside an activity (by PinManager on foreground), so it gets a task of its own.
     */
    public static void start(Context context, PinMode mode) {
        Intent intent = createIntent(context, mode);
        // Single top: coming back while this screen shows keeps it instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void start(Activity activity, PinMode mode, int requestCode) {
        activity.startActivityForResult(createIntent(activity, mode), requestCode);
    }

    public static void startForResult(Activity activity, PinMode mode, int requestCode) {
        start(activity, mode, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PinViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pin_create);
        binding.setPinViewModel(viewModel);
        binding.setTheme(themeColors);
        binding.setLifecycleOwner(this);
        binding.keyboard.setListener(this);
        prompt(R.string.pin_create_title, getString(R.string.pin_create_description));
    }

    private void prompt(int title, String description) {
        binding.titleTextView.setText(title);
        binding.descriptionTextView.setText(description);
    }

    /**
     * Clears the entered digits; a rejected PIN also vibrates.
     */
    private void reset(boolean rejected) {
        viewModel.clear();
        binding.pinView.reset(rejected);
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
        if (firstEntry == null) {
            firstEntry = pin;
            reset(false);
            prompt(R.string.pin_confirm_title, getString(R.string.pin_confirm_description));
            return;
        }
        if (!firstEntry.equals(pin)) {
            firstEntry = null;
            reset(true);
            prompt(R.string.pin_create_title, getString(R.string.pin_mismatch));
            return;
        }
        pinManager.savePin(pin);
        pinManager.clearPinAttempts();
        Toast.makeText(this, R.string.pin_code_saved, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }
}
