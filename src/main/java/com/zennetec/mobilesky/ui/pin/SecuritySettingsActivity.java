/*
 * Shows the security settings screen and turns taps on its two rows into PIN flows run by other
 * activities, each started for a result under its own request code. onActivityResult acts on
 * successful results: it enables or disables protection through PinViewModel, chains a verified
 * PIN into the change screen, or confirms a saved change. The injected fields are set by
 * SecuritySettingsActivity_MembersInjector and can be used only after super.onCreate.
 */
package com.zennetec.mobilesky.ui.pin;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.zennetec.mobilesky.databinding.PinItemBinding;
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.requestor.R;
import com.zennetec.sdk.SecurityPolicy;

import dagger.android.support.DaggerAppCompatActivity;

public class SecuritySettingsActivity extends DaggerAppCompatActivity
{
    SecurityPolicy securityPolicy;

    ThemeColors themeManager;

    ThemedActivityHelper themeHelper;

    ViewModelProvider.Factory viewModelFactory;

    private PinViewModel viewModel;

    private PinItemBinding binding;

    private void launchChangePin()
    {
        // Request code 333 routes the result to the saved-PIN message in onActivityResult.
        CreatePinActivity.startForResult(this, CreatePinActivity.PinMode.CHANGE_PIN, 333);
    }

    private void setupToolbar()
    {
        // Needs binding, so it can only run after setContentView in onCreate.
        setSupportActionBar(binding.actionsBinding.toolbar);
        binding.actionsBinding.title.setText(R.string.title_security_settings);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void showMessage(int messageId)
    {
        SnackbarBuilder.makeShortRes(messageId)
                .show(binding.getRoot());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request codes: 333 means a PIN change finished, 444 means the PIN was entered before a
        // change, 555 means a PIN was created to turn protection on, and 666 means the PIN was
        // entered before turning protection off. Only 555 and unknown codes reach super.
        switch (requestCode)
        {
            case 333:
                if (resultCode == RESULT_OK)
                {
                    showMessage(R.string.pin_code_saved);
                }
                break;

            case 444:
                if (resultCode == RESULT_OK)
                {
                    launchChangePin();
                }
                break;

            case 666:
                if (resultCode == RESULT_OK)
                {
                    // Protection is switched off only after the current PIN was entered successfully.
                    viewModel.disablePin();
                }
                break;

            case 555:
                // A PIN created here turns protection on only when the create screen reports
                // RESULT_OK; a cancel leaves the switch off.
                if (resultCode == RESULT_OK)
                {
                    viewModel.enablePin();
                }
                // fall through
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // DaggerAppCompatActivity performs injection during this call, so the injected fields are
        // read only after it.
        super.onCreate(savedInstanceState);

        securityPolicy.applyWindowSecurity(getWindow());

        // The view model comes from the injected factory and is kept by ViewModelProviders across
        // configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(PinViewModel.class);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_security_settings);

        binding.setPinItem(viewModel);
        binding.setTheme(themeManager);
        // Lets the layout's bindings observe the view model's LiveData using this activity's
        // lifecycle.
        binding.setLifecycleOwner(this);

        // Turning protection off first requires entering the current PIN and stays barred while the
        // policy requires one; turning it on first requires creating a PIN.
        binding.subtitle.setOnClickListener(view ->
        {
            if (viewModel.isPinEnabled())
            {
                // When the policy requires a PIN, the tap does nothing, so protection cannot be
                // turned off here.
                if (!viewModel.isSecurityRequired())
                {
                    AuthPinActivity.startForResult(this, false, 666);
                }
            }
            else
            {
                CreatePinActivity.startForResult(this, CreatePinActivity.PinMode.CHANGE_PIN, 555);
            }
        });

        binding.title.setOnClickListener(view ->
        {
            // Example: with a PIN set and protection on, a tap opens PIN entry under 444. On
            // RESULT_OK the change screen opens under 333, and its RESULT_OK shows the saved
            // message. Otherwise the change screen opens at once.
            if (viewModel.isUnlockRequired())
            {
                AuthPinActivity.startForResult(this, false, 444);
            }
            else
            {
                launchChangePin();
            }
        });

        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
