/*
 * Abstract data-binding holder for the item_parameter_string layout, an input row with title,
 * hint, icons, description view and edit texts. Several public fields are aliases because the
 * constructor stores one argument in two fields. Six bindable variables, a parameter view, an
 * input, three Boolean flags and an Integer maximum length, are written by subclass setters and
 * read back by getters. The static inflate methods create instances through
 * ViewDataBinding.inflateInternal.
 */
package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.parameter.ParameterView;
import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class ParameterStringBinding extends ViewDataBinding {
	@NonNull
	public final TextView title;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView icon;
	@NonNull
	public final ParameterInputDescriptionView descriptionView;
	@NonNull
	public final ImageView infoIcon;
	@NonNull
	public final TextView hintText;
	@NonNull
	public final EditText inputText;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView titleInput;

	@NonNull
	public final ParameterInputDescriptionView mainTitle;

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView requiredIndicatorIcon;

	@NonNull
	public final EditText yoSdkEditTextInputLayout;

	@Bindable
	protected ParameterView mParameterViewModel;

	@Bindable
	protected Input mInput;

	/**
	 * Boxed Boolean and Integer, so each flag and the maximum length can be null until set, and
	 * callers unboxing a getter result must allow for that.
	 */
	@Bindable
	protected Boolean mEnabledFlag;

	@Bindable
	protected Boolean mVisibleFlag;

	@Bindable
	protected Boolean mFocusFlag;

	@Bindable
	protected Integer mMaxLength;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.EditText valueEditText;

	/**
	 * Alias pairs set here: hintText with titleText, title with titleInput, descriptionView with
	 * mainTitle, icon with requiredIndicatorIcon, and inputText with the other EditText field;
	 * valueEditText is a separate view.
	 */
	protected ParameterStringBinding(Object context, View rootView, int index, TextView title, View divider, androidx.appcompat.widget.AppCompatImageView icon, ParameterInputDescriptionView descriptionView, ImageView infoIcon, TextView hintText, EditText inputText, ConstraintLayout rootLayout,
      com.zennetec.sdk.mam.ui.views.EditText valueEditText) {
		super(context, rootView, index);
    this.valueEditText = valueEditText;
		this.titleText = hintText;
		this.titleInput = title;
		this.mainTitle = descriptionView;
		this.requiredIndicatorIcon = icon;
		this.yoSdkEditTextInputLayout = inputText;
		this.title = title;
		this.icon = icon;
		this.descriptionView = descriptionView;
		this.infoIcon = infoIcon;
		this.hintText = hintText;
		this.inputText = inputText;
	}

	@NonNull
	public static ParameterStringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Supplies DataBindingUtil's default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ParameterStringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object context) {
		// The cast holds only when item_parameter_string is a data-binding layout whose generated
		// binding extends this class.
		return (ParameterStringBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_parameter_string, root, attachToRoot, context);
	}

	/**
	 * Returns null until setParameterViewModel has run in a subclass, as the annotated getters
	 * below also do.
	 */
	public ParameterView getParameterViewModel() {
		return mParameterViewModel;
	}

	public Input getInput() {
		return mInput;
	}

	public abstract void setParameterViewModel(ParameterView parameterViewModel);

	public abstract void setInput(Input input);

	public abstract void setEnabledFlag(Boolean enabledFlag);

	public abstract void setVisibleFlag(Boolean visibleFlag);

	public abstract void setFocusFlag(Boolean focusFlag);

	public abstract void setMaxLength(Integer maxLength);

  @Nullable
  public Boolean getEnabledFlag() {
    return mEnabledFlag;
  }

  @Nullable
  public Boolean getVisibleFlag() {
    return mVisibleFlag;
  }

  @Nullable
  public Boolean getFocusFlag() {
    return mFocusFlag;
  }

  @Nullable
  public Integer getMaxLength() {
    return mMaxLength;
  }
}
