/*
 * Holds the map card's five id-bound views and a bindable CardModel. A subclass implements
 * setModel and does the binding, while getModel returns the stored model. The views are final, set
 * once in the constructor after the superclass is built.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.item_map_card_fixed, one map card: selection marker, location label and the phone and navigate buttons.
 */
public abstract class ItemMapCardBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View selectionIndicator;

  @NonNull
  public final android.view.View cardContainer;

  @NonNull
  public final android.widget.ImageView phoneButton;

  @NonNull
  public final android.widget.TextView locationLabel;

  @NonNull
  public final android.widget.ImageView navigateButton;

  /**
   * Written by the subclass's setModel; getModel returns it as is, which may be null.
   */
  @Bindable
  protected com.zennetec.sdk.rest.models.application.report.documents.templates.map.CardModel mModel;

  protected ItemMapCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View selectionIndicator,
      android.view.View cardContainer,
      android.widget.ImageView phoneButton,
      android.widget.TextView locationLabel,
      android.widget.ImageView navigateButton) {
    // The views arrive in the order ItemMapCardFixedBinding reads them from its bindings array,
    // slots 1 to 5.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectionIndicator = selectionIndicator;
    this.cardContainer = cardContainer;
    this.phoneButton = phoneButton;
    this.locationLabel = locationLabel;
    this.navigateButton = navigateButton;
  }

  public abstract void setModel(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.map.CardModel model);

  @Nullable
  public com.zennetec.sdk.rest.models.application.report.documents.templates.map.CardModel getModel() {
    return mModel;
  }

}
