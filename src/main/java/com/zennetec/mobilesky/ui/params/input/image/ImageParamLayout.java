/*
 * Shows an image parameter's attached images as a horizontal row of thumbnails behind a leading
 * add button, and mirrors the current image list into the ImageParamValue held by an
 * ImageParamHolder. setImages rebuilds the row from a list of ImageData. Each thumbnail is loaded
 * from a FileVault stream, and a tap decrypts its file to a temporary file for preview. syncValue
 * is called when the mediator or parameter id is set and when the add button is tapped; it creates
 * a value on the holder if there is none, and does nothing until a mediator is set.
 */
package com.zennetec.mobilesky.ui.params.input.image;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.zennetec.mobilesky.databinding.IconPairBinding;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.ui.params.ImageParamHolder;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.sdk.utils.EncryptedInputStream;
import com.zennetec.sdk.utils.FileVault;
import timber.log.Timber;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ImageParamLayout extends LinearLayout {
    /**
     * Holds the list last passed to setImages by reference, not a copy; it is empty until then.
     */
    private List<ImageParamValue.ImageData> images = new ArrayList<>();
    private int thumbnailSize;
    private int thumbnailMargin;
    private ImageView addButton;
    private ImageParamHolder paramMediator;
    private String paramId;

    public ImageParamLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    /**
     * The button is created only when the layout has no children, so it always ends up as child 0,
     * and setImages relies on that position. A tap first pushes the current list into the holder's
     * value and then calls notifyImageCleared; it uses paramMediator without a null check, so a
     * mediator must be set before the button is tapped.
     */
    private void addAddButton() {
        if (getChildCount() == 0) {
            addButton = new ImageView(getContext());
            addButton.setImageResource(R.drawable.ic_add_image);
            addButton.setOnClickListener(v -> {
                syncValue();
                paramMediator.notifyImageCleared();
            });
            addView(addButton);
        }
    }

    /**
     * The height of the whole row is fixed to the thumbnail wrapper size, and thumbnails sit at
     * the bottom edge.
     */
    private void init(Context context) {
        thumbnailSize = context.getResources().getDimensionPixelSize(R.dimen.image_param_thumbnail_wrapper_size);
        thumbnailMargin = context.getResources().getDimensionPixelSize(R.dimen.image_param_thumbnail_margin);

        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, thumbnailSize));
        setGravity(Gravity.BOTTOM);

        // Clearing any existing children guarantees a child count of zero, so addAddButton really
        // adds the button.
        removeAllViews();
        addAddButton();
    }

    /**
     * With no existing value, a new one is created holding a copy of images. Otherwise the
     * holder's own list is cleared and refilled in place, so the same value object stays attached,
     * and it gets the current paramId.
     */
    private void syncValue() {
        if (paramMediator != null) {
            ImageParamValue paramValue = paramMediator.getImageValue();

            if (paramValue == null) {
                paramValue = new ImageParamValue(paramId);
                paramValue.setImagesData(new ArrayList<>(images));
                paramMediator.setImageValue(paramValue);
            } else {
                paramValue.setParamId(paramId);
                paramValue.getImageData().clear();
                paramValue.getImageData().addAll(images);
            }
        }
    }

    /**
     * Every view after child 0 is dropped, then one thumbnail is inflated per readable image in
     * list order, each with a start margin. fileVault is captured by each thumbnail's click
     * handler.
     */
    public void setImages(List<ImageParamValue.ImageData> images, FileVault fileVault) {
        this.images = images;

        if (getChildCount() > 0) {
            // keep only the 'add' button, which stays the first child
            addButton = (ImageView) getChildAt(0);
            removeAllViews();
            addView(addButton);
        } else {
            addAddButton();
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < images.size(); ++i) {
            final ImageParamValue.ImageData data = images.get(i);
            EncryptedInputStream imageData;

            try {
                // openReader may throw FileNotFoundException, which is handled by the catch below.
                imageData = fileVault.openReader(data.getFileKey());
            } catch (FileNotFoundException e) {
                Timber.e(e);
                // A missing file is skipped; the remaining images still get thumbnails.
                continue;
            }

            IconPairBinding imagePairBinding =
                    DataBindingUtil.inflate(inflater, R.layout.image_param_thumbnail, this, true);
            ((MarginLayoutParams) imagePairBinding.getRoot().getLayoutParams()).setMarginStart(thumbnailMargin);

            // highlight the last image
            if (i == images.size() - 1) {
                // The border goes on the item at the last list index. If that file was skipped, no
                // thumbnail gets a border; with three images, only i == 2 qualifies.
                imagePairBinding.secondIcon.setBackgroundResource(R.drawable.shape_image_param_border);
            }

            // Glide reads the thumbnail from the stream returned by openReader.
            Glide.with(this)
                    .load(imageData)
                    .into(imagePairBinding.secondIcon);

            // Each tap decrypts again, on the UI thread, into a temporary file whose path goes to
            // the preview screen. A missing file is logged and nothing opens.
            imagePairBinding.secondIcon.setOnClickListener(v -> {
                Context context = v.getContext();
                File decryptedImage;

                try {
                    decryptedImage = fileVault.decryptToTemp(data.getFileKey());
                } catch (FileNotFoundException e) {
                    Timber.e(e);
                    return;
                }

                PreviewMediaActivity.launchMedia(context, decryptedImage.getAbsolutePath(), PreviewMediaActivity.ContentType.IMAGE);
            });

            // The image's unique id becomes the content description, which identifies this
            // thumbnail.
            imagePairBinding.container.setContentDescription(data.getUniqueId());

            // Passes this thumbnail's own ImageData to the holder.
            imagePairBinding.firstIcon.setOnClickListener(v -> {
                paramMediator.notifyImageData(data);
            });
        }

        // limit the number of images
        if (images.size() >= 3) {
            // With three or more images the add button is greyed and not clickable. For example, a
            // size of 2 keeps it enabled and a size of 3 disables it.
            addButton.setClickable(false);
            addButton.setColorFilter(Color.LTGRAY);
        } else {
            addButton.setClickable(true);
            addButton.clearColorFilter();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int width = r - l;
        // thumbnail spacing; the result is not used
        Math.max((width - thumbnailSize * 4) / 3, thumbnailMargin);
    }

    /**
     * Syncing here attaches the current list to the new holder right away.
     */
    public void setImageParameterMediator(ImageParamHolder paramMediator) {
        this.paramMediator = paramMediator;
        syncValue();
    }

    /**
     * Syncing again rewrites the holder's value with the new id.
     */
    public void setParamID(String paramId) {
        this.paramId = paramId;
        syncValue();
    }
}
