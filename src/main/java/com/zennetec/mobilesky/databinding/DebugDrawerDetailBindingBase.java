/*
 * Typed holder for a debug drawer detail screen: a RecyclerView and a TimelineView are kept as
 * fields, while the divider and header layout passed to the constructor are dropped. Four bindable
 * values (network, server and web counts and a TransactionDebugLabels metrics object) are written
 * by the subclass setters and read back through plain getters.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that DebugDrawerDetailBinding binds. Only the views that DebugDrawerDetailBinding and the
 * callers read are kept as fields.
 */
public abstract class DebugDrawerDetailBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.zennetec.mobilesky.ui.core.views.TimelineView timelineView;

  /**
   * The three int counts start at 0 and metrics starts null until the subclass setters run.
   */
  @Bindable
  protected int networkCount;

  @Bindable
  protected com.zennetec.mobilesky.performance.TransactionDebugLabels metrics;

  @Bindable
  protected int serverCount;

  @Bindable
  protected int webCount;

  protected DebugDrawerDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View divider,
      android.widget.LinearLayout headerLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.zennetec.mobilesky.ui.core.views.TimelineView timelineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.timelineView = timelineView;
  }

  public abstract void setNetworkCount(int networkCount);

  /**
   * The argument may be null; getMetrics then returns null as well, since it hands back the stored
   * reference.
   */
  public abstract void setMetrics(@Nullable com.zennetec.mobilesky.performance.TransactionDebugLabels metrics);

  public abstract void setServerCount(int serverCount);

  public abstract void setWebCount(int webCount);

  @Nullable
  public int getNetworkCount() {
    return networkCount;
  }

  @Nullable
  public com.zennetec.mobilesky.performance.TransactionDebugLabels getMetrics() {
    return metrics;
  }

  @Nullable
  public int getServerCount() {
    return serverCount;
  }

  @Nullable
  public int getWebCount() {
    return webCount;
  }
}
