/*
 * Applies the display theme and featured flag to the campaign image layout, recomputing only the
 * parts whose inputs changed. Each setter stores its value, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits, derives backgrounds, colours and
 * visibilities, and writes them to the views. Bit 0x1 marks the theme, 0x2 the featured flag and
 * 0x4 a full refresh, so theme work runs under mask 0x5 and visibility work under mask 0x6.
 */
package com.zennetec.sdk.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetec.sdk.R;
import com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel;

public class CampaignImageTextOverBindingImpl extends CampaignImageTextOverBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to the array slots of views found by id: 5 is the image frame, 6 the image and 7
   * the title frame.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.zennetec.sdk.ViewIds.imageFL, 5);
    sViewsWithIds.put(com.zennetec.sdk.ViewIds.nowImageView, 6);
    sViewsWithIds.put(com.zennetec.sdk.ViewIds.frame_titles, 7);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Unnamed view in slot 2 whose background and visibility are bound.
   */
  private final android.view.View mboundView2;

  public CampaignImageTextOverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root and fills an array of 8 view slots, which the private constructor
    // unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CampaignImageTextOverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the base constructor's parameter order, so title comes from slot 3 and subtitle
    // from slot 4.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.view.View) bindings[1]
        , (com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout) bindings[5]
        , (com.zennetec.sdk.ui.views.NowImageView) bindings[6]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
        );
    // Views in slots 0 to 4 are not in sViewsWithIds; mapBindings found them by their layout tags,
    // which are cleared here.
    this.overlayView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass applies theme and visibility even if no setter is
    // ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment rather than an OR, because 0x4 alone falls inside both masks 0x5
        // and 0x6 and so selects every block.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from any setter or invalidateAll until the next executeBindings clears the bits.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
        // An unknown variable id returns false and changes nothing.
        // BR ids as LayoutDataBinderMapper lists them: 2 = theme (displayTheme), 1 = isAccessibilityEnabled (featured).
        if (2 == variableId) {
            // A value of the wrong type fails this cast with a ClassCastException before anything
            // is stored.
            setDisplayTheme((com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel.DisplayTheme) variable);
        }
        else if (1 == variableId) {
            setFeatured((Boolean) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setDisplayTheme(com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel.DisplayTheme DisplayTheme) {
    // Null is accepted and is bound as not DARK, which gives the dark gradient and light text
    // colours.
    this.mDisplayTheme = DisplayTheme;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setFeatured(Boolean Featured) {
    // Null is accepted; safeUnbox turns it into false, so the overlay is shown and the slot 2 view
    // is hidden.
    this.mFeatured = Featured;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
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
        // Snapshots and clears the bits in one locked step, so a setter called during this pass
        // re-marks its bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Drawable overlayBackground = null;
    CampaignImageSGVModel.DisplayTheme displayTheme = mDisplayTheme;
    Boolean featured = mFeatured;
    int overlayVisibility = View.VISIBLE;
    int accessibilityBackgroundColor = 0;
    int subtitleColor = 0;
    int titleColor = 0;
    int accessibilityVisibility = View.VISIBLE;

    // Runs only on a theme change or a full refresh; a change to the featured flag alone skips
    // these resource lookups.
    if ((dirtyFlags & 0x5L) != 0) {
        // the dark theme takes the light gradient and background with dark text
        boolean displayThemeDARK = displayTheme == CampaignImageSGVModel.DisplayTheme.DARK;
        if ((dirtyFlags & 0x5L) != 0) {
            if (displayThemeDARK) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
            }
        }
        overlayBackground = AppCompatResources.getDrawable(overlayView.getContext(),
                displayThemeDARK ? R.drawable.campaigns_light_gradient : R.drawable.campaigns_dark_gradient);
        accessibilityBackgroundColor = ViewDataBinding.getColorFromResource(mboundView2,
                displayThemeDARK ? R.color.campaign_accessibility_bg_light : R.color.campaign_accessibility_bg_dark);
        subtitleColor = ViewDataBinding.getColorFromResource(subtitle,
                displayThemeDARK ? R.color.campaign_text_dark : R.color.campaign_text_light);
        titleColor = ViewDataBinding.getColorFromResource(title,
                displayThemeDARK ? R.color.campaign_text_dark : R.color.campaign_text_light);
    }
    // Example: after only setFeatured(true), dirtyFlags is 0x2, so only this block runs: the
    // overlay becomes GONE and the slot 2 view VISIBLE, and false or null gives the reverse.
    if ((dirtyFlags & 0x6L) != 0) {
        boolean safeUnboxFeatured = ViewDataBinding.safeUnbox(featured);
        if ((dirtyFlags & 0x6L) != 0) {
            if (safeUnboxFeatured) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        accessibilityVisibility = safeUnboxFeatured ? View.VISIBLE : View.GONE;
        boolean notFeatured = !safeUnboxFeatured;
        if ((dirtyFlags & 0x6L) != 0) {
            if (notFeatured) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if (!notFeatured) {
            overlayVisibility = View.GONE;
        }
    }
    // The writes use the same masks as the computations, so the default 0 colours are never
    // written for an input that did not change.
    if ((dirtyFlags & 0x5L) != 0) {
        ViewBindingAdapter.setBackground(this.overlayView, overlayBackground);
        ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(accessibilityBackgroundColor));
        this.subtitle.setTextColor(subtitleColor);
        this.title.setTextColor(titleColor);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.overlayView.setVisibility(overlayVisibility);
        this.mboundView2.setVisibility(accessibilityVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
