/*
 * Base view model for Cabrillo attachments. It downloads files into a cache directory and uploads
 * local files through an AttachmentUploader, reporting progress, file names, results and errors
 * through LiveData. An upload runs startUpload, then the uploader, then the uploadListener
 * callbacks. On success, the local copy is imported into the FileVault on an IO thread and the
 * secured-path event is posted back on the main thread. Dependencies arrive by field injection
 * after construction, so none of the methods can work until CabrilloUploadViewModelInjector or the
 * document view model's factory has filled them.
 */
package com.zennetec.mobilesky.ui.cabrillo;

import android.app.Application;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.FileDownloadHelper;
import com.zennetec.mobilesky.ui.documents.templates.ActionDispatcher;
import com.zennetec.mobilesky.utils.FileUtils;
import com.zennetec.sdk.network.EventLogger;
import com.zennetec.sdk.network.ResultCallback;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.utils.FileVault;
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import timber.log.Timber;

/**
 * Handles uploading and downloading of Cabrillo attachments.
 */
public class CabrilloUploadViewModel extends AndroidViewModel {
    FileDownloadHelper repository;

    File cacheFile;

    public ActionDispatcher templates;

    /**
     * Decides whether secured files go to the vault's offline area.
     */
    OfflineModeController connectivity;

    FileVault utilities;

    public AttachmentUploader uploader;

    /**
     * Path the screen sets with setSecuredPath; hasNoSecuredPath tests it, and each upload outcome
     * and clearSecuredPath reset it to null.
     */
    private String securedPath;

    private String baseUrl;

    /**
     * One-shot target for the next upload; startUpload uses it once and then clears it.
     */
    private UrlModel urlModel;

    private SingleEventLiveData<String> securedPathLive = new SingleEventLiveData<>();

    private SingleEventLiveData<String> fileNameLive = new SingleEventLiveData<>();

    private SingleEventLiveData<Pair<String, String>> uploadResultLive = new SingleEventLiveData<>();

    /**
     * A plain MutableLiveData, so a new observer receives the last progress value.
     */
    private MutableLiveData<Integer> progressLive = new MutableLiveData<>();

    /**
     * Error events carry an empty string for upload failures and the exception text for download
     * failures.
     */
    private SingleEventLiveData<String> errorLive = new SingleEventLiveData<>();

    /**
     * Holds the vault-import subscriptions so onCleared can dispose of them.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    public CabrilloUploadViewModel(Application application) {
        super(application);
    }

    private io.reactivex.Completable secureAttachment(String result) {
        Timber.d("Securing attachment %s", result);

        File file = new File(result);
        // Offline imports pass the "offline" label to the vault, while online imports use the
        // one-argument form.
        if (connectivity.isOffline()) {
            return utilities.importFile(file, "offline");
        } else {
            return utilities.importFile(file);
        }
    }

    /**
     * Hook for subclasses. It runs on the main thread after a successful upload has been secured
     * and before the pending upload is cleared.
     */
    protected void onUploadFinished() {
        // NOOP
    }

    /**
     * Starts the upload sequence with the prepared uploader
     */
    protected void startUpload(String filePath, String attachmentId, UrlModel url) {
        UrlModel urlModel;
        // Example: after setUrlModel(m), the next startUpload uploads to m whatever url it was
        // given, and the one after that uses its own url again.
        if (this.urlModel != null) {
            urlModel = this.urlModel;
            this.urlModel = null;
        } else {
            urlModel = url;
        }

        // setValue means this must run on the main thread; progress restarts at 0 and observers
        // learn the attachment id before the upload begins.
        progressLive.setValue(0);
        fileNameLive.setValue(attachmentId);
        uploader.uploadUnsecuredFile(filePath, attachmentId,
            urlModel, uploadListener, getBaseUrl());
    }

    public void setBaseUrl(String url) {
        this.baseUrl = url;
    }

    public void setUrlModel(UrlModel urlModel) {
        this.urlModel = urlModel;
    }

