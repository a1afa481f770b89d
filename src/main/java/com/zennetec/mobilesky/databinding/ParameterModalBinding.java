/*
 * Works out, from the input's render type, which of the two lists is visible, and forwards the
 * input's label and the theme into the included toolbar binding held in footerBinding.
 * Invalidation, pending-binding checks, the lifecycle owner and execution are all passed on to
 * that child binding, so parent and child refresh together. Changes inside the toolbar come back
 * through onFieldChange as local field 0 and set bit 0x1. The setters set 0x4 for input and 0x2
 * for theme, and executeBindings chooses its work from those bits.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;

/**
* Binding that exposes a RecyclerView to display the list of parameter choices, and a RecyclerView to
* display the final selections of the parameter. Which of the two lists is shown depends on the render
* type of the input. The layout also holds a floating action button and an included toolbar.
*/
public class ParameterModalBinding extends ParameterChoiceModalBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized to the 8 binding slots. It attaches the
        // toolbar_parameter_modal layout under root slot 0, and its binding is placed in slot 3.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_parameter_modal"},
                new int[]{3},
                new int[]{R.layout.toolbar_parameter_modal});
        // The offline banner, submit button and the two id-found recyclers occupy slots 4 to 7.
        // Slots 1 and 2 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offline_indicator, 4);
        sViewsWithIds.put(R.id.submitFloatingActionButton, 5);
        sViewsWithIds.put(R.id.choice_recycler, 6);
        sViewsWithIds.put(R.id.gridview, 7);
    }

    // Dirty bits: 0x1 toolbar, 0x2 theme, 0x4 input, 0x8 full rebind; 0x10-0x80 render type branches
    private long mDirtyFlags = -1L;

    /**
     * Creates the binding for the given root view.
     * @param bindingComponent the data binding component that contains the bindings
     * @param root the View with which to associate variable changes
     */
    public ParameterModalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ParameterModalBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 1 reserves one observable local field, which is the included toolbar handled as case
        // 0 in onFieldChange. Slots 6 and 7 are recyclers passed after the included binding.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[1]
                , (RecyclerView) bindings[2]
                , (BannerMessageView) bindings[4]
                , (FloatingActionButton) bindings[5]
                , (ContainedChoiceBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.choiceLayout.setTag(null);
        this.choiceList.setTag(null);
        this.selectionList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its own bindings run again when executeBindingsOn is
        // called at the end of the next pass.
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending for the whole modal.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the theme and input ids are accepted; every other id returns false.
        if (104 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else if (32 == variableId) {
            setInput((Input) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInput(@Nullable Input InputArg) {
        this.input = InputArg;
        synchronized(this) {
            // Bit 0x4 lies in mask 0xc but not in 0xa, so a new input updates the list visibility
            // and the label but does not send the theme again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setTheme(@Nullable ThemeColors ThemeArg) {
        this.theme = ThemeArg;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0xa, so a theme change forwards just the theme to the
            // toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same lifecycle owner so that any LiveData it observes follows the
        // same lifecycle.
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included toolbar binding reserved by the 1 passed to the
                // superclass.
                return onToolbarChanged((ContainedChoiceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ContainedChoiceBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change. Any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        ThemeColors theme = this.theme;
        Input input = this.input;
        String inputLabel = null;
        Integer choiceVisibility = 0;
        Integer selectionVisibility = 0;
        RenderType renderType = null;
        // 0xc covers a new input or a full rebind. A null input or null attributes leaves the
        // label and render type null.
        if ((dirtyFlags & 0xcL) != 0) {
            Attributes inputAttributes = null;
            if (input != null) {
                // read input.label
                inputLabel = input.getLabel();
                // read input.attributes
                inputAttributes = input.getAttributes();
            }
            // read input.attributes.renderType
            renderType = inputAttributes != null ? inputAttributes.getRenderType() : null;
            boolean renderTypeImage = false;

            // The check uses == against the enum constant, so a null render type counts as not
            // IMAGE.
            renderTypeImage = renderType == RenderType.IMAGE;
            if((dirtyFlags & 0xcL) != 0) {
                // These branch bits are set only on the local copy of the flags.
                if(renderTypeImage) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // For example, IMAGE shows the selection list and hides the choice list. Any other
            // value, including null, does the reverse, so exactly one list is visible.
            selectionVisibility = renderTypeImage ? View.VISIBLE : View.GONE;
            choiceVisibility = renderTypeImage ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.choiceList.setVisibility(choiceVisibility);
            this.selectionList.setVisibility(selectionVisibility);
            // The label goes to the child through its setter, and that setter schedules the
            // child's own rebind.
            this.footerBinding.setLabel(inputLabel);
        }
        // 0xa covers a theme change or a full rebind. A null theme is forwarded as null.
        if ((dirtyFlags & 0xaL) != 0) {
            this.footerBinding.setTheme(theme);
        }
        // This runs every pass whatever the dirty bits are, so pending toolbar work is applied
        // inside the parent's pass.
        executeBindingsOn(footerBinding);
    }
}
