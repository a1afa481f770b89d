/*
 * Data-binding adapters and helpers that let layouts set colors, theme tints, visibility, margins,
 * dates and images on views through custom attributes. Several adapters share one attribute name,
 * such as theme or user, and data binding picks among them by the view's type. Button and ripple
 * backgrounds are built by createRippleBackground and createColorStateList, which pair each
 * enabled color with a disabled one. Image adapters set placeholders and crop on a NowImageView
 * before starting the load, and themed adapters take their accent from ThemeColors.primaryColor.
 */
package com.zennetec.mobilesky.utils.bindings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.ui.avatar.drawable.InitialsDrawable;
import com.zennetec.mobilesky.ui.core.views.IconView;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.ui.views.GlideImageDelegate;
import com.zennetec.sdk.ui.views.NowImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BindingAdapters {
  /**
   * SRC_IN keeps the drawable's shape and alpha but replaces its colors with primaryColor. The
   * filter is set on the drawable object itself.
   */
  private static void tintDrawable(int primaryColor, Drawable drawable) {
    drawable.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
  }

  /**
   * Builds a rounded rectangle wrapped in a RippleDrawable whose enabled and disabled colors
   * change with the view's enabled state.
   */
  private static Drawable createRippleBackground(int backgroundColor,
                                                 int borderColor,
                                                 int disabledBackgroundColor,
                                                 int rippleColor,
                                                 int disabledTextColor,
                                                 float cornerRadius,
                                                 float strokeWidth) {
    GradientDrawable bg = new GradientDrawable();
    // A background of -1 (opaque white) or 0 (transparent) is set as a plain color, so it does not
    // change when the view is disabled. Any other color gets disabledBackgroundColor when
    // disabled.
    if (backgroundColor == -1 || backgroundColor == 0) {
      bg.setColor(backgroundColor);
    } else {
      ColorStateList backgroundCSL = createColorStateList(backgroundColor, disabledBackgroundColor);
      bg.setColor(backgroundCSL);
    }
    bg.setCornerRadius(cornerRadius);
    bg.setShape(GradientDrawable.RECTANGLE);
    // The stroke is drawn only for a non-transparent border, and a disabled border uses the
    // disabled text color.
    if (borderColor != Color.TRANSPARENT) {
      ColorStateList borderCSL = createColorStateList(borderColor, disabledTextColor);
      bg.setStroke((int) strokeWidth, borderCSL);
    }
    // With a null mask, the ripple is masked by the rounded background layer, so it follows the
    // corners.
    RippleDrawable drawable = new RippleDrawable(
        ColorStateList.valueOf(rippleColor), bg, null);
    return drawable;
  }

  private static ColorStateList createColorStateList(int enabledColor, int disabledColor) {
    // A ColorStateList uses the first matching entry, so the order of enabled then disabled pairs
    // each spec with the color at the same index.
    int[][] states = new int[][] {
        new int[] { android.R.attr.state_enabled }, // enabled
        new int[] { -android.R.attr.state_enabled }, // disabled
    };

    int[] colors = new int[] {
        enabledColor,
        disabledColor,
    };

    return new ColorStateList(states, colors);
  }

  /**
   * The label's parent must contain a view with id valueEditText. Otherwise requestFocus is called
   * on null and throws.
   */
  public static void focusValueEditText(View textFieldLabel) {
    View parentView = (View)textFieldLabel.getParent();
    View valueEditText = parentView.findViewById(R.id.valueEditText);
    valueEditText.requestFocus();
  }

  /**
   * All three attributes must be set together for this adapter to apply.
   */
  @BindingAdapter(value = {"backgroundColor", "textColor", "borderColor"})
  public static void bindButtonColors(Button button,
                                      int bgColor,
                                      int textColor,
                                      int borderColor) {
    Context context = button.getContext();

    final int rippleColor = ContextCompat.getColor(context, R.color.ripple_grey);
    final int disabledBGColor = ContextCompat.getColor(context, R.color.disabled_bg_color);
    // The disabled text color is also used for the disabled border in createRippleBackground.
    final int disabledTextColor = ContextCompat.getColor(context,R.color.disabled_txt_color);    
    final float cornerRadius = context.getResources().getDimension(R.dimen.footer_button_corner_radius);
    final float strokeWidth = context.getResources().getDimension(R.dimen.footer_button_stroke_width);

    button.setTextColor(createColorStateList(textColor, disabledTextColor));
    button.setBackground(createRippleBackground(bgColor, borderColor,
                                                disabledBGColor, rippleColor, disabledTextColor,
                                                cornerRadius, strokeWidth));
  }

  /**
   * colorId is a color resource id, not a color value, and is resolved through the context before
   * use.
   */
  @BindingAdapter(value = {"cardForegroundColor"})
  public static void bindCardForegroundColor(MaterialCardView cardView,
                                             int colorId) {
    Context context = cardView.getContext();

    final int color = ContextCompat.getColor(context, colorId);
    cardView.setForeground(new ColorDrawable(color));
  }

  /**
   * Combines the date in the default locale's medium style with a 24-hour time, for example 14:05,
   * inside a string resource.
   */
  @BindingAdapter(value = {"clockTime"})
  public static void bindClockTime(TextView textView, Date clockTime) {
    String strDate = DateFormat.getDateInstance(DateFormat.MEDIUM).format(clockTime);

    SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.getDefault());
    String strTime = sdfTime.format(clockTime);

    String text = textView.getResources().getString(R.string.activity_stream_item_date_and_time, strDate, strTime);

    textView.setText(text);
  }

  @BindingAdapter("colorfulIconModel")
  public static void bindColorfulIcon(final IconView iconView, final IconModel model) {
    final IconModel iconModel;
    // Falls back to the default icon when either the model or its colorful icon is null.
    if (model == null || model.colorfulIcon() == null) {
      iconModel = IconModel.defaultIcon();
    } else {
      iconModel = model.colorfulIcon();
    }
    iconView.setIcon(iconModel);
  }

  @BindingAdapter(value = {"imageUrl"})
  public static void bindImageUrl(NowImageView imageView, UrlModel urlModel) {
    // Placeholder and error drawables are set before the load starts, so they apply to this load.
    imageView.setPlaceholder(R.drawable.image_placeholder);
    imageView.setErrorDrawable(R.drawable.image_unavailable);

    new OfflineImageLoader().displayImage(imageView, urlModel);
  }

  /**
   * Both attributes must be set together. Corners are truncated to whole pixels, for example 8.7
   * becomes 8.
   */
  @BindingAdapter(value = {"urlModel", "corners"})
  public static void bindUrlModelWithCorners(NowImageView imageView, UrlModel urlModel, float corners) {
    imageView.setPlaceholder(R.drawable.image_placeholder);
    imageView.setErrorDrawable(R.drawable.image_unavailable);
    imageView.setTransformation(GlideImageDelegate.CropType.CENTER_CROP);
    imageView.setScaleType(ImageView.ScaleType.CENTER);
    imageView.setCornerRadius((int) corners);

    new OfflineImageLoader().displayImage(imageView, urlModel);
  }

  @BindingAdapter("theme")
  public static void applyThemeToImage(ImageView imageView, ThemeColors themeColors) {
    // Background and foreground are each tinted only when present.
    Drawable background = imageView.getBackground();
    if (background != null) {
      tintDrawable(themeColors.primaryColor(), background);
    }
    Drawable drawable = imageView.getDrawable();
    if (drawable != null) {
      tintDrawable(themeColors.primaryColor(), drawable);
    }
  }

  /**
   * Tints only the backspace image. The keyboard must contain a view with id backspace.
   */
  @BindingAdapter("theme")
  public static void applyThemeToKeyboard(PinKeyboardView pinKeyboardView, ThemeColors themeColors) {
    ImageView backspaceImage = pinKeyboardView.findViewById(R.id.backspace);
    applyThemeToImage(backspaceImage, themeColors);
  }

  /**
   * GONE removes the view from layout, unlike bindHidden below, whose INVISIBLE keeps its space.
   */
  @BindingAdapter("isVisible")
  public static void bindVisible(View view, boolean isVisible) {
    if (isVisible) {
      view.setVisibility(View.VISIBLE);
    } else {
      view.setVisibility(View.GONE);
    }
  }

  @BindingAdapter("isHidden")
  public static void bindHidden(View view, boolean isHidden) {
    if (isHidden) {
      view.setVisibility(View.INVISIBLE);
    } else {
      view.setVisibility(View.VISIBLE);
    }
  }

  @BindingAdapter("isEnabled")
  public static void bindEnabled(View view, boolean isEnabled) {
    view.setEnabled(isEnabled);
  }

  /**
   * True centers the text only vertically. False clears gravity altogether.
   */
  @BindingAdapter("isCenter")
  public static void bindCenter(TextView view, boolean isCenter) {
    if (isCenter) {
      view.setGravity(Gravity.CENTER_VERTICAL);
    } else {
      view.setGravity(Gravity.NO_GRAVITY);
    }
  }

  @BindingAdapter("android:layout_margin")
  public static void bindLayoutMargin(View view, float margins) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    if (params instanceof ViewGroup.MarginLayoutParams) {
      int convertedValue = Math.round(margins);
      ((ViewGroup.MarginLayoutParams) params).setMargins(convertedValue, convertedValue, convertedValue, convertedValue);
    }
    view.setLayoutParams(params);
  }

  /**
   * The icon is always white, and the button background takes the theme's primary color.
   */
  @BindingAdapter("theme")
  public static void applyThemeToFab(FloatingActionButton fab, ThemeColors themeColors) {
    fab.setSupportImageTintList(ColorStateList.valueOf(Color.WHITE));
    fab.setSupportBackgroundTintList(ColorStateList.valueOf(themeColors.primaryColor()));
  }

  @BindingAdapter("isRefreshEnabled")
  public static void bindRefreshEnabled(SwipeRefreshLayout refreshLayout, boolean isEnabled) {
    refreshLayout.setEnabled(isEnabled);
  }

  /**
   * show and hide are used rather than setVisibility on the button.
   */
  @BindingAdapter("isFloatingButtonVisible")
  public static void bindFloatingButtonVisible(FloatingActionButton fab, boolean isVisible) {
    if (isVisible) {
      fab.show();
    } else {
      fab.hide();
    }
  }

  /**
   * A null model leaves the view unchanged.
   */
  @BindingAdapter("participant")
  public static void bindParticipant(NowImageView view, ParticipantModel model) {
    if (model == null) {
      return;
    }

    Drawable initialsDrawable = new InitialsDrawable(model.getInitials());

    // The circle crop is set before any load so it applies to the loaded image.
    view.setTransformation(GlideImageDelegate.CropType.CIRCLE_CROP);

    // With a URL, the initials show as a placeholder until the image loads. Without one, only the
    // initials drawable is shown.
    if (model.getImageUrl() != null && !model.getImageUrl().isEmpty()) {
      view.setPlaceholder(initialsDrawable);
      view.loadUrl(model.getImageUrl());
    } else {
      view.setLoadingDrawable(initialsDrawable);
    }
  }

  /**
   * Same flow as bindParticipant, but the avatar is loaded with loadPath, and a null or empty
   * avatar shows only the initials.
   */
  @BindingAdapter("user")
  public static void bindUser(NowImageView view, UserModel userModel) {
    if (userModel == null) {
      return;
    }

    Drawable initialsDrawable = new InitialsDrawable(userModel.getInitials());

    view.setTransformation(GlideImageDelegate.CropType.CIRCLE_CROP);
    String avatar = userModel.getAvatar();
    if (TextUtils.isEmpty(avatar)) {
      view.setLoadingDrawable(initialsDrawable);
    } else {
      view.setPlaceholder(initialsDrawable);
      view.loadPath(userModel.getAvatar());
    }
  }

  /**
   * Shares the user attribute with the NowImageView adapter above. A null user leaves the text
   * unchanged.
   */
  @BindingAdapter("user")
  public static void bindUserName(TextView view, UserModel userModel) {
    if (userModel == null) {
      return;
    }

    view.setText(userModel.getDisplayName());
  }

  @BindingAdapter("ripple")
  public static void bindRipple(View view, int cornerRadius) {
    ColorStateList rippleColorState = ColorStateList.valueOf(view.getResources().getColor(R.color.ripple_grey));
    ColorDrawable colorDrawable = new ColorDrawable(cornerRadius);
    ColorDrawable mask = new ColorDrawable(Color.WHITE);

    view.setBackground(new RippleDrawable(rippleColorState, colorDrawable, mask));

  }

  /**
   * In both lists, the disabled entry comes first, so a disabled switch gets the disabled color
   * even when checked. The empty spec last matches every remaining state, which is unchecked and
   * enabled.
   */
  @BindingAdapter("theme")
  public static void applyThemeToSwitch(SwitchCompat switchCompat, ThemeColors themeColors) {
    final int enabledTintColor = themeColors.primaryColor();
    final int disabledTintColor = switchCompat.getResources().getColor(R.color.thumb_disabled);
    final int uncheckTintColor = switchCompat.getResources().getColor(R.color.thumb_unchecked);
    // The checked track is the primary color at alpha 0x32, which is 50 of 255, about 20% opacity.
    final int enabledTransColor = ColorUtils.setAlphaComponent(themeColors.primaryColor(), 0x32);
    final int disabledTransColor = switchCompat.getResources().getColor(R.color.track_disabled);
    final int uncheckTransColor = switchCompat.getResources().getColor(R.color.track_unchecked);

    // Thumb Tint
    DrawableCompat.setTintList(switchCompat.getThumbDrawable(), new ColorStateList(
        new int[][]{
            new int[]{-android.R.attr.state_enabled},
            new int[]{android.R.attr.state_checked},
            new int[]{}
        },
        new int[]{
            disabledTintColor, enabledTintColor, uncheckTintColor
        }));
    // Track Tint
    DrawableCompat.setTintList(switchCompat.getTrackDrawable(),
        new ColorStateList(
            new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_checked},
                new int[]{}
            },
            new int[]{
                disabledTransColor, enabledTransColor, uncheckTransColor
            }));
  }

  /**
   * Unselected tab text uses tab_default. Selected text and the indicator both use the theme's
   * primary color.
   */
  @BindingAdapter("theme")
  public static void applyThemeToTabs(TabLayout tabLayout, ThemeColors themeColors) {
    final int defaultTintColor = tabLayout.getResources().getColor(R.color.tab_default);
    tabLayout.setTabTextColors(defaultTintColor, themeColors.primaryColor());
    tabLayout.setSelectedTabIndicatorColor(themeColors.primaryColor());
  }
}
