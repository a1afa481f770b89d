/*
 * Binds an activity-stream detail layout to an ActivityStreamViewModel and a UserModel through the
 * androidx data binding library. Setters and the onChange handlers only set bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings later snapshots and clears those
 * bits, reads the view-model values whose bits are set, and re-registers observers on the LiveData
 * and ObservableBoolean sources. It then pushes visibility, refresh and avatar state into the
 * views. Each observed source owns one of six local field slots, and its slot number matches both
 * its onFieldChange case and its dirty bit (slot 0 to 0x1 through slot 5 to 0x20), so the three
 * must change together.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.requestor.R;

public class ActivityStreamDetailBinding extends com.zennetec.mobilesky.databinding.ActivityStreamDetailBindingBase {
    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to indices 16 to 19 of the bindings array, so mapBindings can find these
     * views by id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addCommentTopDivider, 16);
        sViewsWithIds.put(R.id.addCommentBottomDivider, 19);
        sViewsWithIds.put(R.id.ribbonIconContainer, 17);
        sViewsWithIds.put(R.id.participantTextContainer, 18);
    }

    public ActivityStreamDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 20-slot array: indices 0 to 15 come from binding
        // tags and 16 to 19 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityStreamDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots, one per observed source. Each array entry is cast in the base
        // constructor's parameter order, so reordering either list assigns views to the wrong
        // fields.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[19]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (android.view.View) bindings[16]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[2]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[11]
            , (android.view.View) bindings[10]
            , (com.zennetec.mobilesky.ui.core.views.ProgressView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[15]
            );
        // Clears the binding tags that mapBindings used to locate these views, now that they are
        // held in fields.
        this.commentInput.setTag(null);
        this.commentButton.setTag(null);
        this.userAvatar.setTag(null);
        this.ribbonIcon.setTag(null);
        this.ribbonContainer.setTag(null);
        this.contentView.setTag(null);
        this.likeIcon.setTag(null);
        this.activityVisibility.setTag(null);
        this.likeButton.setTag(null);
        this.likeCount.setTag(null);
        this.participantAvatar.setTag(null);
        this.ribbonIconView.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.messageTextView.setTag(null);
        // setRootTag links the root back to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit and appears in every mask that executeBindings
                // tests directly (for example 0x100 & 0x1bf != 0), so every block runs. Assigning
                // rather than OR-ing replaces the all-ones starting value.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any change until executeBindings consumes the bits.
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
        // Variable id 113 selects the view model and 17 the user. Any other id returns false, and
        // a value of the wrong type fails the cast with ClassCastException.
        if (113 == variableId) {
            setViewModel((com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel) variable);
        }
        else if (17 == variableId) {
            setUser((com.zennetec.sdk.rest.models.general.UserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel ViewModel) {
        // The field is stored before the flag is set, so the next executeBindings reads the new
        // object. Bit 0x80 is in every view-model mask (0x183, 0x182, 0x198 and so on), so all
        // view-model-driven views rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.zennetec.sdk.rest.models.general.UserModel User) {
        // Bit 0x40 appears only in mask 0x140. With flags 0x40 the outer 0x1bf block is skipped
        // and only the avatar is rebound.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one passed to the update*Registration calls in executeBindings.
        // An unknown slot returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrimaryData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondaryData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelUserState((com.zennetec.sdk.utils.lifecycle.BooleanLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelCommentState((com.zennetec.sdk.utils.lifecycle.BooleanLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelBusy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelMediatorData((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPrimaryData, int fieldId) {
        // Only field id 0, the whole-value change id that these observers report, marks the source
        // dirty. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSecondaryData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserState(com.zennetec.sdk.utils.lifecycle.BooleanLiveData ViewModelUserState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentState(com.zennetec.sdk.utils.lifecycle.BooleanLiveData ViewModelCommentState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, but busy is an ObservableBoolean registered with updateRegistration instead of a
     * LiveData.
     */
    private boolean onChangeViewModelBusy(androidx.databinding.ObservableBoolean ViewModelBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMediatorData(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelMediatorData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while the views are updated sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.sdk.rest.models.general.UserModel user = mUser;
        com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetProgress2 = null;
        boolean viewModelGetProgress2GetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetCompleted = null;
        java.lang.Boolean viewModelGetCompletedGetValue = null;
        boolean viewModelCompletedGetValue = false;
        androidx.lifecycle.LiveData viewModelLoading = null;
        boolean viewModelLoadingGetValue = false;
        androidx.lifecycle.LiveData viewModelGetLoadingState = null;
        java.lang.Boolean viewModelGetLoadingStateGetValue = null;
        boolean viewModelLoadingStateGetValue = false;
        androidx.databinding.ObservableBoolean viewModelBusy = null;
        boolean viewModelBusyGet = false;
        boolean viewModelBusyGetNot = false;
        androidx.lifecycle.LiveData viewModelLoadingSource = null;
        boolean viewModelLoadingSourceGetValue = false;
        boolean viewModelCompletedGetValueNot = false;
        boolean viewModelLoadingStateGetValueNot = false;
        boolean viewModelProgress2OrCompleted = false;
        boolean viewModelRecyclerVisible = false;

        // 0x1bf covers source bits 0x1 to 0x20, the view model 0x80 and the full rebind 0x100. It
        // leaves out only the user bit 0x40.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // 0x183 joins progress2 with completed because commentInput, participantAvatar and
            // ribbonIconView depend on both.
            if ((dirtyFlags & 0x183L) != 0) {

                    // read viewModel.progress2
                    viewModelGetProgress2 = viewModel != null ? viewModel.getProgress2() : null;
                // Moves the slot-0 observer onto the current LiveData, or drops it when there is
                // none, so later changes reach onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelGetProgress2);
                // read viewModel.progress2.getValue()
                viewModelGetProgress2GetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetProgress2 != null ? viewModelGetProgress2.getValue() : null);
                // A true progress2 adds 0x400 and 0x1000, a false one 0x200 and 0x800. Only 0x200
                // and 0x1000 are tested later: both re-read completed, and only 0x1000 computes
                // its negation.
                if ((dirtyFlags & 0x183L) != 0) {
                    if (viewModelGetProgress2GetValue) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    // read viewModel.completed
                    viewModelGetCompleted = viewModel != null ? viewModel.getCompleted() : null;
                updateLiveDataRegistration(1, viewModelGetCompleted);


                // The boxed value is kept so the 0x1200 block can fall back to it when the view
                // model yields no completed source.
                if (viewModelGetCompleted != null) {
                    // read viewModel.completed.getValue()
                    viewModelGetCompletedGetValue = viewModelGetCompleted.getValue();
                }
                viewModelCompletedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetCompletedGetValue);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    // read viewModel.loading
                    viewModelLoading = viewModel != null ? viewModel.loadingFlag : null;
                // Observed in slot 2 and read from the field loadingFlag. It feeds only
                // swipeRefresh.setRefreshing.
                updateLiveDataRegistration(2, viewModelLoading);
                // read viewModel.loading.getValue()
                viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? (java.lang.Boolean) viewModelLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    // read viewModel.loadingState
                    viewModelGetLoadingState = viewModel != null ? viewModel.getLoadingState() : null;
                updateLiveDataRegistration(3, viewModelGetLoadingState);
                if (viewModelGetLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelGetLoadingStateGetValue = (java.lang.Boolean) viewModelGetLoadingState.getValue();
                }
                viewModelLoadingStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetLoadingStateGetValue);
            }
            // 0x198 includes the loadingState bit 0x8 as well as busy 0x10, because recycler
            // visibility combines the two.
            if ((dirtyFlags & 0x198L) != 0) {

                    // read viewModel.busy
                    viewModelBusy = viewModel != null ? viewModel.busy : null;
                updateRegistration(4, viewModelBusy);


                if (viewModelBusy != null) {
                    // read viewModel.busy.get()
                    viewModelBusyGet = viewModelBusy.get();
                }


                // read !viewModel.busy.get()
                viewModelBusyGetNot = !viewModelBusyGet;
                if ((dirtyFlags & 0x198L) != 0) {
                    // When busy is false, 0x4000 is set so the loadingState negation block runs.
                    // When busy is true, 0x2000 is set, which nothing tests, so loadingStateNot
                    // stays false.
                    if (viewModelBusyGetNot) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read viewModel.loadingSource
                    viewModelLoadingSource = viewModel != null ? viewModel.getLoadingSource() : null;
                // Observed in slot 5. It drives only the swipe-refresh enabled state.
                updateLiveDataRegistration(5, viewModelLoadingSource);
                // read viewModel.loadingSource.getValue()
                viewModelLoadingSourceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingSource != null ? (java.lang.Boolean) viewModelLoadingSource.getValue() : null);
            }
        }
        // Runs on either progress2 branch bit so completed is known even when it was not read
        // above. For example, with flags 0x1 the 0x182 block is skipped and this block supplies
        // completed.
        if ((dirtyFlags & 0x1200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.completed
                    viewModelGetCompleted = viewModel.getCompleted();
                }
                updateLiveDataRegistration(1, viewModelGetCompleted);


                // read viewModel.completed.getValue(), keeping the earlier value when there is no source
                viewModelCompletedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetCompleted != null ? viewModelGetCompleted.getValue() : viewModelGetCompletedGetValue);

            // The negation is needed only when progress2 is true, which is the 0x1000 branch.
            if ((dirtyFlags & 0x1000L) != 0) {
                // read !viewModel.completed.getValue()
                viewModelCompletedGetValueNot = !viewModelCompletedGetValue;
            }
        }
        // Runs only when busy is false. It re-reads loadingState and negates it for recycler
        // visibility.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelGetLoadingState = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(3, viewModelGetLoadingState);


                // read viewModel.loadingState.getValue(), keeping the earlier value when there is no source
                viewModelLoadingStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetLoadingState != null ? (java.lang.Boolean) viewModelGetLoadingState.getValue() : viewModelGetLoadingStateGetValue);
                // read !viewModel.loadingState.getValue()
                viewModelLoadingStateGetValueNot = !viewModelLoadingStateGetValue;
        }
        // Example: progress2 false and completed true gives commentInput true and the avatar and
        // ribbon icon false. Progress2 true and completed false makes all three true.
        if ((dirtyFlags & 0x183L) != 0) {

                // read viewModel.progress2.getValue() ? true : viewModel.completed.getValue()
                viewModelProgress2OrCompleted = viewModelGetProgress2GetValue ? true : viewModelCompletedGetValue;
                // read viewModel.progress2.getValue() ? !viewModel.completed.getValue() : false
                if (!viewModelGetProgress2GetValue) {
                    viewModelCompletedGetValueNot = false;
                }
        } else {
            // Without any 0x183 bit the value is not used, so it is reset to false.
            viewModelCompletedGetValueNot = false;
        }
        if ((dirtyFlags & 0x198L) != 0) {

                // read !viewModel.busy.get() ? !viewModel.loadingState.getValue() : false
                viewModelRecyclerVisible = viewModelBusyGetNot ? viewModelLoadingStateGetValueNot : false;
        }
        // Each view update below runs only when one of its input bits, the view-model bit or the
        // full-rebind bit is set, so untouched views keep their state.
        if ((dirtyFlags & 0x183L) != 0) {

            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.commentInput, viewModelProgress2OrCompleted);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.participantAvatar, viewModelCompletedGetValueNot);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.ribbonIconView, viewModelCompletedGetValueNot);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // commentButton follows progress2 alone, so its mask omits completed.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.commentButton, viewModelGetProgress2GetValue);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The avatar is the only view driven by the user variable.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindUser(this.userAvatar, user);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.ribbonIcon, viewModelCompletedGetValue);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.ribbonContainer, viewModelCompletedGetValue);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.likeIcon, viewModelCompletedGetValue);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.activityVisibility, viewModelCompletedGetValue);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.likeButton, viewModelCompletedGetValue);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.likeCount, viewModelCompletedGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // progressBar follows busy directly. Mask 0x190 omits loadingState, unlike the
            // recycler's 0x198.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.progressBar, viewModelBusyGet);
        }
        if ((dirtyFlags & 0x198L) != 0) {

            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.recyclerView, viewModelRecyclerVisible);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The enabled state comes from loadingSource, observed in slot 5.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindRefreshEnabled(this.swipeRefresh, viewModelLoadingSourceGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The refreshing indicator follows the loading value, and a null source unboxes to
            // false.
            this.swipeRefresh.setRefreshing(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The message view shows the loadingState value directly, while the recycler uses its
            // negation.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.messageTextView, viewModelLoadingStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress2
        flag 1 (0x2L): viewModel.completed
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.loadingState
        flag 4 (0x10L): viewModel.busy
        flag 5 (0x20L): viewModel.loadingSource
        flag 6 (0x40L): user
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): !viewModel.progress2.getValue()
        flag 10 (0x400L): viewModel.progress2.getValue()
        flag 11 (0x800L): !viewModel.progress2.getValue()
        flag 12 (0x1000L): viewModel.progress2.getValue()
        flag 13 (0x2000L): viewModel.busy.get()
        flag 14 (0x4000L): !viewModel.busy.get()
    flag mapping end*/
}
