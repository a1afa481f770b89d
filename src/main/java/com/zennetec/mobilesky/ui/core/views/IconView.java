/*
 * Shows an icon glyph as text in an icon typeface, taken from an IconModel. updateIcon picks the
 * named font, or the APPLET font when no name is given. It sets the glyph from the model's hex
 * value and the font color. It then either sets a circular background, tinted when a color parses,
 * or switches on uniform auto-sizing. setIcon and setBackgroundlessIcon are the two entry points
 * and differ only in that choice.
 */
package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.utils.IconFont;
import com.zennetec.sdk.utils.ViewUtils;

import timber.log.Timber;

public class IconView extends TextView {
    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs, R.style.IconView);
    }

    /**
     * Any non-null shape yields the circle drawable; the shape value itself is not inspected. An
     * empty background color leaves the circle untinted, and an unparseable one is logged at debug
     * level with the circle returned untinted. The method returns null when there is no shape or
     * the drawable cannot be loaded.
     */
    private Drawable createBackgroundDrawable(IconModel iconModel) {
        if (iconModel.getShape() != null) {
            Drawable shapeDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_circle);
            if (shapeDrawable != null) {
                if (!TextUtils.isEmpty(iconModel.getBackgroundColor())) {
                    try {
                        shapeDrawable.setColorFilter(Color.parseColor(iconModel.getBackgroundColor()), PorterDuff.Mode.SRC_ATOP);
                    } catch (IllegalArgumentException ex) {
                        Timber.d(ex);
                    }
                }
                return shapeDrawable;
            }
        }
        return null;
    }

    public void updateIcon(IconModel iconModel, boolean appendBackground) {
        // A null model clears both the glyph and the background.
        if (iconModel == null) {
            setText("");
            setBackground(null);
        } else {
            if (TextUtils.isEmpty(iconModel.getFontName())) {
                setTypeface(IconFont.APPLET.loadTypeface(getContext()));
            } else {
                setTypeface(IconFont.fromName(getContext(), iconModel.getFontName()));
            }

            setText(ViewUtils.hexToChar(iconModel.getValue()));
            setTextColor(ViewUtils.parseColor(iconModel.getFontColor(), Color.WHITE));

            // With a background, a model without a shape sets a null background and clears any
            // earlier one. Without one, the background is left as it was and uniform auto-size is
            // switched on; nothing here switches it off again.
            if (appendBackground) {
                setBackground(createBackgroundDrawable(iconModel));
            } else {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            }
        }
    }

    public void setBackgroundlessIcon(IconModel iconModel) {
        updateIcon(iconModel, false);
    }

    public void setIcon(IconModel iconModel) {
        updateIcon(iconModel, true);
    }
}
