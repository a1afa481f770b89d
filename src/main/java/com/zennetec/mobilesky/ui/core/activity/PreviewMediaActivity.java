/*
 * Previews one image or MP4 video and offers to share it. Callers pick the source with
 * launchImage, which takes a UrlModel, or launchMedia, which takes a local path, plus a
 * ContentType. onCreate binds that type to the layout, then shows a local image, loads a remote
 * one or starts video playback. Sharing an image decodes or downloads a bitmap off the main
 * thread, saves it as a JPEG in FileStorage and shares a FileProvider URI; a video path is shared
 * directly. The share item is hidden when the security policy is enabled.
 */
package com.zennetec.mobilesky.ui.core.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.databinding.PreviewMediaBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.nowchat.R;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.ui.views.GlideImageDelegate;
import com.zennetec.sdk.utils.LoggerRegistry;
import com.zennetec.storage.FileStorage;

import io.reactivex.Single;

import dagger.android.support.DaggerAppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Activity that previews an image or a video and allows sharing it.
 */
public class PreviewMediaActivity extends DaggerAppCompatActivity {

    SecurityPolicy securityPolicy;
    ThemedActivityHelper themeHelper;
    ThemeColors themeBinder;
    /**
     * Receives the JPEG written for image sharing and resolves it back to a File for the
     * FileProvider URI.
     */
    FileStorage fileStore;
    IntentFactory intentFactory;

    public enum ContentType {
        IMAGE ("image/*"),
        VIDEO ("video/mp4");

        /**
         * This private field holds the MIME type used for sharing, which is separate from the
         * value returned by the enum constant's name().
         */
        private final String name;

        ContentType(String name) {
            this.name = name;
        }
    }

    private PreviewMediaBinding binding;

    public static void launchImage(Context context, UrlModel url, ContentType contentType) {
        Intent intent = new Intent(context, PreviewMediaActivity.class);
        intent.putExtra("image_url_model", url);
        intent.putExtra("content_type", contentType);
        context.startActivity(intent);
    }

    public static void launchMedia(Context context, String path, ContentType contentType) {
        Intent intent = new Intent(context, PreviewMediaActivity.class);
        intent.putExtra("media_path", path);
        intent.putExtra("content_type", contentType);
        context.startActivity(intent);
    }

    @SuppressLint("SimpleDateFormat")
    private String createTimestamp() {
        // The pattern gives a 15-character stamp accurate to the second, used as the saved JPEG's
        // file name.
        return new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    }

    private ContentType getContentType() {
        return (ContentType) getIntent().getSerializableExtra("content_type");
    }

    private String getMediaPath() {
        return getIntent().getStringExtra("media_path");
    }

    private UrlModel getImageUrlModel() {
        return getIntent().getParcelableExtra("image_url_model");
    }

    private void showImage(String path) {
        // A local path takes precedence; without one, the image is loaded from the UrlModel extra.
        if (path != null) {
            binding.zoomableImage.setImageURI(Uri.fromFile(new File(path)));
        } else {
            loadImage(getImageUrlModel());
        }
    }

