/*
 * Draws focused markers with the focused cluster layout. Its icon view is visible only when the
 * text is empty, so a marker with no count shows the icon, and a count such as "3" hides it.
 */
package com.zennetec.mobilesky.ui.documents.templates.map.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.zennetec.requestor.R;

public class FocusedClusterIconGenerator extends ClusterIconGenerator {

    FocusedClusterIconGenerator(Context context) {
        super(context);
    }

    @Override
    protected int getIconViewId() {
        return R.id.iv_icon;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.focused_cluster_icon;
    }

    @Override
    protected int getTextViewId() {
        return R.id.text_view;
    }

    @Override
    public Bitmap makeIcon(CharSequence iconText, int overrideColor) {
        iconView.setVisibility(iconText.length() == 0 ? View.VISIBLE : View.GONE);
        return super.makeIcon(iconText, overrideColor);
    }
}
