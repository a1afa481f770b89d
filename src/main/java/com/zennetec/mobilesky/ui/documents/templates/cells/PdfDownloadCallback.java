/*
 * Receives the result of a download started by a PdfCellTemplate download button. On success it
 * brings the button back, hides the loading view and, only when the binding's lifecycle owner is
 * at least started, asks the template to open the file in another app. On error it shows the
 * placeholder.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.view.View;

import com.zennetec.mobilesky.databinding.PdfMediaBinding;
import com.zennetec.mobilesky.ui.core.views.LoadCallback;
import com.zennetec.sdk.rest.models.general.MediaModel;

class PdfDownloadCallback implements LoadCallback {
    final PdfCellTemplate owner;
    final PdfMediaBinding holder;
    final View view;
    final String fileName;
    final MediaModel media;

    PdfDownloadCallback(PdfCellTemplate template,
                        PdfMediaBinding pdfHolder,
                        View v,
                        String fileName,
                        MediaModel mediaModel) {
        owner = template;
        holder = pdfHolder;
        view = v;
        this.fileName = fileName;
        media = mediaModel;
    }

    @Override
    public void onSuccess() {
        holder.setDownloadVisible(true);
        holder.setLoadingVisible(false);

        // A null lifecycle owner counts as not started, so no chooser opens.
        if (owner.isOwnerStarted(holder.getLifecycleOwner())) {
            owner.openFileChooser(view.getContext(), fileName,
                    media.getContentType(), holder.getRoot());
        }
    }

    @Override
    public void onError(Throwable error) {
        holder.setPlaceholderVisible(true);
        holder.setLoadingVisible(false);
    }
}
