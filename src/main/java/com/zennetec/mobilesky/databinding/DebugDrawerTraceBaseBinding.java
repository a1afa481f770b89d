/*
 * Holds three bindable strings for a debug trace row (a trace name, an API count and a duration)
 * and no view references, so any view update has to go through the subclass setters. Each getter
 * returns its stored string, which is null until its setter has run.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that DebugDrawerTraceBinding binds. Only the views that DebugDrawerTraceBinding and the
 * callers read are kept as fields.
 */
public abstract class DebugDrawerTraceBaseBinding extends ViewDataBinding {
  @Bindable
  protected String traceName;

  /**
   * The count and duration are stored as strings, so callers format the numbers before calling the
   * setters.
   */
  @Bindable
  protected String apiCount;

  @Bindable
  protected String duration;

  protected DebugDrawerTraceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTraceName(@Nullable String traceName);

  public abstract void setApiCount(@Nullable String apiCount);

  public abstract void setDuration(@Nullable String duration);

  @Nullable
  public String getTraceName() {
    return traceName;
  }

  @Nullable
  public String getApiCount() {
    return apiCount;
  }

  @Nullable
  public String getDuration() {
    return duration;
  }
}
