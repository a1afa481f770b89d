/*
 * Renders an image cell of the layout model as a NowImageView. initViews applies the model's
 * scaling mode and corner radius. applyStyles then loads the bound cell's image URL and clears the
 * image when the cell is not an image or image-type media. applyBorder draws the border as a
 * foreground GradientDrawable, so it sits over the loaded picture. Visibility also waits until the
 * cell is no longer pending.
 */
package com.zennetec.sdk.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.sgv.cells.CellType;
import com.zennetec.sdk.rest.models.sgv.cells.ImageCell;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel;
import com.zennetec.sdk.ui.views.NowImageView;
import com.zennetec.sdk.ui.views.GlideImageDelegate.CropType;
import com.zennetec.sdk.utils.ViewUtils;

public class ImageLayout extends SGVCellView {

    ImageLayout(Context context,
                ImageSGVModel model,
                LinearLayout.LayoutParams params,
                LinearLayoutSGVModel.Orientation orientation, String simpleSelector) {
        // Passes null for the cell id and both selected colors, so this view carries no selection
        // colors of its own.
        super(context, model, params, orientation, null, null, simpleSelector);
    }

    private void applyCornerRadius() {
        // The radius is in dp and converted to pixels; a zero or negative radius leaves the view's
        // current radius unchanged.
        if (getModel().getCornerRadius() > 0) {
            int radiusInDp = getModel().getCornerRadius();
            int radiusInPx = ViewUtils.dpToPx(getContext(), radiusInDp);

            getView().setCornerRadius(radiusInPx);
        }
    }

    private void bindCellImage() {
        // A null cell, an unknown cell type, a media cell with no media, or media that is not an
        // image all fall through to the final line, so an image from an earlier bind is not left
        // showing.
        if (cell != null) {
            if (cell.getType() == CellType.IMAGE) {
                ImageCell ic = (ImageCell) cell;
                getView().loadUrl(ic.getImageUrl());
                return;

            } else if (cell.getType() == CellType.MEDIA) {
                MediaCell mc = (MediaCell) cell;
                if (mc.getMedia() != null) {
                    MediaModel mediaModel = mc.getMedia();
                    if (mediaModel.getType() == MediaModel.Type.IMAGE) {
                        // Media images are sized from the model's width and height before loading;
                        // plain image cells are not resized.
                        getView().setSize(getModel().getWidth(), getModel().getHeight());
                        getView().loadUrl(mediaModel.getUrl());
                        return;
                    }
                }
            }
        }
        getView().setImageDrawable(null);
    }

    private void applyScaling() {
        if (getModel().getScaling() != null) {
            switch (getModel().getScaling()) {
                case FILL:
                    getView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getView().setTransformation(CropType.CENTER_CROP);
                    // Face cropping replaces the center-crop transformation set just above, so
                    // FILL with focusOnFaces ends on FACE_CROP while keeping the CENTER_CROP scale
                    // type.
                    if (getModel().isFocusOnFaces()) {
                        getView().setTransformation(CropType.FACE_CROP);
                    }
                    break;
                case FIT:
                    getView().setScaleType(ImageView.ScaleType.FIT_CENTER);
                    getView().setTransformation(CropType.FIT_CENTER);
                    break;
            }
        }
    }

    @Override
    protected void applyBorder() {
        if (super.getModel() == null) {
            return;
        }

        // Nothing is drawn when getBorderColor2 is empty; Color.parseColor below throws
        // IllegalArgumentException for a string it cannot parse.
        if (!TextUtils.isEmpty(getBorderColor2())) {
            GradientDrawable gd = new GradientDrawable();
            // Reuses the existing background, which must be a GradientDrawable for the cast to
            // succeed; otherwise a new drawable with a transparent fill (color 0) is used.
            if (getView().getBackground() != null) {
                gd = (GradientDrawable) getView().getBackground();
            } else {
                gd.setColor(0);
            }
            gd.setCornerRadius(ViewUtils.dpToPx(getContext(), getModel().getCornerRadius()));
            // The border width goes straight to setStroke, which takes pixels, unlike the corner
            // radius, which is converted from dp.
            gd.setStroke(getModel().getBorderWidth(), Color.parseColor(getBorderColor2()));
            getView().setForeground(gd);
        }
    }

    @Override
    public ImageSGVModel getModel() {
        return (ImageSGVModel) super.getModel();
    }

    @Override
    public NowImageView getView() {
        return (NowImageView) super.getView();
    }

    @Override
    protected void applyStyles() {
        super.applyStyles();
        // The image is reloaded on every style pass, after the superclass has applied its own
        // styles.
        bindCellImage();
    }

    @Override
    protected void initViews() {
        super.initViews();
        applyScaling();
        applyCornerRadius();
    }

    @Override
    protected View createView(Context context) {
        return new NowImageView(context);
    }

    @Override
    protected boolean isVisible() {
        // Stays hidden while the cell is still pending, even when the superclass would show it.
        return super.isVisible() && !isCellPending();
    }
}
