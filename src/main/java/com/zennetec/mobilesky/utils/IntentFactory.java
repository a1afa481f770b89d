/*
 * Builds Intents for dialing, SMS, maps, links, camera and video capture, file and image pickers,
 * sharing and opening files, and then launches them through a chooser. Most creators first check a
 * blocked flag on the shared ServiceNowSdk policy and throw MAMBlockedException when it is set.
 * createActionIntent maps PHONE, LINK and LOCATION action models onto these creators. Callers pass
 * the resulting Intent, which may be null, to showChooser, which ignores null and shows a toast
 * when no app can handle it.
 */
package com.zennetec.mobilesky.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.zennetec.requestor.R;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LocationActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.PhoneActionModel;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.general.Phone;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import timber.log.Timber;

/**
 * Factory that creates intents. Intents run dedicated activities (such as Dialer, Camera, etc) to
 * deliver requested functionality to the caller.
 */
public class IntentFactory {
    /**
     * SDK instance whose isXxxBlocked flags are queried on every call, so policy changes take
     * effect without rebuilding this factory.
     */
    private final ServiceNowSdk policy;

    public IntentFactory(ServiceNowSdk mamPolicy) {
        policy = mamPolicy;
    }

    /**
     * Returns null for a null action or for any type not handled by the switch. PHONE and LOCATION
     * actions can throw MAMBlockedException through the creators they call, while LINK passes
     * through createLinkIntent, which has no policy check.
     */
    @Nullable
    public Intent createActionIntent(ActionModel action, boolean offlineMode)
            throws IntentFactory.MAMBlockedException {
        if (action == null) {
            return null;
        }

        // Offline availability is only logged; the action is still allowed
        if (offlineMode && !action.isAvailableOffline()) {
            Timber.d("Action %s says not available offline, but still allowing it per requirements", action.getType().toString());
        }

        switch (action.getType()) {
            case PHONE:
                // The cast relies on a PHONE type always being a PhoneActionModel. A mismatch
                // would throw ClassCastException rather than returning null.
                PhoneActionModel phoneAction = ((PhoneActionModel) action);
                return createDialIntent(phoneAction.getPhone());

            case LINK:
                LinkActionModel linkAction = (LinkActionModel) action;
                return createLinkIntent(linkAction.getLink().getUrl().getRedirectURL());

            case LOCATION:
                LocationActionModel mapAction = ((LocationActionModel) action);
                Location location = mapAction.getLocation();

                // Missing coordinates stay at 0,0, which createMapIntent reads as "no coordinates"
                // and answers with an address search. For example, address "Main St" with no
                // coordinates gives geo:0,0?q=Main+St.
                double lat = 0.0;
                double lng = 0.0;
                String query = location.getAddress() != null ? location.getAddress() : "";

                if (location.getCoordinates() != null) {
                    lat = location.getCoordinates().getLatitude();
                    lng = location.getCoordinates().getLongitude();
                }

                return createMapIntent(lat, lng, query);
        }

        // Reached for action types outside PHONE, LINK and LOCATION.
        return null;
    }

