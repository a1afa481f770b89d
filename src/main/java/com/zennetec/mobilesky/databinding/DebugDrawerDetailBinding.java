/*
 * Binds a transaction detail panel: a title showing a duration and three legend rows (network,
 * server, web), each an included legend item binding. Each of the four setters stores its value in
 * a base-class field, raises one bit in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears those bits under the lock, pushes only the affected values into the title and the
 * legend bindings, then runs the legends' own bindings. invalidateAll selects every branch, so the
 * constructor's call makes the first pass apply all values and the fixed legend labels.
 */
package com.zennetec.mobilesky.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.requestor.R;

public class DebugDrawerDetailBinding extends com.zennetec.mobilesky.databinding.DebugDrawerDetailBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView titleText;
    @NonNull
    private final android.widget.LinearLayout legendContainer;
    @Nullable
    private final com.zennetec.mobilesky.databinding.LegendItemBinding networkLegend;
    @Nullable
    private final com.zennetec.mobilesky.databinding.LegendItemBinding serverLegend;
    @Nullable
    private final com.zennetec.mobilesky.databinding.LegendItemBinding webLegend;
    // 0x1 network count, 0x2 metrics, 0x4 server count, 0x8 web count, 0x10 full rebind
    private long mDirtyFlags = -1L;

    static {
        // mapBindings fills ten slots: 0 the root, 1 the title, 2 the legend container, 3 to 5 the
        // three legend includes and 6 to 9 the views found by id. setIncludes(2, …) places the
        // three header-layout includes inside slot 2 and assigns them to slots 3, 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, new String[]{"debug_drawer_transaction_detail_header_layout", "debug_drawer_transaction_detail_header_layout", "debug_drawer_transaction_detail_header_layout"},
                new int[]{3, 4, 5},
                new int[]{com.zennetec.requestor.R.layout.debug_drawer_transaction_detail_header_layout, com.zennetec.requestor.R.layout.debug_drawer_transaction_detail_header_layout, com.zennetec.requestor.R.layout.debug_drawer_transaction_detail_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zennetec.requestor.R.id.header_layout, 6);
        sViewsWithIds.put(com.zennetec.requestor.R.id.timeline_view, 7);
        sViewsWithIds.put(com.zennetec.requestor.R.id.divider, 8);
        sViewsWithIds.put(com.zennetec.requestor.R.id.recycler_view, 9);
    }

    public DebugDrawerDetailBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DebugDrawerDetailBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root,
            final Object[] bindings) {
        // Slots 8, 6, 9 and 7 go to the base class in the order it expects: divider, header
        // layout, recycler view and timeline. A localFieldCount of 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.zennetec.mobilesky.ui.core.views.TimelineView) bindings[7]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker the layout placed on this view once it has
        // been mapped.
        this.rootLayout.setTag(null);
        this.titleText = (com.zennetec.sdk.mam.ui.views.TextView) bindings[1];
        this.titleText.setTag(null);
        this.legendContainer = (android.widget.LinearLayout) bindings[2];
        this.legendContainer.setTag(null);
        this.networkLegend = (com.zennetec.mobilesky.databinding.LegendItemBinding) bindings[3];
        setContainedBinding(this.networkLegend);
        this.serverLegend = (com.zennetec.mobilesky.databinding.LegendItemBinding) bindings[4];
        setContainedBinding(this.serverLegend);
        this.webLegend = (com.zennetec.mobilesky.databinding.LegendItemBinding) bindings[5];
        setContainedBinding(this.webLegend);
        setRootTag(root);
        // This call comes after every field is assigned, so the legend bindings it touches already
        // exist. It replaces the -1 start value of mDirtyFlags with the full-rebind bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed. Any single-variable bits can be dropped
            // because 0x10 alone makes every mask in executeBindings nonzero.
            mDirtyFlags = 0x10L;
        }
        networkLegend.invalidateAll();
        serverLegend.invalidateAll();
        webLegend.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (networkLegend.hasPendingBindings()) {
            return true;
        }
        if (serverLegend.hasPendingBindings()) {
            return true;
        }
        if (webLegend.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Dispatches a variable by id. Each id here is the same one its setter passes to
        // notifyPropertyChanged. An unknown id returns false, telling the caller that the variable
        // does not belong to this layout.
        if (65 == variableId) {
            setNetworkCount((java.lang.Integer) value);
        } else if (109 == variableId) {
            setMetrics((com.zennetec.mobilesky.performance.TransactionDebugLabels) value);
        } else if (91 == variableId) {
            setServerCount((java.lang.Integer) value);
        } else if (115 == variableId) {
            setWebCount((java.lang.Integer) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNetworkCount(final int NetworkCount) {
        // The field is written before bit 0x1 is raised and the rebind is requested, so a pass
        // that sees the bit reads this count.
        this.networkCount = NetworkCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setMetrics(@Nullable final com.zennetec.mobilesky.performance.TransactionDebugLabels Metrics) {
        this.metrics = Metrics;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setServerCount(final int ServerCount) {
        this.serverCount = ServerCount;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setWebCount(final int WebCount) {
        this.webCount = WebCount;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.networkLegend.setLifecycleOwner(lifecycleOwner);
        this.serverLegend.setLifecycleOwner(lifecycleOwner);
        this.webLegend.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A setter that runs during this pass
        // raises a fresh bit for the next pass and is not wiped out by this one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int networkCount = this.networkCount;
        com.zennetec.mobilesky.performance.TransactionDebugLabels metrics = this.metrics;
        int serverCount = this.serverCount;
        int webCount = this.webCount;
        boolean hasNetworkTime = false;
        java.lang.String metricsNetworkText = null;
        java.lang.Long metricsNetwork = null;
        boolean hasServerTime = false;
        java.lang.String metricsServerText = null;
        java.lang.Long metricsServer = null;
        java.lang.String metricsDurationText = null;
        java.lang.Long metricsDuration = null;
        boolean hasWebTime = false;
        java.lang.String metricsWebText = null;

        // Each mask joins one variable's bit with the full-rebind bit 0x10. For example, after
        // only setServerCount dirtyFlags is 0x4, so 0x4 & 0x14 is nonzero and only the server
        // colour index is written. After invalidateAll dirtyFlags is 0x10, and every mask is
        // nonzero.
        int dirtyFlagsOfNetworkCount = (int) (dirtyFlags & 0x11L);
        int dirtyFlagsOfMetrics = (int) (dirtyFlags & 0x12L);
        int dirtyFlagsOfServerCount = (int) (dirtyFlags & 0x14L);
        int dirtyFlagsOfWebCount = (int) (dirtyFlags & 0x18L);

        if (dirtyFlagsOfMetrics != 0) {
            // With null metrics every text stays null and every has-time flag stays false. The
            // title is then cleared and all three legend rows are hidden.
            if (metrics != null) {
                metricsNetworkText = metrics.getNetworkLatencyText();
            }
            if (metrics != null) {
                metricsNetwork = metrics.getNetworkLatency();
            }
            if (metrics != null) {
                metricsDurationText = metrics.getDurationText();
            }
            if (metrics != null) {
                metricsServerText = metrics.getServerTimeText();
            }
            if (metrics != null) {
                metricsServer = metrics.getServerTime();
            }
            if (metrics != null) {
                // The web row takes the total-time text, and its visibility below depends on
                // whether getTotalTime returned non-null.
                metricsWebText = metrics.getTotalTimeText();
            }
            if (metrics != null) {
                metricsDuration = metrics.getTotalTime();
            }
            // A row is shown only when its numeric value is non-null. Its text is still passed to
            // the row when the row is hidden.
            hasNetworkTime = metricsNetwork != null;
            hasServerTime = metricsServer != null;
            hasWebTime = metricsDuration != null;
        }
        if (dirtyFlagsOfMetrics != 0) {
            // These views depend only on metrics, so they are written only when bit 0x2 or 0x10 is
            // set.
            TextViewBindingAdapter.setText(this.titleText, metricsDurationText);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.networkLegend.getRoot(), hasNetworkTime);

            this.networkLegend.setValue(metricsNetworkText);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.serverLegend.getRoot(), hasServerTime);

            this.serverLegend.setValue(metricsServerText);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.webLegend.getRoot(), hasWebTime);

            this.webLegend.setValue(metricsWebText);
        }
        if (dirtyFlagsOfNetworkCount != 0) {
            this.networkLegend.setColorIndex(networkCount);
        }
        // The labels come from string resources and depend on no variable, so they are loaded only
        // on a full rebind, such as the first one started by the constructor.
        if ((dirtyFlags & 0x10L) != 0) {
            this.networkLegend.setLabel(getRoot().getResources().getString(R.string.debug_drawer_transaction_detail_legend_network_label));

            this.serverLegend.setLabel(getRoot().getResources().getString(R.string.debug_drawer_transaction_detail_legend_server_label));

            this.webLegend.setLabel(getRoot().getResources().getString(R.string.debug_drawer_transaction_detail_legend_web_label));
        }
        if (dirtyFlagsOfServerCount != 0) {
            this.serverLegend.setColorIndex(serverCount);
        }
        if (dirtyFlagsOfWebCount != 0) {
            this.webLegend.setColorIndex(webCount);
        }
        // The legend bindings run last, so the labels, values and colour indexes set on them above
        // reach their views in this same pass.
        executeBindingsOn(networkLegend);
        executeBindingsOn(serverLegend);
        executeBindingsOn(webLegend);
    }

}
