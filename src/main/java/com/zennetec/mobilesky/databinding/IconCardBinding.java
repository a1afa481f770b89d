/*
 * Holds a FrameLayout container, a CardView and an icon image for data binding, with no bindable
 * variables. The same FrameLayout argument is stored as both container and rootLayout.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class IconCardBinding extends ViewDataBinding {
    public final android.widget.FrameLayout container;
    public final androidx.cardview.widget.CardView card;
    public final androidx.appcompat.widget.AppCompatImageView iconView;

  @NonNull
  public final android.widget.FrameLayout rootLayout;

    protected IconCardBinding(Object component, View root, int IntValue, android.widget.FrameLayout container, androidx.cardview.widget.CardView card, androidx.appcompat.widget.AppCompatImageView iconView) {
        super(component, root, IntValue);
    this.rootLayout = container;
        this.container = container;
        this.card = card;
        this.iconView = iconView;
    }
}
