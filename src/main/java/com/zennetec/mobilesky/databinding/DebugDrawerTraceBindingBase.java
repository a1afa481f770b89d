/*
 * Typed holder for an expanded debug trace screen: it keeps the LinearLayout of trace rows and the
 * RecyclerView of transactions, but not the divider passed to the constructor. A
 * DebugDrawerViewModel is the single bindable variable; the subclass implements setViewModel, and
 * getViewModel returns the stored reference, which is null until then.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.zennetec.mobilesky.performance.PerformanceTrace;
import com.zennetec.mobilesky.ui.debug.DebugDrawerViewModel;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that FragmentDebugDrawerExpandedTraceBinding binds. The trace rows and the transactions' list are kept
 * as fields.
 */
public abstract class DebugDrawerTraceBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout traceLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Protected so the subclass setter can assign it directly; nothing in this class reads it except
   * getViewModel.
   */
  @Bindable
  protected DebugDrawerViewModel mViewModel;

  protected DebugDrawerTraceBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      LinearLayout traceLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.traceLayout = traceLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable DebugDrawerViewModel viewModel);

  @Nullable
  public DebugDrawerViewModel getViewModel() {
    return mViewModel;
  }
}
