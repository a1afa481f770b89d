/*
 * Holds the views of a signature capture screen and the two values it binds, a ThemeColors and an
 * ImageViewModel. The constructor stores the root, the canvas layout, the signature view, the save
 * button and the included toolbar binding, and attaches that binding as a contained binding. The
 * setters are left to a subclass, and the getters return the protected fields as they stand.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.params.input.image.ImageViewModel;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;

public abstract class SignatureImageBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout canvasLayout;
    public final SignatureView signatureView;
    public final FloatingActionButton saveButton;

    /**
     * Nullable, because the caller may pass no toolbar binding.
     */
    @Nullable
    public final ToolbarSimpleBinding includedToolbar;

    @Nullable
    @Bindable
    protected ThemeColors theme;

    @Nullable
    @Bindable
    protected ImageViewModel signatureModel;

  /**
   * The same view as canvasLayout; both fields are set from the canvasLayout argument.
   */
  @NonNull
  public final ConstraintLayout signatureContainer;

    /**
     * Stores each view argument directly in its field.
     */
    protected SignatureImageBinding(Object _bindingComponent, View root, int _localFieldCount, ConstraintLayout rootLayout, ImageView signatureImageView, ConstraintLayout canvasLayout, SignatureView signatureView, FloatingActionButton saveButton, ToolbarSimpleBinding includeToolbar) {
        super(_bindingComponent, root, _localFieldCount);
    this.signatureContainer = canvasLayout;
        this.rootLayout = rootLayout;
        this.canvasLayout = canvasLayout;
        this.signatureView = signatureView;
        this.saveButton = saveButton;
        this.includedToolbar = includeToolbar;
        // Routes the included toolbar's rebinds through this binding.
        setContainedBinding(this.includedToolbar);
    }

    /**
     * The subclass decides how a theme reaches the toolbar and views; getTheme returns the field
     * as stored.
     */
    public abstract void setTheme(@Nullable ThemeColors theme);

    public abstract void setSignatureModel(@Nullable ImageViewModel signatureModel);

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }

  /**
   * Returns null until something assigns signatureModel.
   */
  @Nullable
  public ImageViewModel getSignatureModel() {
    return signatureModel;
  }
}
