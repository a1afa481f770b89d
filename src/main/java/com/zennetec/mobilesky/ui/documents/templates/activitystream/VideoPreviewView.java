/*
 * Shows an attachment video as a thumbnail with a download button; it downloads the file into the
 * file vault on request and opens it when the view is tapped. bind must run before any click is
 * handled: it sets the URL, MIME type and vault path, which is ["offline", resolved name] in
 * offline mode or [file name] otherwise, and marks the video downloaded only if the stored size
 * equals the expected size. A finished download or an existing file starts loadThumbnail, which
 * extracts a frame on an IO thread and shows it on the main thread, while the ViewState2 flags
 * drive the bound layout.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.databinding.VideoPreviewBinding;
import com.zennetec.mobilesky.utils.ActivityUtils;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.ui.core.views.DownloadProgressButton;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.network.ResultCallback;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.utils.FileVault;

import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

import timber.log.Timber;

/**
 * Download a video in background and show a thumbnail
 */
public class VideoPreviewView extends ConstraintLayout implements DownloadProgressButton.ClickListener {

    /**
     * Set by the injector called from init; every field in this group is null until then.
     */
    OfflineModeController connectivity;
    ServiceNowSdk restClient;
    FileVault fileStore;
    OfflineImageLoader offlineFileResolver;
    MediaMetadataRetriever retriever;
    VaultMediaDataSource.Factory mediaSourceFactory;

    ViewState2 state = new ViewState2();
    private UrlModel attachmentUrl;
    /**
     * Path segments inside the file vault; the last segment also names the file in the no-app
     * message.
     */
    private String[] filePath;
    VideoPreviewBinding binding;
    private String mimeType;
    /**
     * The current thumbnail load, kept so that a new load can dispose of the previous one.
     */
    private Disposable frameDisposable;

    /**
     * Observable flags read by the data-bound layout; each set call updates the views through data
     * binding.
     */
    public static class ViewState2 {
        public ObservableBoolean downloaded = new ObservableBoolean();
        public ObservableInt textResId = new ObservableInt();
        public ObservableBoolean offline = new ObservableBoolean();
        public ObservableBoolean unavailable = new ObservableBoolean();

    }

