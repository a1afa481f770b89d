/*
 * Abstract base for a dynamic menu item binding. It holds the layout's views as public fields and
 * two bindable variables, a SettingsViewModel and ThemeColors, whose setters a concrete subclass
 * supplies. The constructor receives the layout's views as arguments and stores some of them.
 * Several fields are second names for one view object, so code reading through either name gets
 * the same instance. The included ThemeBinding is registered as contained, so it is driven
 * together with this binding.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.dynamic_menu.SettingsViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class DynamicMenuItemBinding extends ViewDataBinding {
  /**
   * Same object as tvTrackUser; both are assigned from the titleView argument.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Same object as progressGpsLoading.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Same object as svTrackUser.
   */
  @NonNull
  public final SwitchCompat firstSwitch;

  /**
   * Same object as userNameField.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ConstraintLayout firstRow;

  /**
   * Same object as statusSwitch.
   */
  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final ConstraintLayout secondRow;

  @NonNull
  public final ConstraintLayout thirdRow;

  @NonNull
  public final ConstraintLayout fourthRow;

  @NonNull
  public final LinearLayout itemList;

  /**
   * Same object as userIcon.
   */
  @NonNull
  public final NowImageView iconImage;

  /**
   * Same object as secondNote.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Button primaryButton;

  /**
   * Same object as viewOnGPSButton.
   */
  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ConstraintLayout fifthRow;

  @NonNull
  public final ConstraintLayout sixthRow;

  @NonNull
  public final ConstraintLayout seventhRow;

  /**
   * Same object as titleRow.
   */
  @NonNull
  public final ConstraintLayout eighthRow;

  /**
   * Same object as logoView.
   */
  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Same object as navHeader. Registering it once as a contained binding covers both names.
   */
  @NonNull
  public final ThemeBinding includedBinding;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewName;

  /**
   * Same object as statusValue.
   */
  @NonNull
  public final TextView valueNote;

  /**
   * Has no argument of its own: it is given the rightColumn argument.
   */
  @NonNull
  public final LinearLayout logoView;

  /**
   * Given the headerLayout argument, so it is a ConstraintLayout and not a separate progress view.
   */
  @NonNull
  public final ConstraintLayout progressGpsLoading;

  @NonNull
  public final SwitchCompat svTrackUser;

  @NonNull
  public final TextView tvTrackUser;

  /**
   * Given the eighthRow argument.
   */
  @NonNull
  public final ConstraintLayout titleRow;

  @NonNull
  public final SwitchCompat statusSwitch;

  @NonNull
  public final NowImageView userIcon;

  @NonNull
  public final TextView statusValue;

  /**
   * Given the secondaryButton argument.
   */
  @NonNull
  public final Button viewOnGPSButton;

  @NonNull
  public final TextView secondNote;

  @NonNull
  public final TextView userNameField;

  @NonNull
  public final ThemeBinding navHeader;

  /**
   * Stays null until a subclass assigns it, and getMenuItem returns it as stored.
   */
  @Bindable
  protected SettingsViewModel menuItem;

  /**
   * Stays null until a subclass assigns it, and getTheme returns it as stored.
   */
  @Bindable
  protected ThemeColors theme;

  /**
   * The views arrive in one long argument list, many of the same type. A subclass call with
   * arguments in the wrong order would still compile but wire the wrong views, so the parameter
   * order must match it exactly.
   */
  protected DynamicMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, TextView titleView, ImageView topDividerLine, ImageView bottomDividerLine,
      ImageView topRightDividerLine, ImageView bottomRightDividerLine,
      ImageView topLeftDividerLine, ImageView bottomLeftDividerLine, ImageView iconStartDivider,
      BannerMessageView bannerMessageView, ConstraintLayout headerLayout, TextView textValue,
      LinearLayout firstRowContainer, SwitchCompat firstSwitch, TextView firstTitle,
      TextView firstLabel, ConstraintLayout firstRow, LinearLayout secondRowContainer,
      TextView secondLabel, SwitchCompat secondSwitch, TextView secondDescription,
      ConstraintLayout secondRow, ConstraintLayout thirdRow, ConstraintLayout fourthRow,
      LinearLayout itemList, TextView groupTitle, NowImageView iconImage, LinearLayout leftColumn,
      TextView leftTitle, TextView subtitle, Button primaryButton, Button secondaryButton,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      ConstraintLayout fifthRow, ConstraintLayout sixthRow, ConstraintLayout seventhRow,
      ConstraintLayout eighthRow, ScrollView layoutScrollView, LinearLayout rightColumn,
      TextView summaryText, LinearLayout linearLayout3, TextView textTitle,
      ConstraintLayout footerLayout, TextView footerText, ThemeBinding includedBinding,
      TextView valueText, TextView tvTitle, TextView valueSubtitle, TextView viewName,
      TextView viewDescription, TextView viewValue, TextView viewValueTitle, TextView valueNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.headerLayout = headerLayout;
    this.firstSwitch = firstSwitch;
    this.firstLabel = firstLabel;
    this.firstRow = firstRow;
    this.secondSwitch = secondSwitch;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.itemList = itemList;
    this.iconImage = iconImage;
    this.subtitle = subtitle;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.seventhRow = seventhRow;
    this.eighthRow = eighthRow;
    this.rightColumn = rightColumn;
    this.linearLayout3 = linearLayout3;
    this.textTitle = textTitle;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.includedBinding = includedBinding;
    // Registers the included theme layout as contained, so its rebinds are driven through this
    // binding.
    setContainedBinding(this.includedBinding);
    this.tvTitle = tvTitle;
    this.viewName = viewName;
    this.valueNote = valueNote;
    // From here on, each field is a second name for a view already stored above. Both names point
    // to one object, so a change made through one is visible through the other.
    this.logoView = rightColumn;
    this.progressGpsLoading = headerLayout;
    this.svTrackUser = firstSwitch;
    this.tvTrackUser = titleView;
    this.titleRow = eighthRow;
    this.statusSwitch = secondSwitch;
    this.userIcon = iconImage;
    this.statusValue = valueNote;
    this.viewOnGPSButton = secondaryButton;
    this.secondNote = subtitle;
    this.userNameField = firstLabel;
    this.navHeader = includedBinding;
  }

  /**
   * Implemented by the concrete subclass; getTheme reads the theme field.
   */
  public abstract void setTheme(@Nullable ThemeColors theme);

  public abstract void setMenuItem(@Nullable SettingsViewModel menuItem);

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }

  @Nullable
  public SettingsViewModel getMenuItem() {
    return menuItem;
  }
}
