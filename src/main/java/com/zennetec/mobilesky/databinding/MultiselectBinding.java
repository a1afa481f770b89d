package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.core.activity.MultiselectActivity;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Holds fixed references to the multiselect screen's views and two bindable inputs, the state and
 * the theme, which subclasses apply through the abstract setters.
 */
public abstract class MultiselectBinding extends ViewDataBinding {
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

  protected MultiselectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ConstraintLayout containerLayout,
      RecyclerView recyclerView, Button negativeButton, TextView titleText, Toolbar toolbar,
      TextView subtitleText, Button positiveButton) {
    // The third argument is the number of observable fields the subclass registers; the base class
    // sizes its listener slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.negativeButton = negativeButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.positiveButton = positiveButton;
  }

  public abstract void setTheme(ThemeColors theme);

  public abstract void setMultiselectState(MultiselectActivity.SelectionState multiselectState);
}
