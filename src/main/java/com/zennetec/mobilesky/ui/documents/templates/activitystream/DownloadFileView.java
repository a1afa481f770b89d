/*
 * Shows one attachment row and, when tapped, either opens a file already in the encrypted
 * FileVault or downloads it first. bind records the URL and MIME type and picks the store path.
 * When offline and an offline path resolves, the path is "offline" plus that path; otherwise it is
 * the file name alone. bind marks the file downloaded only if the stored size equals the
 * attachment size, and fills the DownloadState observables the bound layout shows. startDownload
 * passes that path to the REST client, mirrors progress into the state and, on success, opens the
 * file if the view is still attached. openFile decrypts to a temp file and offers it through
 * FileProvider and IntentFactory. bind must run before any tap, since url and filePath are set
 * only there.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.android.material.snackbar.Snackbar;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.databinding.DownloadFileBinding;
import com.zennetec.mobilesky.utils.ActivityUtils;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.requestor.R;
import com.zennetec.sdk.network.ResultCallback;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.utils.FileVault;
import com.zennetec.sdk.utils.MimeCategory;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.util.Map;

import javax.inject.Inject;

import com.zennetec.mobilesky.ErrorLogger;

/**
 * Layout displaying information about an attachment file.
 * User can click the attachment row to download a file or open an already downloaded file.
 */
public class DownloadFileView extends ConstraintLayout {

    /**
     * These fields are filled by the application injector in initView, which the constructor calls
     * before anything else uses them.
     */
    @Inject
    ServiceNowSdk restClientProvider;
    @Inject
    FileVault fileStore;
    @Inject
    OfflineModeController connectivity;
    @Inject
    OfflineImageLoader fileNameResolver;
    @Inject
    IntentFactory intentFactory;

    private DownloadFileBinding binding;
    private DownloadState viewState = new DownloadState();
    private UrlModel url;
    /**
     * Path segments inside the file store: either one element holding the file name, or two,
     * "offline" and the resolved offline path.
     */
    private String[] filePath;
    private String mimeType;
    /**
     * Volatile because the download callback writes it and the click listener reads it at tap
     * time.
     */
    private volatile boolean downloaded;

    public DownloadFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void startDownload() {
        // Offline taps change no state; only a snackbar is shown.
        if (connectivity.isOffline()) {
            ErrorLogger.log("Offline - no downloading the file");
            SnackbarBuilder.makeLongText(getResources().getText(R.string.offline_attachment_unavailable)).show(this);
            return;
        }
        // Set before the client check; a missing client clears it again.
        viewState.downloading.set(true);
        RestClient client = restClientProvider.getPushRegistrar();
        if (client == null) {
            ErrorLogger.log("Rest client is lost");
            viewState.downloading.set(false);
            return;
        }
        client.downloadFile(url, new ResultCallback<Map<String, String>>() {
            @Override
            public void onFailure(Exception e) {
                viewState.downloading.set(false);
                SnackbarBuilder.makeLongRes(R.string.general_download_error).show(DownloadFileView.this);
                ErrorLogger.log("Download error");
                ErrorLogger.logError(e);
            }

            @Override
            public void onStatusCode(int percentComplete) {
                // Bindings are flushed only when the percentage changes; executePendingBindings
                // applies the new value at once instead of on the next frame.
                if (viewState.progress.get() != percentComplete) {
                    viewState.progress.set(percentComplete);
                    binding.executePendingBindings();
                }
                ErrorLogger.log("Progress: %d percent", percentComplete);
            }

            @Override
            public void onSuccess(Map<String, String> result) {
                downloaded = true;
                viewState.downloading.set(false);
                ErrorLogger.log("Download completed");
                // A view detached before completion does not open the file, but downloaded stays
                // true, so the next tap opens it.
                if (isAttachedToWindow()) {
                    openFile();
                }
            }
        }, filePath);
        ErrorLogger.log("Download started");
    }

    private int getIconForMimeType(String mimeType) {
        // A null MIME type, or any category other than the four listed, gets the general file
        // icon.
        if (mimeType != null) {
            switch (MimeCategory.fromMimeType(mimeType)) {
                case WORD:
                    return R.drawable.ic_word_file;
                case EXCEL:
                    return R.drawable.ic_excel_file;
                case POWER_POINT:
                    return R.drawable.ic_power_point_file;
                case PDF:
                    return R.drawable.ic_pdf_file;
            }
        }
        return R.drawable.ic_general_file;
    }

    private void initView(Context context) {
        // The activity found for this context must belong to a SkyNowApp, or this cast throws
        // ClassCastException.
        SkyNowApp application = (SkyNowApp) ActivityUtils.getActivity(context).getApplication();
        application.applicationInjector().injectDownloadFileView(this);
        // Inflated with this view as parent and attached, so the layout root becomes a child of
        // this ConstraintLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_download_file, this, true);
        binding.setModel(viewState);

        ConstraintLayout.LayoutParams layoutParams =
                new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
    }