    private void playVideo(Uri uri) {
        VideoView videoView = binding.videoView;
        videoView.setVideoURI(uri);
        MediaController controller = new MediaController(this);
        videoView.setMediaController(controller);
        // Anchoring the controller to the video view places its playback controls over that view.
        controller.setAnchorView(videoView);
        videoView.start();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        binding.toolbar.title.setText(com.zennetec.requestor.R.string.preview_image_activity_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        securityPolicy.applyWindowSecurity(getWindow());
        ContentType contentType = getContentType();
        binding = DataBindingUtil.setContentView(this, com.zennetec.requestor.R.layout.activity_preview_image);
        binding.setMediaType(contentType);
        binding.setTheme(themeBinder);
        setupToolbar();
        String mediaPath = getMediaPath();
        // Only IMAGE and VIDEO are handled; for VIDEO the media_path extra is parsed as the URI to
        // play.
        switch (contentType) {
            case IMAGE:
                showImage(mediaPath);
                break;
            case VIDEO:
                playVideo(Uri.parse(mediaPath));
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.zennetec.requestor.R.menu.menu_preview_media, menu);
        MenuItem item = menu.findItem(com.zennetec.requestor.R.id.share_preview);
        // Sharing is hidden whenever the security policy is enabled; a menu with no share item is
        // left as is.
        if (item != null && securityPolicy.isPolicyEnabled())
        {
            item.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @SuppressLint("CheckResult")
    public void onShareSelected(MenuItem item) {
        // Returns without action unless a content type and at least one source are present.
        if ((getMediaPath() == null && getImageUrlModel() == null)
                || getContentType() == null) {
            return;
        }
        if (getContentType() == ContentType.IMAGE) {
            // The bitmap is produced on the io scheduler and shared on the main thread; any error,
            // including a null bitmap, shows the image-unavailable snackbar.
            Single.fromCallable(this::loadBitmap)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> shareBitmap(bitmap),
                            throwable -> SnackbarBuilder.makeLongText(getString(com.zennetec.requestor.R.string.err_image_unavailable))
                                    .show(binding.getRoot()));
        } else if (getContentType() == ContentType.VIDEO && getMediaPath() != null) {
            // A video is shared only from a local path, and the path string is parsed as a URI
            // unchanged.
            shareUri(Uri.parse(getMediaPath()));
        }
    }

    private Bitmap loadBitmap() throws Exception {
        Bitmap bitmap = null;
        // A local path wins over the URL model here too, matching showImage. With neither present
        // the result is null, which fromCallable reports as an error.
        if (getMediaPath() == null && getImageUrlModel() != null) {
            bitmap = binding.zoomableImage.loadBitmap(getImageUrlModel());
        } else if (getMediaPath() != null) {
            bitmap = BitmapFactory.decodeFile(getMediaPath());
        }
        return bitmap;
    }

    private void shareBitmap(Bitmap bitmap) throws Exception {
        // fromCallable never passes a null bitmap here; onShareSelected shows the error instead.
        if (bitmap != null) {
            shareUri(saveBitmapToVault(bitmap, createTimestamp()));
        }
    }

    private void shareUri(Uri uri) {
        if (uri == null) {
            return;
        }
        String type = getContentType().name;
        try {
            Intent intent = intentFactory.createShareFileIntent(type, uri);
            intentFactory.showChooser(this, intent);
        } catch (IntentFactory.MAMBlockedException e) {
            SnackbarBuilder.makeLongText(getString(com.zennetec.requestor.R.string.data_leakage_prevented))
                    .show(binding.getRoot());
        }
    }

    private Uri saveBitmapToVault(Bitmap bitmap, String timestamp) {
        try {
            // Each image share writes a file named like yyyyMMdd_HHmmss.jpg; two shares within the
            // same second use the same name.
            String fileName = timestamp + ".jpg";
            FileOutputStream outputStream = fileStore.openOutputStream(fileName);
            // JPEG quality is 90 on the 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.close();
            // The authority must match a FileProvider registered for the app, or getUriForFile
            // throws; that lands in the generic catch, which returns null.
            return FileProvider.getUriForFile(this,
                    "com.zennetec.requestor.fileprovider", fileStore.getFile(fileName));
        } catch (IOException e) {
            SnackbarBuilder.makeLongText(getString(com.zennetec.requestor.R.string.err_image_unavailable))
                    .show(binding.getRoot());
        } catch (Exception e) {
            LoggerRegistry.logThrowable(e, "saveImageToVault " + e.getMessage());
        }
        // A null result makes shareUri do nothing.
        return null;
    }

    private void loadImage(UrlModel urlModel) {
        // A null or empty model leaves the image view unchanged.
        if (urlModel != null && !urlModel.isEmpty()) {
            binding.zoomableImage.setPlaceholder(com.zennetec.requestor.R.drawable.image_placeholder);
            binding.zoomableImage.setErrorDrawable(com.zennetec.requestor.R.drawable.broken_image);
            binding.zoomableImage.setTransformation(GlideImageDelegate.CropType.FIT_CENTER);
            OfflineImageLoader imageLoader = new OfflineImageLoader();
            imageLoader.displayImage(binding.zoomableImage, urlModel);
        }
    }
}
