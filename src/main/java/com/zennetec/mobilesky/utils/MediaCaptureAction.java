/*
 * Base for document actions that start a camera app to record a video or take a photo into a
 * timestamped file in a given directory. execute creates the output file on first use, asks for
 * the subclass's permissions if they are missing, and otherwise builds the capture intent and
 * starts it. onPermissionResult calls execute again once the helper reports the permissions
 * granted. The pending file stays in outputFile between those two calls, so the retry writes to
 * the same path. It is cleared after a launch attempt, so the next capture gets a new file.
 */
package com.zennetec.mobilesky.utils;

import android.Manifest;
import android.content.Intent;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.permission.PermissionDelegate;
import com.zennetec.mobilesky.ui.documents.templates.ActionDispatcher;
import com.zennetec.requestor.R;
import com.zennetec.sdk.utils.MimeCategory;

import java.io.File;

public abstract class MediaCaptureAction implements ActionDispatcher.DocumentAction {
  protected IntentFactory intentFactory;
  /**
   * Pending output file. Null means the next execute creates a new one.
   */
  File outputFile;
  private PermissionDelegate permissionHelper;
  private File storageDir;

  public MediaCaptureAction(
      PermissionDelegate permissionHelper,
      File cacheDir,
      IntentFactory intentFactory) {
    this.permissionHelper = permissionHelper;
    storageDir = cacheDir;
    this.intentFactory = intentFactory;
  }

  protected abstract String getMimeType();

  /**
   * Ignores the returned intent and reports only the capture's mime type.
   */
  @Override
  public String resolveData(Intent data) {
    return getMimeType();
  }

  @Override
  public String execute(Fragment fragment, Consumer<Integer> errorCallback) {
    FragmentActivity activity = fragment.getActivity();
    if (activity == null) {
      return null;
    }

    if (outputFile == null) {
      if (getMimeType() != null) {
        String extension;
        // The extension follows the mime category: JPEG gives .jpg and MP4 gives .mp4. Any other
        // category, or a null mime type, falls back to FileUtils' default timestamped file.
        switch (MimeCategory.fromMimeType(getMimeType())) {
          case MP4:
            extension = "mp4";
            outputFile = FileUtils.createTimestampedFileWithExtension(storageDir, extension);
            break;
          case JPEG:
            extension = "jpg";
            outputFile = FileUtils.createTimestampedFileWithExtension(storageDir, extension);
            break;
          default:
            outputFile = FileUtils.createTimestampedFile(storageDir);
            break;
        }
      } else {
        outputFile = FileUtils.createTimestampedFile(storageDir);
      }
    }

    if (!permissionHelper.hasPermissions(getPermissions())) {
      permissionHelper.requestFromFragment(
          fragment, fragment.getString(R.string.permission_rationale_camera),
          getPermissions(), getIconRes());
      // Returns the path while outputFile stays set, so the execute started from
      // onPermissionResult reuses this file.
      return outputFile.getAbsolutePath();
    }

    Intent intent;
    try {
      intent = createIntent(activity, outputFile);
    } catch (IntentFactory.MAMBlockedException e) {
      // On this path outputFile is not cleared, so a later execute reuses the same file.
      errorCallback.accept(R.string.data_leakage_prevented);
      return null;
    }

    // A null from resolveActivity means no installed app handles the intent. The error is
    // reported, but the path is still returned below.
    if (intent.resolveActivity(activity.getPackageManager()) != null) {
      // The value from getIconRes is the request code here, and it is also the last argument of
      // the permission request above.
      fragment.startActivityForResult(intent, getIconRes());
    } else {
      errorCallback.accept(R.string.err_no_app_for_action);
    }

    String result = outputFile.getAbsolutePath();
    // Cleared so the next execute creates a fresh file instead of reusing this one.
    outputFile = null;
    return result;
  }

  @Override
  public void onPermissionResult(Fragment fragment, String[] permissions, int[] grantResults, Consumer<Integer> errorCallback) {
    // Asks the helper again rather than reading grantResults. Nothing happens while the helper
    // still reports a permission missing.
    if (permissionHelper.hasPermissions(getPermissions())) {
      execute(fragment, errorCallback);
    }
  }

  protected abstract String[] getPermissions();
  protected abstract Intent createIntent(FragmentActivity activity, File outputFile)
      throws IntentFactory.MAMBlockedException;

  public static class VideoCapture extends MediaCaptureAction {
    /**
     * Video capture requests only the camera permission.
     */
    private String[] permissions = {Manifest.permission.CAMERA};

    public VideoCapture(PermissionDelegate permissionHelper, File cacheDir, IntentFactory intentFactory) {
      super(permissionHelper, cacheDir, intentFactory);
    }

    @Override
    public String getLabel() {
      return "e109";
    }

    @Override
    public String getMimeType() {
      return "video/mp4";
    }

    @Override
    public String[] getPermissions() {
      return permissions;
    }

    @Override
    public Intent createIntent(FragmentActivity activity, File videoFile) throws IntentFactory.MAMBlockedException {
      return intentFactory.createVideoCaptureIntent(activity, videoFile);
    }

    @Override
    public int getIconRes() {
      return 103;
    }

    @Override
    public int getTitleRes() {
      return R.string.action_record_video;
    }
  }

  public static class PhotoCapture extends MediaCaptureAction {
    private String[] permissions = {Manifest.permission.CAMERA};

    public PhotoCapture(
        PermissionDelegate permissionHelper,
        File cacheDir,
        IntentFactory intentFactory) {
      super(permissionHelper, cacheDir, intentFactory);
    }

    @Override
    public String getLabel() {
      return "e107";
    }

    @Override
    public String getMimeType() {
      return "image/jpeg";
    }

    @Override
    public String[] getPermissions() {
      return permissions;
    }

    @Override
    protected Intent createIntent(FragmentActivity activity, File imageFile) throws IntentFactory.MAMBlockedException {
      return intentFactory.createImageCaptureIntent(activity, imageFile);
    }

    @Override
    public int getIconRes() {
      return 102;
    }

    @Override
    public int getTitleRes() {
      return R.string.action_take_photo;
    }
  }
}
