/*
 * Abstract data-binding holder for the item_parameter_attachment layout, exposing its icons, text
 * views, thumbnail, description view and root as final fields. Four bindable variables, a
 * parameter view, a file vault view state, an input and a parameter view model, have abstract
 * setters for a subclass and nullable getters. Instances come from the static inflate methods,
 * which use ViewDataBinding.inflateInternal so the framework builds the concrete subclass for the
 * layout.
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
import com.zennetec.mobilesky.parameter.ParameterViewModel;
import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.utils.FileVault;

public abstract class ParameterAttachmentBinding extends ViewDataBinding {
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView attachmentIcon;
	@NonNull
	public final ParameterInputDescriptionView descriptionView;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView deleteIcon;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final TextView separator;
	@NonNull
	public final TextView nameText;
	@NonNull
	public final TextView sizeText;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView downloadIcon;
	@NonNull
	public final ImageView previewIcon;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView shareIcon;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView thumbnail;

	/**
	 * Only the subclass setters write these bindable fields; the getters below return them as they
	 * are, which may be null.
	 */
	@Bindable
	protected ParameterView parameterViewModel;

	@Bindable
	protected FileVault viewState;

	@Bindable
	protected Input input;

	@Bindable
	protected ParameterViewModel attachmentViewModel;

  @NonNull
  public final TextView titleText;

	/**
	 * titleText is assigned the separator argument, so titleText and separator refer to the same
	 * TextView.
	 */
	protected ParameterAttachmentBinding(Object context, View rootView, int index, View firstView, View secondView, View thirdView, View fourthView, View fifthView, ConstraintLayout rootLayout, ParameterInputDescriptionView descriptionView, AppCompatImageView attachmentIcon, AppCompatImageView deleteIcon, AppCompatImageView downloadIcon, AppCompatImageView shareIcon, AppCompatImageView thumbnail, ImageView previewIcon, TextView nameText, TextView separator, TextView sizeText) {
		super(context, rootView, index);
    this.titleText = separator;
		this.rootLayout = rootLayout;
		this.descriptionView = descriptionView;
		this.attachmentIcon = attachmentIcon;
		this.deleteIcon = deleteIcon;
		this.downloadIcon = downloadIcon;
		this.shareIcon = shareIcon;
		this.thumbnail = thumbnail;
		this.previewIcon = previewIcon;
		this.nameText = nameText;
		this.separator = separator;
		this.sizeText = sizeText;
	}

	@NonNull
	public static ParameterAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses DataBindingUtil's default component, so callers need not pass one.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The context argument is passed through unchanged as the binding component.
	 */
	@NonNull
	@Deprecated
	public static ParameterAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object context) {
		// The cast holds only when item_parameter_attachment is a data-binding layout whose
		// generated binding extends this class.
		return (ParameterAttachmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_parameter_attachment, root, attachToRoot, context);
	}

	public abstract void setParameterViewModel(ParameterView parameterViewModel);

	public abstract void setViewState(FileVault viewState);

	public abstract void setInput(Input input);

	public abstract void setAttachmentViewModel(ParameterViewModel attachmentViewModel);

  @Nullable
  public ParameterView getParameterViewModel() {
    return parameterViewModel;
  }

  @Nullable
  public FileVault getViewState() {
    return viewState;
  }

  @Nullable
  public Input getInput() {
    return input;
  }

  @Nullable
  public ParameterViewModel getAttachmentViewModel() {
    return attachmentViewModel;
  }
}
