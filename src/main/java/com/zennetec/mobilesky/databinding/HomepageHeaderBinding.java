/*
 * Binds a header layout and its one included layout to a user model and a homepage view model, and
 * keeps the views in step with three LiveData values that the view model exposes. Setters and
 * LiveData callbacks only OR a bit into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock, reads just the sources the set bits point to,
 * re-registers the LiveData observers, updates the affected views and then runs the included
 * avatarBinding. Bits 0x1 to 0x8 come from observer slots 0 to 3, 0x10 from setUser, 0x20 from
 * setViewModel and 0x40 from invalidateAll.
 */
package com.zennetec.mobilesky.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.homepage.AlpViewModel;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;

public class HomepageHeaderBinding extends UserHeaderBinding  {

  /**
   * Ten binding slots in total; the static block places the included layout's binding in slot 6.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
  /**
   * Views found by resource id rather than by binding tag; mapBindings puts them in slots 7, 8 and
   * 9.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Pending-change bits. Starting at -1 (all bits set) marks everything dirty until the
   * constructor's invalidateAll replaces the value with 0x40.
   */
  private long mDirtyFlags = -1L;

  static {
    // The view in slot 0, the root, holds the single include, and that include's binding lands in
    // slot 6 of the bindings array.
    sIncludes.setIncludes(0, new String[]{"action_button_with_badge_layout"}, new int[]{6},
        new int[]{R.layout.action_button_with_badge_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.activity_homepage_inner_layout, 7);
    sViewsWithIds.put(R.id.title_layout, 8);
    sViewsWithIds.put(R.id.searchIconContainer, 9);
  }

  @SuppressLint("RestrictedAPI")
  public HomepageHeaderBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // mapBindings walks the view tree once and fills a 10-slot array, which the private
    // constructor then casts into typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private HomepageHeaderBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The 4 is the number of local observer slots, which matches cases 0 to 3 in onFieldChange and
    // the slot numbers passed to updateLiveDataRegistration.
    super(bindingComponent, root, 4
        , (com.zennetec.mobilesky.databinding.ActionButtonBadgeBinding) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (com.zennetec.sdk.ui.views.NowImageView) bindings[1]
        , (com.zennetec.sdk.mam.ui.views.EditText) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        );
    // Clears the tags that mapBindings used to locate the views that executeBindings updates.
    this.userIconContent.setTag(null);
    this.bannerImage.setTag(null);
    this.badgeImage.setTag(null);
    this.iconImage.setTag(null);
    this.nameEdit.setTag(null);
    this.nameText.setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
    this.setRootTag(root);
    // Schedules the first full bind; without it the views keep their layout defaults until a
    // setter is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x40 alone is enough for a full pass: every mask tested
        // in executeBindings (0x6d, 0x61, 0x64, 0x68, 0x50, 0x60, 0x40) contains it.
        mDirtyFlags = 0x40L;
    }
    // The included binding keeps its own flags, so it has to be invalidated separately.
    avatarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports true if either this binding's flags or the included binding still hold unapplied
    // changes.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (avatarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Dispatches on the generated variable id; any other id returns false so the caller can tell
    // the variable was not handled.
    if (111 == variableId) {
      setUser((com.zennetec.sdk.rest.models.general.UserModel) variable);
    }
    else if (113 == variableId) {
      setViewModel((com.zennetec.mobilesky.ui.homepage.AlpViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The new user is not compared with the old one, so setting the same value still rebinds the
   * avatar and iconImage.
   */
  public void setUser(@Nullable com.zennetec.sdk.rest.models.general.UserModel user) {
    this.mUser = user;
    synchronized(this) {
        // 0x10 on its own makes executeBindings rebind only avatarBinding's user and iconImage,
        // through mask 0x50.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(111);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.zennetec.mobilesky.ui.homepage.AlpViewModel viewModel) {
    this.homeItem = viewModel;
    synchronized(this) {
        // Every LiveData read mask contains 0x20, so a new view model re-reads all three values
        // and moves the observers to its LiveData.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwards the owner to the included binding so its LiveData observers follow the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    avatarBinding.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * @return true if the data was invalidated, false otherwise.
   */
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // localFieldId is the slot number an object was registered under through
    // updateLiveDataRegistration; returning true schedules a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeActionButton((com.zennetec.mobilesky.databinding.ActionButtonBadgeBinding) object, fieldId);
      case 2 :
        return onChangeQueryState((BooleanLiveData) object, fieldId);
      case 3 :
        return onChangeSearchState((BooleanLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadingState(LiveData<Boolean> LoadingState, int fieldId) {
    // Only fieldId 0 is acted on, which is what a LiveData emission reports; any other id leaves
    // the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          // A change in slot 0's LiveData only re-applies the alpha of bannerImage and nameEdit,
          // through mask 0x61.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeActionButton(ActionButtonBadgeBinding ActionButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeQueryState(BooleanLiveData QueryState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // A change in slot 2's LiveData redoes the visibility of bannerImage, badgeImage and
          // nameEdit, through mask 0x64.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSearchState(BooleanLiveData SearchState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // A change in slot 3's LiveData only re-reads that value and re-applies iconImage
          // visibility, through mask 0x68.
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing the flags under the lock means a change arriving mid-pass sets fresh
        // bits for the next pass rather than being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // user
    UserModel user = mUser;
    // homeItem
    AlpViewModel homeItem = this.homeItem;
    // homeItem.hasVisionApi && voice search shown
    boolean bindHasVisionApiBindVoiceSearch = false;
    // homeItem.voiceSearchLiveData
    boolean bindVoiceSearch;
    // homeItem.userIconLiveData
    boolean bindLoadingState;
    // search enabled ? 0.3f : 1.0f
    float bindSearchStateAlpha;

    // 0x6d covers the three LiveData bits plus 0x20 and 0x40. When none of them is set the reads
    // are skipped, and the defaults in the else branch are never used by a view update.
    if ((dirtyFlags & 0x6dL) != 0) {
      long searchStateFlags = dirtyFlags & 0x61L;
      if (searchStateFlags != 0) {
              // read homeItem.searchEnabledLiveData
              LiveData<Boolean> bindSearchStateLoadingState = homeItem != null ? homeItem.getLoadingLiveData() : null;
              // Registering with the current LiveData, or with null, moves the observer off any
              // earlier view model's LiveData.
              updateLiveDataRegistration(0, bindSearchStateLoadingState);
              // safeUnbox turns a null LiveData or a null value into false.
              boolean bindSearchState = ViewDataBinding.safeUnbox(bindSearchStateLoadingState != null ? bindSearchStateLoadingState.getValue() : null);
              if (searchStateFlags != 0) {
                dirtyFlags |= bindSearchState ? 0x400L : 0x200L;
              }
              // Example: a true value gives alpha 0.3, while false or null gives 1.0.
              bindSearchStateAlpha = bindSearchState ? 0.3f : 1.0f;
      } else {
              bindSearchStateAlpha = 0f;
      }
      long voiceSearchStateFlags = dirtyFlags & 0x64L;
      if (voiceSearchStateFlags != 0) {
              // read homeItem.voiceSearchLiveData
              LiveData bindVoiceSearchLoadingState = homeItem != null ? homeItem.getVoiceSearchLiveData() : null;
              updateLiveDataRegistration(2, bindVoiceSearchLoadingState);
              bindVoiceSearch = ViewDataBinding.safeUnbox(bindVoiceSearchLoadingState != null ? (Boolean) bindVoiceSearchLoadingState.getValue() : null);
              // the vision API is only read while voice search is shown
              if (voiceSearchStateFlags != 0) {
                // The 0x100 bit set here is what later allows hasVisionApi to be read; when the
                // value is false the bit stays clear.
                if (bindVoiceSearch) {
                  dirtyFlags |= 0x100L;
                } else {
                  dirtyFlags |= 0x80L;
                }
              }
      } else {
              bindVoiceSearch = false;
      }
      if ((dirtyFlags & 0x68L) != 0) {
              // read homeItem.userIconLiveData
              LiveData userIconLiveData = homeItem != null ? homeItem.getUserIconLiveData() : null;
              updateLiveDataRegistration(3, userIconLiveData);
              bindLoadingState = ViewDataBinding.safeUnbox(userIconLiveData != null ? (Boolean) userIconLiveData.getValue() : null);
      } else {
              bindLoadingState = false;
      }
    } else {
      bindLoadingState = false;
      bindVoiceSearch = false;
      bindSearchStateAlpha = 0f;
    }
    // read homeItem.hasVisionApi
    boolean homeItemHasVisionApi = (dirtyFlags & 0x100L) != 0 && homeItem != null ? homeItem.hasVisionApi() : false;
    long voiceSearchFlags = dirtyFlags & 0x64L;
    // Example: voice search true with hasVisionApi true makes badgeImage visible, while voice
    // search false passes false for badgeImage whatever hasVisionApi returns.
    if (voiceSearchFlags != 0 && bindVoiceSearch) {
      bindHasVisionApiBindVoiceSearch = homeItemHasVisionApi;
    }
    // 0x50 means the user changed or a full rebind is running.
    if ((dirtyFlags & 0x50L) != 0) {
          this.avatarBinding.setUser(user);
          BindingAdapters.bindUser(this.iconImage, user);
    }
    // 0x60 means the view model changed or a full rebind is running; the included binding receives
    // the same view model.
    if ((dirtyFlags & 0x60L) != 0) {
          this.avatarBinding.setHomepageViewModel(homeItem);
    }
    // nameEdit is shown and enabled by the same voice-search value.
    if (voiceSearchFlags != 0) {
          BindingAdapters.bindVisible(this.bannerImage, bindVoiceSearch);
          BindingAdapters.bindVisible(this.badgeImage, bindHasVisionApiBindVoiceSearch);
          BindingAdapters.bindVisible(this.nameEdit, bindVoiceSearch);
          this.nameEdit.setEnabled(bindVoiceSearch);
    }
    // The alpha is applied only when the build SDK is 11 or higher.
    if ((dirtyFlags & 0x61L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
          // api target 11
          this.bannerImage.setAlpha(bindSearchStateAlpha);
          this.nameEdit.setAlpha(bindSearchStateAlpha);
    }
    if ((dirtyFlags & 0x68L) != 0) {
          BindingAdapters.bindVisible(this.iconImage, bindLoadingState);
    }
    // This runs only on a full rebind, since nothing but invalidateAll sets 0x40.
    if ((dirtyFlags & 0x40L) != 0) {
          BindingAdapters.bindCenter(this.nameText, true);
    }
    // Lets the included binding apply its own pending changes in this same pass, after its user
    // and view model were set above.
    executeBindingsOn(avatarBinding);
  }
}
