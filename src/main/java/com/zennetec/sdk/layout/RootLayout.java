/*
 * Hosts one SGVCellView tree inside a FrameLayout and forwards decoration binding and click
 * listeners to its root. setRootSGView must run before applyDecoration or setBorder, because both
 * dereference rootView without a null check. setBorder replaces the root view's background with a
 * rounded GradientDrawable.
 */
package com.zennetec.sdk.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;
import com.zennetec.sdk.utils.ViewUtils;

import java.util.Map;
import java.util.Objects;

public class RootLayout extends FrameLayout {

    private SGVCellView rootView;

    public RootLayout(Context context) {
        super(context);
    }

    private String toHexColor(String color) {
        // Prefixes '#', turning "FF0000" into "#FF0000" for Color.parseColor; null, empty and
        // already-prefixed values pass through unchanged.
        if (!TextUtils.isEmpty(color) && !color.startsWith("#")) {
            color = "#" + color;
        }
        return color;
    }

    public void applyDecoration(SGVDecorationItem decoration,
                                Map<String, String> parameters) {
        rootView.bindFromDecoration(decoration, parameters);
    }



    public SGVCellView getRootSGView() {
        return rootView;
    }
    public void setBorder(String borderColor) {
        GradientDrawable background = new GradientDrawable();
        // The radius comes from the root model in dp, or 0 when there is no model; the fill uses
        // the root's state color list.
        float cornerRadius = rootView.getModel() != null ? ViewUtils.dpToPx(getContext(), rootView.getModel().getCornerRadius()) : 0;
        background.setCornerRadius(cornerRadius);
        background.setColor(rootView.createStateColorList());
        // A fixed 4-pixel stroke, added only when a border color is given.
        int borderWidth = 4;
        if (!TextUtils.isEmpty(borderColor)) {
            background.setStroke(borderWidth, Color.parseColor(toHexColor(borderColor)));
        }
        rootView.getView().setBackground(background);
    }


    public void setOnSGVIewClickListener(OnSGVIewClickListener clickListener) {
        if (rootView instanceof LinearLayoutContainer) {
            ((LinearLayoutContainer) rootView).setClickListener(clickListener);
        }
    }

    public void setRootSGView(SGVCellView rootView) {
        this.rootView = rootView;
        // Removes any previous root first, so at most one tree is attached; a null root, or one
        // without a view, leaves the layout empty.
        removeAllViews();
        if (this.rootView != null && this.rootView.getView() != null) {
            addView(this.rootView.getView());
        }
    }
}
