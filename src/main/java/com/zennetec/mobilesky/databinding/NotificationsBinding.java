/*
 * Concrete data binding for a notifications screen that maps five view slots: root, an included
 * simple toolbar, list, progress bar and empty text. Changes are tracked in a dirty-bit mask.
 * setTheme or a toolbar change sets a bit and requests a rebind, and executeBindings later
 * consumes the mask, pushes the theme to the toolbar when needed, then runs the toolbar's own
 * bindings.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public class NotificationsBinding extends ThemedContainerBinding {
	private static final ViewDataBinding.IncludedLayouts includedLayouts;

	private static final SparseIntArray viewIdIndexes;

	static {
		// Slot 0, the root, includes toolbar_simple into slot 1, and the id table puts list,
		// progress bar and empty text into slots 2 to 4, matching the casts in the private
		// constructor.
		includedLayouts = new ViewDataBinding.IncludedLayouts(5);
		includedLayouts.setIncludes(0, new String[]{"toolbar_simple"}, new int[]{1}, new int[]{
				R.layout.toolbar_simple});
		viewIdIndexes = new SparseIntArray();
		viewIdIndexes.put(R.id.recycler_view, 2);
		viewIdIndexes.put(R.id.progress_bar, 3);
		viewIdIndexes.put(R.id.no_notifications_textview, 4);
	}

	private final ConstraintLayout rootLayout;

	/**
	 * Bit 0x1 is a toolbar change, 0x2 the theme, 0x4 a full invalidation; starting at -1 leaves
	 * every bit dirty until the first executeBindings.
	 */
	private long pendingFlags = -1L;

	public NotificationsBinding(DataBindingComponent component, View rootView) {
		this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 5,
				includedLayouts, viewIdIndexes));
	}

	private boolean onToolbarChanged(ToolbarSimpleBinding toolbar, int fieldId) {
		// Only field id 0 sets bit 0x1; any other id returns false and triggers no rebind.
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.pendingFlags |= 0x1L;
		}
		return true;
	}

	@Override
	public void setTheme(ThemeColors theme) {
		this.theme = theme;
		synchronized (this) {
			this.pendingFlags |= 0x2L;
		}
		notifyPropertyChanged(104);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.pendingFlags != 0) {
				return true;
			}
		}
		// The toolbar's pending work counts too, because its bindings run inside this binding's
		// executeBindings.
		if (this.toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so any pending bits are replaced by 0x4.
			this.pendingFlags = 0x4L;
		}
		this.toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onToolbarChanged((ToolbarSimpleBinding) object, fieldId);
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		// Forwarded so the included toolbar uses the same lifecycle owner.
		this.toolbar.setLifecycleOwner(owner);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (104 == variableId) {
			setTheme((ThemeColors) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.pendingFlags;
			this.pendingFlags = 0;
		}
		ThemeColors theme = this.theme;

		// 0x6 covers the theme bit 0x2 and invalidation bit 0x4; a toolbar-only change (0x1) skips
		// setTheme, but the toolbar's own bindings still run below.
		if ((dirtyFlags & 0x6) != 0) {
			this.toolbar.setTheme(theme);
		}
		executeBindingsOn(this.toolbar);
	}

	/**
	 * invalidateAll at the end sets 0x4, so the first pass pushes the theme into the toolbar.
	 */
	private NotificationsBinding(DataBindingComponent component, View rootView, Object[] bindings) {
		super(component, rootView, 1, (TextView) bindings[4], (ProgressBar) bindings[3],
				(RecyclerView) bindings[2], (ToolbarSimpleBinding) bindings[1]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(rootView);
		invalidateAll();
	}
}
