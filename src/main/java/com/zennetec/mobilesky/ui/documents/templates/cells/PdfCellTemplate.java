/*
 * Shows a PDF media cell as a saved image of its first page and offers a download for other file
 * types. bindContent resets the holder and shows the placeholder when there is no media, no URL or
 * the app is offline. Without a thumbnail cached on the cell, downloadAndLoad fetches the file and
 * loadPdfFile records its key, page count and page height on the cell. renderPdfView then draws
 * the first page into a hidden PDFView, and captureThumbnail screenshots it, saves a JPEG and
 * calls showPreview. Later binds of the same cell reuse that cached state.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.snackbar.Snackbar;
import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.databinding.PdfMediaBinding;
import com.zennetec.mobilesky.ui.core.activity.PdfViewActivity;
import com.zennetec.mobilesky.ui.core.views.DocumentLoader;
import com.zennetec.mobilesky.ui.core.views.LoadCallback;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.AccessibilityHelper;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.mobilesky.utils.ViewScreenshotter;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.PdfMediaCell;
import com.zennetec.sdk.utils.EncryptedInputStream;
import com.zennetec.sdk.utils.FileVault;
import com.zennetec.sdk.utils.MimeCategory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import timber.log.Timber;

public class PdfCellTemplate
        extends BaseCellViewHolder<PdfMediaBinding, PdfMediaCell> {

    private DocumentLoader downloader;
    private OfflineModeController permissions;
    private final IntentFactory intentFactory;
    /**
     * Encrypted store that every read and write goes through: the PDF itself, the thumbnail JPEG
     * and the decrypted temp copy handed to other apps.
     */
    private FileVault fileStorage;

    PdfCellTemplate(PdfMediaBinding binding,
                    DocumentLoader downloader,
                    OfflineModeController permissions,
                    ThemeColors theme,
                    IntentFactory intentFactory,
                    FileVault fileStorage) {
        super(binding, null, theme);
        this.permissions = permissions;
        this.downloader = downloader;
        this.intentFactory = intentFactory;
        this.fileStorage = fileStorage;
    }

    /**
     * Loads the downloaded file into the holder's own PDFView only to learn its page count and
     * page height; a file that cannot be opened is logged and the views are left as they are.
     */
    private void loadPdfFile(PdfMediaBinding holder,
                             PdfMediaCell cell,
                             String filePath) {
        EncryptedInputStream input;
        try {
            input = fileStorage.openReader(filePath);
        } catch (FileNotFoundException e) {
            Timber.e(e);
            return;
        }
        PDFView.Configurator configurator = holder.pdfView.fromStream(input);
        configurator.onLoad((pageCount) -> resetControls(holder));
        configurator.onRender((pagesCount, width, height) -> {
            // Storing the key lets later binds and the open button find the file without
            // downloading it again.
            cell.setCachedFileKey(filePath);
            cell.setPagesCount(pagesCount);
            // Fractional heights are truncated, e.g. 812.7 becomes 812 pixels, used for both the
            // hidden render and the preview image.
            cell.setCalculatedPageHeight((int) height);
            renderPdfView(holder, cell);
        });
        try {
            configurator.load();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void resetControls(PdfMediaBinding holder) {
        holder.setPlaceholderVisible(true);
        holder.setLoadingVisible(false);
        holder.setPreviewVisible(false);
        holder.setDownloadVisible(false);
    }

    /**
     * The same path is used to write the download and to read it back, so it becomes the cell's
     * cached file key once rendering starts.
     */
    private void downloadAndLoad(PdfMediaBinding holder, PdfMediaCell cell, UrlModel url, String path) {
        downloader.loadDocument(url, path, new LoadCallback() {
            @Override
            public void onSuccess() {
                loadPdfFile(holder, cell, path);
            }

            @Override
            public void onError(Throwable error) {
                resetControls(holder);
            }
        });
    }

    private void showPreview(PdfMediaBinding holder, Bitmap bitmap, PdfMediaCell cell) {
        holder.setPageLabel("1 of " + cell.getPagesCount());
        ImageView preview = holder.previewImage;
        // noinspection ConstantConditions
        preview.getLayoutParams().height = cell.getCalculatedPageHeight();
        preview.setImageBitmap(bitmap);
        // Tapping the image does whatever the open button does, which launches the viewer once a
        // cached file key exists.
        preview.setOnClickListener(view -> holder.openButton.performClick());
        preview.setContentDescription(preview.getContext().getString(R.string.review_pdf_document));
        preview.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        Resources resources = holder.getRoot().getContext().getResources();
        final int defaultHeight =
                resources.getDimensionPixelSize(R.dimen.media_cell_pdf_height);
        // noinspection ConstantConditions
        holder.previewContainer.getLayoutParams().height = defaultHeight;

        holder.setPlaceholderVisible(false);
        holder.setLoadingVisible(false);
        holder.setPreviewVisible(true);
        holder.setDownloadVisible(false);
    }

    /**
     * Called by PdfDownloadCallback with the downloaded key. The file is decrypted to a temporary
     * copy and shared through the app's FileProvider authority so another app can read it.
     */
    final void openFileChooser(Context context,
                               String fileKey,
                               String mimeType,
                               View target) {
        File decryptedFile;
        try {
            decryptedFile = fileStorage.decryptToTemp(fileKey);
        } catch (FileNotFoundException e) {
            Timber.e(e);
            return;
        }

        Uri fileUri = FileProvider.getUriForFile(context,
                "com.zennetec.requestor.fileprovider", decryptedFile);

        Intent intent;
        try {
            intent = intentFactory.createOpenFileIntent(
                    mimeType,
                    fileUri,
                    context.getPackageManager());
        } catch (IntentFactory.MAMBlockedException e) {
            // When the intent factory refuses the hand-off, an indefinite error snackbar with a
            // dismiss action explains the block, and nothing is opened.
            SnackbarBuilder snackbar = SnackbarBuilder.makeIndefiniteRes(R.string.data_leakage_prevented);
            snackbar.setActionRes(R.string.dismiss, Snackbar::dismiss);
            snackbar.setActionTextColorRes(R.color.alert_action_text);
            snackbar.setBackgroundRes(R.drawable.shape_alert_fail_background);
            snackbar.setTextColorRes(R.color.alert_fail_text);
            snackbar.setMaxLines(3);
            snackbar.show(target);
            return;
        }

        // A null intent means no app was found for the MIME type; the short message names that
        // type.
        if (intent != null) {
            context.startActivity(Intent.createChooser(intent,
                    context.getString(R.string.chooser_title_universal)));
        } else {
            SnackbarBuilder
                    .makeShortText(context.getString(R.string.err_no_app_for_file, mimeType))
                    .show(target);
        }
    }

    /**
     * Writes the bitmap as a full-quality JPEG under the downloaded_pdf folder, and the
     * two-element array is the vault path. It returns null on any failure, and because
     * captureThumbnail stores the result on the cell, the next bind then renders the thumbnail
     * again.
     */
    private String[] saveBitmapToCache(Bitmap bitmap, String fileName) {
        String[] path = new String[] { "downloaded_pdf", fileName + ".jpg" };

        try (FileOutputStream out = fileStorage.openWriter(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
        return path;
    }

    final boolean isOwnerStarted(LifecycleOwner owner) {
        return owner != null &&
                owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /**
     * Renders the first page of the cached file into a new hidden PDFView sized to the full width
     * and the measured page height.
     */
    private void renderPdfView(PdfMediaBinding holder, PdfMediaCell cell) {
        PDFView pdfView = new PDFView(holder.getRoot().getContext(), null);
        // noinspection ConstantConditions
        pdfView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                cell.getCalculatedPageHeight()));
        // INVISIBLE keeps the view laid out at full size without showing it, so it can be captured
        // later.
        pdfView.setVisibility(View.INVISIBLE);

        holder.pdfContainer.addView(pdfView);

        EncryptedInputStream input;
        try {
            // noinspection ConstantConditions
            input = fileStorage.openReader(cell.getCachedFileKey());
        } catch (FileNotFoundException e) {
            Timber.e(e);
            // A missing cached file is downloaded again to the same key; loadPdfFile then calls
            // back into this method on render.
            holder.pdfContainer.removeView(pdfView);
            // noinspection ConstantConditions
            downloadAndLoad(holder, cell, cell.getMedia().getUrl(), cell.getCachedFileKey());
            return;
        }
        PDFView.Configurator configurator = pdfView.fromStream(input);
        configurator.enableSwipe(false);
        configurator.pages(0);
        configurator.onRender((pagesCount, width, height) ->
                captureThumbnail(holder, pdfView, cell));
        configurator.enableAnnotationRendering(true);
        configurator.enableAntialiasing(true);
        try {
            configurator.load();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void captureThumbnail(PdfMediaBinding holder, PDFView pdfView, PdfMediaCell cell) {
        // If a new bind has since cleared pdfContainer, this view is no longer its child and the
        // stale capture is skipped.
        Runnable createThumbnail = () -> {
            if (pdfView.getParent() != holder.pdfContainer) {
                return;
            }
            Bitmap bitmap = new ViewScreenshotter().captureViewById(pdfView, 0);
            holder.pdfContainer.removeView(pdfView);
            // noinspection ConstantConditions
            String path = cell.getMedia().getUrl().getRedirectURL().replaceAll("/", "_");
            String[] imgPath = saveBitmapToCache(bitmap, path);
            cell.setCachedFileImagePath(imgPath);
            showPreview(holder, bitmap, cell);
        };

        // The capture runs one second after the render callback, on the looper of the thread that
        // ran it.
        Handler mainThread = new Handler();
        mainThread.postDelayed(createThumbnail, 1000);
    }

    @Override
    protected void bindContent(PdfMediaCell cell, PdfMediaBinding holder) {
        AccessibilityHelper.Companion.setMediaContentDescription(holder.previewContainer,
                cell.getMedia());

        // Clears what an earlier cell left, since this holder may be rebound: the old image, its
        // click handler, any hidden render view and the holder's PDFView.
        holder.previewImage.setImageBitmap(null);
        holder.previewImage.setOnClickListener(null);
        holder.pdfContainer.removeAllViews();
        holder.pdfView.recycle();

        Resources resources = holder.getRoot().getContext().getResources();
        final int defaultHeight =
                resources.getDimensionPixelSize(R.dimen.media_cell_pdf_min_height);
        // noinspection ConstantConditions
        holder.previewContainer.getLayoutParams().height = defaultHeight;

        holder.setLoadingVisible(false);
        holder.setPlaceholderVisible(false);
        holder.setPreviewVisible(false);
        holder.setDownloadVisible(false);

        MediaModel media = cell.getMedia();
        if (media == null) {
            holder.setPlaceholderVisible(true);
            return;
        }

        UrlModel urlModel = cell.getMedia().getUrl();
        if (urlModel == null) {
            holder.setPlaceholderVisible(true);
            return;
        }

        // Offline always shows the placeholder, even when a thumbnail is already cached on the
        // cell.
        if (permissions.isOffline()) {
            holder.setPlaceholderVisible(true);
            return;
        }

        if (MimeCategory.fromMimeType(media.getContentType()) == MimeCategory.PDF) {
            holder.setLoadingVisible(true);

            String[] imagePath = cell.getCachedFileImagePath();
            if (imagePath == null) { // no cached preview image yet
                if (cell.hasAllRequiredData()) {
                    // When the cell reports all its required data, the page is rendered straight
                    // from the cached file key without downloading.
                    renderPdfView(holder, cell);
                } else {
                    // The download name is the redirect URL with slashes turned into underscores
                    // plus ".pdf", e.g. "docs/x" gives "docs_x.pdf".
                    String path = urlModel.getRedirectURL().replaceAll("/", "_") + ".pdf";

                    // download the document first
                    downloadAndLoad(holder, cell, urlModel, path);
                }
            } else { // we have preview in cache, just show it
                Bitmap bitmap = loadBitmap(imagePath);
                if (bitmap != null) {
                    showPreview(holder, bitmap, cell);
                }
            }

            holder.openButton.setOnClickListener(view -> {
                // Does nothing until a cached file key exists, that is, until the file has been
                // downloaded and rendered; the viewer opens at page 0.
                if (!TextUtils.isEmpty(cell.getCachedFileKey())) {
                    PdfViewActivity.launch(
                            view.getContext(),
                            cell.getTitle(),
                            cell.getCachedFileKey(),
                            0);
                }
            });

        } else { // non-PDF file: offer a download
            holder.setDownloadVisible(true);

            String path = UUID.randomUUID().toString() + ".tmp";
            holder.downloadButton.setOnClickListener(view -> {
                holder.setLoadingVisible(true);
                holder.setDownloadVisible(false);
                downloader.loadDocument(urlModel, path,
                        new PdfDownloadCallback(this, holder, view, path, media));
            });
        }
    }

    /**
     * Reads and decrypts a saved thumbnail; returns null when the file cannot be read or
     * BitmapFactory cannot decode it.
     */
    public Bitmap loadBitmap(String[] path) {
        Bitmap result = null;

        try (EncryptedInputStream bitmapStream = fileStorage.openReader(path)) {
            result = BitmapFactory.decodeStream(bitmapStream);
        } catch (IOException e) {
            Timber.e(e);
        }

        return result;
    }
}
