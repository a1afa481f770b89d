/*
 * Binds an SGV item to a card. When the item is modified offline, the card takes the offline
 * indicator color and a cloud marker shows; otherwise the card is white and the cloud hidden.
 * setItem stores the item, sets a dirty bit and schedules a rebind, and executeBindings applies
 * both view changes together. Dirty bits guarded by synchronized(this) are the only state shared
 * between the setter and the binding pass.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;

public class SgvItemBinding extends SgvItemCardBinding {

    public SgvItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots; slots 2 to 4 are found by id through sViewIds and are not
        // updated here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }
    private SgvItemBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
            // The 0 means no observed local fields, so onFieldChange has nothing to handle.
            super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Only the card and the cloud, the two views updated below, have their tags cleared.
        this.cardView.setTag(null);
        this.cloudView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private static  final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.map_template_relative_layout, 2);
        sViewIds.put(R.id.sgvContainer, 3);
        sViewIds.put(R.id.selector, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; the 0x3 mask below includes it, so the first pass
                // colors the card.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 63, the one setItem reports, is accepted; other ids return false.
            if (63 == variableId) {
                setItem((SGVItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(SGVItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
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
        boolean itemIsModifiedOffline = false;
        int cardViewAndroidColorOfflineModifiedIndicatorBackgroundAndroidColorWhiteCardViewJavaLangObjectNull = 0;

        SGVItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item counts as not modified offline, giving a white card and a hidden
                // cloud.
                if (item != null) {
                    // read item.modifiedOffline
                    itemIsModifiedOffline = item.isModifiedOffline();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsModifiedOffline) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read itemIsModifiedOffline ? @color/offline_modified_indicator_background : @android:color/white
                cardViewAndroidColorOfflineModifiedIndicatorBackgroundAndroidColorWhiteCardViewJavaLangObjectNull = itemIsModifiedOffline ? getColorFromResource(cardView, R.color.offline_modified_indicator_background) : getColorFromResource(cardView, android.R.color.white);
        }
        // getColorFromResource reads the color through the card's context. The color and the cloud
        // visibility come from the same flag, so they change together in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardView.setCardBackgroundColor(cardViewAndroidColorOfflineModifiedIndicatorBackgroundAndroidColorWhiteCardViewJavaLangObjectNull);
            BindingAdapters.bindVisible(this.cloudView, itemIsModifiedOffline);
        }
    }

    /**
     * Starts fully set; the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
