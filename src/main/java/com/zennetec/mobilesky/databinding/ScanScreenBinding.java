/*
 * Binds a scan screen. A theme tints a status icon and two included footer buttons. A params view
 * model supplies a LiveData last-value text, which sets the title and, together with the layout
 * mode, the status icon's visibility. Setters and onFieldChange OR bits into mDirtyFlags under the
 * lock. executeBindings takes a snapshot of them, adds bits for null and empty text, updates the
 * views by mask, then runs both footer bindings. Bits 0x1 and 0x2 mark footer changes, 0x4 the
 * last-value LiveData, 0x8 the theme, 0x10 the layout mode, 0x20 the params and 0x40 a full
 * rebind.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.ui.params.ParamViewModel;
import com.zennetec.mobilesky.ui.params.ParamsAdapter;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;

public class ScanScreenBinding extends AbstractBannerBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = new IncludedLayouts(14);

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 3, the LinearLayout, includes two footer_button layouts bound into slots 4 and 5 of the
    // fourteen-slot array.
    sIncludes.setIncludes(3, 
            new String[] {"footer_button", "footer_button"},
            new int[] {4, 5},
            new int[] {R.layout.footer_button,
                R.layout.footer_button});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bannerMessageView, 6);
    sViewsWithIds.put(R.id.qrScannerFragmentContainer, 7);
    sViewsWithIds.put(R.id.cancelIcon, 8);
    sViewsWithIds.put(com.zennetec.cabrillo.R.id.title, 9);
    sViewsWithIds.put(R.id.lastScanContainer, 10);
    sViewsWithIds.put(R.id.lastScanTextView, 11);
    sViewsWithIds.put(R.id.divider, 12);
    sViewsWithIds.put(R.id.recyclerView, 13);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ScanScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ScanScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 3 covers the two footer bindings (ids 0 and 1) and the last-value
    // LiveData (id 2).
    super(bindingComponent, root, 3
        , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (com.zennetec.mobilesky.databinding.FooterButtonBinding) bindings[5]
        , (com.zennetec.mobilesky.databinding.FooterButtonBinding) bindings[4]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[9]
        );
    this.container.setTag(null);
    this.statusIcon.setTag(null);
    this.titleText.setTag(null);
    // The root ConstraintLayout is not passed to the base, so it is kept here to clear its tag.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 alone falls inside every mask below, so one full pass reapplies the theme, text,
      // visibility and fixed footer colors.
      mDirtyFlags = 0x40L;
    }
    secondContainedBinding.invalidateAll();
    firstContainedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either footer counts here, because executeBindings ends by running both
    // footers' passes.
    if (secondContainedBinding.hasPendingBindings()) {
      return true;
    }
    if (firstContainedBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 104, 88 and 113 match the ids each setter passes to notifyPropertyChanged; any other id
    // returns false.
    if (104 == variableId) {
      setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
    }
    else if (88 == variableId) {
      setParamsListener((com.zennetec.mobilesky.ui.params.ParamsAdapter.ParamLayoutMode) variable);
    }
    else if (113 == variableId) {
      setParams((com.zennetec.mobilesky.ui.params.ParamViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme) {
    this.theme = theme;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(104);
    super.requestRebind();
  }

  @Override
  public void setParamsListener(@Nullable com.zennetec.mobilesky.ui.params.ParamsAdapter.ParamLayoutMode paramsListener) {
    // paramsListener feeds only the status icon's visibility, so its bit 0x10 is in mask 0x74 but
    // not in the title's mask 0x64.
    this.paramsListener = paramsListener;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }

  @Override
  public void setParams(@Nullable com.zennetec.mobilesky.ui.params.ParamViewModel params) {
    this.params = params;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    this.secondContainedBinding.setLifecycleOwner(owner);
    this.firstContainedBinding.setLifecycleOwner(owner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 2 is whichever LiveData executeBindings last registered, so a new value there
    // arrives in onScanResultChanged.
    switch (localFieldId) {
      case 0 :
        return onFirstFooterChanged((com.zennetec.mobilesky.databinding.FooterButtonBinding) object, fieldId);
      case 1 :
        return onSecondFooterChanged((com.zennetec.mobilesky.databinding.FooterButtonBinding) object, fieldId);
      case 2 :
        return onScanResultChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onFirstFooterChanged(com.zennetec.mobilesky.databinding.FooterButtonBinding firstFooter, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onSecondFooterChanged(com.zennetec.mobilesky.databinding.FooterButtonBinding secondFooter, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onScanResultChanged(MutableLiveData<String> scanResult, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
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
    ParamsAdapter.ParamLayoutMode paramsListener = this.paramsListener;
    ParamViewModel params = this.params;
    int theThemePrimaryColor;
    int theThemeSecondaryColor;
    // The colors stay 0 when the theme is null or unchanged. They are used only under mask 0x48,
    // so a null theme applies color 0 to the footers.
    if ((dirtyFlags & 0x48L) != 0 && theme != null) {
      theThemePrimaryColor = theme.primaryColor();
      theThemeSecondaryColor = theme.secondaryColor();
    } else {
      theThemePrimaryColor = 0;
      theThemeSecondaryColor = 0;
    }
    String paramsGetLastValueTextGetValue = null;
    boolean isParamsGetLastValueTextNotNull = false;
    if ((dirtyFlags & 0x74L) != 0) {
      LiveData<String> paramsGetLastValueText = null;
      if (params != null) {
        paramsGetLastValueText = params.getLastValueText();
      }
      // Registering again on each relevant pass moves the observer to the current params'
      // LiveData, or drops it when the params or the LiveData is null.
      updateLiveDataRegistration(2, paramsGetLastValueText);
      if (paramsGetLastValueText != null) {
        paramsGetLastValueTextGetValue = paramsGetLastValueText.getValue();
      }
      isParamsGetLastValueTextNotNull = paramsGetLastValueTextGetValue != null;
      // 0x100 records a non-null value and 0x80 a null one, so the emptiness check below runs only
      // when a value exists.
      if((dirtyFlags & 0x74L) != 0) {
        if(isParamsGetLastValueTextNotNull) {
            dirtyFlags |= 0x100L;
        } else {
            dirtyFlags |= 0x80L;
        }
      }
    }
    boolean getLastValueTextGetValueIsNotEmpty = false;
    if ((dirtyFlags & 0x100L) != 0) {
      // For example, the value "OK" gives true and the value "" gives false.
      getLastValueTextGetValueIsNotEmpty = !(paramsGetLastValueTextGetValue != null ? paramsGetLastValueTextGetValue.isEmpty() : false);
    }
    if ((dirtyFlags & 0x74L) != 0) {
      // A null value counts as empty, and 0x400 or 0x200 then records non-empty or empty text.
      if (!isParamsGetLastValueTextNotNull) {
        getLastValueTextGetValueIsNotEmpty = false;
      }
      if((dirtyFlags & 0x74L) != 0) {
        if(getLastValueTextGetValueIsNotEmpty) {
            dirtyFlags |= 0x400L;
        } else {
            dirtyFlags |= 0x200L;
        }
      }
    } else {
      getLastValueTextGetValueIsNotEmpty = false;
    }
    // True only when the text is non-empty and the layout mode is anything but GROUPED, null
    // included; GROUPED hides the icon even when there is text.
    boolean emptyParamsListenerGrouped = (dirtyFlags & 0x400L) != 0
        && paramsListener != ParamsAdapter.ParamLayoutMode.GROUPED;
    // the status icon shows only for a non-empty last value outside the grouped layout
    boolean statusIconVisible = (dirtyFlags & 0x74L) != 0 && getLastValueTextGetValueIsNotEmpty && emptyParamsListenerGrouped;
    if ((dirtyFlags & 0x74L) != 0) {
        // bindVisible gets false for null text, empty text or the GROUPED mode; for "OK" with a
        // null mode it gets true.
        BindingAdapters.bindVisible(this.statusIcon, statusIconVisible);
    }
    if ((dirtyFlags & 0x48L) != 0) {
        BindingAdapters.applyThemeToImage(this.statusIcon, theme);
        // The first footer takes the primary color for its fill and border, and the second takes
        // the secondary color for its text and border.
        this.firstContainedBinding.setBackgroundColor(theThemePrimaryColor);
        this.firstContainedBinding.setBorderColor(theThemePrimaryColor);
        this.secondContainedBinding.setTextColor(theThemeSecondaryColor);
        this.secondContainedBinding.setBorderColor(theThemeSecondaryColor);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        // A pass caused only by the theme or the mode leaves the title untouched; null text is
        // passed on as it is.
        this.titleText.setText(paramsGetLastValueTextGetValue);
    }
    if ((dirtyFlags & 0x40L) != 0) {
        // Runs only on a full rebind: -1 is the color int 0xFFFFFFFF, opaque white, used for the
        // first footer's text and the second footer's fill.
        this.firstContainedBinding.setTextColor(-1);
        this.secondContainedBinding.setBackgroundColor(-1);
    }
    // The footers' own passes run after this class has set their colors, so they apply those
    // colors now rather than on a later pass.
    executeBindingsOn(secondContainedBinding);
    executeBindingsOn(firstContainedBinding);
  }
}
