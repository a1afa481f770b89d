/*
 * Declares the view fields and two bindable values, a charts section and a disabled flag, for
 * chart-section row bindings. A concrete subclass maps the views and passes them to this
 * constructor. It also implements the setters, which store into section and disabled and schedule
 * a rebind.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.clp.sections.ChartsSectionModel;

/**
 * Typed view holder for the layout that ChartsSectionBinding binds. Only the views that ChartsSectionBinding and the
 * callers read are kept as fields.
 */
public abstract class RowAlpListChartSectionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView headingView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView emptyStateView;

  /**
   * Null until setSection is called; getSection returns whatever was last stored.
   */
  @Bindable
  protected com.zennetec.sdk.rest.models.clp.sections.ChartsSectionModel section;

  /**
   * Boxed, so it can be null; RowAlpListChartSectionLargeBinding reads null as false through
   * safeUnbox.
   */
  @Bindable
  protected Boolean disabled;

  protected RowAlpListChartSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.zennetec.sdk.mam.ui.views.TextView headingView,
      com.zennetec.sdk.mam.ui.views.TextView emptyStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.headingView = headingView;
    this.emptyStateView = emptyStateView;
  }

  /**
   * RowAlpListChartSectionLargeBinding implements this by storing the value, setting its dirty bit
   * and queuing a rebind.
   */
  public abstract void setSection(@Nullable com.zennetec.sdk.rest.models.clp.sections.ChartsSectionModel section);

  public abstract void setDisabled(@Nullable Boolean disabled);

  @Nullable
  public com.zennetec.sdk.rest.models.clp.sections.ChartsSectionModel getSection() {
    return section;
  }

  @Nullable
  public Boolean getDisabled() {
    return disabled;
  }
}
