/*
 * Binds a list-template view model to a pull-to-refresh list screen. setListState and the LiveData
 * change callbacks only set bits in mDirtyFlags; executeBindings later reads each dirty source,
 * toggles the list, empty and loading views, picks the header text and runs the included
 * update-message binding. The slot numbers passed to updateLiveDataRegistration must match the
 * cases in onFieldChange, which turn a change into its dirty bit. Each view update is guarded by
 * the same mask that decided whether its value was read, so the false or null defaults of skipped
 * blocks never reach a view.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;

/**
 * Views such as actionButton, recyclerView and swipeRefresh, and the mListState field, are
 * inherited and filled by the super constructor call below.
 */
public class DocumentTemplatesBindingImpl extends DocumentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots hold every mapped view; the view in slot 1 includes
        // layout_new_update_message, whose binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_new_update_message"},
            new int[] {9},
            new int[] {R.layout.layout_new_update_message});
        // Views found by id rather than by tag: the banner in slot 10 and the empty-state
        // container in slot 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerMessageView, 10);
        sViewsWithIds.put(R.id.emptyStateItemViewContainer, 11);
    }
    @NonNull
    private final TextView mboundView7;

    public DocumentTemplatesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 14-entry array indexed as in the
        // static tables; the private constructor then picks out typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView2;
    private DocumentTemplatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of local observable slots, 0 to 9, matching the cases in onFieldChange;
        // each cast assumes the layout has that view type at that index, otherwise a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 10
            , (Button) bindings[8]
            , (BannerMessageView) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (StringValueBinding) bindings[9]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            );
        // Drops the binding tags that mapBindings matched on, now that each view is held in a
        // field.
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.emptyContainer.setTag(null);
        this.headerContainer.setTag(null);
        this.mboundView1 = (View) bindings[12];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[13];
        this.mboundView2.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Queues the first full bind; until it runs every view keeps its inflated state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a full rebind sets only 0x800, which every value mask in
                // executeBindings contains, so all sources are reread; the derived 0x1000 and
                // 0x2000 bits are then set by the refresh-state block itself. It also replaces the
                // all-ones start value of the field.
                mDirtyFlags = 0x800L;
        }
        // The included layout keeps its own dirty flags, so it is invalidated separately.
        newUpdateMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both this binding and the included one keep separate flags, so pending work in
            // either counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (newUpdateMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 113 is the generated id of the listState variable; any other id leaves this binding
        // untouched and returns false.
        if (113 == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setListState((ListTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListState(@Nullable ListTemplateViewModel ListState) {
        this.mListState = ListState;
        synchronized(this) {
            // 0x400 is in every value mask, so a new model rereads and re-registers all of its
            // LiveData sources in the next pass.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; the cast in each case
        // relies on that slot always holding the same kind of object.
        switch (localFieldId) {
            case 0 :
                return onChangeListStateTitleLiveData((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeListStateLoadingFlag((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeNewUpdateMessageBindingErrorText((BooleanLiveData) object, fieldId);
            case 3 :
                return onChangeNewUpdateMessageBindingRefreshState((BooleanLiveData) object, fieldId);
            case 4 :
                return onChangeNewUpdateMessageBinding((StringValueBinding) object, fieldId);
            case 5 :
                return onChangeListStateRefreshingFlag((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeListStateEmptyFlag((MediatorLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeListStateEmptyMessage((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeNewUpdateMessageBindingProgressState((BooleanLiveData) object, fieldId);
            case 9 :
                return onChangeListStateSubtitle((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, the whole-value change a LiveData reports, by
     * setting its own dirty bit; returning true lets the base class queue a rebind, and any other
     * field id is ignored.
     */
    private boolean onChangeListStateTitleLiveData(LiveData<String> ListStateTitleLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeListStateLoadingFlag(LiveData<Boolean> ListStateLoadingFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNewUpdateMessageBindingErrorText(BooleanLiveData NewUpdateMessageBindingErrorText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNewUpdateMessageBindingRefreshState(BooleanLiveData NewUpdateMessageBindingRefreshState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x10 lies outside every mask in executeBindings, so this bit alone only leads to
     * executeBindingsOn for the included layout.
     */
    private boolean onChangeNewUpdateMessageBinding(StringValueBinding NewUpdateMessageBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeListStateRefreshingFlag(MutableLiveData<Boolean> ListStateRefreshingFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeListStateEmptyFlag(MediatorLiveData<Boolean> ListStateEmptyFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeListStateEmptyMessage(LiveData<String> ListStateEmptyMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNewUpdateMessageBindingProgressState(BooleanLiveData NewUpdateMessageBindingProgressState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeListStateSubtitle(LiveData<String> ListStateSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included layout gets the same owner so its LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        newUpdateMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock: changes that arrive while views are being updated set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListTemplateViewModel listState = this.mListState;
        boolean listStateLoadingFlag;
        boolean notListStateLoadingFlag;
        boolean listStateErrorFlag;
        boolean notListStateErrorFlag;
        boolean listStateRefreshState;
        boolean listStateRefreshingFlag;
        boolean listStateEmptyFlag;
        String listStateEmptyMessage;
        boolean listStateProgressState;

        // 0xfef is every source bit plus list state and full rebind, except 0x10; when none is
        // set, all values take the defaults in the else branch and no guarded view update below
        // runs.
        if ((dirtyFlags & 0xfefL) != 0) {
            // Each sub-block mask is 0xc00 (list state or full rebind) plus its own source bit;
            // 0xc02 rereads the loading flag when the model, a full rebind or that LiveData
            // changes.
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData<Boolean> loadingFlag;
                if (listState != null) {
                    loadingFlag = listState.loadingFlag;
                } else {
                    loadingFlag = null;
                }
                // Re-registering with the current source moves the observer when the model
                // changed; a null source stops observing slot 1.
                updateLiveDataRegistration(1, loadingFlag);
                // safeUnbox turns a null or unset value into false, so with no model the loading
                // view is hidden and the empty container shown.
                listStateLoadingFlag = ViewDataBinding.safeUnbox(loadingFlag != null ? loadingFlag.getValue() : null);
                notListStateLoadingFlag = ViewDataBinding.safeUnbox(Boolean.valueOf(!listStateLoadingFlag));
            } else {
                listStateLoadingFlag = false;
                notListStateLoadingFlag = false;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData errorFlag;
                if (listState != null) {
                    // The list's own "no rows" state (as the list screen's binding reads it), not
                    // getErrorState: that is the repository's app-wide refreshing flag, which
                    // every write-back sets and nothing clears, so it hid the rows of every tab
                    // page, also on the next record opened.
                    errorFlag = listState.getLoadingState();
                } else {
                    errorFlag = null;
                }
                // Slot 2 is handled by onChangeNewUpdateMessageBindingErrorText, which marks 0x4
                // and so brings this block back on the next change.
                updateLiveDataRegistration(2, errorFlag);
                listStateErrorFlag = ViewDataBinding.safeUnbox(errorFlag != null ? (Boolean) errorFlag.getValue() : null);
                notListStateErrorFlag = ViewDataBinding.safeUnbox(Boolean.valueOf(!listStateErrorFlag));
            } else {
                listStateErrorFlag = false;
                notListStateErrorFlag = false;
            }
            // 0xe09 covers title (0x1), refresh state (0x8), subtitle (0x200), list state and full
            // rebind, so a change to either text also rereads which text to show.
            long refreshStateFlags = dirtyFlags & 0xe09L;
            if (refreshStateFlags != 0) {
                LiveData refreshState;
                if (listState != null) {
                    refreshState = listState.getLoadingSource();
                } else {
                    refreshState = null;
                }
                updateLiveDataRegistration(3, refreshState);
                listStateRefreshState = ViewDataBinding.safeUnbox(refreshState != null ? (Boolean) refreshState.getValue() : null);
                if (refreshStateFlags != 0) {
                    // remember which text source the header shows
                    if (listStateRefreshState) {
                        // 0x2000 makes the subtitle block below read its LiveData, 0x1000 does the
                        // same for the title; only one of the two is read in a pass.
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                listStateRefreshState = false;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData refreshingFlag;
                if (listState != null) {
                    // Same getLoadingSource as the refresh state above, but observed under slot 5
                    // and bit 0x20, and it only drives mboundView2.
                    refreshingFlag = listState.getLoadingSource();
                } else {
                    refreshingFlag = null;
                }
                updateLiveDataRegistration(5, refreshingFlag);
                listStateRefreshingFlag = ViewDataBinding.safeUnbox(refreshingFlag != null ? (Boolean) refreshingFlag.getValue() : null);
            } else {
                listStateRefreshingFlag = false;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData emptyFlag;
                if (listState != null) {
                    emptyFlag = listState.getEmptyStateFlag();
                } else {
                    emptyFlag = null;
                }
                updateLiveDataRegistration(6, emptyFlag);
                listStateEmptyFlag = ViewDataBinding.safeUnbox(emptyFlag != null ? (Boolean) emptyFlag.getValue() : null);
            } else {
                listStateEmptyFlag = false;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<String> emptyMessage;
                if (listState != null) {
                    emptyMessage = listState.getEmptyMessage2();
                } else {
                    emptyMessage = null;
                }
                updateLiveDataRegistration(7, emptyMessage);
                // A null source leaves the update message text null.
                if (emptyMessage != null) {
                    listStateEmptyMessage = emptyMessage.getValue();
                } else {
                    listStateEmptyMessage = null;
                }
            } else {
                listStateEmptyMessage = null;
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData progressState;
                if (listState != null) {
                    progressState = listState.getLoadingState();
                } else {
                    progressState = null;
                }
                updateLiveDataRegistration(8, progressState);
                listStateProgressState = ViewDataBinding.safeUnbox(progressState != null ? (Boolean) progressState.getValue() : null);
            } else {
                listStateProgressState = false;
            }
        } else {
            listStateLoadingFlag = false;
            listStateErrorFlag = false;
            notListStateLoadingFlag = false;
            notListStateErrorFlag = false;
            listStateRefreshingFlag = false;
            listStateRefreshState = false;
            listStateEmptyFlag = false;
            listStateEmptyMessage = null;
            listStateProgressState = false;
        }
        String listStateTitle;
        // Set only by the refresh-state block when that state is false, so the title is read only
        // while it is what the header shows.
        if ((dirtyFlags & 0x1000L) != 0) {
            LiveData<String> titleLiveData;
            if (listState != null) {
                titleLiveData = listState.getTitleLiveData();
            } else {
                titleLiveData = null;
            }
            // Slot 0 changes mark 0x1, which is inside 0xe09 and so reruns the choice of header
            // text.
            updateLiveDataRegistration(0, titleLiveData);
            if (titleLiveData != null) {
                listStateTitle = titleLiveData.getValue();
            } else {
                listStateTitle = null;
            }
        } else {
            listStateTitle = null;
        }
        String listStateSubtitle;
        if ((dirtyFlags & 0x2000L) != 0) {
            LiveData<String> subtitle;
            if (listState != null) {
                subtitle = listState.getSubtitle();
            } else {
                subtitle = null;
            }
            // Slot 9 changes mark 0x200, also inside 0xe09.
            updateLiveDataRegistration(9, subtitle);
            if (subtitle != null) {
                listStateSubtitle = subtitle.getValue();
            } else {
                listStateSubtitle = null;
            }
        } else {
            listStateSubtitle = null;
        }
        // Worked case: the title changes to "Drafts" with the refresh state false; 0x1 hits 0xe09,
        // 0x1000 is set, listStateTitle becomes "Drafts", and here it overwrites the subtitle
        // variable, so mboundView7 shows "Drafts". With the refresh state true the subtitle text
        // is shown instead.
        long headerTextFlags = 0xe09L & dirtyFlags;
        if (headerTextFlags != 0) {
            if (!listStateRefreshState) {
                listStateSubtitle = listStateTitle;
            }
        } else {
            listStateSubtitle = null;
        }
        if ((0xc08L & dirtyFlags) != 0) {
            // The action button is visible only while the refresh state is true, the same flag
            // that switches the header to the subtitle.
            BindingAdapters.bindVisible(this.actionButton, listStateRefreshState);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // The empty container and the loading view are exact opposites: loading true shows
            // mboundView1 and hides the container.
            BindingAdapters.bindVisible(this.emptyContainer, notListStateLoadingFlag);
            BindingAdapters.bindVisible(this.mboundView1, listStateLoadingFlag);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // The header container (the empty texts) and the list swap visibility: a list with
            // no rows shows the empty texts and hides the list.
            BindingAdapters.bindVisible(this.headerContainer, listStateErrorFlag);
            BindingAdapters.bindVisible(this.recyclerView, notListStateErrorFlag);
        }
        if ((0xc20L & dirtyFlags) != 0) {
            // mboundView2 shows while the refreshing flag is true.
            BindingAdapters.bindVisible(this.mboundView2, listStateRefreshingFlag);
        }
        if (headerTextFlags != 0) {
            // Shows whichever of title or subtitle was chosen above; a null LiveData value clears
            // the text.
            TextViewBindingAdapter.setText(this.mboundView7, listStateSubtitle);
        }
        if ((0xc80L & dirtyFlags) != 0) {
            // The empty message goes into the included update-message layout, not into a view of
            // this one.
            this.newUpdateMessage.setText(listStateEmptyMessage);
        }
        if ((0xd00L & dirtyFlags) != 0) {
            // The swipe spinner follows the loading state observed in slot 8.
            this.swipeRefresh.setRefreshing(listStateProgressState);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            BindingAdapters.bindRefreshEnabled(this.swipeRefresh, listStateEmptyFlag);
        }
        // Runs the included layout's pending bindings last, after setText above has changed it, so
        // the message appears in this same pass.
        executeBindingsOn(newUpdateMessage);
    }
    /* dirty flags:
        0x1 title, 0x2 loading flag, 0x4 error flag, 0x8 refresh state,
        0x10 update message binding, 0x20 refreshing flag, 0x40 empty flag,
        0x80 empty message, 0x100 progress state, 0x200 subtitle,
        0x400 list state, 0x800 full rebind,
        0x1000 header shows title, 0x2000 header shows subtitle */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
