/*
 * Document action for attaching a file. execute launches a file picker from the hosting fragment,
 * and resolveData later turns the picked result into a MIME type string. Failures are reported to
 * the caller as string resource ids through the onError callback.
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

public class AttachmentActionHandler implements ActionDispatcher.DocumentAction {
    private Context context;
    private IntentFactory intentFactory;

    public AttachmentActionHandler(Context context, File cacheDir, IntentFactory intentFactory) {
        this.context = context;
        this.intentFactory = intentFactory;
    }

    @Override
    public int getTitleRes() {
        return R.string.action_attach_file;
    }

    @Override
    public int getIconRes() {
        return 105;
    }

    /**
     * Returns null on every path. The picked file comes back through the fragment's
     * onActivityResult with request code 105, which the code handling the result has to check for.
     */
    @Override
    public String execute(Fragment parent, Consumer<Integer> onError) {
        Activity activity = parent.getActivity();
        if (activity == null) {
            return null;
        }
        Intent intent;
        try {
            intent = intentFactory.createFilePickerIntent();
        } catch (IntentFactory.MAMBlockedException e) {
            onError.accept(R.string.data_leakage_prevented);
            return null;
        }
        // Checking for an app that can handle the intent first avoids ActivityNotFoundException
        // when nothing can open the picker.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            parent.startActivityForResult(intent, 105);
        } else {
            onError.accept(R.string.err_no_app_for_action);
        }
        return null;
    }

    /**
     * Nothing to do here, because execute never requests permissions.
     */
    @Override
    public void onPermissionResult(Fragment f, String[] permissions, int[] grantResults, Consumer<Integer> onError) {
    }

    @Override
    public String resolveData(Intent data) {
        // A cancelled or empty result gives null instead of a type.
        if (data == null) {
            return null;
        }
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        UriInfo.getFileName(context, uri);
        String mimeType = UriInfo.getMimeType(context, uri);

        return mimeType != null ? mimeType : "*/*";
    }

    @Override
    public String getLabel() {
        return  "e108";
    }
}
