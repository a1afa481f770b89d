/*
 * Abstract binding for a user header. It holds an included badge binding, avatar and badge images,
 * an icon, an editable name field and a name text, plus bindable UserModel and AlpViewModel
 * fields. No setters or getters are declared for those fields. bannerImage and userIconContent are
 * second names for avatarImage and rootLayout.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.homepage.AlpViewModel;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class UserHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ActionButtonBadgeBinding avatarBinding;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final NowImageView iconImage;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView nameText;

  /**
   * This class declares no accessor, and protected access limits the field to this package and
   * subclasses.
   */
  @Bindable
  protected UserModel mUser;

  @Bindable
  protected AlpViewModel homeItem;

  /**
   * Same view as rootLayout.
   */
  @NonNull
  public final ConstraintLayout userIconContent;

  /**
   * Same view as avatarImage.
   */
  @NonNull
  public final ImageView bannerImage;

  protected UserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButtonBadgeBinding avatarBinding, ConstraintLayout rootLayout,
      ConstraintLayout cardLayout, ImageView avatarImage, ImageView badgeImage,
      NowImageView iconImage, EditText nameEdit, ConstraintLayout innerLayout,
      LinearLayout textLayout, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = avatarImage;
    this.userIconContent = rootLayout;
    this.avatarBinding = avatarBinding;
    // Registers the included badge binding as contained, so its rebinds are driven through this
    // binding.
    setContainedBinding(this.avatarBinding);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.nameEdit = nameEdit;
    this.nameText = nameText;
  }
}
