/*
 * Binds the document template list screen to a ListTemplateViewModel and a ThemeColors value. The
 * constructor maps the inflated hierarchy into a 20-slot array, hands the views to the parent
 * class, and calls invalidateAll to schedule the first pass. Setters, LiveData change callbacks
 * and invalidateAll set bits in mDirtyFlags under the object lock. executeBindings later takes and
 * clears those bits, reads only the template LiveData whose bits are dirty, registers each as an
 * observed local field, and pushes results into visibility, text, refresh and theme adapters. The
 * two included bindings are invalidated, given the lifecycle owner and executed together with this
 * one.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.zennetec.requestor.R;

public class TemplateListBinding extends DocumentTemplatesListBinding {

    /**
     * sIncludes records, for each parent view slot, which layout is included there and at which
     * slot its binding lands. sViewsWithIds gives views that have ids but no binding expressions a
     * fixed slot.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: 0 to 12 are the views cast in the constructor, 13 and 14 hold the two
        // included bindings, and 15 to 19 come from the id map below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The view in slot 1 includes toolbar_simple, whose binding is stored in slot 13; slot 5
        // includes layout_new_update_message, with its binding in slot 14.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_simple"},
            new int[] {13},
            new int[] {R.layout.toolbar_simple});
        sIncludes.setIncludes(5, 
            new String[] {"layout_new_update_message"},
            new int[] {14},
            new int[] {R.layout.layout_new_update_message});
        sViewsWithIds = new android.util.SparseIntArray();
        // The coordinator id comes from a different R class than the other ids, but it is mapped
        // into the same table.
        sViewsWithIds.put(com.zennetec.cabrillo.R.id.coordinator, 15);
        sViewsWithIds.put(R.id.bannerMessageView, 16);
        sViewsWithIds.put(R.id.btn_reset, 17);
        sViewsWithIds.put(R.id.rv_header_group, 18);
        sViewsWithIds.put(R.id.filters_layout, 19);
    }
    /**
     * Slot 10 is kept here as a private field instead of going to the parent constructor;
     * executeBindings writes the title text into it.
     */
    private final com.zennetec.sdk.mam.ui.views.TextView titleView;

    /**
     * mapBindings walks root and uses the two tables above to fill a 20-element array, which the
     * private constructor then casts entry by entry.
     */
    public TemplateListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private TemplateListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the count of observed local fields, matching slots 0 to 12 in onFieldChange and in
        // the updateLiveDataRegistration calls.
        super(bindingComponent, root, 13
            , (android.widget.Button) bindings[11]
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[16]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.zennetec.mobilesky.databinding.StringValueBinding) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.zennetec.mobilesky.databinding.ToolbarSimpleBinding) bindings[13]
            );
        // Clears the tags that the layout placed on these views for mapBindings, so the binding
        // markers do not stay on the views after lookup.
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.buttonBar.setTag(null);
        this.drawer.setTag(null);
        this.emptyContainer.setTag(null);
        this.listContainer.setTag(null);
        this.footer.setTag(null);
        this.headerBar.setTag(null);
        this.tabs.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView = (com.zennetec.sdk.mam.ui.views.TextView) bindings[10];
        this.titleView.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones initial value. 0x8000
                // is the single "everything" bit: each mask in executeBindings that tests setter
                // or field bits includes it, so this one bit forces all those blocks to run.
                mDirtyFlags = 0x8000L;
        }
        // Included bindings keep their own dirty state, so they are invalidated explicitly before
        // one rebind is requested for the whole tree.
        toolbar.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the bits under the same lock the setters and change handlers write under. The
        // included bindings are then asked in turn, and the first one with pending work makes the
        // answer true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable id to its setter: 104 reaches setTheme and 113 reaches setTemplate.
     * Any other id returns false, so the caller can tell that the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (104 == variableId) {
            setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
        }
        else if (113 == variableId) {
            setTemplate((com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTheme(com.zennetec.mobilesky.ui.theming.ThemeColors Theme) {
        // Writes the field, then sets bit 0x2000. Only the 0xa000 block in executeBindings tests
        // that bit, so a theme change reapplies the tab and toolbar theme without re-reading the
        // template.
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // notifyPropertyChanged lets listeners on this binding see the new variable. requestRebind
        // schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setTemplate(com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateViewModel Template) {
        // Bit 0x4000 appears in each source mask that reads the template, so a new view model
        // makes the next pass re-read its LiveData and move the slot registrations to it.
        this.mTemplate = Template;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Gives the included bindings the same owner, so their LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Each
        // handler turns it into one dirty bit, 1 << localFieldId. For example, slot 3, registered
        // with the title LiveData, sets 0x8. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoadState((com.zennetec.sdk.utils.lifecycle.BooleanLiveData) object, fieldId);
            case 2 :
                return onChangeHeaderState((com.zennetec.sdk.utils.lifecycle.BooleanLiveData) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeRetryState((com.zennetec.sdk.utils.lifecycle.BooleanLiveData) object, fieldId);
            case 5 :
                return onChangeToolbar((com.zennetec.mobilesky.databinding.ToolbarSimpleBinding) object, fieldId);
            case 6 :
                return onChangeSaveState((com.zennetec.sdk.utils.lifecycle.BooleanLiveData) object, fieldId);
            case 7 :
                return onChangeUpdateMessage((com.zennetec.mobilesky.databinding.StringValueBinding) object, fieldId);
            case 8 :
                return onChangeRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeEmptyState((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeItemsState((com.zennetec.sdk.utils.lifecycle.BooleanLiveData) object, fieldId);
            case 12 :
                return onChangeSearchText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        // Only fieldId 0, a change of the observed object as a whole, sets the bit. Returning true
        // makes the library request a rebind. Every handler below follows this same pattern with
        // its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadState(com.zennetec.sdk.utils.lifecycle.BooleanLiveData LoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderState(com.zennetec.sdk.utils.lifecycle.BooleanLiveData HeaderState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRetryState(com.zennetec.sdk.utils.lifecycle.BooleanLiveData RetryState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.zennetec.mobilesky.databinding.ToolbarSimpleBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaveState(com.zennetec.sdk.utils.lifecycle.BooleanLiveData SaveState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateMessage(com.zennetec.mobilesky.databinding.StringValueBinding UpdateMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.LiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemsState(com.zennetec.sdk.utils.lifecycle.BooleanLiveData ItemsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchText(androidx.lifecycle.LiveData<java.lang.String> SearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables once into locals, so the whole pass works with a single theme and a
        // single template even if a setter runs meanwhile.
        com.zennetec.mobilesky.ui.theming.ThemeColors theme = mTheme;
        com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateViewModel template = mTemplate;
        boolean templateEmptyState = false;
        boolean templateEmptyState1 = false;
        boolean templateEmptyStateFlag = false;
        boolean templateLoadingFlag = false;
        boolean templateLoadingState = false;
        boolean templateNotLoadingState = false;
        boolean templateSubmitEnabled = false;
        boolean templateLoadingSource = false;
        java.lang.String templateSubtitle = null;
        boolean templateCellFiltersEnabled = false;
        boolean templateHasNoParamFilters = false;
        boolean hasParamFilters = false;
        boolean showCellFilters = false;
        boolean emptyStateOrHasParamFilters = false;
        java.lang.String templateTitle = null;
        boolean templateFooterState = false;
        java.lang.String templateEmptyMessage2 = null;
        boolean footerRequested = false;
        boolean filtersHidden = false;
        int footerVisibility = 0;

        // 0xdf5f covers the invalidate bit, the template bit and the slot bits that drive template
        // reads. It excludes the theme bit 0x2000, so a theme-only change skips every template
        // read.
        if ((dirtyFlags & 0xdf5fL) != 0) {
            if ((dirtyFlags & 0xc001L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> templateEmptyStateLiveData = null;
                if (template != null) {
                    // With a null template the LiveData stays null. The registration call then
                    // drops any observer held in slot 0, and safeUnbox turns the missing value
                    // into false.
                    templateEmptyStateLiveData = template.getEmptyStateLiveData();
                }
                // Registering under slot 0 makes later changes arrive in onFieldChange as local
                // field 0, which sets 0x1 and brings this block back through mask 0xc001.
                updateLiveDataRegistration(0, templateEmptyStateLiveData);
                templateEmptyState = androidx.databinding.ViewDataBinding.safeUnbox(templateEmptyStateLiveData != null ? templateEmptyStateLiveData.getValue() : null);
                // buttonBar later receives this negation and listContainer the plain value, so the
                // two views always get opposite values.
                templateEmptyState1 = androidx.databinding.ViewDataBinding.safeUnbox(!templateEmptyState);
            }
            if ((dirtyFlags & 0xd81aL) != 0) {
                androidx.lifecycle.LiveData templateEmptyStateFlagLiveData = null;
                if (template != null) {
                    templateEmptyStateFlagLiveData = template.getEmptyStateFlag();
                }
                updateLiveDataRegistration(1, templateEmptyStateFlagLiveData);
                templateEmptyStateFlag = androidx.databinding.ViewDataBinding.safeUnbox(templateEmptyStateFlagLiveData != null ? (java.lang.Boolean) templateEmptyStateFlagLiveData.getValue() : null);
                // Records the flag's outcome as extra bits above the source bits: 0x200000 or
                // 0x100000 for the 0xc812 group, and 0x80000000 or 0x40000000 for the 0xd00a
                // group. Later blocks test these bits so that only the LiveData on the chosen side
                // of each conditional is read.
                if((dirtyFlags & 0xc812L) != 0) {
                    if(templateEmptyStateFlag) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xd00aL) != 0) {
                    if(templateEmptyStateFlag) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                androidx.lifecycle.LiveData templateLoadingFlagLiveData = null;
                if (template != null) {
                    templateLoadingFlagLiveData = template.loadingFlag;
                }
                updateLiveDataRegistration(2, templateLoadingFlagLiveData);
                templateLoadingFlag = androidx.databinding.ViewDataBinding.safeUnbox(templateLoadingFlagLiveData != null ? (java.lang.Boolean) templateLoadingFlagLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                androidx.lifecycle.LiveData templateLoadingStateLiveData = null;
                if (template != null) {
                    templateLoadingStateLiveData = template.getLoadingState();
                }
                updateLiveDataRegistration(6, templateLoadingStateLiveData);
                templateLoadingState = androidx.databinding.ViewDataBinding.safeUnbox(templateLoadingStateLiveData != null ? (java.lang.Boolean) templateLoadingStateLiveData.getValue() : null);
                templateNotLoadingState = androidx.databinding.ViewDataBinding.safeUnbox(!templateLoadingState);
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                androidx.lifecycle.LiveData templateSubmitEnabledLiveData = null;
                if (template != null) {
                    templateSubmitEnabledLiveData = template.getSubmitEnabled();
                }
                updateLiveDataRegistration(8, templateSubmitEnabledLiveData);
                templateSubmitEnabled = androidx.databinding.ViewDataBinding.safeUnbox(templateSubmitEnabledLiveData != null ? (java.lang.Boolean) templateSubmitEnabledLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                androidx.lifecycle.LiveData templateLoadingSourceLiveData = null;
                if (template != null) {
                    templateLoadingSourceLiveData = template.getLoadingSource();
                }
                updateLiveDataRegistration(9, templateLoadingSourceLiveData);
                templateLoadingSource = androidx.databinding.ViewDataBinding.safeUnbox(templateLoadingSourceLiveData != null ? (java.lang.Boolean) templateLoadingSourceLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> templateSubtitleLiveData = null;
                if (template != null) {
                    templateSubtitleLiveData = template.getSubtitle();
                }
                updateLiveDataRegistration(10, templateSubtitleLiveData);
                // Strings are passed through unchanged, so a null template or a null value reaches
                // the subtitle binding as null.
                templateSubtitle = templateSubtitleLiveData != null ? templateSubtitleLiveData.getValue() : null;
            }
        }
        // Runs the branch-specific reads. isCellFiltersEnabled is read when the empty-state flag
        // was true, and hasNoParamFilters when it was false.
        if ((dirtyFlags & 0x40200000L) != 0) {
            if((dirtyFlags & 0x200000L) != 0) {
                    if (template != null) {
                        templateCellFiltersEnabled = template.isCellFiltersEnabled();
                    }
                if((dirtyFlags & 0x10000L) != 0) {
                    if(templateCellFiltersEnabled) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            if((dirtyFlags & 0x40000000L) != 0) {
                    if (template != null) {
                        templateHasNoParamFilters = template.hasNoParamFilters();
                    }
                hasParamFilters = !templateHasNoParamFilters;
            }
        }

        if ((dirtyFlags & 0xc812L) != 0) {
                // emptyStateFlag ? cellFiltersEnabled : false
                showCellFilters = templateEmptyStateFlag ? templateCellFiltersEnabled : false;
            if((dirtyFlags & 0xc812L) != 0) {
                if(showCellFilters) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        // With the flag true, the result is true without consulting the filters; with it false,
        // the result equals hasParamFilters. Bit 0x80000 then selects reading the second empty
        // message, and 0x40000 selects reading the title.
        if ((dirtyFlags & 0xd00aL) != 0) {
                // emptyStateFlag ? true : !hasNoParamFilters()
                emptyStateOrHasParamFilters = templateEmptyStateFlag ? true : hasParamFilters;
            if((dirtyFlags & 0xd00aL) != 0) {
                if(emptyStateOrHasParamFilters) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // The title, footer state and second empty message LiveData are read and registered in
        // slots 3, 11 and 12 only when their branch bit is set.
        if ((dirtyFlags & 0x200c0000L) != 0) {
            if((dirtyFlags & 0x40000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> templateTitleLiveData = null;
                    if (template != null) {
                        templateTitleLiveData = template.getTitleLiveData();
                    }
                updateLiveDataRegistration(3, templateTitleLiveData);
                    templateTitle = templateTitleLiveData != null ? templateTitleLiveData.getValue() : null;
            }
            if((dirtyFlags & 0x20000000L) != 0) {
                    androidx.lifecycle.LiveData templateFooterStateLiveData = null;
                    if (template != null) {
                        templateFooterStateLiveData = template.getFooterState();
                    }
                updateLiveDataRegistration(11, templateFooterStateLiveData);
                    templateFooterState = androidx.databinding.ViewDataBinding.safeUnbox(templateFooterStateLiveData != null ? (java.lang.Boolean) templateFooterStateLiveData.getValue() : null);
                if((dirtyFlags & 0x20000000L) != 0) {
                    if(templateFooterState) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            if((dirtyFlags & 0x80000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> templateEmptyMessage2LiveData = null;
                    if (template != null) {
                        templateEmptyMessage2LiveData = template.getEmptyMessage2();
                    }
                updateLiveDataRegistration(12, templateEmptyMessage2LiveData);
                    templateEmptyMessage2 = templateEmptyMessage2LiveData != null ? templateEmptyMessage2LiveData.getValue() : null;
            }
        }
        // Picks the text for titleView. For example, flag false and hasNoParamFilters() true give
        // false, so the title LiveData value is shown; flag true shows the second empty message.
        // When the mask does not match, the value is null, but titleView is not touched because
        // its setText uses the same mask.
        if ((dirtyFlags & 0xd00aL) != 0) {
                templateTitle = emptyStateOrHasParamFilters ? templateEmptyMessage2 : templateTitle;
        }
        else {
                templateTitle = null;
        }
        // 0x4000000 means the footer state was false, so the param-filter check decides
        // footerRequested.
        if ((dirtyFlags & 0x4000000L) != 0) {
                if(template != null) {
                    templateHasNoParamFilters = template.hasNoParamFilters();
                }
            hasParamFilters = !templateHasNoParamFilters;
        }
        if ((dirtyFlags & 0x20000000L) != 0) {
                // footerState ? true : !hasNoParamFilters()
                footerRequested = templateFooterState ? true : hasParamFilters;
        }
        // footerRequested survives only when showCellFilters is true. Bit 0x20000 or 0x10000
        // records the result, and 0x10000 leads to the cell-filter and filter-visibility reads
        // below.
        if ((dirtyFlags & 0xc812L) != 0) {
                footerRequested = showCellFilters ? footerRequested : false;
            if((dirtyFlags & 0xc812L) != 0) {
                if(footerRequested) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        else {
                footerRequested = false;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
                if(template != null) {
                    templateCellFiltersEnabled = template.isCellFiltersEnabled();
                }
            if((dirtyFlags & 0x10000L) != 0) {
                if(templateCellFiltersEnabled) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // When template is null, the earlier templateHasNoParamFilters value is reused instead of
        // calling the view model.
        if ((dirtyFlags & 0x800000L) != 0) {
                hasParamFilters = !(template != null ? template.hasNoParamFilters() : templateHasNoParamFilters);
        }
        // Outside the 0x10000 path, hasParamFilters is reset to false. So 0x2000000 is set only
        // when the footer was not requested, cell filters are enabled and param filters exist.
        if ((dirtyFlags & 0x10000L) != 0) {
                // cellFiltersEnabled ? !hasNoParamFilters() : false
                hasParamFilters = templateCellFiltersEnabled ? hasParamFilters : false;
            if((dirtyFlags & 0x10000L) != 0) {
                if(hasParamFilters) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        else {
                hasParamFilters = false;
        }
        // filtersHidden becomes the negation of the filter-visibility LiveData, which is read and
        // registered in slot 4 only on this path.
        if ((dirtyFlags & 0x2000000L) != 0) {
                androidx.lifecycle.LiveData templateFilterVisibility = null;
                if (template != null) {
                    templateFilterVisibility = template.getFilterVisibility();
                }
            updateLiveDataRegistration(4, templateFilterVisibility);
                filtersHidden = !androidx.databinding.ViewDataBinding.safeUnbox(templateFilterVisibility != null ? (java.lang.Boolean) templateFilterVisibility.getValue() : null);
        }
        // Forces false whenever the filter-visibility path was not taken, so a value left from an
        // earlier step cannot leak into the footer.
        if ((dirtyFlags & 0x10000L) == 0 || !hasParamFilters) {
                filtersHidden = false;
        }
        // Worked case: showCellFilters true and footer state true make footerRequested true, so
        // filtersHidden is true and the footer is VISIBLE. With footerRequested false, cell
        // filters enabled, param filters present and the visibility LiveData holding false,
        // filtersHidden is also true and the footer is VISIBLE. Otherwise the footer is GONE.
        if ((dirtyFlags & 0xc812L) != 0) {
                filtersHidden = footerRequested ? true : filtersHidden;
            if((dirtyFlags & 0xc812L) != 0) {
                if(filtersHidden) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
                footerVisibility = filtersHidden ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Each view is updated only when a bit it depends on is dirty, so views unaffected by a
        // change keep their current state.
        if ((0xc002L & dirtyFlags) != 0) {
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.actionButton, emptyStateOrHasParamFilters);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.buttonBar, templateEmptyState1);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.listContainer, templateEmptyState);
        }
        // emptyContainer follows the loading state and recyclerView follows its negation, so a
        // change flips both in the same pass.
        if ((0xc040L & dirtyFlags) != 0) {
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.emptyContainer, templateLoadingState);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.recyclerView, templateNotLoadingState);
        }
        if ((dirtyFlags & 0xc812L) != 0) {
                this.footer.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.headerBar, templateSubmitEnabled);
        }
        // 0xa000 is the invalidate bit plus the theme bit, so theming runs on the first pass and
        // after every setTheme.
        if ((dirtyFlags & 0xa000L) != 0) {
                com.zennetec.mobilesky.utils.bindings.BindingAdapters.applyThemeToTabs(this.tabs, theme);
            this.toolbar.setTheme(theme);
        }
        if ((dirtyFlags & 0xd00aL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, templateTitle);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
                // Hands the subtitle to the included binding through its setter; that binding is
                // executed at the end of this pass.
                this.toolbarBinding.setText(templateSubtitle);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
                // setRefreshing follows the loading flag, while bindRefreshEnabled below receives
                // the loading-source value.
                this.swipeRefresh.setRefreshing(templateLoadingFlag);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindRefreshEnabled(this.swipeRefresh, templateLoadingSource);
        }

        // Included bindings run last, after this pass has given them their theme and text, so
        // their views reflect the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
