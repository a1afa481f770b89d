/*
 * Gives typed access to the views of the attachment modal layout, plus a ThemeColors variable.
 * inflate builds the binding from that layout through AndroidX data binding, and a subclass
 * implements setTheme. The constructor links the included toolbar binding to this one before any
 * binding pass runs.
 */
package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

public abstract class ParameterAttachmentModalBinding extends ViewDataBinding {
    @Bindable
    protected ThemeColors theme;

    public final RecyclerView recyclerView;
    public final LinearLayout container;
    public final ToolbarParameterBinding toolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFileList;

    protected ParameterAttachmentModalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.mobilesky.ui.offline.BannerMessageView bannerMessageView
        , RecyclerView recyclerView
        , LinearLayout container
        , ToolbarParameterBinding toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    // rvFileList receives the same RecyclerView as recyclerView, so both fields reach one view.
    this.rvFileList = recyclerView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.toolbar = toolbar;
        // Makes this binding the container of the included toolbar binding, so the toolbar's
        // rebind requests go through this binding.
        setContainedBinding(this.toolbar);
    }

    public abstract void setTheme(ThemeColors Theme);


    public static ParameterAttachmentModalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the deprecated four-argument form, which
        // does the inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ParameterAttachmentModalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ParameterAttachmentModalBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zennetec.requestor.R.layout.fragment_parameter_attachment_modal, root, attachToRoot, component);
    }

  /**
   * Null until a subclass's setTheme has stored a theme.
   */
  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }
}
