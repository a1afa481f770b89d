/*
 * Binds the documents screen layout to a DocumentViewModel, a ThemeColors and four nullable
 * Boolean flags. Each setter and each observed LiveData sets its own bit in mDirtyFlags and
 * schedules a rebind. executeBindings then takes a snapshot of the flags, reads only the values
 * whose bits are set, and updates only the views that depend on them. Four LiveData objects from
 * the view model (title, loading source, submit-enabled, subtitle) are re-registered on local
 * slots 0 to 3 on each relevant pass, so their later changes come back through onFieldChange.
 * Every read and write of the flags is synchronized on the instance.
 */
package com.zennetec.mobilesky.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.core.views.SwipelessViewPager;
import com.zennetec.mobilesky.ui.documents.DocumentViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;

public class DocumentsBindingImpl extends DocumentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding tags are found by resource id and go to slots 11 to 16 of the 17
        // slots that mapBindings fills. Slots 0 to 10 come from binding tags. sIncludes is null
        // because the layout declares no included bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerMessageView, 11);
        sViewsWithIds.put(R.id.coordinator_layout, 12);
        sViewsWithIds.put(R.id.app_bar_layout, 13);
        sViewsWithIds.put(R.id.sgvContainer, 14);
        sViewsWithIds.put(R.id.content_layout, 15);
        sViewsWithIds.put(R.id.view_pager, 16);
    }
    /**
     * Bit layout: 0x1, 0x2, 0x4 and 0x8 are the title, refreshing, enabled and subtitle LiveData
     * (local slots 0 to 3); 0x10 is viewModel, 0x20 theme, 0x40 selected, 0x80 offline, 0x100
     * loading, 0x200 readOnly and 0x400 invalidate-all. executeBindings adds 0x800/0x1000 and
     * 0x2000/0x4000 only to its local copy.
     */
    private long mDirtyFlags = -1L;
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    public DocumentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the total number of view slots, indexes 0 to 16, covering both the tagged views
        // and the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DocumentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four LiveData slots that executeBindings
        // registers with updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[13]
            , (BannerMessageView) bindings[11]
            , (FrameLayout) bindings[15]
            , (CoordinatorLayout) bindings[12]
            , (CornerOfflineCloudView) bindings[3]
            , (View) bindings[4]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[8]
            , (LinearLayout) bindings[6]
            , (FrameLayout) bindings[14]
            , (FrameLayout) bindings[7]
            , (SwipeRefreshLayout) bindings[9]
            , (TabLayout) bindings[5]
            , (TextView) bindings[10]
            , (Toolbar) bindings[1]
            , (SwipelessViewPager) bindings[16]
            );
        // mapBindings found these views through their layout binding tags; resetting each tag to
        // null leaves getTag and setTag free for other code.
        this.offlineCloud.setTag(null);
        this.actionHeaderSeparator.setTag(null);
        this.actionHeaderContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.segmentsList.setTag(null);
        this.readOnlyLayout.setTag(null);
        this.stickySegmentContainer.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value, even before any
        // variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 replaces any pending bits, and it is part of every mask tested in
                // executeBindings, so each view block runs on the next pass.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, whether it came from a setter, a LiveData change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one its typed setter passes to notifyPropertyChanged, so a generic
        // setVariable call behaves like the typed setter. An unknown id returns false and changes
        // nothing. A value of the wrong type fails at the cast.
        if (63 == variableId) {
            setViewModel((DocumentViewModel) variable);
        }
        else if (104 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else if (98 == variableId) {
            setShowTabs((Boolean) variable);
        }
        else if (36 == variableId) {
            setModifiedOffline((Boolean) variable);
        }
        else if (42 == variableId) {
            setHasStickySegment((Boolean) variable);
        }
        else if (37 == variableId) {
            setHasSegmentedControl((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DocumentViewModel ViewModel) {
        // Every setter follows the same order: store the field, set its bit under the lock, notify
        // property observers, then request a rebind. Several setters called in a row can therefore
        // be applied in one executeBindings pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable ThemeColors Theme) {
        this.theme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setShowTabs(@Nullable Boolean Selected) {
        // Stores into the selected field and marks 0x40. That bit falls inside the 0x640 mask,
        // which decides tab visibility together with readOnly.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setModifiedOffline(@Nullable Boolean Offline) {
        // Marks 0x80, which the 0x480 mask reads to drive the offline cloud and the foreground of
        // the header container.
        this.offline = Offline;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setHasStickySegment(@Nullable Boolean Loading) {
        // Marks 0x100, which the 0x500 mask reads to drive the visibility of
        // stickySegmentContainer.
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setHasSegmentedControl(@Nullable Boolean ReadOnly) {
        // Marks 0x200. The value is inverted into editable and feeds both the 0x600 block and the
        // 0x640 tab block.
        this.readOnly = ReadOnly;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the title, 1
        // refreshing, 2 enabled and 3 subtitle. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((BooleanLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((BooleanLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the bit. Returning true lets the base class
        // schedule a rebind, while false leaves the views as they are; the other three handlers
        // work the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(BooleanLiveData ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(BooleanLiveData ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(LiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter called during this pass sets
        // fresh bits and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocumentViewModel viewModel = this.viewModel;
        ThemeColors theme = this.theme;
        Boolean selected = this.selected;
        Boolean offline = this.offline;
        Boolean loading = this.loading;
        Boolean readOnly = this.readOnly;
        String title;
        boolean refreshing;
        boolean subtitleVisible;
        String subtitle;
        // 0x41f covers the four LiveData bits, viewModel (0x10) and invalidate (0x400). Each inner
        // mask is 0x410 plus one LiveData bit, for example 0x411 for the title.
        if ((dirtyFlags & 0x41fL) != 0) {
            if ((dirtyFlags & 0x411L) != 0) {
                LiveData<String> viewModelTitle = viewModel != null ? viewModel.getModelTitleLiveData() : null;
                // Re-registering slot 0 moves observation to the current view model's title
                // LiveData, so later updates reach onChangeViewModelTitle.
                updateLiveDataRegistration(0, viewModelTitle);
                title = viewModelTitle != null ? viewModelTitle.getValue() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x412L) != 0) {
                LiveData<Boolean> viewModelRefreshing = viewModel != null ? viewModel.getLoadingSource() : null;
                updateLiveDataRegistration(1, viewModelRefreshing);
                // safeUnbox turns a null LiveData value, or a missing LiveData, into false, which
                // stops the refresh indicator.
                refreshing = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
            } else {
                refreshing = false;
            }
            if ((dirtyFlags & 0x414L) != 0) {
                LiveData<Boolean> viewModelEnabled = viewModel != null ? viewModel.getSubmitEnabled() : null;
                updateLiveDataRegistration(2, viewModelEnabled);
                // The submit-enabled LiveData drives the visibility of the subtitle, not its text;
                // a null value unboxes to false.
                subtitleVisible = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
            } else {
                subtitleVisible = false;
            }
            if ((dirtyFlags & 0x418L) != 0) {
                LiveData<String> viewModelSubtitle = viewModel != null ? viewModel.getSubtitle() : null;
                updateLiveDataRegistration(3, viewModelSubtitle);
                subtitle = viewModelSubtitle != null ? viewModelSubtitle.getValue() : null;
            } else {
                subtitle = null;
            }
        } else {
            subtitle = null;
            title = null;
            refreshing = false;
            subtitleVisible = false;
        }
        // The brand color is read only when the theme or invalidate bit is set. A null theme gives
        // 0, and the toolbar background is then built from color 0.
        int themeColor = (dirtyFlags & 0x420L) != 0 && theme != null ? theme.brandColor() : 0;
        long offlineFlags = dirtyFlags & 0x480L;
        boolean offlineValue;
        Drawable offlineForeground;
        if (offlineFlags != 0) {
            // Example: a null offline value unboxes to false, so the header foreground is set to
            // null and the cloud is bound with false.
            offlineValue = ViewDataBinding.safeUnbox(offline);
            if (offlineFlags != 0) {
                dirtyFlags |= offlineValue ? 0x4000L : 0x2000L;
            }
            // The offline cell drawable is loaded from the header container's context only when
            // offline is true.
            offlineForeground = offlineValue
                    ? AppCompatResources.getDrawable(actionHeaderContainer.getContext(), R.drawable.shape_offline_cell_background)
                    : null;
        } else {
            offlineForeground = null;
            offlineValue = false;
        }
        // 0x500 is the loading bit or invalidate; outside those passes loadingValue stays false
        // and is not applied.
        boolean loadingValue = (dirtyFlags & 0x500L) != 0 ? ViewDataBinding.safeUnbox(loading) : false;
        // 0x640 makes a change to either selected (0x40) or readOnly (0x200) recompute editable,
        // because tab visibility depends on both values.
        long readOnlyFlags = dirtyFlags & 0x640L;
        boolean readOnlyValue;
        boolean editable;
        boolean editableVisible;
        if (readOnlyFlags != 0) {
            readOnlyValue = ViewDataBinding.safeUnbox(readOnly);
            editable = !readOnlyValue;
            if (readOnlyFlags != 0) {
                // 0x1000 marks the editable branch, which lets selected be unboxed below; 0x800
                // marks the read-only branch.
                if (editable) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // editableVisible is kept only when readOnly or invalidate is dirty (0x600). A change
            // to selected alone leaves it false, and in that case the 0x600 block that would use
            // it does not run.
            editableVisible = (dirtyFlags & 0x600L) != 0 ? ViewDataBinding.safeUnbox(Boolean.valueOf(editable)) : false;
        } else {
            readOnlyValue = false;
            editableVisible = false;
            editable = false;
        }
        // the selection is only read when the document is editable
        boolean selectedValue = (dirtyFlags & 0x1000L) != 0 ? ViewDataBinding.safeUnbox(selected) : false;
        // Same 0x640 mask as above, reused to gate the tab binding.
        long tabsFlags = dirtyFlags & 0x640L;
        // Worked cases: readOnly TRUE gives editable false and tabsVisible false whatever selected
        // holds. readOnly null with selected TRUE gives editable true and tabsVisible true. A null
        // selected unboxes to false.
        boolean tabsVisible = tabsFlags != 0 ? editable ? selectedValue : false : false;
        // Offline bindings run only when the offline or invalidate bits are set, and views outside
        // this block are left untouched.
        if ((dirtyFlags & 0x480L) != 0) {
            BindingAdapters.bindVisible(this.offlineCloud, offlineValue);
            this.actionHeaderContainer.setForeground(offlineForeground);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The separator follows editable, while segmentsList and readOnlyLayout both follow
            // readOnlyValue, its inverse.
            BindingAdapters.bindVisible(this.actionHeaderSeparator, editableVisible);
            BindingAdapters.bindVisible(this.segmentsList, readOnlyValue);
            BindingAdapters.bindVisible(this.readOnlyLayout, readOnlyValue);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            BindingAdapters.bindVisible(this.stickySegmentContainer, loadingValue);
        }
        // This is the same 0x412 mask used to read the value, so refreshing is never applied from
        // its false default.
        if ((dirtyFlags & 0x412L) != 0) {
            this.swipeRefreshLayout.setRefreshing(refreshing);
        }
        // Tab visibility is rebound whenever selected, readOnly or invalidate is dirty.
        if (tabsFlags != 0) {
            BindingAdapters.bindVisible(this.tabLayout, tabsVisible);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // The theme is applied to the tabs and to the toolbar background in the same pass.
            BindingAdapters.applyThemeToTabs(this.tabLayout, theme);
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(themeColor));
        }
        if ((dirtyFlags & 0x418L) != 0) {
            // The text and the visibility of subtitleText come from different LiveData objects, so
            // each is rebound under its own mask.
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x414L) != 0) {
            BindingAdapters.bindVisible(this.subtitleText, subtitleVisible);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            // The toolbar title is set from the title LiveData only when its bit, viewModel or
            // invalidate is dirty; otherwise it is left unchanged.
            this.toolbar.setTitle(title);
        }
    }

}
