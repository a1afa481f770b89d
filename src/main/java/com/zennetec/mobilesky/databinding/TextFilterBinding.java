/*
 * Binds a text filter to a title and an edit field. The title shows the filter's title, the hint
 * goes on the edit field, and the field text is the filter's selected items string, or the
 * operator's default value when that string is empty. Setters set dirty bits and request a rebind;
 * executeBindings takes the bits, derives the value to show, then writes only the views whose
 * inputs changed. Variable ids 104, 101 and 67 reach setTheme, setFilter and setHint through
 * setVariable.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.requestor.R;

public class TextFilterBinding extends AbstractTextFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        includedLayouts = null;
        // The value layout and divider are found by id into slots 3 and 4; slots 0 to 2 are the
        // container, title and edit field.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.value_constraint_layout, 3);
        viewIdsMap.put(R.id.divider, 4);
    }

    /**
     * Bit 0x2 is the filter, 0x4 the hint and 0x8 a full invalidation; 0x10 and 0x20 are set
     * inside executeBindings depending on whether the selected value is empty.
     */
    private long dirtyFlags = -1L;

    public TextFilterBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // Five slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsMap));
    }

    private TextFilterBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[2]
            );
        this.container.setTag(null);
        this.title.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, and every mask tested in executeBindings includes 0x8, so all
                // views are rewritten.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (104 == variableId) {
            setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
        }
        else if (101 == variableId) {
            setFilter((com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter) variable);
        }
        else if (67 == variableId) {
            setHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable final com.zennetec.mobilesky.ui.theming.ThemeColors Theme) {
    }
    @Override
    public void setFilter(@Nullable final com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter Filter) {
        this.filter = Filter;
        synchronized(this) {
            // The filter affects both the title and the value, so this bit appears in the masks
            // 0xa and 0xe.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable final java.lang.String Hint) {
        this.hint = Hint;
        synchronized(this) {
            // The hint changes both the edit field's hint and, through
            // getSelectedItemsString(hint), its text, so this bit appears in the masks 0xc and
            // 0xe.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    public void setPlaceholder(@Nullable java.lang.String Placeholder) {
        this.mPlaceholder = Placeholder;
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setter that runs during this pass sets
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter filter = this.filter;
        java.lang.String hint = this.hint;
        java.lang.String filterTitle = null;
        boolean androidTextTextUtilsIsEmptyFilterSelectedItemsStringHint = false;
        java.lang.String filterValue = null;
        com.zennetec.sdk.rest.models.application.report.documents.filters.Operator filterOperator = null;
        java.lang.String getValueFilterOperatorDefaultValue = null;

        // 0xe means filter, hint or invalidation. Without a filter the value stays null and counts
        // as empty.
        if ((dirtyFlags & 0xeL) != 0) {
                if(filter != null) {
                    // read filter.selectedItemsString(hint)
                    filterValue = filter.getSelectedItemsString(hint);
                    
                    // The title is reread only when the filter itself changed or everything was
                    // invalidated, not when only the hint changed.
                    if ((dirtyFlags & 0xaL) != 0) {
                        // read filter.title
                        filterTitle = filter.getTitle();
                    }
                }
            // read filter.selectedItemsString(hint)TextUtils.isEmpty()
            androidTextTextUtilsIsEmptyFilterSelectedItemsStringHint = android.text.TextUtils.isEmpty(filterValue);
            // Records in the local copy which branch applies: 0x20 for an empty value, 0x10
            // otherwise.
            if((dirtyFlags & 0xeL) != 0) {
                if(androidTextTextUtilsIsEmptyFilterSelectedItemsStringHint) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Example: a filter whose selected items string is empty sets 0x20, so its operator's
        // default value is read; a null operator leaves that value null.
        if ((dirtyFlags & 0x20L) != 0) {
                if(filter != null) {
                    // read filter.operator
                    filterOperator = filter.getOperator();
                }
            if (filterOperator != null) {
                // read filter.operator.defaultValue
                getValueFilterOperatorDefaultValue = filterOperator.getDefaultValue();
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // Replaces the empty value with the default, so the edit field shows the operator
            // default rather than nothing.
            if(androidTextTextUtilsIsEmptyFilterSelectedItemsStringHint) {
                    filterValue = getValueFilterOperatorDefaultValue;
            }
        }
        // 0xa means filter or invalidation.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, filterTitle);
        }
        // 0xc means hint or invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            this.editText.setHint(hint);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Written whenever the filter, the hint or invalidation changed, because any of these
            // can change the derived value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, filterValue);
        }
    }
}
