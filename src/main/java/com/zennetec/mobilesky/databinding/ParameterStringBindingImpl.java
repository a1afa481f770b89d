/*
 * Binds a string parameter row. An Input model supplies the category, label, description,
 * placeholder and mandatory flag. Boxed flags drive the info icon, the category's focus-dependent
 * visibility, the edit text's focusability and its maximum length. Each setter stores its value,
 * ORs one bit into mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * takes and clears the bits at once and updates only the views whose bits are set. The full-rebind
 * bit 0x40, set by invalidateAll, is the only trigger that attaches the click listener, and
 * handleClick passes the current input to the parameter view model.
 */
package com.zennetec.mobilesky.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.mobilesky.listeners.ViewClickListener;
import com.zennetec.mobilesky.parameter.ParameterView;
import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public class ParameterStringBindingImpl extends ParameterStringBinding implements ViewClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIds;

  static {
    // Views with ids but no expressions get fixed slots after the tagged ones, valueLayout 7 and
    // divider 8, which is why mapBindings is asked for 9 slots.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.valueLayout, 7);
    viewIds.put(R.id.divider, 8);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  // listeners
  private final View.OnClickListener mCallback8;

  public ParameterStringBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
  }

  private ParameterStringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are positional and must follow the superclass parameter order; slot 5 fills both
    // EditText parameters.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (View) bindings[8]
        , (AppCompatImageView) bindings[6]
        , (ParameterInputDescriptionView) bindings[4]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (EditText) bindings[5]
        , (ConstraintLayout) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[5]
            );
    this.titleText.setTag(null);
    this.infoIcon.setTag(null);
    this.mainTitle.setTag(null);
    this.requiredIndicatorIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleInput.setTag(null);
    this.yoSdkEditTextInputLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback8 = new ViewClickListener(this, 1);
    // Leaves only the full-rebind bit 0x40 set, so the first executeBindings pushes every group
    // and attaches the click listener.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the bits under the setters' lock means a setter that runs during the
    // pass sets its bit again and triggers its own rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Boolean visibleFlag = mVisibleFlag;
    Boolean focusFlag = mFocusFlag;
    Input inputModel = mInput;
    Integer maxLength = mMaxLength;
    Boolean enabledFlag = mEnabledFlag;
    // Each mask pairs variable bits with 0x40: 0x41 visibleFlag, 0x46 focusFlag or input, 0x44
    // input, 0x48 maxLength, 0x50 enabledFlag. safeUnbox turns null into false or 0.
    boolean visibleFlagValue = (dirtyFlags & 0x41L) != 0L ? ViewDataBinding.safeUnbox(visibleFlag) : false;
    long focusFlagDirty = dirtyFlags & 0x46L;
    boolean focusFlagValue;
    if (focusFlagDirty != 0L) {
      focusFlagValue = ViewDataBinding.safeUnbox(focusFlag);
      if (focusFlagDirty != 0L) {
        if (focusFlagValue) {
            // 0x100 and 0x80 record focusFlag true or false and live only in this local copy.
            // Example: setFocusFlag(true) gives 0x2, which becomes 0x102, so the category check
            // below runs.
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }
    } else {
      focusFlagValue = false;
    }
    long inputDirty = dirtyFlags & 0x44L;
    String inputModelCategory = null;
    String descriptionRenderType = null;
    String inputModelLabel;
    String inputModelDescription;
    boolean inputModelMandatory;
    String inputModelPlaceholder;
    // A null input or null attributes leave every text null and mandatory false, and the adapters
    // below apply those values.
    if (inputDirty != 0L) {
      Attributes inputModelAttributes;
      if (inputModel != null) {
        inputModelCategory = inputModel.getCategory();
        inputModelLabel = inputModel.getLabel();
        inputModelAttributes = inputModel.getAttributes();
        inputModelDescription = inputModel.getDescription();
        inputModelMandatory = inputModel.getMandatory();
        inputModelPlaceholder = inputModel.getPlaceholder();
      } else {
        inputModelLabel = null;
        inputModelAttributes = null;
        inputModelDescription = null;
        inputModelPlaceholder = null;
        inputModelMandatory = false;
      }
      if (inputModelAttributes != null) {
        descriptionRenderType = inputModelAttributes.getDescriptionRenderType();
      }
    } else {
      inputModelLabel = null;
      inputModelPlaceholder = null;
      inputModelDescription = null;
      inputModelMandatory = false;
    }
    long maxLengthDirty = dirtyFlags & 0x48L;
    int maxLengthValue = maxLengthDirty != 0L ? ViewDataBinding.safeUnbox(maxLength) : 0;
    long enabledFlagDirty = dirtyFlags & 0x50L;
    boolean enabledFlagValue;
    if (enabledFlagDirty != 0L) {
      enabledFlagValue = ViewDataBinding.safeUnbox(enabledFlag);
    } else {
      enabledFlagValue = false;
    }
    boolean categoryNotEmpty;
    // The category is read again because, when only focusFlag changed, the input block was skipped
    // and inputModelCategory is still null.
    if ((dirtyFlags & 0x100L) != 0L) {
      if (inputModel != null) {
        inputModelCategory = inputModel.getCategory();
      }
      categoryNotEmpty = !TextUtils.isEmpty(inputModelCategory);
    } else {
      categoryNotEmpty = false;
    }
    // the category is only shown when focusFlag is set and the category is not empty
    long categoryVisibleDirty = 0x46L & dirtyFlags;
    // Example: focusFlag true with category "A" gives true, and with an empty category gives
    // false. focusFlag false gives false without checking the category.
    boolean categoryVisible = categoryVisibleDirty != 0L ? (!focusFlagValue ? false : categoryNotEmpty) : false;
    // batch finished
    if (inputDirty != 0L) {
      TextViewBindingAdapter.setText(this.titleText, inputModelCategory);
      this.mainTitle.setInputDescContent(inputModelDescription);
      this.mainTitle.setInputDescStyle(descriptionRenderType);
      BindingAdapters.bindVisible(this.requiredIndicatorIcon, inputModelMandatory);
      TextViewBindingAdapter.setText(this.titleInput, inputModelLabel);
      this.yoSdkEditTextInputLayout.setHint(inputModelPlaceholder);
    }
    if (categoryVisibleDirty != 0L) {
      BindingAdapters.bindVisible(this.titleText, categoryVisible);
    }
    if ((0x41L & dirtyFlags) != 0L) {
      BindingAdapters.bindVisible(this.infoIcon, visibleFlagValue);
    }
    if (enabledFlagDirty != 0L) {
      // enabledFlag sets focusability, not the enabled state; with false the field cannot take
      // focus, yet the click listener is attached regardless.
      this.yoSdkEditTextInputLayout.setFocusable(enabledFlagValue);
      this.yoSdkEditTextInputLayout.setFocusableInTouchMode(enabledFlagValue);
    }
    if (maxLengthDirty != 0L) {
      TextViewBindingAdapter.setMaxLength(this.yoSdkEditTextInputLayout, maxLengthValue);
    }
    if ((dirtyFlags & 0x40L) != 0L) {
      // Runs only on a full rebind, reusing the one listener built in the constructor.
      this.yoSdkEditTextInputLayout.setOnClickListener(mCallback8);
    }
  }

  @Override
  public void setMaxLength(@Nullable Integer MaxLength) {
    this.mMaxLength = MaxLength;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  @Override
  public void setEnabledFlag(@Nullable Boolean EnabledFlag) {
    this.mEnabledFlag = EnabledFlag;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  @Override
  public void setFocusFlag(@Nullable Boolean FocusFlag) {
    this.mFocusFlag = FocusFlag;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }
  /**
   * Bit 0x20 is in no mask in executeBindings, so this setter changes no view; the model is read
   * only when handleClick runs.
   */
  @Override
  public void setParameterViewModel(@Nullable ParameterView ParameterViewModel) {
    this.mParameterViewModel = ParameterViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setInput(@Nullable Input Input) {
    this.mInput = Input;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public void setVisibleFlag(@Nullable Boolean VisibleFlag) {
    this.mVisibleFlag = VisibleFlag;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }
  /**
   * sourceId and the view are ignored. A null view model makes the click a no-op, while a null
   * input is still passed to showInput.
   */
  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    Input input = mInput;
    ParameterView parameterViewModel = mParameterViewModel;

    if (parameterViewModel != null) {
        parameterViewModel.showInput(input);
    }
  }
  /**
   * Sets the binding variable value
   * @return true if the variable is set, false if the variable is not in the variable table
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids 47, 43, 32, 60, 38 and 1 map to visibleFlag, focusFlag, input, maxLength, enabledFlag
    // and parameterViewModel. A wrongly typed value throws ClassCastException, and other ids
    // return false with nothing changed.
    boolean variableSet = true;
    if (47 == variableId) {
      setVisibleFlag((Boolean) variable);
    }
    else if (43 == variableId) {
      setFocusFlag((Boolean) variable);
    }
    else if (32 == variableId) {
      setInput((Input) variable);
    }
    else if (60 == variableId) {
      setMaxLength((Integer) variable);
    }
    else if (38 == variableId) {
      setEnabledFlag((Boolean) variable);
    }
    else if (1 == variableId) {
      setParameterViewModel((ParameterView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, so pending variable bits are dropped because 0x40 alone
        // selects every group.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never request a rebind.
    switch (localFieldId) {
      default:
        //Nothing to do;
        break;
    }
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
