/*
 * Picks an image source for an ImageRequestView based on the app's offline flag. Offline, it looks
 * up a locally synced copy through the SDK's sync queue. Online, it hands the URL model to the
 * view directly.
 */
package com.zennetec.mobilesky.utils;

import android.widget.ImageView;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.offline.OfflineAttachmentRepository;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.ui.views.ImageRequestView;

public class OfflineImageLoader {

    public OfflineImageLoader() {
    }

    public String resolveOfflinePath(UrlModel urlModel) {
        // The sync queue can be null, in which case no local path exists and null is returned.
        // urlModel must be non-null because its full URL is the lookup key.
        OfflineAttachmentRepository repository = ServiceNowSdk.getInstance().getSyncQueue();
        return repository != null ?
               repository.getLocalPath(urlModel.getFullUrl()) : null;
    }

    // Loads the locally stored image when offline, otherwise loads it from its URL
    public void displayImage(ImageRequestView view, UrlModel urlModel) {
        if (SkyNowApp.isOffline()) {
            String localPath = resolveOfflinePath(urlModel);
            // Offline with no local copy, the view is left untouched and keeps whatever it showed
            // before.
            if(localPath != null) {
                // The error drawable and CENTER_INSIDE are set only for the offline path, so a
                // missing or unreadable local file shows the offline placeholder scaled to fit.
                view.setErrorDrawable(R.drawable.offline_image_unavailable);
                view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                view.setUrls("offline", localPath);
            }
        } else {
            view.setUrl(urlModel);
        }
    }

}
