/*
 * Binds a ranking parameter screen made of a root layout, a recycler found by id and an included
 * paging-header binding. The input and headerEnabled values set here are forwarded in
 * executeBindings to the header as its input and required flag. Invalidation, pending-binding
 * checks and the lifecycle owner are passed through to the header so both refresh together. Only
 * setInput and setHeaderEnabled set dirty bits; the other setters store their argument, and only
 * setRankingActionHandler also notifies and requests a rebind.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.parameter.ParameterView;
import com.zennetec.mobilesky.parameter.input.ranking.RankingItemListener;
import com.zennetec.mobilesky.parameter.input.ranking.RankingSelectionListener;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public class RankingBinding extends RankingPagingItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized to the 3 binding slots. It attaches the
        // item_parameter_paging_header layout under root slot 0, and its binding is placed in slot
        // 1.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"item_parameter_paging_header"},
                new int[]{1},
                new int[]{R.layout.item_parameter_paging_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ranking_recycler, 2);
    }

    // Dirty bits: 0x4 input, 0x10 headerEnabled, 0x40 full rebind
    private long mDirtyFlags = -1L;
    /**
     * This is the header's child binding, assigned once in the constructor and used by every
     * pass-through method below.
     */
    private final ParameterInputBinding pagingHeader;

    public RankingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RankingBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 0 means no observable field is tracked, so changes inside the header never reach
        // onFieldChange.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[2]
            );
        this.root.setTag(null);
        this.pagingHeader = (ParameterInputBinding) bindings[1];
        // Linking the header as a contained binding lets its rebind requests run as part of this
        // binding's pass, through executeBindingsOn.
        setContainedBinding(this.pagingHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in both masks (0x44 and 0x50), so a full rebind forwards both input
                // and headerEnabled.
                mDirtyFlags = 0x40L;
        }
        pagingHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pagingHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (80 == variableId) {
            setRankingActionHandler((com.zennetec.mobilesky.parameter.input.ranking.RankingSelectionListener) variable);
        }
        else // Unknown ids return false so the caller can tell the variable was not applied.
            if (104 == variableId) {
                setTheme((ThemeColors) variable);
            }
            else if (80 == variableId) {
                setRankingOption((RankingSelectionListener) variable);
            }
            else if (32 == variableId) {
                setInput((Input) variable);
            }
            else if (96 == variableId) {
                setRankingSort((RankingItemListener) variable);
            }
            else if (43 == variableId) {
                setHeaderEnabled((Boolean) variable);
            }
            else if (1 == variableId) {
                setParameter((ParameterView) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParameter(@Nullable ParameterView ParameterViewArg) {
        // Only the field is written. No dirty bit, notification or rebind request follows.
        this.parameter = ParameterViewArg;
    }
    @Override
    public void setInput(@Nullable Input InputArg) {
        this.input = InputArg;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0x44, so a new input is forwarded without touching the
            // required flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setRankingOption(@Nullable RankingSelectionListener RankingOptionArg) {
        this.rankingOption = RankingOptionArg;
    }

    @Override
    public void setRankingSort(@Nullable RankingItemListener RankingSortArg) {
        this.rankingSort = RankingSortArg;
    }

    public void setHeaderEnabled(@Nullable Boolean HeaderEnabledArg) {
        this.headerEnabled = HeaderEnabledArg;
        synchronized(this) {
            // Bit 0x10 lies only in mask 0x50, so a change here resets only the header's required
            // flag.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same lifecycle owner so that any LiveData it observes follows
        // the same lifecycle.
        pagingHeader.setLifecycleOwner(lifecycleOwner);
    }

    public void setTheme(@Nullable ThemeColors ThemeArg) {

    }

    public void setRankingActionHandler(@Nullable com.zennetec.mobilesky.parameter.input.ranking.RankingSelectionListener RankingActionHandler) {
        // The handler is stored and announced, but no dirty bit is set, so the pass this schedules
        // forwards nothing unless other bits are set.
        this.mRankingActionHandler = RankingActionHandler;
        notifyPropertyChanged(80);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Input input = this.input;
        Boolean headerEnabled = this.headerEnabled;
        // For example, after only setInput the flags are 0x4: the header gets the input and its
        // required flag is left as it was.
        if ((dirtyFlags & 0x44L) != 0) {
            this.pagingHeader.setInput(input);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // A null headerEnabled is passed to the header as null without being unboxed.
            this.pagingHeader.setRequired(headerEnabled);
        }
        // This runs every pass whatever the dirty bits are, so pending header work is applied
        // inside this binding's pass.
        executeBindingsOn(pagingHeader);
    }
}
