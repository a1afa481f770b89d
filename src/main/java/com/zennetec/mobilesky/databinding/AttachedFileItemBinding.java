/*
 * Binds the row layout for one attached file, exposing its thumbnail, preview, name text and
 * delete and edit views. It also holds the bound data: an Attachment, an AttachmentCell, an
 * AttachedFile item, a ParameterViewModel and a FileVault. Callers get an instance from the static
 * inflate methods and then pass values through the abstract setters, which a subclass implements.
 * Each getter returns its matching protected field as it stands, so a value reads as null until it
 * has been set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

public abstract class AttachedFileItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final android.widget.ImageView preview;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView nameText;
    @Bindable
    protected Attachment attachment;
    @Bindable
    protected AttachmentCell attachmentCell;

  @NonNull
  public final android.view.View deleteButton;

  @NonNull
  public final android.view.View editButton;

  /**
   * This AttachedFile item is kept apart from attachment and attachmentCell; getItem reads mItem
   * only, never either of those fields.
   */
  @Bindable
  protected com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile mItem;

  @Bindable
  protected com.zennetec.mobilesky.parameter.ParameterViewModel mViewModel;

  @Bindable
  protected com.zennetec.sdk.utils.FileVault mFileVault;

    protected AttachedFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView thumbnail
        , android.widget.ImageView preview
        , androidx.constraintlayout.widget.ConstraintLayout root
        , com.zennetec.sdk.mam.ui.views.TextView nameText
        ,
      android.view.View deleteButton,
      android.view.View editButton) {
        super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.editButton = editButton;
        this.thumbnail = thumbnail;
        this.preview = preview;
        this.root = root;
        this.nameText = nameText;
    }
    public abstract void setAttachment(@Nullable Attachment Attachment);
    public abstract void setAttachmentCell(@Nullable AttachmentCell AttachmentCell);

  @Nullable
  public Attachment getAttachment() {
    return attachment;
  }

  @Nullable
  public AttachmentCell getAttachmentCell() {
    return attachmentCell;
  }
  public abstract void setItem(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile item);

  @Nullable
  public com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile getItem() {
    return mItem;
  }


  /**
   * Uses the default DataBindingComponent from DataBindingUtil, so binding adapters resolve the
   * same way as for any layout inflated without an explicit component.
   */
  @NonNull
  public static AttachedFileItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttachedFileItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_parameter_attachment_file_attached under root, attaching it
    // only when attachToRoot is true. It returns the binding for that layout, typed here by the
    // explicit type argument.
    return androidx.databinding.ViewDataBinding.<AttachedFileItemBinding>inflateInternal(inflater, com.zennetec.requestor.R.layout.item_parameter_attachment_file_attached, root, attachToRoot, component);
  }
  public abstract void setViewModel(@Nullable com.zennetec.mobilesky.parameter.ParameterViewModel viewModel);

  @Nullable
  public com.zennetec.mobilesky.parameter.ParameterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Stored separately from the view model; getFileVault returns only mFileVault.
   */
  public abstract void setFileVault(@Nullable com.zennetec.sdk.utils.FileVault fileVault);

  @Nullable
  public com.zennetec.sdk.utils.FileVault getFileVault() {
    return mFileVault;
  }

}