    private void openFile() {
        File file;
        try {
            // A missing stored file is only logged; the tap then does nothing visible.
            file = fileStore.decryptToTemp(filePath);
        } catch (FileNotFoundException e) {
            ErrorLogger.logError(e);
            return;
        }
        // FileProvider throws IllegalArgumentException unless this authority matches a declared
        // provider whose paths cover the temp file.
        Uri uri = FileProvider.getUriForFile(getContext(), "com.zennetec.requestor.fileprovider", file);

        Intent intent;
        try {
            intent = intentFactory.createOpenFileIntent(mimeType, uri, getContext().getPackageManager());
        } catch (IntentFactory.MAMBlockedException e) {
            SnackbarBuilder snackbar = SnackbarBuilder.makeIndefiniteRes(R.string.data_leakage_prevented);
            snackbar.setActionRes(R.string.dismiss, Snackbar::dismiss);
            snackbar.setActionTextColorRes(R.color.alert_action_text);
            snackbar.setBackgroundRes(R.drawable.shape_alert_fail_background);
            snackbar.setTextColorRes(R.color.alert_fail_text);
            snackbar.setMaxLines(3);
            snackbar.show(this);
            return;
        }

        // A null intent means no app can handle the type; the message names the extension, e.g.
        // ".pdf" for "report.pdf", or the unknown string.
        if (intent != null) {
            getContext().startActivity(intent);
        } else {
            String extension = viewState.getExtension();
            if (extension == null) {
                extension = getContext().getString(R.string.unknown);
            }
            SnackbarBuilder.makeShortText(getContext().getString(R.string.err_no_app_for_file, extension)).show(this);
        }
    }

    /**
     * The unit index is floor(log10(size) / log10(1024)), and the value is divided by 1024 to that
     * power and formatted with at most one decimal. Example: 1536 gives 1.058, so index 1, 1536 /
     * 1024 = 1.5, "1.5 kB". 500 gives index 0, "500 B". Zero or negative returns "0" with no unit.
     * 1024^5 bytes or more exceeds the units and is printed as grouped bytes.
     */
    public static String formatFileSize(long size) {
        long fileSize = size;
        String hrSize;

        if (fileSize <= 0) {
            return "0";
        }

        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(fileSize) / Math.log10(1024));

        if (digitGroups < 0 || digitGroups >= units.length) {
            DecimalFormat dec = new DecimalFormat("#,##0.#");
            hrSize = dec.format(fileSize) + " B";
        } else {
            DecimalFormat dec = new DecimalFormat("#,##0.#");
            hrSize = dec.format(fileSize / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }

        return hrSize;
    }

    public void bind(UrlModel url, String fileName, long attachmentSize, String mime) {
        this.url = url;
        mimeType = mime;
        // Reset first because a reused row must not keep the previous attachment's path.
        this.filePath = null;
        String filePath = fileNameResolver.resolveOfflinePath(url);
        if (connectivity.isOffline() && filePath != null) {
            this.filePath = new String[]{"offline", filePath};
        }

        if (this.filePath == null) {
            this.filePath = new String[]{fileName};
        }

        viewState.fileName.set(fileName);
        // Clears any download indicator left from an earlier bind of this view.
        viewState.downloading.set(false);
        binding.icon.setImageResource(getIconForMimeType(mime));

        boolean result;
        try {
            // Only an exact size match counts as downloaded, so a stored file of 0 bytes against
            // an attachment of 2048 bytes is fetched again.
            result = fileStore.exists(this.filePath) && fileStore.getStoredSize(this.filePath) == attachmentSize;
        } catch (FileNotFoundException e) {
            // A missing file counts as not downloaded.
            ErrorLogger.logError(e);
            result = false;
        }

        downloaded = result;
        // Offline rows that are not stored show the unavailable text instead of a size; tapping
        // them still reaches startDownload, which only shows the offline snackbar.
        if (connectivity.isOffline() && !downloaded) { // no way to download the file
            viewState.sizeText.set(getContext().getString(R.string.offline_file_not_available));
            viewState.offlineUnavailable.set(true);
        } else {
            viewState.sizeText.set(formatFileSize(attachmentSize));
            viewState.offlineUnavailable.set(false);
        }

        // The listener reads downloaded at tap time, so a finished download switches the row to
        // opening without a new bind.
        setOnClickListener((view) -> {
            if (downloaded) {
                openFile();
            } else {
                startDownload();
            }
        });
    }

    /**
     * Observable fields the layout reads through setModel; changing one updates the row.
     */
    public static class DownloadState {
        public ObservableField<String> fileName = new ObservableField<>();
        public ObservableField<String> sizeText = new ObservableField<>();
        public ObservableBoolean downloading = new ObservableBoolean();
        public ObservableInt progress = new ObservableInt();
        public ObservableBoolean offlineUnavailable = new ObservableBoolean();

        /**
         * Returns the text from the last dot, dot included: "a.b.pdf" gives ".pdf" and "file."
         * gives ".". A null name or a name with no dot gives null.
         */
        public String getExtension() {
            String name = fileName.get();
            if (name != null && name.contains(".")) {
                return name.substring(name.lastIndexOf("."));
            }
            return null;
        }
    }
}
