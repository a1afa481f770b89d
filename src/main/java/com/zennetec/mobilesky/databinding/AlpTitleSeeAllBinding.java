/*
 * Declares the views and bindable inputs of a section header with a see-all link: theme colours, a
 * disabled flag, the section model, the heading text and an expanded flag.
 * AlpTitleSeeAllBindingImpl passes the two text views to the constructor and implements every
 * setter. Each getter returns what its setter stored, or null until it is set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;

/**
 * Typed view holder for the layout that AlpTitleSeeAllBindingImpl binds. Only the views that AlpTitleSeeAllBindingImpl and the
 * callers read are kept as fields.
 */
public abstract class AlpTitleSeeAllBinding extends ViewDataBinding {
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView seeAllView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView headingView;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mTheme;

  @Bindable
  protected Boolean mDisabled;

  @Bindable
  protected com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel mSection;

  @Bindable
  protected String mHeading;

  @Bindable
  protected java.lang.Boolean mExpanded;

  /**
   * Not a separate view: the constructor assigns it the same object as headingView, so both names
   * refer to one TextView.
   */
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView headerView;

  /**
   * Only the two text views are passed in; the root layout stays private to the subclass.
   */
  protected AlpTitleSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.mam.ui.views.TextView seeAllView,
      com.zennetec.sdk.mam.ui.views.TextView headingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headingView;
    this.seeAllView = seeAllView;
    this.headingView = headingView;
  }

  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  public abstract void setDisabled(@Nullable Boolean disabled);

  public abstract void setSection(@Nullable com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel section);

  public abstract void setHeading(@Nullable String heading);


  /**
   * The subclass's setVariable has no id for this input, so it can be set only by calling this
   * method directly.
   */
  public abstract void setExpanded(@Nullable java.lang.Boolean expanded);

  @Nullable
  public java.lang.Boolean getExpanded() {
    return mExpanded;
  }

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }

  @Nullable
  public Boolean getDisabled() {
    return mDisabled;
  }

  @Nullable
  public com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel getSection() {
    return mSection;
  }

  @Nullable
  public String getHeading() {
    return mHeading;
  }
}
