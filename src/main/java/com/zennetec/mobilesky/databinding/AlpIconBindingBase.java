/*
 * Holds the icon, title and card views of one home page icon tile together with its AlpIconModel.
 * The concrete binding supplies the views through the constructor and stores the model through
 * setAlpIcon, which getAlpIcon then returns. Before that call, getAlpIcon returns null.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that AlpIconBinding binds. Only the views that AlpIconBinding and the
 * callers read are kept as fields.
 */
public abstract class AlpIconBindingBase extends ViewDataBinding {
  @NonNull
  public final com.zennetec.mobilesky.ui.core.views.IconView iconView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleText;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  /**
   * Named without the m prefix; setAlpIcon in the subclass writes it and getAlpIcon reads it
   * directly.
   */
  @Bindable
  protected com.zennetec.sdk.rest.models.clp.AlpIconModel alpIcon;

  /**
   * searchTemplateIconLinearLayout is accepted but not kept, so only the icon, title and card are
   * reachable.
   */
  protected AlpIconBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.mobilesky.ui.core.views.IconView iconView,
      com.zennetec.sdk.mam.ui.views.TextView titleText,
      androidx.cardview.widget.CardView cardView,
      android.widget.LinearLayout searchTemplateIconLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.cardView = cardView;
  }

  public abstract void setAlpIcon(@Nullable com.zennetec.sdk.rest.models.clp.AlpIconModel alpIcon);

  @Nullable
  public com.zennetec.sdk.rest.models.clp.AlpIconModel getAlpIcon() {
    return alpIcon;
  }
}