    public VideoPreviewView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }


    /**
     * A null frame leaves the thumbnail empty, as bind left it.
     */
    private void showFrame(Bitmap bitmap) {
        if (bitmap != null) {
            binding.thumbnail.setImageBitmap(bitmap);
        }
    }

    private void cancelDownload() {
        // The cancel reaches the push registrar only when both it and the URL exist, but the label
        // and button are reset in either case.
        if (restClient.getPushRegistrar() != null && attachmentUrl != null) {
            restClient.getPushRegistrar().cancel(attachmentUrl);
        }
        state.textResId.set(R.string.click_to_download_video);
        binding.downloadButton.setIsLoading(false);
    }

    private void startDownload() {
        // When offline, a tap does nothing visible and the button stays idle.
        if (connectivity.isOffline()) {
            Timber.d("Offline - no downloading the file");
            return;
        }
        if (restClient.getPushRegistrar() == null)
            return;

        state.textResId.set(R.string.downloading_video);
        binding.downloadButton.setIsLoading(true);
        if (restClient.getPushRegistrar() != null) {
            restClient.getPushRegistrar().downloadFile(attachmentUrl, new ResultCallback<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> data) {
                    onDownloadComplete();
                }

                @Override
                public void onStatusCode(int statusCode) {
                    // Values from 0 to 100 are shown as percent progress: for example, 45 sets the
                    // bar to 45 and makes it determinate, while -1 or 150 switch it to
                    // indeterminate; executePendingBindings pushes the change to the views at
                    // once.
                    if (statusCode >= 0 && statusCode <= 100) {
                        binding.downloadButton.setProgress(statusCode);
                        binding.downloadButton.setIndeterminate(false);
                        binding.executePendingBindings();
                    } else {
                        binding.downloadButton.setIndeterminate(true);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    onDownloadFailed(e);
                }
            }, filePath);
        } else {
            Timber.d("Rest client is lost");
        }
    }

    @SuppressLint("CheckResult")
    private void onDownloadComplete() {
        // The label goes back to the idle text even on success; downloaded=true then makes the
        // next tap open the file instead of downloading it.
        state.textResId.set(R.string.click_to_download_video);
        state.downloaded.set(true);
        binding.downloadButton.setIsLoading(false);
        loadThumbnail();
    }

    private void onDownloadFailed(Exception e) {
        state.textResId.set(R.string.click_to_download_video);
        state.downloaded.set(false);
        binding.downloadButton.setIsLoading(false);
        SnackbarBuilder.makeLongRes(R.string.general_download_error).show(this);
    }

    private void onFrameLoadFailed(Throwable e) {
        // A data-source error means the frame could not be read from the file; the video is still
        // treated as downloaded, so a tap opens it, just without a thumbnail.
        if (isDataSourceError(e)) {
            // Samsung case
            Timber.e("Error loading the frame on Samsung device.");
            state.downloaded.set(true);
            binding.downloadButton.setIsLoading(false);
        } else {
            Timber.e(e, "Error loading video frame");
            state.downloaded.set(false);
            binding.downloadButton.setIsLoading(false);
            SnackbarBuilder.makeLongRes(R.string.err_loading_video).show(this);
        }
    }

    /**
     * Injection must come first because the lines after it read connectivity; the activity found
     * from the context must belong to a SkyNowApp application, or the cast throws.
     */
    private void init(Context context) {
        ((SkyNowApp) ActivityUtils.getActivity(context).getApplication()).applicationInjector().injectVideoPreviewView(this);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_preview_video
                , this, true);

        // The offline flag is captured once here; nothing else in this view updates it.
        state.offline.set(connectivity.isOffline());
        binding.setState(state);

        binding.downloadButton.setClickListener(this);
    }

    /**
     * Matches on message text, so any other error, or one with no message, counts as a real
     * failure.
     */
    private boolean isDataSourceError(Throwable e) {
        return e != null
            && e.getMessage() != null
            && (e.getMessage().contains("setDataSource failed")
                || e.getMessage().contains("setDataSourceCallback failed"));
    }

    private Bitmap extractFrame() {
        // A new data source is made for each extraction; the lock stops another thread using the
        // same retriever from switching the source between setDataSource and getFrameAtTime.
        VaultMediaDataSource dataSource = mediaSourceFactory.create(fileStore, filePath);
        synchronized (retriever) {
            retriever.setDataSource(dataSource);
            return retriever.getFrameAtTime();
        }
    }

    private void openFile() {
        File tempFile = null;
        try {
            // If the file is missing, the tap does nothing.
            tempFile = fileStore.decryptToTemp(filePath);
        } catch (FileNotFoundException e) {
            return;
        }

        Uri photoURI = FileProvider.getUriForFile(getContext(),
                "com.zennetec.requestor.fileprovider", tempFile);

        // When the SDK reports location blocking, the video plays in the app's own preview
        // activity instead of an external player.
        if (restClient.isLocationBlocked()) {
            PreviewMediaActivity.launchMedia(getContext(), photoURI.toString(), PreviewMediaActivity.ContentType.VIDEO);
            return;
        } else {
            openWithExternalApp(photoURI);
        }

    }

    private void openWithExternalApp(Uri photoURI) {
        // Grants the receiving app read access to the content URI; without it the other app cannot
        // open the decrypted temp file.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(photoURI, mimeType);
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(intent);
        } else {
            // The message shows the extension of the last path segment: "clip.mp4" gives ".mp4",
            // and a name with no dot is shown whole.
            String fileName = filePath[filePath.length - 1];
            int extensionStart = fileName.lastIndexOf(".");
            if (extensionStart >= 0) {
                fileName = fileName.substring(extensionStart);
            }
            SnackbarBuilder.makeShortText(
                getContext().getString(R.string.err_no_app_for_file, fileName))
                .show(this);
        }
    }

    private void loadThumbnail() {
        // Disposing of the previous load keeps an older extraction from replacing the thumbnail
        // after a rebind.
        if (frameDisposable != null && !frameDisposable.isDisposed()) {
            frameDisposable.dispose();
        }

        frameDisposable =
            Maybe.fromCallable(this::extractFrame)
                  .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                  .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                  .subscribe(this::showFrame, this::onFrameLoadFailed);
    }

    @Override
    public void onStartClick() {
        startDownload();
    }

    @Override
    public void onCancelClick() {
        cancelDownload();
    }

    @SuppressLint("CheckResult")
    public void bind(UrlModel attachmentUrl, long contentSize, String fileMimeType, String fileName) {
        this.attachmentUrl = attachmentUrl;
        this.mimeType = fileMimeType;
        // Clears the previous frame so that a recycled view does not show the old video while the
        // new state is worked out.
        binding.thumbnail.setImageBitmap(null);
        state.textResId.set(R.string.click_to_download_video);
        state.unavailable.set(false);

        filePath = new String[] { fileName };
        boolean fileExists = false;
        if (connectivity.isOffline()) {
            // Offline, the file sits under an "offline" segment with a name from the resolver;
            // with no name, the view is marked unavailable and a tap only shows a snackbar.
            fileName = offlineFileResolver.resolveOfflinePath(attachmentUrl);
            filePath = new String[] {"offline", fileName};

            if (fileName == null) {
                state.unavailable.set(true);
                state.downloaded.set(false);
                setOnClickListener(v -> SnackbarBuilder.makeLongText(
                        getResources().getText(R.string.offline_attachment_unavailable)).show(this));
                return;
            }
        }

        try {
            // A file counts as downloaded only if its stored size matches contentSize exactly, so
            // a partial file is downloaded again; a FileNotFoundException leaves the flag false.
            fileExists = fileStore.exists(filePath)
                        && fileStore.getStoredSize(filePath) == contentSize;
        } catch (FileNotFoundException e) {}
        state.downloaded.set(fileExists);

        if (fileExists) {
            loadThumbnail();
        }

        // The choice is made at tap time, so once a download finishes after bind, the same
        // listener opens the file.
        setOnClickListener(v -> {
            if (state.downloaded.get()) {
                openFile();
            } else {
                startDownload();
            }
        });
    }
}
