/*
 * Abstract data-binding holder for a section header with title and subtitle text views. It
 * declares four bindable fields: a section model, a label, a visibility flag and a theme. Of
 * these, only the theme and label have abstract setters and nullable getters here, so they are the
 * only two a caller can set or read through this class.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;

public abstract class SectionHeaderBinding extends ViewDataBinding {
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;

	@Bindable
	protected AlpItemSectionModel mSection;

	@Bindable
	protected String mLabel;

	@Bindable
	protected Boolean mVisibleFlag;

	@Bindable
	protected ThemeColors mTheme;

	protected SectionHeaderBinding(Object context, View rootView, int index, TextView titleText, TextView subtitleText) {
		super(context, rootView, index);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	public abstract void setTheme(ThemeColors theme);

	public abstract void setLabel(String label);

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }

  @Nullable
  public String getLabel() {
    return mLabel;
  }
}
