/*
 * Hosts a CabrilloFragment that shows the page of the intent's UrlModel with an optional title,
 * and serves as the base of the modal variant, which overrides createFragment and back handling.
 * onCreate applies the window security policy and puts the fragment into the container. It reuses
 * the fragment found under a fixed tag when there is one and creates a new one otherwise. The
 * fragment gets the first chance at back presses.
 */
package com.zennetec.mobilesky.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.zennetec.mobilesky.ui.cabrillo.CabrilloFragment;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.requestor.R;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.rest.models.general.UrlModel;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

public class WebViewActivity extends DaggerAppCompatActivity implements CabrilloFragment.ToolbarHost {

    @Inject
    ThemedActivityHelper themeHelper;
    @Inject
    SecurityPolicy securityPolicy;

    protected CabrilloFragment cabrilloFragment;

    /**
     * Opens the page of urlModel under the given title; from a context that is no activity, in a
     * new task.
     */
    public static void start(Context context, UrlModel urlModel, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra_url_model", urlModel);
        intent.putExtra("extra_title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public ActionBar getToolbarActionBar() {
        return getSupportActionBar();
    }

    protected String getTitleExtra() {
        return getIntent().getStringExtra("extra_title");
    }

    protected CabrilloFragment createFragment() {
        return CabrilloFragment.newInstance(getUrlModel(), getTitleExtra());
    }

    protected UrlModel getUrlModel() {
        return getIntent().getParcelableExtra("extra_url_model");
    }

    @Override
    public void navigateBack() {
        // Closes the whole activity rather than stepping back inside the page.
        finish();
    }

    @Override
    public void onBackPressed() {
        // When the fragment consumes back, the activity stays open; otherwise default handling
        // finishes it.
        if (cabrilloFragment.handleBackPressed()) return;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        securityPolicy.applyWindowSecurity(getWindow());

        DataBindingUtil.setContentView(this, R.layout.activity_webview);

        // After recreation the fragment manager has restored the fragment under this tag, so
        // reusing it keeps the page state instead of adding a second fragment.
        cabrilloFragment = (CabrilloFragment) getSupportFragmentManager()
                .findFragmentByTag("cabrillo_fragment_tag");

        if (cabrilloFragment == null) {
            // createFragment is the hook that subclasses override; it reads its arguments from the
            // intent extras.
            cabrilloFragment = createFragment();
        }

        FragmentTransaction trx = getSupportFragmentManager()
                .beginTransaction();
        // Replacing with the same tag puts the found or new fragment into the container under the
        // tag that the lookup above relies on.
        trx.replace(R.id.fragment_container, cabrilloFragment, "cabrillo_fragment_tag");
        trx.commit();
    }
}
