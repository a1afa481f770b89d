/*
 * Abstract data-binding holder for a layout with one bound ActivityStreamLayout view; the
 * constructor passes context, root view and index to ViewDataBinding and keeps the view reference.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.views.ActivityStreamLayout;

public abstract class ActivityStreamBinding extends ViewDataBinding {
	@NonNull
	public final ActivityStreamLayout activityStream;

	protected ActivityStreamBinding(Object context, View rootView, int index, ActivityStreamLayout activityStream) {
		super(context, rootView, index);
		this.activityStream = activityStream;
	}
}
