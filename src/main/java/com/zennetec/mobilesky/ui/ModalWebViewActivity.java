/*
 * Shows a web page as a modal window over its caller, backed by a CabrilloFragment that is given a
 * close-button icon and an optional dismiss callback. launch packs the modal parameters into the
 * intent and starts the activity for a result. The close, back and home actions all end in the
 * fragment's dismissModalView.
 */
package com.zennetec.mobilesky.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.zennetec.cabrillo.ModalCabrilloPlugin;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloFragment;
import com.zennetec.nowchat.R;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.io.Serializable;

public class ModalWebViewActivity extends WebViewActivity {

    public ModalWebViewActivity() {
        ModalCabrilloPlugin.ModalParameters.CloseButtonStyle style = ModalCabrilloPlugin.ModalParameters.CloseButtonStyle.CLOSE;
    }

    /**
     * Nothing is launched when the modal has no URL; the title and the dismiss callback are added
     * only when they are non-null.
     */
    public static void launch(Fragment delegateFragment, ModalCabrilloPlugin.ModalParameters modal, String onDismissCallback) {
        String url = modal.getUrl();
        if (url == null) {
            return;
        }

        Intent intent = new Intent(delegateFragment.getContext(), ModalWebViewActivity.class);

        String title = modal.getTitle();
        if (title != null) {
            intent.putExtra("extra_title", title);
        }

        if (onDismissCallback != null) {
            intent.putExtra("extra_dismiss_cabrillo_callback", onDismissCallback);
        }

        Uri.parse(url).isRelative();

        intent.putExtra("extra_url_model", new UrlModel(url));
        intent.putExtra("closeButtonStyle", modal.getCloseButtonStyle());

        // The result reaches delegateFragment's onActivityResult under request code 72.
        delegateFragment.startActivityForResult(intent, 72);
    }

    private void dismissModal() {
        cabrilloFragment.dismissModalView();
    }

    protected String getDismissCallback() {
        return getIntent().getStringExtra("extra_dismiss_cabrillo_callback");
    }

    @Override
    protected CabrilloFragment createFragment() {
        // Unlike the base class, this builds the fragment with an up icon and passes it the
        // dismiss callback and the icon taken from the intent.
        return CabrilloFragment.createWithUpIcon(
                getUrlModel(), getTitleExtra(), getDismissCallback(), getCloseButtonIcon()
        );
    }

    protected void onCloseRequested() {
        dismissModal();
    }

    /**
     * Reads back the enum stored by launch; returns null when the extra is absent.
     */
    private ModalCabrilloPlugin.ModalParameters.CloseButtonStyle getCloseButtonStyle() {
        @SuppressWarnings("deprecation")
        Serializable declaringClass = getIntent().getSerializableExtra("closeButtonStyle");
        return (ModalCabrilloPlugin.ModalParameters.CloseButtonStyle) declaringClass;
    }

    private int getCloseButtonIcon() {
        // CANCEL and CLOSE show a close icon; any other style, including a missing one (null),
        // shows a back arrow.
        return getCloseButtonStyle() == ModalCabrilloPlugin.ModalParameters.CloseButtonStyle.CANCEL
                || getCloseButtonStyle() == ModalCabrilloPlugin.ModalParameters.CloseButtonStyle.CLOSE
                ? R.drawable.ic_close_white
                : R.drawable.ic_back_white;
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance at back, so in-page navigation is consumed before the
        // modal is dismissed.
        if (!cabrilloFragment.handleBackPressed()) {
            dismissModal();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Wrap-content height lets the window size itself to its content while it keeps the full
        // width.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled; other items return false so they are not consumed.
        boolean isOk = item.getItemId() == android.R.id.home;
        if (isOk) {
            onCloseRequested();
        }
        return isOk;
    }
}
