/*
 * Concrete data binding for a search results screen that turns a GlobalSearchResultsViewModel's
 * state LiveData and empty-state LiveData, plus a theme, into the filter background colour and the
 * visibility of the progress view, the two result lists and the empty-state container or text.
 * Setters and LiveData callbacks only OR bits into pendingFlags and request a rebind.
 * executeBindings later takes and clears the mask, registers the LiveData it reads, derives extra
 * bits and updates only views whose inputs changed. The state LiveData is registered in two slots:
 * one drives progress, the other drives the lists and empty state.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.zennetec.mobilesky.ui.core.views.ProgressView;
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;

public class SearchResultsBinding extends SearchBinding {
	/**
	 * No included layouts; the id table places seven id-only views in slots 7 to 13 of the 14
	 * mapped slots.
	 */
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	private static final SparseIntArray viewIdIndexes = new SparseIntArray();

	static {
		viewIdIndexes.put(R.id.chipGroup, 7);
		viewIdIndexes.put(R.id.typoConstraintLayout, 8);
		viewIdIndexes.put(R.id.showingResultsPrefixTextView, 9);
		viewIdIndexes.put(R.id.showingResultsForButton, 10);
		viewIdIndexes.put(R.id.searchInsteadTextView, 11);
		viewIdIndexes.put(R.id.searchInsteadButton, 12);
		viewIdIndexes.put(R.id.divider, 13);
	}

	private final ConstraintLayout rootLayout;

	/**
	 * Bits: 0x1 state LiveData in slot 0, 0x2 empty-state LiveData, 0x4 state LiveData in slot 2,
	 * 0x8 theme, 0x10 view model, 0x20 full invalidation; 0x40 to 0x800 are set only inside
	 * executeBindings. Starting at -1 marks everything dirty before the first pass.
	 */
	private long pendingFlags = -1L;

	public SearchResultsBinding(DataBindingComponent component, View rootView) {
		this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 14,
				includedLayouts, viewIdIndexes));
	}

	private boolean onEmptyStateChanged(LiveData<EmptyStateModel> liveData, int fieldId) {
		// Only field id 0 is handled; returning true tells the framework a rebind is needed.
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.pendingFlags |= 0x2L;
		}
		return true;
	}

	private boolean onSearchStateChanged(LiveData<GlobalSearchResultsViewModel.ResultsState> liveData,
			int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.pendingFlags |= 0x1L;
		}
		return true;
	}

	/**
	 * Slot 2 is registered with the LiveData from getStateData, as slot 0 is; its bit 0x4 drives
	 * the list and empty-state views, not the progress view.
	 */
	private boolean onSecondaryStateChanged(LiveData<GlobalSearchResultsViewModel.ResultsState> liveData,
			int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.pendingFlags |= 0x4L;
		}
		return true;
	}

	@Override
	public void setTheme(ThemeColors theme) {
		this.theme = theme;
		synchronized (this) {
			this.pendingFlags |= 0x8L;
		}
		notifyPropertyChanged(104);
		super.requestRebind();
	}

	@Override
	public void setSearch(GlobalSearchResultsViewModel search) {
		this.search = search;
		synchronized (this) {
			this.pendingFlags |= 0x10L;
		}
		notifyPropertyChanged(113);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.pendingFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		// Replaces pending bits with 0x20, which every input mask in executeBindings includes, so
		// the next pass recomputes every view.
		synchronized (this) {
			this.pendingFlags = 0x20L;
		}
		requestRebind();
	}

    /**
     * setVariable routes id 113 here; afterwards both mViewModel and search hold the argument.
     */
    public void setViewModel(@Nullable com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // executeBindings reads the view model as search.
        setSearch(ViewModel);
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    /**
     * setVariable routes id 104 here; afterwards both mThemeColors and theme hold the argument,
     * and setTheme sets bit 0x8.
     */
    public void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        // executeBindings reads the theme colours as theme.
        setTheme(ThemeColors);
        notifyPropertyChanged(104);
        super.requestRebind();
    }


	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onSearchStateChanged((LiveData<GlobalSearchResultsViewModel.ResultsState>) object, fieldId);
			case 1 :
				return onEmptyStateChanged((LiveData<EmptyStateModel>) object, fieldId);
			case 2 :
				return onSecondaryStateChanged((LiveData<GlobalSearchResultsViewModel.ResultsState>) object, fieldId);
		}
		return false;
	}

	/**
	 * Returns true for ids 104 (theme) and 113 (view model); any other id returns false without
	 * changing state.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
        if (104 == variableId) {
            setThemeColors((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
        }
        else if (113 == variableId) {
            setViewModel((com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel) variable);
        }
        else if (104 == variableId) {
			setTheme((ThemeColors) variable);
		} else if (113 == variableId) {
			setSearch((GlobalSearchResultsViewModel) variable);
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
		GlobalSearchResultsViewModel search = this.search;
		// 0x28 is theme or full invalidation; with no theme the colour is 0, which the converter
		// turns into a transparent ColorDrawable.
		int backgroundColor = (dirtyFlags & 0x28L) != 0L && theme != null ? theme.brandColor() : 0;
		EmptyStateModel emptyStateModel = null;
		boolean hasEmptyStateModel = true;
		boolean loading;
		GlobalSearchResultsViewModel.ResultsState state;
		boolean showGroupedResults;
		boolean showNonGroupedResults;
		boolean noResults;
		// 0x37 covers every input except the theme: both state bits, the empty-state bit, the view
		// model and invalidation.
		if ((dirtyFlags & 0x37L) != 0L) {
			// 0x31 means the slot-0 LiveData, the view model or invalidation changed; only then is
			// loading recomputed and, at the end, the progress view updated.
			if ((dirtyFlags & 0x31L) != 0L) {
				LiveData<GlobalSearchResultsViewModel.ResultsState> stateData;
				if (search != null) {
					stateData = search.getStateData();
				} else {
					stateData = null;
				}
				// Re-registering on each pass moves the observer to the current view model's
				// LiveData, or drops it when search is null.
				updateLiveDataRegistration(0, stateData);
				if ((stateData != null ? stateData.getValue() : null)
						== GlobalSearchResultsViewModel.ResultsState.LOADING) {
					loading = true;
				} else {
					loading = false;
				}
			} else {
				loading = false;
			}
			// 0x36 includes the empty-state bit, so an empty-state change re-reads the state
			// without touching the progress view.
			long resultsFlags = dirtyFlags & 0x36L;
			if (resultsFlags != 0L) {
				LiveData<GlobalSearchResultsViewModel.ResultsState> stateData;
				if (search != null) {
					stateData = search.getStateData();
				} else {
					stateData = null;
				}
				updateLiveDataRegistration(2, stateData);
				if (stateData != null) {
					state = stateData.getValue();
				} else {
					state = null;
				}
				// 0x34 excludes the empty-state bit; on an empty-state-only change both list flags
				// stay false, but they are not applied, because the list update below tests the
				// same mask.
				if ((dirtyFlags & 0x34L) != 0L) {
					showGroupedResults = state == GlobalSearchResultsViewModel.ResultsState.SHOW_GROUPED_RESULTS;
					if (state == GlobalSearchResultsViewModel.ResultsState.SHOW_NON_GROUPED_RESULTS) {
						showNonGroupedResults = true;
					} else {
						showNonGroupedResults = false;
					}
				} else {
					showGroupedResults = false;
					showNonGroupedResults = false;
				}
				if (state == GlobalSearchResultsViewModel.ResultsState.NO_RESULTS) {
					noResults = true;
				} else {
					noResults = false;
				}
				// Records NO_RESULTS as bit 0x800 and any other state as 0x400 for the error test
				// below.
				if (resultsFlags != 0L) {
					if (noResults) {
						dirtyFlags |= 0x800L;
					} else {
						dirtyFlags |= 0x400L;
					}
				}
			} else {
				state = null;
				noResults = false;
				showGroupedResults = false;
				showNonGroupedResults = false;
			}
		} else {
			state = null;
			loading = false;
			noResults = false;
			showGroupedResults = false;
			showNonGroupedResults = false;
		}
		// The empty state applies to both an error and an empty result
		boolean emptyState;
		// Example: state ERROR sets 0x400 and turns emptyState on here; state NO_RESULTS sets
		// 0x800, fails this test and is turned on by the noResults check below.
		if ((dirtyFlags & 0x400L) != 0L && state == GlobalSearchResultsViewModel.ResultsState.ERROR) {
			emptyState = true;
		} else {
			emptyState = false;
		}
		long stateFlags = dirtyFlags & 0x36L;
		if (stateFlags != 0L) {
			if (noResults) {
				emptyState = true;
			}
			if (stateFlags != 0L) {
				if (emptyState) {
					dirtyFlags = dirtyFlags | 0x80L | 0x200L;
				} else {
					dirtyFlags = dirtyFlags | 0x40L | 0x100L;
				}
			}
		} else {
			emptyState = false;
		}
		boolean missingEmptyStateModel;
		// 0x280 is set only when emptyState is true, so the empty-state LiveData is read and
		// registered only while an empty state is shown.
		if ((dirtyFlags & 0x280L) != 0L) {
			LiveData<EmptyStateModel> emptyStateData;
			if (search != null) {
				emptyStateData = search.getEmptyStateData();
			} else {
				emptyStateData = null;
			}
			updateLiveDataRegistration(1, emptyStateData);
			if (emptyStateData != null) {
				emptyStateModel = emptyStateData.getValue();
			}
			// For NO_RESULTS, a null model gives missing true and has false, so the plain text
			// shows and the container hides; a non-null model reverses both.
			missingEmptyStateModel = (dirtyFlags & 0x80L) != 0L && emptyStateModel == null;
			if ((dirtyFlags & 0x200L) == 0L || emptyStateModel == null) {
				hasEmptyStateModel = false;
			}
		} else {
			missingEmptyStateModel = false;
			hasEmptyStateModel = false;
		}
		long visibilityFlags = dirtyFlags & 0x36L;
		boolean showEmptyStateText;
		boolean showEmptyStateContainer;
		if (visibilityFlags != 0L) {
			showEmptyStateText = !emptyState ? false : missingEmptyStateModel;
			showEmptyStateContainer = emptyState ? hasEmptyStateModel : false;
		} else {
			showEmptyStateContainer = false;
			showEmptyStateText = false;
		}
		// Each view is written only when its input bits are dirty, so a theme-only change (0x8)
		// updates just the background.
		if ((dirtyFlags & 0x28L) != 0L) {
			ViewBindingAdapter.setBackground(this.filterScroll, Converters.convertColorToDrawable(backgroundColor));
		}
		if (visibilityFlags != 0L) {
			BindingAdapters.bindVisible(this.emptyStateContainer, showEmptyStateContainer);
			BindingAdapters.bindVisible(this.emptyStateText, showEmptyStateText);
		}
		if ((dirtyFlags & 0x34L) != 0L) {
			BindingAdapters.bindVisible(this.groupedResultsList, showGroupedResults);
			BindingAdapters.bindVisible(this.resultsList, showNonGroupedResults);
		}
		if ((dirtyFlags & 0x31L) != 0L) {
			BindingAdapters.bindVisible(this.progress, loading);
		}
	}

	/**
	 * The casts must match the slot layout from mapBindings; clearing the bound views' tags and
	 * calling invalidateAll last schedules a full first bind.
	 */
	private SearchResultsBinding(DataBindingComponent component, View rootView, Object[] bindings) {
		super(component, rootView, 3, (ChipGroup) bindings[7], (HorizontalScrollView) bindings[2],
				(View) bindings[13], (FrameLayout) bindings[6], (RecyclerView) bindings[3],
				(TextView) bindings[5], (RecyclerView) bindings[4], (ProgressView) bindings[1],
				(TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[10],
				(TextView) bindings[9], (ConstraintLayout) bindings[8]);
		this.filterScroll.setTag(null);
		this.emptyStateContainer.setTag(null);
		this.groupedResultsList.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.emptyStateText.setTag(null);
		this.resultsList.setTag(null);
		this.progress.setTag(null);
		setRootTag(rootView);
		invalidateAll();
	}
}