    void setSecuredPath(String path) {
        securedPath = path;
    }

    /**
     * Created along with the view model, so the uploader reports back into this instance's
     * LiveData.
     */
    private EventLogger uploadListener = new EventLogger() {
        private void finishUpload(String securedPath) {
            securedPathLive.postValue(securedPath);
            onUploadFinished();
            uploader.clearPendingUpload();
        }

        private void deleteFile(String path) {
            File file = new File(path);
            file.delete();
        }

        @Override
        public void onStatusCode(int code) {
            // The status value is stored as progress through setValue, so the uploader must call
            // this on the main thread.
            progressLive.setValue(code);
        }

        @Override
        public void logMessage(String unsecuredPath, String securedPathUri) {
            // Assigns the view model's securedPath, not the finishUpload parameter of the same
            // name.
            securedPath = null;

            // Secure the uploaded file locally before finishing on the main thread
            Disposable disposable = secureAttachment(unsecuredPath)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> finishUpload(securedPathUri), throwable -> {
                    Timber.e(throwable, "Securing attachment failed");
                    errorLive.postValue("");
                    uploader.clearPendingUpload();
                });
            disposables.add(disposable);
        }

        @Override
        public void logError(String unsecuredPath, Exception e) {
            Timber.e(e, "File upload error");
            securedPath = null;
            // On upload failure, the local unsecured copy is deleted before the error event is
            // posted.
            deleteFile(unsecuredPath);
            errorLive.postValue("");
            uploader.clearPendingUpload();
        }
    };

    Single<String> copyStream(String name, InputStream stream) {
        // Example: copyStream("a.pdf", in) writes the file into cacheFile on an IO thread and
        // emits its absolute path on the main thread.
        return FileUtils.copyStreamToFile(stream, name, cacheFile)
            .map(File::getAbsolutePath)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    boolean hasNoSecuredPath() {
        return getSecuredPath() == null;
    }

    public void resetUpload() {
        uploader.retryPendingUpload();
        errorLive.postValue("");
    }

    File resolveFile(String path) throws FileNotFoundException {
        // Returns a decrypted temporary copy of a vault file, or throws FileNotFoundException.
        return utilities.decryptToTemp(path);
    }

    /**
     * Downloads the attachment at the given URL into the cache directory
     */
    protected void uploadFile(String url) {
        UrlModel contentUrl = new UrlModel(url, true, true);
        // Only the timestamped file's name is passed on; the repository decides where the download
        // is written.
        File file = FileUtils.createTimestampedFile(cacheFile);
        repository.downloadFile(contentUrl, file.getName(),
            new ResultCallback<Pair<String, String>>() {
                @Override
                public void onStatusCode(int statusCode) {
                    // These callbacks use postValue, so the repository may call them from any
                    // thread.
                    progressLive.postValue(statusCode);
                }

                @Override
                public void onSuccess(Pair<String, String> result) {
                    uploadResultLive.postValue(result);
                }

                @Override
                public void onFailure(Exception e) {
                    errorLive.postValue(e.toString());
                }
            }, utilities);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops pending vault imports, so their callbacks cannot touch LiveData after
        // the view model is cleared.
        disposables.dispose();
    }

    String getBaseUrl() {
        return baseUrl;
    }

    SingleEventLiveData<Pair<String, String>> getUploadResultLive() {
        return uploadResultLive;
    }

    SingleEventLiveData<String> getErrorLive() {
        return errorLive;
    }

    public ActionDispatcher getTemplates() {
        return templates;
    }

    SingleEventLiveData<String> getErrorEvents() {
        // Returns the same object as getErrorLive.
        return errorLive;
    }

    public LiveData<Integer> getProgress() {
        return progressLive;
    }

    SingleEventLiveData<String> getSecuredPathLive() {
        return securedPathLive;
    }

    String getSecuredPath() {
        return securedPath;
    }

    SingleEventLiveData<String> getFileNameLive() {
        return fileNameLive;
    }

    protected void clearSecuredPath() {
        securedPath = null;
    }
}
