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

/**
 * Base for a single-line string parameter row built from item_parameter_string.
 */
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

	@Bindable
	protected ParameterView parameterViewModel;

	@Bindable
	protected Input input;

	/**
	 * The boxed flags and maxLength can be null, which is distinct from false or zero.
	 */
	@Bindable
	protected Boolean enabledFlag;

	@Bindable
	protected Boolean visibleFlag;

	@Bindable
	protected Boolean focusFlag;

	@Bindable
	protected Integer maxLength;

	/**
	 * Only title, icon, descriptionView, infoIcon, hintText and inputText are kept in fields.
	 */
	protected ParameterStringBinding(Object context, View rootView, int index, TextView title, View divider, androidx.appcompat.widget.AppCompatImageView icon, ParameterInputDescriptionView descriptionView, ImageView infoIcon, TextView hintText, EditText inputText, ConstraintLayout rootLayout) {
		super(context, rootView, index);
		this.title = title;
		this.icon = icon;
		this.descriptionView = descriptionView;
		this.infoIcon = infoIcon;
		this.hintText = hintText;
		this.inputText = inputText;
	}

	@NonNull
	public static ParameterStringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ParameterStringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object context) {
		// The cast holds only while item_parameter_string is generated as this type.
		return (ParameterStringBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_parameter_string, root, attachToRoot, context);
	}

	/**
	 * Returns the last value given to the setter, or null if none was set.
	 */
	public ParameterView getParameterViewModel() {
		return parameterViewModel;
	}

	public Input getInput() {
		return input;
	}

	public abstract void setParameterViewModel(ParameterView parameterViewModel);

	public abstract void setInput(Input input);

	public abstract void setEnabledFlag(Boolean enabledFlag);

	public abstract void setVisibleFlag(Boolean visibleFlag);

	public abstract void setFocusFlag(Boolean focusFlag);

	public abstract void setMaxLength(Integer maxLength);
}
