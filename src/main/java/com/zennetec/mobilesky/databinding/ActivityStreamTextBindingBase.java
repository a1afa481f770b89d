/*
 * Gives callers the entry text view of one activity stream entry row and the ActivityEntryModel
 * shown in it. The subclass stores the model through setActivityEntry, and getActivityEntry reads
 * it back, or null before it is set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for the layout that ActivityStreamTextBinding binds. Only the views that ActivityStreamTextBinding and the
 * callers read are kept as fields.
 */
public abstract class ActivityStreamTextBindingBase extends ViewDataBinding {
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView entryText;

  @Bindable
  protected com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamPresenter.ActivityEntries.ActivityEntryModel mActivityEntry;

  /**
   * rootLayout is accepted but not kept, so entryText is the only view reachable through a field.
   */
  protected ActivityStreamTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.mam.ui.views.TextView entryText,
      android.widget.FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.entryText = entryText;
  }

  /**
   * Implemented by the subclass, which writes mActivityEntry; null is allowed and is then what the
   * getter returns.
   */
  public abstract void setActivityEntry(@Nullable com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamPresenter.ActivityEntries.ActivityEntryModel activityEntry);

  @Nullable
  public com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamPresenter.ActivityEntries.ActivityEntryModel getActivityEntry() {
    return mActivityEntry;
  }
}
