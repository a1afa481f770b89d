/*
 * Shows an environment's name and URL in a list row. setEnvironment stores the model, sets bit 0x1
 * and schedules a pass. executeBindings then copies the name into titleView and the URL into
 * subtitleView whenever the environment bit or the full-rebind bit is set. The root, title and
 * subtitle sit in slots 0 to 2, and the icon and both dividers are found by id in slots 3 to 5.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.requestor.R;
import com.zennetec.sdk.auth.environments.EnvironmentModel;

public class PredefinedEnvironmentItemBindingImpl extends PredefinedEnvironmentItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three ids fix slots 3 to 5. Slots 0 to 2 go to the views that carry binding tags.
        sViewsWithIds.put(R.id.iv_instance_type_icon, 3);
        sViewsWithIds.put(R.id.instance_vertical_divider, 4);
        sViewsWithIds.put(R.id.predefined_environment_divider, 5);
    }

    /**
     * Bit 0x1 means the environment changed and 0x2 means a full rebind. The initial -1 counts as
     * all dirty.
     */
    private long mDirtyFlags = -1L;

    public PredefinedEnvironmentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }

    private PredefinedEnvironmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. The vertical divider at
        // slot 4 comes first and the root at slot 0 comes third.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        );
        // Clears the inflation tags on the three bound views once mapBindings has found them.
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full rebind rewrites both texts.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 24 is routed to setEnvironment. Other ids return false.
        if (24 == variableId) {
            setEnvironment((EnvironmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnvironment(@Nullable EnvironmentModel environment) {
        this.environment = environment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        // The text is not set here. It is written on the next pass, so setting several rows'
        // environments in a row costs one pass each.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so the environment is not observed. A change to its name or
        // URL shows only after setEnvironment or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the lock keeps a concurrent setter's bit for the
            // following pass.
            mDirtyFlags = 0;
        }
        java.lang.String environmentUrl = null;
        java.lang.String environmentName = null;
        com.zennetec.sdk.auth.environments.EnvironmentModel environment = this.environment;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null environment leaves both strings null. Setting null text shows an empty
            // TextView, so a reused row does not keep a previous environment's name or URL.
            if (environment != null) {
                // read environment.url
                environmentUrl = environment.getUrl();
                // read environment.name
                environmentName = environment.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text is unchanged, which
            // avoids needless relayouts while rebinding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, environmentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, environmentUrl);
        }
    }
    /* flag mapping
        flag 0 (0x1L): environment
        flag 1 (0x2L): invalidate all
    */
}
