/*
 * Binds a report-parameter input row: the label, category, description text and style, a mandatory
 * icon, and paddings that shrink for mandatory inputs. Of the many variables setVariable accepts,
 * only input (bit 0x8) and selectedOnly (bit 0x2) set dirty bits, and 0x20 marks a full rebind.
 * executeBindings takes and clears the bits and reads the Input fields when input changed. It then
 * derives category visibility from selectedOnly and the category text, and writes only the views
 * behind the set bits. The recycler views, the search view and the other untagged views handed to
 * the parent are found by id and get no bound values here.
 */
package com.zennetec.mobilesky.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetec.mobilesky.parameter.ParameterView;
import com.zennetec.mobilesky.parameter.input.reference.ReferenceListListener;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public class ParameterInputItemBinding extends ItemParameterInlineReferenceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Fifteen untagged views are located by id and placed in slots 6 to 20; slots 0 to 5 are
        // filled from binding tags.
        sViewsWithIds.put(R.id.top_divider, 6);
        sViewsWithIds.put(R.id.searchView, 7);
        sViewsWithIds.put(R.id.selectedCountConstraintLayout, 8);
        sViewsWithIds.put(R.id.selectedTextView, 9);
        sViewsWithIds.put(R.id.selectedCountTextView, 10);
        sViewsWithIds.put(R.id.arrow_icon, 11);
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.inner_container, 13);
        sViewsWithIds.put(R.id.selectedTextViewDivider, 14);
        sViewsWithIds.put(R.id.reference_list_modal_recycler_selected_items_only, 15);
        sViewsWithIds.put(R.id.resultsTextView, 16);
        sViewsWithIds.put(R.id.resultsTextViewDivider, 17);
        sViewsWithIds.put(R.id.empty_state_textview, 18);
        sViewsWithIds.put(R.id.reference_list_recycler, 19);
        sViewsWithIds.put(R.id.bottom_divider, 20);
    }

    private long mDirtyFlags = -1L;

    public ParameterInputItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludedLayouts, sViewsWithIds));
    }
    private ParameterInputItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.view.View) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[16]
            , (android.view.View) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[10]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[9]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[20]
            );
        // These six are the tagged views; their tags are cleared now that the fields point to
        // them.
        this.rootLayout.setTag(null);
        this.categoryView.setTag(null);
        this.descriptionView.setTag(null);
        this.mandatoryIconView.setTag(null);
        this.labelView.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in both masks 0x2a and 0x28, so a full rebind runs every
                // branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the generated id to the typed setter; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (76 == variableId) {
            setParameterViewModel((com.zennetec.mobilesky.parameter.ParameterView) variable);
        }
        else if (51 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else // Returns false for an id this layout does not bind, so the caller can tell that the
        // variable was ignored.
        if (104 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else if (43 == variableId) {
            setSelectedOnly((Boolean) variable);
        }
        else if (82 == variableId) {
            setReferenceListener((ReferenceListListener) variable);
        }
        else if (32 == variableId) {
            setInput((Input) variable);
        }
        else if (1 == variableId) {
            setViewModel((ParameterView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable ThemeColors Theme) {
    }

    @Override
    public void setReferenceListener(@Nullable ReferenceListListener referenceListener) {
    }

    @Override
    public void setInput(@Nullable Input Input) {
        // Sets bit 0x8, which is what makes executeBindings read the Input fields again.
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setSelectedOnly(@Nullable Boolean SelectedOnly) {
        // Bit 0x2 falls only under mask 0x2a, so it re-evaluates category visibility while the
        // label, description and paddings stay as they were.
        this.selectedOnly = SelectedOnly;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ParameterView viewModel) {
        // Stores the model only; no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        // Notifies id 51 and requests a rebind but sets no dirty bit, so no branch of
        // executeBindings runs because of it.
        this.mIsSelected = IsSelected;
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public void setParameter(@Nullable com.zennetec.mobilesky.parameter.ParameterView Parameter) {
        this.mParameter = Parameter;
        super.requestRebind();
    }

    public void setReferenceListListener(@Nullable com.zennetec.mobilesky.parameter.input.reference.ReferenceListListener ReferenceListListener) {
        this.mReferenceListListener = ReferenceListListener;
        super.requestRebind();
    }

    public void setParameterViewModel(@Nullable com.zennetec.mobilesky.parameter.ParameterView ParameterViewModel) {
        this.mParameterViewModel = ParameterViewModel;
        notifyPropertyChanged(76);
        super.requestRebind();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectedOnlyUnboxed = false;
        String inputCategory = null;
        String inputLabel = null;
        String inputDescription = null;
        String inputDescRenderType = null;
        boolean androidIsEmptyInputCategory = false;
        Boolean selectedOnly = this.selectedOnly;
        boolean inputMandatory = false;
        float rootLayoutPaddingBottom = 0;
        float labelViewPaddingTop = 0;
        Input input = this.input;
        Resources rootLayoutAndroidResourcesGetResources = null;
        Attributes inputAttributes = null;
        boolean inputCategoryViewVisible = false;

        // 0x2a covers selectedOnly, input and full rebind, which are the inputs of category
        // visibility. 0x28 covers input and full rebind, the inputs of the Input-derived views.
        long dirtyFlagsAndlong0x2a = dirtyFlags & 0x2aL;
        long dirtyFlagsAndlong0x28 = dirtyFlags & 0x28L;
        if (dirtyFlagsAndlong0x2a != 0) {
            // read selectedOnly
            selectedOnlyUnboxed = ViewDataBinding.safeUnbox(selectedOnly);
            if((dirtyFlagsAndlong0x2a) != 0) {
                // 0x800 records that selectedOnly is true and triggers the category read below;
                // 0x400 records false.
                if(selectedOnlyUnboxed) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if (dirtyFlagsAndlong0x28 != 0) {
            // A null input leaves the text fields null and mandatory false, which gives the
            // non-mandatory paddings.
            if (input != null) {
                // read input.category
                inputCategory = input.getCategory();
                // read input.label
                inputLabel = input.getLabel();
                // read input.attributes
                inputAttributes = input.getAttributes();
                // read input.description
                inputDescription = input.getDescription();
                // read input.mandatory
                inputMandatory = input.getMandatory();
            }
            if(dirtyFlagsAndlong0x28 != 0) {
                if(inputMandatory) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            // descriptionRenderType stays null when the input has no attributes.
            if(inputAttributes != null) {
                // read input.attributes.descriptionRenderType
                inputDescRenderType = inputAttributes.getDescriptionRenderType();
            }
            // Example: a mandatory input gets margin_0x as both the root bottom padding and the
            // label top padding, while an optional one gets margin_4x for both.
            rootLayoutAndroidResourcesGetResources = rootLayout.getResources();
            // read input.mandatory ? margin_0x : margin_4x
            rootLayoutPaddingBottom = ((inputMandatory) ? (rootLayoutAndroidResourcesGetResources.getDimension(R.dimen.margin_0x)) : (rootLayoutAndroidResourcesGetResources.getDimension(R.dimen.margin_4x)));
            // read input.mandatory ? margin_0x : margin_4x
            labelViewPaddingTop = ((inputMandatory) ? (labelView.getResources().getDimension(R.dimen.margin_0x)) : (labelView.getResources().getDimension(R.dimen.margin_4x)));
        }

        // Reads the category again because a change to selectedOnly alone skips the input block
        // above, which would otherwise leave inputCategory null.
        if((dirtyFlags & 0x800L) != 0) {
            if (input != null) {
                // read input.category
                inputCategory = input.getCategory();
            }
            // read TextUtils.isEmpty(input.category)
            androidIsEmptyInputCategory = TextUtils.isEmpty(inputCategory);
        }
        // Example: selectedOnly true with category "Region" gives true. selectedOnly false gives
        // false without reading the category, since 0x800 was not set.
        if((dirtyFlagsAndlong0x2a) != 0) {
            if(selectedOnlyUnboxed) {
                // category is shown only when selectedOnly is set and the category is not empty
                inputCategoryViewVisible = !androidIsEmptyInputCategory;
            }
            else {
                inputCategoryViewVisible = false;
            }
        }
        // The Input-derived views are written together whenever input changed or a full rebind is
        // pending; categoryView's text is set here even when its visibility is false.
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.rootLayout, rootLayoutPaddingBottom);
            TextViewBindingAdapter.setText(this.categoryView, inputCategory);
            // Content and render style reach the description view as two separate calls, and
            // either may be null.
            this.descriptionView.setInputDescContent(inputDescription);
            this.descriptionView.setInputDescStyle(inputDescRenderType);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.mandatoryIconView, inputMandatory);
            ViewBindingAdapter.setPaddingTop(this.labelView, labelViewPaddingTop);
            TextViewBindingAdapter.setText(this.labelView, inputLabel);
        }
        if ((dirtyFlagsAndlong0x2a) != 0) {
            // Category visibility has its own mask, so a selectedOnly change can toggle it without
            // rewriting the text.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.categoryView, inputCategoryViewVisible);
        }
    }
}
