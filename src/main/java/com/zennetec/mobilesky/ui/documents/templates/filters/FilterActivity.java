/*
 * Hosts the filter screens of a report in one container and swaps between a backend filter list, a
 * value list and a reference-list search, recording which one shows as the FilterScreen state in
 * ParamsViewModel. The launching Intent is also the working store: filter and category lists are
 * read from its extras, rebuilt into maps keyed by id, changed, written back into the same extras
 * and then pushed to the BackendFilterFragment found by its tag. Child screens report through the
 * FilterActionListener callbacks, and time and duration edits open picker dialogs. Back and home
 * either return to the backend filter screen or fire the view model's clear event, which the
 * observer set up in onCreate turns into finish(). Handled action alerts end the activity with
 * RESULT_OK and Parcels-wrapped alert, destination and redirection data.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.cabrillo.R;
import com.zennetec.mobilesky.databinding.ActivityFilterBinding;
import com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationDialog;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuManager;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.params.Refreshable;
import com.zennetec.mobilesky.ui.params.ParamsViewModel;
import com.zennetec.mobilesky.ui.params.input.list.FilterInputSearchListFragment;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.AlertSnackbars;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.responces.AlertResponse;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import javax.inject.Provider;

import org.parceler.Parcels;

public class FilterActivity extends DaggerAppCompatActivity implements FilterActionListener, Refreshable, ActionConfirmationDialog.OnDialogActionListener, ActionManager.AlertListener {
  /**
   * Launch extras written by newIntent; onCategorySelected and onFilterOpened later overwrite the
   * filter and category lists in place on the same Intent.
   */
  public static final String EXTRA_KEY_BACKEND_FILTERS = "be_filters";
  public static final String EXTRA_KEY_BACKEND_FILTER_CATEGORIES = "be_filter_categories";
  public static final String EXTRA_KEY_REPORT_ID = "documentId";
  public static final String EXTRA_KEY_FILTER_ID = "filter_id";
  public static final String EXTRA_KEY_FILTER_API_ERROR = "filter_api_error";

  /**
   * Result extras filled by finishWithResult; the alert list, destination and redirection are
   * Parcels-wrapped, so the caller must unwrap them with Parcels.
   */
  public static final String RESULT_KEY_ALERTS_LIST = "resultKeyAlertsList";
  public static final String RESULT_KEY_DISMISS_SCREEN = "resultKeyDismissScreen";
  public static final String RESULT_KEY_DESTINATION_SCREEN = "resultKeyDestinationScreen";
  public static final String RESULT_KEY_REDIRECTION = "resultKeyRedirection";



  /**
   * Injected as a Provider, so the tracker is fetched only when a redirection is confirmed; a null
   * from get() is tolerated there.
   */
  @Inject Provider<AppseeAnalyticsTracker> analyticsProvider;

  @Inject
  SecurityPolicy securityPolicy;

  @Inject
  ViewModelProvider.Factory viewModelFactory;

  @Inject
  ThemedActivityHelper themedActivityHelper;

  @Inject
  DynamicMenuManager dynamicMenuHelper;

  /**
   * Scoped to this activity and created in initViewModel during onCreate; it holds the current
   * FilterScreen, the loading flag and the clear event, so it must exist before any callback or
   * back press runs.
   */
  private ParamsViewModel viewModel;

  @Inject ThemeColors themeColors;
  @Override
  public void onAlertsUpdated(List<AlertModel> alerts) {
    // Handle alerts response
    handleActionResult(alerts);
    // The result is set to RESULT_CANCELED with no data; a later finishWithResult replaces it with
    // RESULT_OK.
    setResult(RESULT_CANCELED, null);
  }

  private void handleActionResult(List<AlertModel> alerts) {
    // An empty alert list gives an empty message without calling buildAlertSummary, and an empty
    // message selects the err_making_action snackbar; a non-empty summary passes null instead.
    String message = alerts.size() == 0 ? "" : ActionManager.buildAlertSummary(this, alerts);
    boolean errorOccurred = TextUtils.isEmpty(message);
    showMessage(errorOccurred
            ? AlertSnackbars.alert(getString(com.zennetec.requestor.R.string.err_making_action))
            : null);
  }

  private void showMessage(SnackbarBuilder snackbarBuilder) {
  }

  @Override
  public void onAlertsHandled(List<AlertModel> alertModels, boolean dismissScreen,
                               DestinationScreen destinationScreen, Redirection redirection,
                               Map<String, AlertResponse.AttachmentResponse> attachmentsMap) {
    // attachmentsMap is not forwarded; the other four values go into the result intent and the
    // activity finishes.
    finishWithResult(alertModels, dismissScreen, destinationScreen, redirection);
  }

  @Override
  public void onRedirectionConfirmed(String actionSysId, String url) {
    AppseeAnalyticsTracker analyticsTracker = analyticsProvider.get();
    if (analyticsTracker != null) {
      analyticsTracker.trackActionConfirmation(actionSysId, url);
    }
  }

  @Override
  public void refresh() {
  }

  @Override
  public void onActionConfirmed(ActionManager.WriteBackAction action) {
  }



  @Override
  public void onBackPressed() {
    // super is never called, so the system does not pop the fragment back stack here; goBackOrHome
    // decides whether to return to the backend filter screen or close.
    goBackOrHome();
  }

  /**
   * filters must be non-null because values() is called on it directly, while null categories
   * become an empty list. Only the map values travel; readers rebuild the maps by getId().
   */
  public static Intent newIntent(String filterId, String documentId, Context context, HashMap<String, CellFilter> filters, HashMap<String, Category> categories, boolean apiError) {
    Intent intent = new Intent(context, FilterActivity.class);

    intent.putExtra(EXTRA_KEY_REPORT_ID, documentId);
    intent.putExtra(EXTRA_KEY_FILTER_ID, filterId);
    intent.putParcelableArrayListExtra(EXTRA_KEY_BACKEND_FILTERS, new ArrayList(filters.values()));
    intent.putParcelableArrayListExtra(EXTRA_KEY_BACKEND_FILTER_CATEGORIES, categories != null ? new ArrayList(categories.values()) : new ArrayList());
    intent.putExtra(EXTRA_KEY_FILTER_API_ERROR, apiError);

    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Window security is applied before the content view is inflated.
    securityPolicy.applyWindowSecurity(getWindow());
    ActivityFilterBinding binding = DataBindingUtil.setContentView(this, com.zennetec.requestor.R.layout.activity_filter);

    initViewModel();
    observeDismiss();

    // Only on first creation; after recreation the FragmentManager restores the fragments and back
    // stack, so nothing is navigated again.
    if (savedInstanceState == null) {
      navigateTo(FilterScreen.BACKEND_FILTER_STATE_FRAGMENT);
    }
  }



  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar up arrow behaves like back, but the call still falls through to super.
    if (item.getItemId() == android.R.id.home) {
      goBackOrHome();
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onCategorySelected(Category category) {
    // The toggled list is stored back in the Intent so that later getCategoriesFromIntent calls,
    // including the one that builds a new BackendFilterFragment in navigateTo, see the new
    // selection.
    ArrayList<Category> categories = toggleCategory(category);
    getIntent().putParcelableArrayListExtra(EXTRA_KEY_BACKEND_FILTER_CATEGORIES, categories);

    Fragment backendFilterFragment = getSupportFragmentManager().findFragmentByTag(BackendFilterFragment.TAG);
    if (backendFilterFragment instanceof BackendFilterFragment) {
      ((BackendFilterFragment) backendFilterFragment).updateCategories(categories);
    }
  }

  @Override
  public void onFilterRemoved(CellFilter cellFilter) {
    // Only ListFilter instances open a value editor; every other filter type is ignored.
    if (!(cellFilter instanceof ListFilter)) {
      return;
    }
    switch (((FiltersModel) cellFilter).getDisplayType()) {
      // Reference lists get a search fragment tagged with the filter's own id and pushed onto the
      // back stack; an existing fragment with that tag is reused rather than recreated.
      case REFERENCE_LIST_FILTER:
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(cellFilter.getId());
        fragment = fragment == null
                ? FilterInputSearchListFragment.newInstance(cellFilter, ((ListFilter) cellFilter).getOperator().getListFilter().getId(), getIntent().getStringExtra(EXTRA_KEY_REPORT_ID))
                : fragment;
        viewModel.setFilterState(FilterScreen.REFERENCE_LIST_FRAGMENT);
        showFragmentWithBackStack(fragment, cellFilter.getId());
        break;
      default:
        // Every other list type shares one fragment tagged "filter_value_list", retargeted with
        // setFilter when it already exists, and it replaces the current screen without a
        // back-stack entry.
        fragment = getSupportFragmentManager().findFragmentByTag("filter_value_list");
        if (fragment == null) {
          fragment = FilterValueListFragment.newInstance(cellFilter);
        } else {
          ((FilterValueListFragment)fragment).setFilter(cellFilter);
        }
        viewModel.setFilterState(FilterScreen.VALUE_FILTER_FRAGMENT);
        showFragment(fragment, "filter_value_list");
    }
  }

  @Override
  public void onFilterCheckedChanged(CellFilter cellFilter, boolean isChecked) {
    // cellFilter must be a DurationFilter, or the cast throws ClassCastException.
    DurationPickerFragment.Companion.newInstance((DurationFilter) cellFilter, isChecked)
            .show(getSupportFragmentManager(), DurationPickerFragment.class.getSimpleName());
  }

  /**
   * The time picker receives cellFilter.clone() instead of the instance held in the filter lists,
   * and that clone must be a DateFilter for the cast to succeed.
   */
  @Override
  public void onFilterToggled(CellFilter cellFilter, boolean isChecked) {
    // BE filter -> date time
    MaterialTimePickerFragment
            .Companion.newInstance((DateFilter) cellFilter.clone(), isChecked)
            .show(getSupportFragmentManager(), MaterialTimePickerFragment.class.getSimpleName());
  }

  @Override
  public void onFilterSelected(CellFilter cellFilter) {
    // A null selection is ignored before anything is stored.
    if (cellFilter == null) {
      return;
    }

    // onFilterOpened merges the filter into the stored list and pushes it to the list fragment;
    // refreshFiltersList then redraws that list.
    onFilterOpened(cellFilter);

    Fragment backendFilterFragment = getSupportFragmentManager().findFragmentByTag(BackendFilterFragment.TAG);
    if (backendFilterFragment instanceof BackendFilterFragment) {
      ((BackendFilterFragment) backendFilterFragment).refreshFiltersList();
    }
  }

  @Override
  public void onAllFiltersToggled(boolean shouldCheck) {
    Fragment backendFilterFragment = getSupportFragmentManager().findFragmentByTag(BackendFilterFragment.TAG);
    if (backendFilterFragment instanceof BackendFilterFragment) {
      ((BackendFilterFragment) backendFilterFragment).setHasError(shouldCheck);
    }
  }

  @Override
  public void onFilterOpened(CellFilter cellFilter) {
    //Update the filters list
    HashMap<String, CellFilter> filters = getFiltersFromIntent();
    // put replaces any entry with the same id, so an edited filter overwrites its old version
    // instead of adding a duplicate; the merged values are written back into the Intent in hash
    // order.
    filters.put(cellFilter.getId(), cellFilter);
    getIntent().putParcelableArrayListExtra(EXTRA_KEY_BACKEND_FILTERS, new ArrayList<>(filters.values()));

    // Loading is switched on here. Within this class only onFiltersCleared turns the view model
    // flag off again.
    setFilterLoading(true);

    Fragment backendFilterFragment = getSupportFragmentManager().findFragmentByTag(BackendFilterFragment.TAG);
    if (backendFilterFragment instanceof BackendFilterFragment) {
      ((BackendFilterFragment) backendFilterFragment).updateFilters(new ArrayList<>(filters.values()));
    }
  }

  @Override
  public void onFilterEdited(CellFilter filter) {
    if (filter == null) {
      return;
    }

    // Same sequence as onFilterSelected: store and push the filter, then refresh the list.
    onFilterOpened(filter);

    Fragment backendFilterFragment = getSupportFragmentManager().findFragmentByTag(BackendFilterFragment.TAG);
    if (backendFilterFragment instanceof BackendFilterFragment) {
      ((BackendFilterFragment) backendFilterFragment).refreshFiltersList();
    }
  }

  @Override
  public void onFiltersCleared() {
    // Unlike the other handlers, this casts without a type check, so the BackendFilterFragment
    // must be attached. It applies the Intent's current filter map and then clears the loading
    // flag.
    BackendFilterFragment backendFilterFragment = (BackendFilterFragment) getSupportFragmentManager().findFragmentByTag(BackendFilterFragment.TAG);
    backendFilterFragment.applyFilters(getFiltersFromIntent());
    viewModel.setLoading(false);
  }

  /**
   * Keeps the view model flag and the list fragment's progress indicator in step.
   */
  public void setFilterLoading(boolean loading) {
    viewModel.setLoading(loading);
    Fragment backendFilterFragment = getSupportFragmentManager().findFragmentByTag(BackendFilterFragment.TAG);
    if (backendFilterFragment instanceof BackendFilterFragment) {
      ((BackendFilterFragment) backendFilterFragment).setInProgress(loading);
    }
  }

  public void goBackOrHome() {
    // Example: on the value list screen the state is VALUE_FILTER_FRAGMENT, so back re-shows the
    // backend filter screen; a second back finds BACKEND_FILTER_STATE_FRAGMENT and fires the clear
    // event, which finishes the activity. A state that has not been set yet also leads to
    // navigation.
    boolean filterState = viewModel.getFilterState().getValue() == FilterScreen.BACKEND_FILTER_STATE_FRAGMENT;
    if (filterState) {
      viewModel.fireClearEvent();
    } else {
      navigateTo(FilterScreen.BACKEND_FILTER_STATE_FRAGMENT);
    }
  }

  private String getFilterId() {
    return getIntent().getStringExtra(EXTRA_KEY_FILTER_ID);
  }

  /**
   * A missing extra gives an empty map, and categories sharing an id keep the last one read.
   */
  private HashMap<String, Category> getCategoriesFromIntent() {
    ArrayList<Category> list = getIntent().getParcelableArrayListExtra(EXTRA_KEY_BACKEND_FILTER_CATEGORIES);
    if (list == null) {
      return new HashMap<>();
    }

    HashMap<String, Category> hashMap = new HashMap<>();
    for (Category category : list) {
      hashMap.put(category.getId(), category);
    }
    return hashMap;
  }

  /**
   * Example: with {All on, a off}, tapping a so that it arrives on stores a, the scan finds a
   * selected entry, and All is turned off. With {All off, a on}, a arriving off leaves nothing
   * selected, so All turns back on. The scan also counts the All entry itself.
   */
  private ArrayList<Category> toggleCategory(Category category) {
    HashMap<String, Category> categories = getCategoriesFromIntent();
    Resources res = getResources();
    String ID_ALL = res.getString(com.zennetec.requestor.R.string.id_all);
    if (!category.getId().equals(ID_ALL)) {
      categories.put(category.getId(), category);

      //Set all to enabled when there are no other categories enabled
      boolean anyEnabled = false;
      for (String key : categories.keySet()) {
        Category cat = categories.get(key);
        if (cat != null && cat.isSelected()) {
          anyEnabled = true;
          break;
        }
      }
      Category allCategory = categories.get(ID_ALL);
      if (allCategory != null) {
        allCategory.setSelected(!anyEnabled);
      }
    } else {
      // Tapping All stores it with its incoming value and deselects every other category.
      // Replacing an existing key's value is not a structural change, so the put inside this
      // keySet loop does not throw ConcurrentModificationException. If All is not already in the
      // map, it is never added.
      for (String key : categories.keySet()) {
        if (key.equals(category.getId())) {
          //Set All category to the current value
          categories.put(category.getId(), category);
        } else {
          Category cat = categories.get(key);
          if (cat != null) {
            cat.setSelected(false);
          }
        }
      }
    }

    // HashMap values come back in no set order, so the returned list need not keep the launch
    // order.
    return new ArrayList<>(categories.values());
  }

  /**
   * Returns null when the extra is absent; newIntent always sets it, so intents built there yield
   * a map. Duplicate ids keep the last filter.
   */
  private HashMap<String, CellFilter> getFiltersFromIntent() {
    ArrayList<CellFilter> list = getIntent().getParcelableArrayListExtra(EXTRA_KEY_BACKEND_FILTERS);
    if (list == null) {
      return null;
    }

    HashMap<String, CellFilter> hashMap = new HashMap<>();
    for (CellFilter cellFilter : list) {
      hashMap.put(cellFilter.getId(), cellFilter);
    }
    return hashMap;
  }

  private void initViewModel() {
    viewModel = new ViewModelProvider(this, viewModelFactory).get(ParamsViewModel.class);
  }

  private void observeDismiss() {
    // finish() here sets no result of its own, so the caller gets RESULT_CANCELED unless setResult
    // was called earlier.
    viewModel.getClearEvent().observe(this, v -> finish());
  }

  /**
   * Replaces the current screen without a back-stack entry. commit() runs asynchronously and
   * throws IllegalStateException if called after the state has been saved.
   */
  private void showFragment(Fragment fragment, String tag) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.container, fragment, tag);
    transaction.commit();
  }

  /**
   * The unnamed back-stack entry is not popped by the system back button here, because
   * onBackPressed skips super.
   */
  private void showFragmentWithBackStack(Fragment fragment, String tag) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.container, fragment, tag);
    transaction.addToBackStack(null);
    transaction.commit();
  }

  /**
   * Alerts, destination and redirection are wrapped with Parcels because they are not Parcelable
   * themselves.
   */
  private void finishWithResult(List<AlertModel> alertModels, boolean dismissScreen, DestinationScreen destinationScreen, Redirection redirection) {
    Intent intent = new Intent();
    intent.putExtra(RESULT_KEY_ALERTS_LIST, Parcels.wrap(alertModels));
    intent.putExtra(RESULT_KEY_DISMISS_SCREEN, dismissScreen);
    intent.putExtra(RESULT_KEY_DESTINATION_SCREEN, Parcels.wrap(destinationScreen));
    intent.putExtra(RESULT_KEY_REDIRECTION, Parcels.wrap(redirection));
    setResult(RESULT_OK, intent);
    finish();
  }

  private void navigateTo(FilterScreen filterScreen) {
    FragmentManager fm = this.getSupportFragmentManager();
    String tag;
    switch (filterScreen) {
      // The reference and value cases only re-show a fragment already registered under the tag;
      // they create none.
      case REFERENCE_LIST_FRAGMENT:
        tag = FilterInputSearchListFragment.TAG;
        showFragment(fm.findFragmentByTag(tag), tag);
        viewModel.setFilterState(FilterScreen.REFERENCE_LIST_FRAGMENT);
        break;
      case VALUE_FILTER_FRAGMENT:
        tag = FilterValueListFragment.TAG;
        showFragment(fm.findFragmentByTag(tag), tag);
        viewModel.setFilterState(FilterScreen.VALUE_FILTER_FRAGMENT);
        break;
      case BACKEND_FILTER_STATE_FRAGMENT:
        tag = BackendFilterFragment.TAG;
        Fragment fragment = fm.findFragmentByTag(tag);
        // The first BackendFilterFragment is built from the Intent's current filters, categories,
        // filter id and error flag and pushed onto the back stack; later visits re-show it with a
        // plain replace.
        if (fragment == null) {
          showFragmentWithBackStack(
                  BackendFilterFragment.newInstance(
                          getIntent().getParcelableArrayListExtra(EXTRA_KEY_BACKEND_FILTERS),
                          new ArrayList<>(getCategoriesFromIntent().values()),
                          getFilterId(), hasApiError()),
                  tag);
        } else {
          showFragment(fragment, tag);
        }
        viewModel.setFilterState(FilterScreen.BACKEND_FILTER_STATE_FRAGMENT);
        break;
    }
  }

  /**
   * Defaults to false when the extra is missing.
   */
  private boolean hasApiError() {
    if (getIntent() != null) {
      return getIntent().getBooleanExtra(EXTRA_KEY_FILTER_API_ERROR, false);
    }
    return false;
  }

  /**
   * The result comes back to the fragment's onActivityResult with requestCode, and the fragment
   * must be attached so that getContext() is non-null.
   */
  public static void startForResult(String filterId, String documentId, Fragment fragment, HashMap<String, CellFilter> backendFilters, HashMap<String, Category> backendCategories, int requestCode, boolean apiError) {
    fragment.startActivityForResult(newIntent(filterId, documentId, fragment.getContext(), backendFilters, backendCategories, apiError), requestCode);
  }
}
