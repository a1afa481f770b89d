/*
 * Declares the toolbar and pdfView fields and the themeColors variable for activity_pdf_view, and
 * leaves setThemeColors to the subclass. getThemeColors returns the last value stored, which is
 * null until a value is set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.activity_pdf_view: the toolbar include and the PDF view, themed by themeColors.
 */
public abstract class ActivityPdfViewBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarSimpleBinding toolbar;

  @NonNull
  public final com.github.barteksc.pdfviewer.PDFView pdfView;

  /**
   * Protected so the subclass setter can write it directly.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mThemeColors;

  protected ActivityPdfViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarSimpleBinding toolbar,
      com.github.barteksc.pdfviewer.PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Registers the included toolbar binding as contained by this one; the subclass then drives it
    // through invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindingsOn.
    setContainedBinding(this.toolbar);
    this.pdfView = pdfView;
  }

  public abstract void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeColors);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeColors() {
    return mThemeColors;
  }

}
