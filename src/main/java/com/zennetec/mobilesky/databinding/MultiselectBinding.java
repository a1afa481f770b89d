/*
 * Base binding for a multi-select screen, exposing its list, toolbar, title, subtitle and message
 * texts and its positive, negative, select-all and clear buttons, plus two bindable inputs: the
 * selection state and ThemeColors. Implementations supply setMultiselectState and setTheme to
 * store the inputs and update the views; each getter returns the stored value, or null before it
 * is set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.core.activity.MultiselectActivity;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class MultiselectBinding extends ViewDataBinding {
  /**
   * Both bindable properties get ids that implementations pass to notifyPropertyChanged when they
   * change.
   */
  @Bindable
  protected MultiselectActivity.SelectionState multiselectState;

  @Bindable
  protected ThemeColors theme;

  public final ConstraintLayout containerLayout;

  public final RecyclerView recyclerView;

  public final Button negativeButton;

  public final TextView titleText;

  public final Toolbar toolbar;

  public final TextView subtitleText;

  public final Button positiveButton;

  @NonNull
  public final android.widget.Button selectAllButton;

  @NonNull
  public final android.widget.Button clearButton;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView messageText;

  /**
   * View arguments are positional; several share a type, so an implementing class must keep this
   * exact order or the wrong view lands in a field without a compile error.
   */
  protected MultiselectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ConstraintLayout containerLayout,
      RecyclerView recyclerView, Button negativeButton, TextView titleText, Toolbar toolbar,
      TextView subtitleText, Button positiveButton,
      android.widget.Button selectAllButton,
      android.widget.Button clearButton,
      com.zennetec.sdk.mam.ui.views.TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectAllButton = selectAllButton;
    this.clearButton = clearButton;
    this.messageText = messageText;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.negativeButton = negativeButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.positiveButton = positiveButton;
  }

  /**
   * Implementations should assign theme so that getTheme returns it.
   */
  public abstract void setTheme(ThemeColors theme);

  public abstract void setMultiselectState(MultiselectActivity.SelectionState multiselectState);

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }

  @Nullable
  public MultiselectActivity.SelectionState getMultiselectState() {
    return multiselectState;
  }
}
