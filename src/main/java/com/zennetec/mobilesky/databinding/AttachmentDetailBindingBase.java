/*
 * Declares the attachment detail row: four typed views and three bindable inputs. The inputs are a
 * file, a file vault used as its action handler, and a parameter view model used as its presenter.
 * The concrete binding implements the three setters, and the getters return only what those
 * setters stored, null until set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that AttachmentDetailBinding binds. Only the views that AttachmentDetailBinding and the
 * callers read are kept as fields.
 */
public abstract class AttachmentDetailBindingBase extends ViewDataBinding {
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView fileIcon;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView fileNameText;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView fileSizeText;

  @Bindable
  protected com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile mFile;

  /**
   * Held as a FileVault; getFileActionHandler returns it unchanged, null until it is set.
   */
  @Bindable
  protected com.zennetec.sdk.utils.FileVault mFileActionHandler;

  @Bindable
  protected com.zennetec.mobilesky.parameter.ParameterViewModel mPresenter;

  /**
   * rootLayout and view1 are accepted but not kept, so they cannot be reached through fields of
   * this class.
   */
  protected AttachmentDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View divider,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.appcompat.widget.AppCompatImageView fileIcon,
      androidx.appcompat.widget.AppCompatImageView view1,
      com.zennetec.sdk.mam.ui.views.TextView fileNameText,
      com.zennetec.sdk.mam.ui.views.TextView fileSizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.fileIcon = fileIcon;
    this.fileNameText = fileNameText;
    this.fileSizeText = fileSizeText;
  }

  /**
   * Each setter is abstract; the subclass must write the matching protected field, or the getter
   * below keeps returning the old value.
   */
  public abstract void setFile(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile file);

  public abstract void setFileActionHandler(@Nullable com.zennetec.sdk.utils.FileVault fileActionHandler);

  public abstract void setPresenter(@Nullable com.zennetec.mobilesky.parameter.ParameterViewModel presenter);

  @Nullable
  public com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile getFile() {
    return mFile;
  }

  @Nullable
  public com.zennetec.sdk.utils.FileVault getFileActionHandler() {
    return mFileActionHandler;
  }

  @Nullable
  public com.zennetec.mobilesky.parameter.ParameterViewModel getPresenter() {
    return mPresenter;
  }
}
