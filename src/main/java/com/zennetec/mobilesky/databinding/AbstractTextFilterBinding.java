/*
 * Exposes the text filter row's container, title and two edit-text views, and declares four
 * bindable variables whose setters subclasses implement. Each getter returns its protected field
 * unchanged, and the field is null until a subclass assigns it. The theme and placeholder live in
 * m-prefixed fields while filter and hint do not, so a subclass must write the matching field for
 * the getter to see the value.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that TextFilterBinding binds. Only the views that TextFilterBinding and the
 * callers read are kept as fields.
 */
public abstract class AbstractTextFilterBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView title;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.EditText editText;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mTheme;

  @Bindable
  protected com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter filter;

  @Bindable
  protected java.lang.String hint;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.EditText value;

  @Bindable
  protected java.lang.String mPlaceholder;

  protected AbstractTextFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.view.View divider,
      com.zennetec.sdk.mam.ui.views.TextView title,
      com.zennetec.sdk.mam.ui.views.EditText editText,
      androidx.constraintlayout.widget.ConstraintLayout valueConstraintLayout,
      com.zennetec.sdk.mam.ui.views.EditText value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.value = value;
    this.container = container;
    this.title = title;
    this.editText = editText;
  }

  /**
   * Which views a new theme, filter, hint or placeholder updates is decided by the implementing
   * subclass; each setter accepts null.
   */
  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  public abstract void setFilter(@Nullable com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter filter);

  public abstract void setHint(@Nullable java.lang.String hint);

  public abstract void setPlaceholder(@Nullable java.lang.String placeholder);

  @Nullable
  public java.lang.String getPlaceholder() {
    return mPlaceholder;
  }

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }

  @Nullable
  public com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter getFilter() {
    return filter;
  }

  @Nullable
  public java.lang.String getHint() {
    return hint;
  }
}
