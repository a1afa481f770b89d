/*
 * Screen that lists push notifications. onCreateView obtains PushNotificationsViewModel, inflates
 * and binds the layout, observes the notification list and error messages, attaches the adapter,
 * and installs its toolbar as the activity's action bar. Each list emission is passed to the
 * adapter and cached, so the options menu shows Clear all only when there is something to clear.
 * Row taps go to the view model, which either marks the item read or opens its destination through
 * the host's TabBackStack.
 */
package com.zennetec.mobilesky.ui.push;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennetec.mobilesky.database.app.PushNotificationEntity;
import com.zennetec.mobilesky.databinding.PushNotificationsListBinding;
import com.zennetec.mobilesky.ui.DynamicMenuHost;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBackStack;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.utils.LayoutSpacingUtils;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.requestor.R;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.android.support.DaggerFragment;

import javax.inject.Provider;

import java.util.List;
import java.util.Objects;

public class PushNotificationsListFragment extends DaggerFragment
        implements PushNotificationListener {

    /**
     * These four fields are used without null checks in onCreateView, so they must be assigned
     * before the view is created.
     */
    ViewModelProvider.Factory viewModelFactory;
    Provider<AppseeAnalyticsTracker> analyticsProvider;

    PushNotificationsAdapter adapter;
    ThemeColors themeManager;

    private PushNotificationsViewModel viewModel;
    private PushNotificationsListBinding binding;
    /**
     * The last list received from the view model. It is null until the first emission, which keeps
     * Clear all hidden.
     */
    private List<PushNotificationEntity> notifications;

    public static PushNotificationsListFragment newInstance() {
        return new PushNotificationsListFragment();
    }

    /**
     * Returns null when the activity is not a DynamicMenuHost. handleTap then still removes the
     * notification and reports it opened, but pushes no screen.
     */
    private TabBackStack getNavigationProvider() {
        if (getActivity() instanceof DynamicMenuHost) {
            return ((DynamicMenuHost) getActivity()).getBackStackProvider().get();
        } else {
            return null;
        }
    }

    /**
     * Throws if the fragment has no activity. Calling it again makes this toolbar the support
     * action bar once more.
     */
    private void setupToolbar() {
        setHasOptionsMenu(true);
        ((AppCompatActivity) Objects.requireNonNull(getActivity(), "Fragment without Activity"))
                .setSupportActionBar(binding.bannerBinding.toolbar);
        LayoutSpacingUtils.applyMarginPadding(binding.bannerBinding.title);
        binding.bannerBinding.title.setText(R.string.push_notification_list_title);
    }

    /**
     * The listener is set before the adapter is attached, because the adapter hands it to each
     * holder when the holder is created.
     */
    private void setupRecyclerView() {
        adapter.setListener(this);
        binding.itemList.setAdapter(adapter);
        LinearLayoutManager itemLayoutManager = new LinearLayoutManager(getContext());
        binding.itemList.setLayoutManager(itemLayoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), itemLayoutManager.getOrientation());
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_simple_line_divider));
        binding.itemList.addItemDecoration(itemDecoration);
    }

    private void observeViewModel() {
        viewModel.getNotifications().observe(getViewLifecycleOwner(), notifications -> {
            // notifyDataSetChanged runs after submitList, so every visible row rebinds even when
            // the diff finds no change.
            adapter.submitList(notifications);
            adapter.notifyDataSetChanged();
            this.notifications = notifications;
            if (getActivity() != null) {
                // Rebuilds the menu, so onCreateOptionsMenu re-evaluates Clear all against the
                // newly cached list.
                getActivity().invalidateOptionsMenu();
            }
        });
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), error -> {
            // Null values are ignored, and each non-null message is shown as a short snackbar.
            if (error != null) {
                SnackbarBuilder.makeShortText(error).show(binding.getRoot());
            }
        });
    }

    //region ADAPTER CALLBACK METHODS ==============================================================

    @Override
    public void onNotificationClicked(PushNotificationEntity notification) {
        // Reached from a row's delete container, as wired in the adapter's bind.
        viewModel.markRead(notification);
    }

    @Override
    public void onNotificationActionClicked(PushNotificationEntity notification) {
        viewModel.handleTap(notification, getNavigationProvider());
    }

    //endregion

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_push_notifications_list_activity, menu);
        MenuItem item = menu.findItem(R.id.clearAll);
        // Visible only when the cached list is non-null and non-empty.
        item.setVisible(notifications != null && !notifications.isEmpty());

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model must exist before the binding and the observers use it, and binding must
        // exist before setupRecyclerView and setupToolbar.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PushNotificationsViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_push_notifications_list, container, false);
        binding.setPushModel(viewModel);
        binding.setTheme(themeManager);
        binding.setLifecycleOwner(this);
        observeViewModel();
        setupRecyclerView();
        setupToolbar();
        AppseeAnalyticsTracker tracker = analyticsProvider.get();
        // A null tracker skips screen tracking.
        if (tracker != null) {
            tracker.startScreen(AppseeAnalyticsTracker.SettingsScreen.PUSH_NOTIFICATIONS.getScreenString());
        }
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, reinstalls the toolbar and rebinds the rows so relative times
        // are recomputed.
        if (!hidden) {
            setupToolbar();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.clearAll:
                showClearAllDialog();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * OK calls clearAll and Cancel only dismisses. This method never touches the adapter or the
     * cached list.
     */
    private void showClearAllDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        dialog.setMessage(getString(R.string.clear_all_notifications_alert_message));

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(com.zennetec.snowchat.R.string.cancel),
                (ignore, which) -> dialog.dismiss());
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(com.zennetec.snowchat.R.string.ok),
                (ignore, which) -> viewModel.clearAll());
        dialog.show();
    }
}
