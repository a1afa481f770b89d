/*
 * Offers a gallery picker as a document action. execute launches an image-picker intent, built by
 * IntentFactory, for a result. resolveData turns the returned intent into a MIME type. The
 * permission callback is empty, so this action asks for no runtime permissions.
 */
package com.zennetec.mobilesky.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.ui.documents.templates.ActionDispatcher;
import com.zennetec.requestor.R;

import java.io.File;

public class GalleryAttachmentHandler implements ActionDispatcher.DocumentAction {
    private Context context;
    private IntentFactory intentFactory;

    public GalleryAttachmentHandler(Context context, File attachmentDir, IntentFactory intentFactory) {
        this.context = context;
        this.intentFactory = intentFactory;
    }

    @Override
    public String getLabel() {
        return "e106";
    }

    @Override
    public void onPermissionResult(Fragment fragment, String[] permissions, int[] grantResults, Consumer<Integer> onError) {
    }

    @Override
    public String resolveData(Intent intent) {
        if (intent != null) {
            Uri imgUri = intent.getData();
            if (imgUri != null) {
                UriInfo.getFileName(context, imgUri);
                String mimeType = UriInfo.getMimeType(context,imgUri);
                return mimeType != null ? mimeType : "image/*";
            }
        }
        return null;
    }

    @Override
    public int getTitleRes() {
        return R.string.action_open_gallery;
    }

    @Override
    public int getIconRes() {
        return 104;
    }

    @Override
    public String execute(Fragment fragment, Consumer<Integer> onError) {
        // A fragment that is no longer attached has no activity, so nothing is launched and null
        // is returned.
        Activity activity = fragment.getActivity();
        if(activity == null) {
            return null;
        }
        Intent imgPickerIntent = null;
        try {
            imgPickerIntent = intentFactory.createImagePickerIntent();
        } catch (IntentFactory.MAMBlockedException e) {
            onError.accept(R.string.data_leakage_prevented);
            return null;
        }
        // resolveActivity returns null when no installed app handles the intent. Checking first
        // avoids starting an activity that would fail and shows an error message instead.
        if (imgPickerIntent.resolveActivity(activity.getPackageManager()) != null) {
            // The result comes back to this fragment's onActivityResult under request code 104.
            // Every path of execute returns null.
            fragment.startActivityForResult(imgPickerIntent, 104);
        } else {
            onError.accept(R.string.err_no_app_for_action);
        }
        return null;
    }
}
