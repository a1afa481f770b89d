/*
 * Concrete binding for the map template screen. It maps the inflated view tree into the
 * DocumentTemplateBinding fields, observes the LiveData exposed by a MapTemplateViewModel and, on
 * each rebind, sets the visibility and text of the card, title, progress, list and update message.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits, reads only the sources whose bits are set,
 * applies the results and then runs the two included bindings. The toolbar and banner includes are
 * invalidated, given the lifecycle owner and checked for pending work together with this binding.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;

public class MapTemplateBindingImpl extends DocumentTemplateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots match the count passed to mapBindings. The toolbar_simple layout included
        // under view 1 goes into slot 8, and layout_new_update_message included under view 7 goes
        // into slot 9.
        sIncludes =  new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1,
            new String[] {"toolbar_simple"},
            new int[] {8},
            new int[] {R.layout.toolbar_simple});
        sIncludes.setIncludes(7,
            new String[] {"layout_new_update_message"},
            new int[] {9},
            new int[] {R.layout.layout_new_update_message});
        // Views found by id rather than by binding tag fill slots 10 to 18; the constructor then
        // casts each slot to the type the superclass expects.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zennetec.cabrillo.R.id.container, 10);
        sViewsWithIds.put(R.id.bannerMessageView, 11);
        sViewsWithIds.put(R.id.filer_server_filter_view, 12);
        sViewsWithIds.put(R.id.btn_reset, 13);
        sViewsWithIds.put(R.id.map_template_coordinator_layout, 14);
        sViewsWithIds.put(R.id.bottom_sheet_linear_layout, 15);
        sViewsWithIds.put(R.id.divider_image_view, 16);
        sViewsWithIds.put(R.id.emptyStateContainer, 17);
        sViewsWithIds.put(R.id.filters_layout, 18);
    }
    @NonNull
    private final android.widget.FrameLayout loadingContainer;
    /**
     * Slot 6; executeBindings drives its visibility through updateMessageVisible.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout updateMessageLayout;

    /**
     * mapBindings walks root once, filling the 19-slot array from binding tags, the include table
     * and the id table, before the private constructor casts the slots.
     */
    public MapTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MapTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed up is the number of local observable fields, matching cases 0 to 7 in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14]
            , (com.zennetec.mobilesky.databinding.StringValueBinding) bindings[9]
            , (com.zennetec.mobilesky.ui.core.views.ProgressView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.zennetec.mobilesky.databinding.ToolbarSimpleBinding) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            );
        // Clearing the binding tags marks these views as already mapped; setRootTag then links
        // root back to this binding so the binding can be looked up from the view.
        this.card.setTag(null);
        this.drawer.setTag(null);
        this.rootContent.setTag(null);
        this.updateMessageLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.updateMessageLayout.setTag(null);
        this.loadingContainer = (android.widget.FrameLayout) bindings[7];
        this.loadingContainer.setTag(null);
        this.progress.setTag(null);
        this.list.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass applies every value, including
        // the nulls that an unset view model produces.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The setters and field callbacks never set 0x400, yet it is part of every group
                // mask tested in executeBindings (0x6af, 0x60a, 0x604, 0x621, 0x680, 0x500).
                // Assigning it forces all groups on the next pass.
                mDirtyFlags = 0x400L;
        }
        // Included bindings keep their own dirty state, so each is invalidated separately before a
        // single rebind is requested.
        toolbarInclude.invalidateAll();
        bannerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either include still has dirty bits; the flag is
        // read under the same lock its writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (bannerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ids 104 (theme) and 113 (mapState) are handled. Any other id returns
        // false, so the caller can tell that the variable does not belong to this layout.
        if (104 == variableId) {
            setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
        }
        else if (113 == variableId) {
            setMapState((com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors Theme) {
        this.theme = Theme;
        synchronized(this) {
            // 0x100 only feeds the 0x500 check in executeBindings, so a theme change re-pushes the
            // theme to the toolbar include and touches nothing else.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setMapState(@Nullable com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel MapState) {
        this.mapState = MapState;
        synchronized(this) {
            // 0x200 is in every mapState-driven mask (0x6af, 0x60a, 0x604, 0x621, 0x680), so
            // swapping the view model re-reads and re-registers all of its LiveData.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both includes so their own LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        bannerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration. Each case sets
        // dirty bit 1 << id; for example, slot 5 sets 0x20, so the next executeBindings recomputes
        // the values derived from that source.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSortItem((com.zennetec.sdk.utils.lifecycle.BooleanLiveData) object, fieldId);
            case 2 :
                return onChangeSelectedItem((com.zennetec.sdk.utils.lifecycle.BooleanLiveData) object, fieldId);
            case 3 :
                return onChangeTitleData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeToolbar((com.zennetec.mobilesky.databinding.ToolbarSimpleBinding) object, fieldId);
            case 5 :
                return onChangeFilterItem((com.zennetec.sdk.utils.lifecycle.BooleanLiveData) object, fieldId);
            case 6 :
                return onChangeUpdateMessage((com.zennetec.mobilesky.databinding.StringValueBinding) object, fieldId);
            case 7 :
                return onChangeSubtitleData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingData(androidx.lifecycle.LiveData<java.lang.Boolean> LoadingData, int fieldId) {
        // fieldId 0 is a whole-value change. Other property ids return false, and then no rebind
        // is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortItem(com.zennetec.sdk.utils.lifecycle.BooleanLiveData SortItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedItem(com.zennetec.sdk.utils.lifecycle.BooleanLiveData SelectedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleData(androidx.lifecycle.LiveData<java.lang.String> TitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.zennetec.mobilesky.databinding.ToolbarSimpleBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterItem(com.zennetec.sdk.utils.lifecycle.BooleanLiveData FilterItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateMessage(com.zennetec.mobilesky.databinding.StringValueBinding UpdateMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleData(androidx.lifecycle.LiveData<java.lang.String> SubtitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock. A change that arrives while this pass runs
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.mobilesky.ui.theming.ThemeColors theme = this.theme;
        com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel mapState = this.mapState;
        java.lang.String subtitleDataGetValue = null;
        java.lang.String titleDataGetValue = null;
        java.lang.String mapStateFilterTitle = null;
        boolean mapStateFilterActiveValue = false;
        boolean mapStateLoadingFlagValue = false;
        boolean mapStateLoadingFlagValueNot = false;
        boolean mapStateGetLoadingStateValue = false;
        boolean mapStateGetLoadingStateValueNot = false;
        boolean mapStateGetEmptyStateLiveDataValue = false;
        boolean titleTextVisible = false;
        boolean updateMessageVisible = false;
        boolean cardVisible = false;

        // 0x6af is the union of the four masks tested inside (0x60a, 0x604, 0x621, 0x680), so the
        // whole block is skipped when no mapState-derived source changed.
        if ((dirtyFlags & 0x6afL) != 0) {


                // Runs for slot 1 (0x2), the title slot 3 (0x8), a mapState change or full
                // invalidation. The title is included here because the title that gets chosen
                // depends on this flag.
                if ((dirtyFlags & 0x60aL) != 0) {
                        androidx.lifecycle.LiveData mapStateFilterActive = null;
                        if (mapState != null) {
                            mapStateFilterActive = mapState.filterActive;
                        }
                        // Re-registering slot 1 moves the observer to the current LiveData, or
                        // removes it when that is null, so a later change arrives as localFieldId
                        // 1 and sets 0x2.
                        updateLiveDataRegistration(1, mapStateFilterActive);


                        // safeUnbox turns a missing LiveData or a null value into false.
                        mapStateFilterActiveValue = androidx.databinding.ViewDataBinding.safeUnbox(mapStateFilterActive != null ? (java.lang.Boolean) mapStateFilterActive.getValue() : null);
                    if((dirtyFlags & 0x60aL) != 0) {
                        // The result picks which title source is read later: 0x1000 selects the
                        // filter title and 0x800 the title LiveData. For example, filterActive
                        // true sets 0x1000, so only getFilterTitle is called below.
                        if(mapStateFilterActiveValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }
                // Runs for slot 2 (0x4); progress and list are later shown as exact opposites of
                // this one flag.
                if ((dirtyFlags & 0x604L) != 0) {
                        androidx.lifecycle.LiveData mapStateLoadingFlag = null;
                        if (mapState != null) {
                            mapStateLoadingFlag = mapState.loadingFlag;
                        }
                        updateLiveDataRegistration(2, mapStateLoadingFlag);


                        mapStateLoadingFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(mapStateLoadingFlag != null ? (java.lang.Boolean) mapStateLoadingFlag.getValue() : null);
                        mapStateLoadingFlagValueNot = !mapStateLoadingFlagValue;
                }
                // Runs when slot 5 (0x20) or slot 0 (0x1) changed, since card, title and
                // update-message visibility combine the loading state with the value registered in
                // slot 0.
                if ((dirtyFlags & 0x621L) != 0) {
                        androidx.lifecycle.LiveData mapStateGetLoadingState = null;
                        if (mapState != null) {
                            mapStateGetLoadingState = mapState.getLoadingState();
                        }
                        updateLiveDataRegistration(5, mapStateGetLoadingState);


                        mapStateGetLoadingStateValue = androidx.databinding.ViewDataBinding.safeUnbox(mapStateGetLoadingState != null ? (java.lang.Boolean) mapStateGetLoadingState.getValue() : null);
                    if((dirtyFlags & 0x20621L) != 0) {
                        if(mapStateGetLoadingStateValue) {
                                // 0x4000 requests that the empty-state LiveData be read below; it
                                // is set only when the loading state is true.
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x621L) != 0) {
                        if(mapStateGetLoadingStateValue) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        mapStateGetLoadingStateValueNot = !mapStateGetLoadingStateValue;
                    if((dirtyFlags & 0x621L) != 0) {
                        if(mapStateGetLoadingStateValueNot) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                }
                // Runs for slot 7 (0x80); the subtitle value is later written into the banner
                // include's text.
                if ((dirtyFlags & 0x680L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> mapStateGetSubtitle = null;
                        if (mapState != null) {
                            mapStateGetSubtitle = mapState.getSubtitle();
                        }
                        updateLiveDataRegistration(7, mapStateGetSubtitle);


                        if (mapStateGetSubtitle != null) {
                            subtitleDataGetValue = mapStateGetSubtitle.getValue();
                        }
                }
        }
        // 0x15800 gathers the derived bits set above, so this block only reads the sources that an
        // earlier branch selected.
        if ((dirtyFlags & 0x15800L) != 0) {
                // Entered only when the loading state read above was true, which set 0x4000 and
                // 0x10000. Slot 0 is re-registered here to the empty-state LiveData.
                if ((dirtyFlags & 0x14000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> mapStateGetEmptyStateLiveData = null;
                        if (mapState != null) {
                            mapStateGetEmptyStateLiveData = mapState.getEmptyStateLiveData();
                        }
                        updateLiveDataRegistration(0, mapStateGetEmptyStateLiveData);


                        mapStateGetEmptyStateLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(mapStateGetEmptyStateLiveData != null ? mapStateGetEmptyStateLiveData.getValue() : null);
                    if((dirtyFlags & 0x4000L) != 0) {
                        // The title is visible only while the empty state is false; for example,
                        // loading state true and empty state false give titleTextVisible true.
                        titleTextVisible = !mapStateGetEmptyStateLiveDataValue;
                    }
                }
                // Read only when filterActive was false (0x800), so the title LiveData is observed
                // through slot 3 only while no filter is active.
                if ((dirtyFlags & 0x800L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> mapStateGetTitleLiveData = null;
                        if (mapState != null) {
                            mapStateGetTitleLiveData = mapState.getTitleLiveData();
                        }
                        updateLiveDataRegistration(3, mapStateGetTitleLiveData);


                        if (mapStateGetTitleLiveData != null) {
                            titleDataGetValue = mapStateGetTitleLiveData.getValue();
                        }
                }
                // Read only when filterActive was true (0x1000). getFilterTitle returns a plain
                // String, not LiveData, so a later change to it shows only after a filterActive or
                // mapState change.
                if ((dirtyFlags & 0x1000L) != 0) {
                        if (mapState != null) {
                            mapStateFilterTitle = mapState.getFilterTitle();
                        }
                }
        }
        // the filter title replaces the regular title while a filter is active
        java.lang.String mapStateTitle = null;
        // Outside the 0x60a group mapStateTitle stays null, but it is then not applied, because
        // the setText below uses the same mask.
        if ((dirtyFlags & 0x60aL) != 0) {
            mapStateTitle = mapStateFilterActiveValue ? mapStateFilterTitle : titleDataGetValue;
        }
        // A false loading state hides the title and shows the card, since
        // mapStateGetLoadingStateValueNot is true; a true loading state makes the card follow
        // titleTextVisible. Example: loading true and empty true give card hidden, title hidden
        // and update message visible.
        if ((dirtyFlags & 0x20621L) != 0) {
            if (!mapStateGetLoadingStateValue) {
                titleTextVisible = false;
            }
            cardVisible = (dirtyFlags & 0x621L) != 0 ? (mapStateGetLoadingStateValueNot ? true : titleTextVisible) : false;
        }
        else {
            // With none of these bits set both values stay false, but the visibility calls below
            // are skipped under the matching condition, so the views keep their current state.
            titleTextVisible = false;
            cardVisible = false;
        }
        // The update message is shown only when the loading state and the empty state are both
        // true.
        if ((dirtyFlags & 0x621L) != 0 && mapStateGetLoadingStateValue) {
            updateMessageVisible = mapStateGetEmptyStateLiveDataValue;
        }
        // The three visibilities are written together, so card, update message and title always
        // reflect the same pass.
        if ((dirtyFlags & 0x621L) != 0) {
            BindingAdapters.bindVisible(this.card, cardVisible);
            BindingAdapters.bindVisible(this.updateMessageLayout, updateMessageVisible);
            BindingAdapters.bindVisible(this.titleText, titleTextVisible);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.bannerInclude.setText(subtitleDataGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // Progress and list always get opposite visibility from the same flag; a null flag
            // hides progress and shows the list.
            BindingAdapters.bindVisible(this.progress, mapStateLoadingFlagValue);
            BindingAdapters.bindVisible(this.list, mapStateLoadingFlagValueNot);
        }
        // 0x500 is the theme bit 0x100 plus the full-invalidation bit 0x400.
        if ((dirtyFlags & 0x500L) != 0) {
            this.toolbarInclude.setTheme(theme);
        }
        if ((dirtyFlags & 0x60aL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mapStateTitle);
        }
        // The includes run their own pending bindings last, after this pass has pushed new values
        // such as the theme and banner text into them.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(bannerInclude);
    }
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x400, which still
     * selects every group.
     */
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
