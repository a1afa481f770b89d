/*
 * Screens built on this class run the attachment actions of the view model's ActionDispatcher,
 * upload the files those actions produce, show a single progress dialog for uploads and downloads,
 * and open finished downloads in another app. onViewCreated makes this fragment the dispatcher's
 * host and observes four LiveData of the view model. A file name opens or updates the dialog. A
 * secured path or an error closes it and calls the subclass hooks. A file name and content type
 * pair closes it and opens that file. Activity results come back through onActivityResult: a
 * capture uploads the path that showMessage stored earlier, while a picked document is first
 * copied by the view model and then uploaded.
 */
package com.zennetec.mobilesky.ui.cabrillo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import dagger.android.support.DaggerFragment;

import com.zennetec.mobilesky.ui.documents.templates.ActionDispatcher;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadDialog;
import com.zennetec.mobilesky.utils.AlertSnackbars;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.mobilesky.utils.UriInfo;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;

/**
 * Base of the screens that upload and download attachments through a CabrilloUploadViewModel.
 * It runs the attachment options of the view model's ActionDispatcher, uploads what they
 * produce, shows the upload/download progress dialog and opens downloaded files.
 */
public abstract class AttachmentFragment<T extends CabrilloUploadViewModel> extends DaggerFragment
        implements ActionDispatcher.ActionHost, AttachmentOptionsFragment.AttachmentOptionsListener {

    /**
     * What the progress dialog is shown for.
     */
    public enum Operation {
        UPLOAD,
        DOWNLOAD
    }

    /**
     * The open progress dialog, or null; hideOperationProgress resets it so that the next progress
     * event builds a new one.
     */
    protected UploadDialog uploadDialog;

    /**
     * Carries the server response of the last upload to subclasses that hand results on.
     */
    protected Intent resultIntent = new Intent();

    /**
     * Holds the copy jobs for picked files; clearing it in onDestroyView disposes them, so a copy
     * that finishes after the view is gone starts no upload.
     */
    private final CompositeDisposable attachmentDisposables = new CompositeDisposable();

    /**
     * Returning null is tolerated only by onViewCreated, onActivityResult and
     * onRequestPermissionsResult. onOptionSelected, upload, showMessage and the observers use the
     * result directly.
     */
    public abstract T getViewModel();

    /**
     * The URL an upload of the named file goes to. Null leaves it to the URL model set on the
     * view model before the flow started.
     */
    protected UrlModel createUploadUrl(String fileName) {
        return null;
    }

    /**
     * Receives the secured path after the dialog has been closed.
     */
    protected void onUploadSucceeded(String result) {
    }

    /**
     * Runs after every error emission, including null or empty ones that show no snackbar.
     */
    protected void onUploadFailed() {
    }

    /**
     * Hook for screens with a search field.
     */
    public void onSearchQueryChanged(String searchQuery) {
    }

    /**
     * Hook for screens that reload their content.
     */
    public void onReloadRequested() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final T viewModel = getViewModel();
        if (viewModel == null) {
            return;
        }
        // When templates is null, no dispatcher action can run from this screen.
        if (viewModel.templates != null) {
            viewModel.templates.setHost(this);
        }
        // Each emitted name either shows a new upload dialog or renames the one already open.
        viewModel.getFileNameLive().observe(getViewLifecycleOwner(),
                name -> showOperationProgress(Operation.UPLOAD, name));
        viewModel.getSecuredPathLive().observe(getViewLifecycleOwner(), path -> {
            hideOperationProgress();
            onUploadSucceeded(path);
        });
        viewModel.getErrorLive().observe(getViewLifecycleOwner(), error -> {
            hideOperationProgress();
            // A null or empty error closes the dialog without showing a message.
            if (error != null && !error.isEmpty()) {
                showErrorMessage(getString(R.string.general_download_error));
            }
            onUploadFailed();
        });
        viewModel.getUploadResultLive().observe(getViewLifecycleOwner(), result -> {
            hideOperationProgress();
            // The pair holds the file name first and the content type second, which is the order
            // openDownloadedFile takes them in.
            openDownloadedFile(result.first, result.second);
        });
    }

    @Override
    public void onDestroyView() {
        final T viewModel = getViewModel();
        if (viewModel != null && viewModel.templates != null) {
            // Pairs with setHost in onViewCreated, so the dispatcher is detached before the view
            // goes away.
            viewModel.templates.detach();
        }
        attachmentDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onOptionSelected(int selectedPosition) {
        final ActionDispatcher templates = getViewModel().templates;
        final List<AttachmentOptionsFragment.AttachmentOption> options = templates.getAttachmentOptions();
        // Positions outside the option list, such as -1 or options.size(), are ignored.
        if (selectedPosition < 0 || selectedPosition >= options.size()) {
            return;
        }
        // The host is set again right before the action runs, because the action's activity or
        // permission result must come back to this fragment.
        templates.setHost(this);
        templates.runAction(options.get(selectedPosition).getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final T viewModel = getViewModel();
        // Only request codes the dispatcher knows are handled here; any other result stops after
        // the superclass call.
        if (viewModel == null || viewModel.templates == null || !viewModel.templates.hasAction(requestCode)) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            // A cancelled or failed result drops the reserved path, so a later result cannot
            // upload a file that was never written.
            viewModel.clearSecuredPath();
            return;
        }
        if (viewModel.templates.isUploadAction(requestCode) || viewModel.templates.isResizeAction(requestCode)) {
            // A capture wrote into the file its action reserved (see showMessage).
            final String path = viewModel.getSecuredPath();
            // Cleared before uploading, so a single result uploads the file only once; data is not
            // read in this branch.
            viewModel.clearSecuredPath();
            if (path != null) {
                upload(path);
            }
            return;
        }
        // Any other action must return an intent the dispatcher accepts, which carries the picked
        // content URI.
        if (!viewModel.templates.canHandleIntent(requireContext(), data)) {
            showError(R.string.err_reading_file);
            return;
        }
        final Uri uri = data.getData();
        final String name = UriInfo.getFileName(requireContext(), uri);
        try {
            final InputStream stream = requireContext().getContentResolver().openInputStream(uri);
            // The view model copies the stream into a file. On success that file's path is
            // uploaded; on error the read-error snackbar is shown.
            attachmentDisposables.add(viewModel.copyStream(name, stream)
                    .subscribe(this::upload, throwable -> {
                        Timber.e(throwable, "Could not copy the picked file");
                        showError(R.string.err_reading_file);
                    }));
        } catch (Exception e) {
            Timber.e(e, "Could not open the picked file");
            showError(R.string.err_reading_file);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final T viewModel = getViewModel();
        if (viewModel != null && viewModel.templates != null) {
            // Forwards the result so the dispatcher can continue the action that asked for the
            // permission.
            viewModel.templates.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    private void upload(String path) {
        // The name is the last path segment, so "/a/b/photo.jpg" gives "photo.jpg", and
        // createUploadUrl sees that same name.
        final String fileName = new File(path).getName();
        getViewModel().startUpload(path, fileName, createUploadUrl(fileName));
    }

    /**
     * Opens a file the view model downloaded into the vault, with the app that handles its type.
     */
    private void openDownloadedFile(String fileName, String contentType) {
        final Context context = getContext();
        // Nothing is opened when the fragment is detached or no file name was given.
        if (context == null || fileName == null) {
            return;
        }
        try {
            final File file = getViewModel().resolveFile(fileName);
            // The file is shared as a content URI from the FileProvider registered under the
            // package name plus ".fileprovider", and the read grant lets the viewer app open that
            // URI.
            final Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, contentType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this content type.
            showError(R.string.err_no_app_for_action);
        } catch (Exception e) {
            Timber.e(e, "Could not open the downloaded file");
            showError(R.string.general_download_error);
        }
    }

    protected void showOperationProgress(Operation operation, String name) {
        // Events that arrive while the fragment is not added are dropped, because showing the
        // dialog needs the child fragment manager.
        if (!isAdded()) {
            return;
        }
        final boolean upload = operation == Operation.UPLOAD;
        // A new dialog is created only when none is showing. Otherwise the open one is reused, and
        // its message and cancelability are changed in place.
        if (uploadDialog == null || !uploadDialog.isDialogShowing()) {
            uploadDialog = UploadDialog.newInstance(name, upload);
            uploadDialog.show(getChildFragmentManager(), UploadDialog.TAG);
        } else {
            uploadDialog.setMessage(name);
            uploadDialog.setCancellable(upload);
        }
        // Progress is read from the view model on each call, so every event refreshes it.
        uploadDialog.setProgress(getViewModel().getProgress());
        if (upload) {
            // Only uploads get a cancel listener, and it resets the view model's upload.
            uploadDialog.setCancelListener(() -> getViewModel().resetUpload());
        }
    }

    protected void hideOperationProgress() {
        if (uploadDialog != null && uploadDialog.isAdded()) {
            // dismissAllowingStateLoss lets a result that arrives after the state was saved still
            // close the dialog. The field below is cleared either way.
            uploadDialog.dismissAllowingStateLoss();
        }
        uploadDialog = null;
    }

    protected void showSnackbar(SnackbarBuilder snackbar) {
        // getView is null after onDestroyView, and the snackbar is then skipped.
        final View view = getView();
        if (view != null) {
            snackbar.show(view);
        }
    }

    protected void showConnectionError() {
        showSnackbar(SnackbarBuilder.makeShortRes(R.string.internet_error));
    }

    protected void showErrorMessage(String message) {
        showSnackbar(AlertSnackbars.alert(message));
    }

    protected void showSuccessMessage(String message, SnackbarBuilder.ActionCallback action) {
        final SnackbarBuilder snackbar = AlertSnackbars.success(message);
        if (action != null) {
            snackbar.setActionRes(R.string.ok, action);
        }
        showSnackbar(snackbar);
    }

    @Override
    public WeakReference<androidx.fragment.app.Fragment> getFragment() {
        // A new weak reference is made on each call, so holding it does not keep this fragment
        // from being collected.
        return new WeakReference<>(this);
    }

    @Override
    public void showError(Integer message) {
        // Messages are dropped when the fragment is not added, because getString needs a context.
        if (isAdded()) {
            showErrorMessage(getString(message));
        }
    }

    /**
     * The dispatcher hands on what an action's execute returned: for captures, the path of the
     * file the capture writes, uploaded when its result arrives.
     */
    @Override
    public void showMessage(String message) {
        // onActivityResult reads and clears this path.
        getViewModel().setSecuredPath(message);
    }
}
