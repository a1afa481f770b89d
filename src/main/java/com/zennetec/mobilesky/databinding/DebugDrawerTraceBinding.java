/*
 * Binds a debug drawer trace layout in which a root LinearLayout and an inner LinearLayout hold
 * three included title/label/value layouts for trace name, duration and API count. Each setter
 * stores a string, sets one dirty bit, notifies observers and requests a rebind. executeBindings
 * copies the strings into the included bindings, writes their labels from string resources only on
 * a full invalidation, and then executes each included binding. invalidateAll, hasPendingBindings
 * and setLifecycleOwner are passed on to the three included bindings so they stay in step with
 * this one.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zennetec.requestor.R;

public class DebugDrawerTraceBinding extends DebugDrawerTraceBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the inner LinearLayout, and 2 to 4 the included bindings.
        // setIncludes(0, ...) puts one include inside the root at slot 2, and setIncludes(1, ...)
        // puts two inside slot 1 at slots 3 and 4.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"debug_drawer_trace_title_label_value_layout"},
            new int[] {2},
            new int[] {R.layout.debug_drawer_trace_title_label_value_layout});
        sIncludes.setIncludes(1, 
            new String[] {"debug_drawer_trace_title_label_value_layout", "debug_drawer_trace_title_label_value_layout"},
            new int[] {3, 4},
            new int[] {R.layout.debug_drawer_trace_title_label_value_layout, R.layout.debug_drawer_trace_title_label_value_layout});
        // No view is looked up by id; every slot comes from the layout tags and the include table.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TitleLabelValueBinding mboundView2;
    @NonNull
    private final TitleLabelValueBinding mboundView3;
    @NonNull
    private final TitleLabelValueBinding mboundView4;

    public DebugDrawerTraceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DebugDrawerTraceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TitleLabelValueBinding) bindings[2];
        // Registers each included binding as contained in this one, so its rebinds are driven
        // through this binding.
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (TitleLabelValueBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (TitleLabelValueBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full invalidation. It is the only bit that triggers the label
                // writes, and it also matches the trace name, API count and duration masks below.
                mDirtyFlags = 0x8L;
        }
        // The included bindings keep their own dirty flags, so each one is invalidated separately.
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work can be pending in an included binding even when this binding's own flags are clear.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 108, 5 and 107 go to the three setters, and any other id returns false.
            if (108 == variableId) {
                setTraceName((String) variable);
            }
            else if (5 == variableId) {
                setApiCount((String) variable);
            }
            else if (107 == variableId) {
                setDuration((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTraceName(@Nullable String TraceName) {
        this.traceName = TraceName;
        synchronized(this) {
            // 0x1 marks traceName. executeBindings tests it with mask 0x9, so either this bit or a
            // full invalidation pushes the value.
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 108 are notified before the rebind is requested.
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setApiCount(@Nullable String ApiCount) {
        this.apiCount = ApiCount;
        synchronized(this) {
            // 0x2 marks apiCount, which executeBindings checks with mask 0xa (0x2 | 0x8).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable String Duration) {
        this.duration = Duration;
        synchronized(this) {
            // 0x4 marks duration, which executeBindings checks with mask 0xc (0x4 | 0x8).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same lifecycle owner as this one.
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags in one locked step. A setter that runs after
            // this point sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the snapshot, so a value set in between can show up now and is
        // applied again on the next pass.
        String traceName = this.traceName;
        String apiCount = this.apiCount;
        String duration = this.duration;

        // The labels are constant strings, so they are written only on a full invalidation, such
        // as the first pass after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setLabel(getRoot().getResources().getString(R.string.debug_drawer_trace_name_label));
            this.mboundView3.setLabel(getRoot().getResources().getString(R.string.debug_drawer_time_duration_label));
            this.mboundView4.setLabel(getRoot().getResources().getString(R.string.debug_drawer_expanded_trace_fragment_api_count_label));
        }
        // Example: after only setDuration the flags are 0x4. Since 0x4 & 0x9 and 0x4 & 0xa are
        // both 0, only the duration row in mboundView3 is updated.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView2.setValue(traceName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setValue(duration);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView4.setValue(apiCount);
        }
        // Runs the pending work of each included layout now, so the values and labels just set
        // show up together.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
