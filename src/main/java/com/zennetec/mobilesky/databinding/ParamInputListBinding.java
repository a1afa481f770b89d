/*
 * Binds the parameter-input list screen to a ThemeColors and a ParamInputListViewModel. The
 * toolbar background takes the brand color, and the select-all checkbox is tinted with the
 * secondary color. The error text follows the model's error flag and message, and the select-all
 * box appears only in multi-select mode while search is inactive. setTheme and setListModel store
 * their values, set dirty bits and request a rebind; setListModel also observes the model, so its
 * property changes arrive through onFieldChange. executeBindings snapshots and clears the bits
 * under the lock, then recomputes only the values whose masks are hit.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.params.input.list.ParamInputListViewModel;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ParamInputListBinding extends FragmentParamInputListBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 4 to 9 are found by view id. Slots 0 to 3 hold the tagged root layout, toolbar, a
        // text view and the checkbox, and the constructor clears their tags.
        viewIdMap.put(R.id.param_input_list_constraint_layout, 4);
        viewIdMap.put(com.zennetec.cabrillo.R.id.title, 5);
        viewIdMap.put(R.id.param_input_view, 6);
        viewIdMap.put(R.id.searchView, 7);
        viewIdMap.put(R.id.recyclerView, 8);
        viewIdMap.put(R.id.submitFloatingActionButton, 9);
    }

    /**
     * Bits are 0x1 searchActive, 0x2 list model replaced or its property 0 changed, 0x4 theme, 0x8
     * model property 87, 0x10 model property 86 and 0x20 full rebind. 0x40 and 0x80 record the
     * single- or multi-select branch inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public ParamInputListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private ParamInputListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to the model's searchActive flag and slot 1 to the
        // model itself.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[6]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[2]
                , (ParamsSearchView) bindings[7]
                , (CheckBox) bindings[3]
                , (FloatingActionButton) bindings[9]
                , (TextView) bindings[5]
                , (Toolbar) bindings[1]);
        this.rootLayout.setTag(null);
        this.errorText.setTag(null);
        this.selectAllBox.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 104 carries the theme and id 113 the list model; any other id returns false.
        if (104 == variableId) {
            setTheme((ThemeColors) variable);
        } else if (113 == variableId) {
            setListModel((ParamInputListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTheme(ThemeColors theme) {
        this.theme = theme;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setListModel(ParamInputListViewModel listModel) {
        // Moves slot 1's observer from the previous model to this one, or drops it for null, so
        // only the current model's property changes mark bits dirty.
        updateRegistration(1, listModel);
        this.listModel = listModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeListModelSearchActive((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeListModel((ParamInputListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListModelSearchActive(ObservableBoolean listModelSearchActive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListModel(ParamInputListViewModel listModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        // A property 87 change re-reads only hasError (mask 0x2a), and a property 86 change only
        // the error message (mask 0x32); neither re-evaluates multi-select.
        if (fieldId == 87) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 86) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors theme = this.theme;
        ParamInputListViewModel listModel = this.listModel;
        boolean selectAllVisible = false;
        int themeBackgroundColor;
        int themeButtonColor;
        // Mask 0x24 is theme or full rebind. A null theme yields color 0 for both the toolbar
        // background and the checkbox tint.
        if ((dirtyFlags & 0x24L) != 0L && theme != null) {
            themeBackgroundColor = theme.brandColor();
            themeButtonColor = theme.secondaryColor();
        } else {
            themeButtonColor = 0;
            themeBackgroundColor = 0;
        }
        boolean listModelMultiselect;
        String listModelErrorMessage;
        boolean listModelHasError;
        // 0x3b is every list-model-related bit (0x1, 0x2, 0x8, 0x10, 0x20), so a theme-only change
        // skips all of these reads.
        if ((dirtyFlags & 0x3bL) != 0L) {
            // multiselect is re-read on searchActive, model or full-rebind changes; a null model
            // counts as single-select.
            long multiselectDirty = dirtyFlags & 0x23L;
            if (multiselectDirty != 0L) {
                if (listModel != null) {
                    listModelMultiselect = listModel.multiselect;
                } else {
                    listModelMultiselect = false;
                }
                if (listModelMultiselect) {
                    // 0x80 enables the searchActive registration below; in the single-select
                    // branch slot 0 is not re-registered.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            } else {
                listModelMultiselect = false;
            }
            listModelErrorMessage = (dirtyFlags & 0x32L) != 0L && listModel != null ? listModel.getErrorMessage() : null;
            listModelHasError = (dirtyFlags & 0x2aL) != 0L && listModel != null ? listModel.hasError() : false;
        } else {
            listModelMultiselect = false;
            listModelHasError = false;
            listModelErrorMessage = null;
        }
        // the search state is only observed in multi-select mode
        boolean notSearchActive;
        if ((dirtyFlags & 0x80L) != 0L) {
            ObservableBoolean listModelSearchActive;
            if (listModel != null) {
                listModelSearchActive = listModel.searchActive;
            } else {
                listModelSearchActive = null;
            }
            updateRegistration(0, listModelSearchActive);
            notSearchActive = !(listModelSearchActive != null ? listModelSearchActive.get() : false);
        } else {
            notSearchActive = false;
        }
        long multiselectDirty = dirtyFlags & 0x23L;
        // Worked case: multiselect true and searchActive false give selectAllVisible true.
        // Multiselect false leaves it false whatever search is doing.
        if (multiselectDirty != 0L && listModelMultiselect) {
            selectAllVisible = notSearchActive;
        }

        if ((dirtyFlags & 0x2aL) != 0L) {
            BindingAdapters.bindVisible(this.errorText, listModelHasError);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.errorText, listModelErrorMessage);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            // setButtonTintList exists only from API 21, so older builds keep the default checkbox
            // tint while the toolbar background is still set.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.selectAllBox.setButtonTintList(Converters.convertColorToColorStateList(themeButtonColor));
            }
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(themeBackgroundColor));
        }
        // This multiselectDirty is recomputed from the same 0x23 mask, because the earlier one was
        // scoped to the block above.
        if (multiselectDirty != 0L) {
            BindingAdapters.bindVisible(this.selectAllBox, selectAllVisible);
        }
    }
}
