/*
 * Abstract data-binding holder for a collapsing header with a user image, title text, start and
 * end images, a toolbar and an included badge action-button binding. Three bindable variables, the
 * user, the homepage view model and the theme, are stored by subclass setters and read back
 * through nullable getters.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.homepage.AlpViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class CollapsingUserHeaderBinding extends ViewDataBinding {
	@NonNull
	public final ActionButtonBadgeBinding contained;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final ImageView imageStart;
	@NonNull
	public final ImageView imageEnd;
	@NonNull
	public final NowImageView userImage;
	@NonNull
	public final TextView titleText;

	/**
	 * Each of the three bindable fields is null until its abstract setter runs in a subclass; the
	 * getters below add no default.
	 */
	@Bindable
	protected UserModel user;

	@Bindable
	protected AlpViewModel homepageViewModel;

	@Bindable
	protected ThemeColors theme;

	protected CollapsingUserHeaderBinding(Object context, View rootView, int index, ActionButtonBadgeBinding contained, ConstraintLayout rootLayout, ImageView imageStart, ImageView imageEnd, NowImageView userImage, Toolbar toolbar, TextView titleText) {
		super(context, rootView, index);
		this.contained = contained;
		// Registered right after assignment so rebind requests from the included badge layout go
		// through this binding.
		setContainedBinding(this.contained);
		this.rootLayout = rootLayout;
		this.imageStart = imageStart;
		this.imageEnd = imageEnd;
		this.userImage = userImage;
		this.toolbar = toolbar;
		this.titleText = titleText;
	}

	public abstract void setTheme(ThemeColors theme);

	public abstract void setUser(UserModel user);

	public abstract void setHomepageViewModel(AlpViewModel homepageViewModel);

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }

  @Nullable
  public UserModel getUser() {
    return user;
  }

  @Nullable
  public AlpViewModel getHomepageViewModel() {
    return homepageViewModel;
  }
}
