package com.zennetec.mobilesky.ui.offline;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.requestor.R;

/**
 * Banner at the top of a screen that tells the user the app is offline, or whose session is shown
 * (impersonation). The presenter decides the state; this view only renders it.
 */
public class BannerMessageView extends AppCompatTextView {

    /**
     * Set by injection (BannerMessageView_MembersInjector), so not private.
     */
    OfflineBannerPresenter model;

    Resources resources;

    public BannerMessageView(final Context context) {
        this(context, null);
    }

    public BannerMessageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
        if (!isInEditMode()) {
            // The application context must be a SkyNowApp, or this cast throws.
            SkyNowApp application = (SkyNowApp) getContext().getApplicationContext();
            application.applicationInjector().injectBannerMessageView(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (model != null) {
            model.attachBannerView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (model != null) {
            model.detachBannerView();
        }
        super.onDetachedFromWindow();
    }

    public void setBannerState(OfflineBannerPresenter.BannerState state) {
        if (state instanceof OfflineBannerPresenter.BannerState.SignedInUserState) {
            setText(((OfflineBannerPresenter.BannerState.SignedInUserState) state).getUserDisplayName());
            setVisibility(View.VISIBLE);
        } else if (state == OfflineBannerPresenter.BannerState.OfflineState.INSTANCE) {
            setText(resources.getString(R.string.offline_title));
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }
}
