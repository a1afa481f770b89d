/*
 * Binds a parameter template screen (a title view, a loading layout, a header frame, a list, a
 * progress view, a paging container, two footer buttons and an included toolbar) to a theme, a
 * position, a template model and a parameter view model. Each setter and each observed LiveData
 * change ORs a bit into mDirtyFlags and requests a rebind; executeBindings snapshots the bits,
 * derives branch bits for conditions such as pagination and input state, and updates only the
 * views whose inputs changed. The three included bindings share invalidation, pending checks,
 * lifecycle owner and execution with this one.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.parameter.InputState;
import com.zennetec.mobilesky.parameter.ParameterStateSelected;
import com.zennetec.mobilesky.parameter.ParameterViewModel;
import com.zennetec.mobilesky.ui.core.views.ProgressView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PaginationType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel;

public class ParameterTemplateBinding extends FragmentParameterTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0, the root, includes the toolbar layout as binding slot 8, and index 4 includes
        // two footer button layouts as slots 9 and 10; the banner view is found by its id and
        // placed in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_parameter"},
            new int[] {8},
            new int[] {R.layout.toolbar_parameter});
        sIncludes.setIncludes(4, 
            new String[] {"footer_button", "footer_button"},
            new int[] {9, 10},
            new int[] {R.layout.footer_button, R.layout.footer_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerMessageView, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView6;

    /**
     * mapBindings fills an array of 12 slots, 0 to 11, from the tagged views, the includes and the
     * id table above.
     */
    public ParameterTemplateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ParameterTemplateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, ids 0 to 6, which are exactly the cases
        // handled by onFieldChange.
        super(bindingComponent, root, 7
            , (BannerMessageView) bindings[11]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (FooterButtonBinding) bindings[10]
            , (FooterButtonBinding) bindings[9]
            , (FrameLayout) bindings[1]
            , (ProgressView) bindings[5]
            , (RecyclerView) bindings[2]
            , (ToolbarParameterBinding) bindings[8]
            );
        this.mboundView6 = (LinearLayout) bindings[6];
        // Layout tags are cleared once lookup is done; setRootTag then ties the root view to this
        // binding.
        this.mboundView6.setTag(null);
        this.rootLayout.setTag(null);
        this.linearLayout2.setTag(null);
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.frameLayout.setTag(null);
        this.progressView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so every view is set from the current, possibly null,
        // variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 11, the all bit; every mask executeBindings tests on the stored
                // flags includes it, so one pass updates every view.
                mDirtyFlags = 0x800L;
        }
        // The included bindings keep their own flags, so they are invalidated separately.
        toolbar.invalidateAll();
        prevButton.invalidateAll();
        nextButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any included binding also counts, since executeBindings runs them.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (prevButton.hasPendingBindings()) {
            return true;
        }
        if (nextButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (104 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else if (16 == variableId) {
            setPosition((Integer) variable);
        }
        else if (75 == variableId) {
            setTemplate((ParameterTemplateModel) variable);
        }
        else if (113 == variableId) {
            setParameter((ParameterViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable was not accepted.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable ThemeColors Theme) {
        this.theme = Theme;
        synchronized(this) {
            // Each setter ORs its own bit (theme 0x80, position 0x100, template 0x200, parameter
            // 0x400), notifies its property id and requests a rebind, so several setters called
            // together coalesce into one pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setTemplate(@Nullable ParameterTemplateModel Template) {
        this.template = Template;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setParameter(@Nullable ParameterViewModel Parameter) {
        this.parameter = Parameter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed field changes; the case number is the local field id used at
        // registration, and returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangePrevButton((FooterButtonBinding) object, fieldId);
            case 2 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeToolbar((ToolbarParameterBinding) object, fieldId);
            case 4 :
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeNextButton((FooterButtonBinding) object, fieldId);
            case 6 :
                return onChangeStatus((LiveData<InputState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmpty(LiveData<Boolean> parameterHasTemplate, int fieldId) {
        // LiveData changes arrive with field id 0, so only that id marks the bit; bits 0, 2, 4 and
        // 6 belong to the LiveData registered in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrevButton(FooterButtonBinding prevButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(LiveData<Boolean> parameterIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarParameterBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(LiveData<String> parameterTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNextButton(FooterButtonBinding nextButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(LiveData<InputState> parameterInputState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on so LiveData observed by the included bindings follows the same
        // lifecycle as this binding's own.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        prevButton.setLifecycleOwner(lifecycleOwner);
        nextButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock; branch bits ORed into the local copy
        // below never reach the field.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors theme = this.theme;
        Integer position = this.position;
        ParameterTemplateModel template = this.template;
        ParameterViewModel parameter = this.parameter;
        int theme_secondaryColor = 0;
        int theme_primaryColor = 0;
        boolean templateHasHeader = false;
        boolean paginationAll = false;
        Boolean parameterHasTemplateValue = null;
        LiveData<Boolean> parameterIsLoading = null;
        Boolean parameterIsLoadingValue = null;
        boolean parameterIsLoadingUnboxed = false;
        String parameterTitleValue = null;
        boolean inputStateNotSelected = false;
        boolean inputStateSelected = false;
        boolean positionAboveOne = false;
        boolean notLoading = false;
        boolean showRecyclerView = false;
        boolean showProgressView = false;
        boolean showHeader = false;
        boolean showPager = false;

        // Runs on a theme change or full invalidation; with a null theme both colors stay 0 and
        // are still applied to the buttons below.
        if ((dirtyFlags & 0x880L) != 0 && theme != null) {
            // read theme.secondaryColor()
            theme_secondaryColor = theme.secondaryColor();
            // read theme.primaryColor()
            theme_primaryColor = theme.primaryColor();
        }
        if ((dirtyFlags & 0xf04L) != 0) {
            if ((dirtyFlags & 0xe04L) != 0) {
                // read template.getHeader() != null
                templateHasHeader = (template != null ? template.getHeader() : null) != null;
                if ((dirtyFlags & 0xe04L) != 0) {
                    if (templateHasHeader) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // read template.getPaginationType() == PaginationType.ALL
            paginationAll = (template != null ? template.getPaginationType() : null) == PaginationType.ALL;
            if ((dirtyFlags & 0xf04L) != 0) {
                if (paginationAll) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // Covers the parameter's four LiveData plus the parameter and all bits; each sub-block
        // below re-reads and re-registers only the LiveData whose own bit or parent changed.
        if ((dirtyFlags & 0xc55L) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                LiveData<Boolean> parameterHasTemplate = null;
                if (parameter != null) {
                    // read parameter.hasTemplate
                    parameterHasTemplate = parameter.getHasTemplate();
                }
                // Registering under local id 0 replaces any earlier LiveData on that id; passing
                // null when there is no parameter drops the old observer.
                updateLiveDataRegistration(0, parameterHasTemplate);
                if (parameterHasTemplate != null) {
                    parameterHasTemplateValue = parameterHasTemplate.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                if (parameter != null) {
                    // read parameter.isLoading
                    parameterIsLoading = parameter.isLoading();
                }
                updateLiveDataRegistration(2, parameterIsLoading);
                if (parameterIsLoading != null) {
                    parameterIsLoadingValue = parameterIsLoading.getValue();
                }
                // safeUnbox turns a null or unset value into false, so a missing loading value
                // counts as not loading.
                parameterIsLoadingUnboxed = ViewDataBinding.safeUnbox(parameterIsLoadingValue);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData<String> parameterTitle = null;
                if (parameter != null) {
                    // read parameter.title
                    parameterTitle = parameter.getUploadMessage();
                }
                // Local id 4 is the one onFieldChange routes to onChangeTitle, so changes to this
                // LiveData update the title text.
                updateLiveDataRegistration(4, parameterTitle);
                if (parameterTitle != null) {
                    parameterTitleValue = parameterTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc44L) != 0) {
                LiveData<InputState> parameterInputState = null;
                if (parameter != null) {
                    // read parameter.inputState
                    parameterInputState = parameter.getUploadState();
                }
                updateLiveDataRegistration(6, parameterInputState);
                InputState parameterInputStateValue = null;
                if (parameterInputState != null) {
                    parameterInputStateValue = parameterInputState.getValue();
                }
                // A null state, from no parameter or no value yet, counts as not selected; exactly
                // one of the two booleans is true.
                inputStateNotSelected = parameterInputStateValue != ParameterStateSelected.INSTANCE;
                inputStateSelected = parameterInputStateValue == ParameterStateSelected.INSTANCE;
                if ((dirtyFlags & 0xc44L) != 0) {
                    // Either 0x8000 or 0x200000 always ends up set here, which makes the 0x288000
                    // test below compute notLoading whenever the input state is processed.
                    if (inputStateNotSelected) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xc44L) != 0) {
                    if (inputStateSelected) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                // read position > 1
                positionAboveOne = ViewDataBinding.safeUnbox(position) > 1;
        }
        // isLoading is read again here because the block that read it above may have been skipped,
        // for example when only the input state or the template changed.
        if ((dirtyFlags & 0x288000L) != 0) {
                if (parameter != null) {
                    parameterIsLoading = parameter.isLoading();
                }
            updateLiveDataRegistration(2, parameterIsLoading);
                if (parameterIsLoading != null) {
                    parameterIsLoadingValue = parameterIsLoading.getValue();
                }
                parameterIsLoadingUnboxed = ViewDataBinding.safeUnbox(parameterIsLoadingValue);
                notLoading = !parameterIsLoadingUnboxed;
        }
        if ((dirtyFlags & 0xc44L) != 0) {
                // Example: state not selected and loading false shows the list and hides the
                // progress view; state selected and loading false shows the progress view instead;
                // while loading, both are hidden.
                showRecyclerView = inputStateNotSelected ? notLoading : false;
                showProgressView = inputStateSelected ? notLoading : false;
        }
        if ((dirtyFlags & 0xf04L) != 0) {
                // positionAboveOne keeps its value only under ALL pagination; otherwise the pager
                // is ruled out.
                if (!paginationAll) {
                    positionAboveOne = false;
                }
            if ((dirtyFlags & 0xf04L) != 0) {
                if (positionAboveOne) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        else {
                positionAboveOne = false;
        }
        // The header shows only when the template has one and nothing is loading; && binds before
        // ?:, so both conditions gate notLoading.
        showHeader = (dirtyFlags & 0xe04L) != 0 && templateHasHeader ? notLoading : false;
        // Bit 0x2000 means the pager can show, so the loading value must be known even if no
        // earlier block read it.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (parameter != null) {
                    parameterIsLoading = parameter.isLoading();
                }
            updateLiveDataRegistration(2, parameterIsLoading);
                if (parameterIsLoading != null) {
                    parameterIsLoadingValue = parameterIsLoading.getValue();
                }
                parameterIsLoadingUnboxed = ViewDataBinding.safeUnbox(parameterIsLoadingValue);
                notLoading = !parameterIsLoadingUnboxed;
        }
        // Example: ALL pagination, position 3 and loading false give true; position 1, a null
        // position or loading true give false.
        if ((dirtyFlags & 0xf04L) != 0) {
                // read paginationAll && position > 1 && !parameter.isLoading
                showPager = positionAboveOne ? notLoading : false;
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, parameterTitleValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // The inner linear layout is visible exactly while isLoading holds true.
            BindingAdapters.bindVisible(this.mboundView6, parameterIsLoadingUnboxed);
        }
        if ((dirtyFlags & 0xf04L) != 0) {
            BindingAdapters.bindVisible(this.container, showPager);
        }
        // Theme colors go to the footer buttons, and the theme object itself goes to the included
        // toolbar, which applies it on its own pass.
        if ((dirtyFlags & 0x880L) != 0) {
            nextButton.setBackgroundColor(theme_primaryColor);
            nextButton.setBorderColor(theme_primaryColor);
            prevButton.setBorderColor(theme_secondaryColor);
            prevButton.setTextColor(theme_secondaryColor);
            toolbar.setTheme(theme);
        }
        // These two fixed colors are set only on a full invalidation, since no variable feeds
        // them.
        if ((dirtyFlags & 0x800L) != 0) {
            nextButton.setTextColor(-1);
            prevButton.setBackgroundColor(-1);
        }
        if ((dirtyFlags & 0xe04L) != 0) {
            BindingAdapters.bindVisible(this.frameLayout, showHeader);
        }
        if ((dirtyFlags & 0xc44L) != 0) {
            BindingAdapters.bindVisible(this.progressView, showProgressView);
            BindingAdapters.bindVisible(this.recyclerView, showRecyclerView);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // Forwards the raw Boolean, which is null when there is no parameter or no value yet.
            toolbar.setHasTemplate(parameterHasTemplateValue);
        }
        // Included bindings run last, so the values just set on them are applied in this same
        // pass.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(prevButton);
        ViewDataBinding.executeBindingsOn(nextButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parameter.hasTemplate
        flag 1 (0x2L): prevButton
        flag 2 (0x4L): parameter.isLoading
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): parameter.title
        flag 5 (0x20L): nextButton
        flag 6 (0x40L): parameter.inputState
        flag 7 (0x80L): theme
        flag 8 (0x100L): position
        flag 9 (0x200L): template
        flag 10 (0x400L): parameter
        flag 11 (0x800L): all
        flags 12-13 (0x1000L, 0x2000L): paginationAll && position > 1
        flags 14-15 (0x4000L, 0x8000L): parameter.inputState != ParameterStateSelected
        flags 16-17 (0x10000L, 0x20000L): template.getPaginationType() == ALL
        flags 18-19 (0x40000L, 0x80000L): template.getHeader() != null
        flags 20-21 (0x100000L, 0x200000L): parameter.inputState == ParameterStateSelected
        flag mapping end*/
}