    public Intent createLinkIntent(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * The policy check runs before the null check, so a blocked policy throws even for a null
     * phone. Uri.encode escapes characters such as '#' or spaces in the number so they stay part
     * of the tel: data.
     */
    public Intent createDialIntent(Phone phone) throws IntentFactory.MAMBlockedException {
        if (policy.isLocationBlocked()) {
            throw new IntentFactory.MAMBlockedException();
        }

        if (phone == null || TextUtils.isEmpty(phone.getNumber())) {
            return null;
        }

        return new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + Uri.encode(phone.getNumber())));
    }

    /**
     * Plain ACTION_VIEW wrapper with no policy check. The caller supplies any scheme.
     */
    public Intent createViewIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setData(uri);

        return intent;
    }

    /**
     * Gated by isLocationBlocked.
     */
    public Intent createMapIntent(double lat, double lng, @Nullable String address)
            throws IntentFactory.MAMBlockedException {
        if (policy.isLocationBlocked()) {
            throw new IntentFactory.MAMBlockedException();
        }

        String url;
        // The address query is used only when both coordinates are exactly 0.0 and the address is
        // non-empty. With 0,0 and an empty address, the else branch produces
        // geo:0.000000,0.000000?q=0.000000,0.000000.
        if (lat == 0.0 && lng == 0.0 && !TextUtils.isEmpty(address)) {
            try {
                // URLEncoder encodes spaces as '+' and percent-encodes other reserved characters.
                String encoded = URLEncoder.encode(address, "UTF-8");

                url = String.format(Locale.US, "geo:0,0?q=%s", encoded);
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a standard Java charset, so this branch is not expected to run. If it
                // did, the Intent would carry an empty Uri.
                url = "";
                Timber.e(e);
            }
        } else {
            // Locale.US keeps '.' as the decimal separator, and %f prints six decimals. For
            // example, lat 51.5 and lng -0.12 give geo:51.500000,-0.120000?q=51.500000,-0.120000,
            // which pins a label at the same point.
            url = String.format(Locale.US, "geo:%1$f,%2$f?q=%1$f,%2$f", lat, lng);
        }

        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    @Nullable
    public Intent createVideoCaptureIntent(Context context, File tempFile) throws MAMBlockedException {
        if (policy.isVideoBlocked()) {
            throw new MAMBlockedException();
        }

        // allow up to 100 MB video size
        final int megabyte = 1000*1000;
        // 100 × 1,000,000 = 100,000,000 bytes, using decimal megabytes. It is kept as a long so
        // the extra is stored as a long value.
        final long maxVideoSize = 100L*megabyte;

        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        videoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxVideoSize);
        Uri photoUri = FileProvider.getUriForFile(context, "com.zennetec.requestor.fileprovider", tempFile);
        videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        return videoIntent;
    }

    /**
     * Accepts any MIME type. CATEGORY_OPENABLE limits results to content that can be opened as a
     * stream.
     */
    public Intent createFilePickerIntent() throws IntentFactory.MAMBlockedException {
        if (policy.isFileUploadBlocked()) {
            throw new IntentFactory.MAMBlockedException();
        }

        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
    }

    /**
     * Gated by isGalleryBlocked and limited to image MIME types.
     */
    public Intent createImagePickerIntent() throws IntentFactory.MAMBlockedException {
        if (policy.isGalleryBlocked()) {
            throw new IntentFactory.MAMBlockedException();
        }

        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
    }

    @Nullable
    public Intent createSmsIntent(Phone phone) throws IntentFactory.MAMBlockedException {
        if (policy.isLocationBlocked()) {
            throw new IntentFactory.MAMBlockedException();
        }

        if (phone == null || TextUtils.isEmpty(phone.getNumber())) {
            return null;
        }

        Intent result = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("sms:" + phone.getNumber()));

        result.putExtra(Intent.EXTRA_TEXT, phone.getSms());

        return result;
    }

    public Intent createShareFileIntent(String mimeType, @NonNull Uri uri) throws IntentFactory.MAMBlockedException {
        if (policy.isLocationBlocked()) {
            throw new IntentFactory.MAMBlockedException();
        }

        return new Intent(Intent.ACTION_SEND)
                .setType(mimeType)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /**
     * Gated by isLocationBlocked. The title is sent as the shared plain text.
     */
    public Intent createShareTextIntent(String title) throws IntentFactory.MAMBlockedException {
        if (policy.isLocationBlocked()) {
            throw new IntentFactory.MAMBlockedException();
        }

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, title);
        return sendIntent;
    }

    /**
     * Gated by isPhotoBlocked. With a null tempFile, no output Uri is supplied and the camera app
     * decides where the result goes.
     */
    public Intent createImageCaptureIntent(Context context, File tempFile) throws IntentFactory.MAMBlockedException {
        if (policy.isPhotoBlocked()) {
            throw new IntentFactory.MAMBlockedException();
        }

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (tempFile != null) {
            // for capture from device camera, supply output file where image will be saved
            Uri photoUri = FileProvider.getUriForFile(context, "com.zennetec.requestor.fileprovider", tempFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        }
        return cameraIntent;
    }

    /**
     * Returns null when no installed activity can view the file. The policy check comes after
     * resolution because only viewers outside this app's own package are blocked.
     */
    public Intent createOpenFileIntent(String mimeType, @NonNull Uri file, PackageManager manager) throws IntentFactory.MAMBlockedException {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Removing anything after ";" since that corrupts correct mime type
        if (mimeType != null && mimeType.contains(";")) {
            final int fencePosition = mimeType.indexOf(';');
            mimeType = mimeType.substring(0, fencePosition);
        }
        intent.setDataAndType(file, mimeType);

        // Resolves to the single activity that would handle the Intent. That activity's package
        // decides whether the policy applies.
        ComponentName viewerComponent = intent.resolveActivity(manager);
        if (viewerComponent == null) {
            return null;
        }

        final boolean isLocationBlocked = policy.isLocationBlocked();
        final boolean isInternalViewer = viewerComponent.getPackageName().equals("com.zennetec.requestor");

        if (isLocationBlocked && !isInternalViewer) {
            throw new IntentFactory.MAMBlockedException();
        }
        return intent;
    }

    /**
     * A null intent is ignored. The chooser is used only if some activity can handle the intent,
     * otherwise a toast is shown. Starting an activity from a non-Activity context requires
     * FLAG_ACTIVITY_NEW_TASK, which is why the flag is added for such contexts.
     */
    public void showChooser(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent = Intent.createChooser(intent, context.getString(R.string.chooser_title_universal));

            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
        } else {
            Toast.makeText(context, R.string.err_no_app_for_action, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Thrown by the creators when the SDK policy blocks the requested feature. It carries no
     * message or cause.
     */
    public static class MAMBlockedException extends Exception {
    }
}
