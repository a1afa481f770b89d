/*
 * Hosts one dynamic-menu screen outside the tab bar, driven by a SingleTabViewModel whose
 * navigation controller is the only back stack. The intent carries either a push action or a
 * static destination. Once the view model reports that it is ready, the observers registered in
 * onCreate launch the action or open the destination through the ActionManager. Back presses pop
 * the controller first. The activity finishes when nothing is left to pop, when the view model
 * asks it to, or when an error dialog is dismissed.
 */
package com.zennetec.mobilesky.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.zennetec.mobilesky.database.app.ActionModelAction;
import com.zennetec.mobilesky.databinding.ActivitySingleTabBinding;
import com.zennetec.mobilesky.push.PushAnalytics;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloFragment;
import com.zennetec.mobilesky.ui.dialog.MessageDialogFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.BackStackEntry;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentNavigator;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBackStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.offline.CacheManagementLifecycleObserver;
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarLifecycleObserver;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.ui.singletab.SingleTabViewModel;
import com.zennetec.mobilesky.ui.singletab.factory.SingleTabViewModelFactory;
import com.zennetec.mobilesky.ui.state.LiveValueHolder;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.nowchat.R;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

/**
 * Provides a generic container for a single instance of a dynamic fragment on top of app.
 */
public class SingleTabActivity extends DaggerAppCompatActivity
        implements DynamicMenuHost, ActionManager.MessagePresenter, CabrilloFragment.ToolbarHost {


    @Inject
    SingleTabViewModelFactory viewModelFactory;
    @Inject
    FragmentNavigator navigator;
    @Inject
    LiveValueHolder snackbarSource;
    @Inject
    PinManager pinManager;
    @Inject
    ThemedActivityHelper themeHelper;
    @Inject
    OfflineSnackbarLifecycleObserver offlineSnackbarObserver;
    @Inject
    MobileUIRulesLifecycleObserver mobileUiRulesObserver;
    @Inject
    PushAnalytics pushActionHandler;
    @Inject
    CacheManagementLifecycleObserver cacheManagementObserver;

    private ActivitySingleTabBinding binding;
    private SingleTabViewModel viewModel;

    /**
     * Built in onCreate, before any of the view model observers that use it can fire.
     */
    private ActionManager actionManager;

    /**
     * The action is stored as a Parceler wrapper and read back by getPushAction; onActionReady
     * prefers it over a static destination.
     */
    public static Intent createPushActionIntent(Context context, ActionModelAction action) {
        Intent intent = new Intent(context, SingleTabActivity.class);
        intent.putExtra("push_action_extra", Parcels.wrap(action));
        return intent;
    }

    public static Intent createStaticDestinationIntent(Context context, DestinationScreen destinationDescription) {
        Intent intent = new Intent(context, SingleTabActivity.class);
        intent.putExtra("key_static_destination_screen_extra", Parcels.wrap(destinationDescription));
        return intent;
    }

    private ActionModelAction getPushAction() {
        Parcelable maybeParcel = getExtra("push_action_extra");
        return maybeParcel == null ? null : Parcels.unwrap(maybeParcel);
    }

    private DestinationScreen getStaticDestination() {
        Parcelable maybeParcel = getExtra("key_static_destination_screen_extra");
        return maybeParcel == null ? null : Parcels.unwrap(maybeParcel);
    }

    /**
     * Returns null when the intent has no extras or nothing under key.
     */
    private Parcelable getExtra(String key) {
        Bundle extras = getIntent().getExtras();
        if (extras == null) return null;

        return extras.getParcelable(key);
    }

    private void showErrorDialog(String message) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance(message, getString(R.string.ok));
        // Dismissing the error dialog finishes the activity, so any reported error ends this
        // screen.
        dialog.setOnDismissListener(this::onErrorDialogDismissed);
        dialog.show(getSupportFragmentManager(), null);
    }

    private void bindViewModel() {
        // setLifecycleOwner lets the layout follow the view model's LiveData.
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
    }

    private void observeViewModel() {

        // The factory-built view model is scoped to this activity, so the same instance and its
        // navigation state survive configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SingleTabViewModel.class);
        viewModel.getErrorMessage().observe(this, message -> showErrorDialog(message));
        // Every change of the top back-stack entry swaps the shown fragment.
        viewModel.getNavigationController().getTopEntryLiveData().observe(this, entry -> showScreen(entry));
        viewModel.getNavigationController().getFinishRequests().observe(this, result -> onFinishRequested(result));

        viewModel.getActionReady().observe(this, ready -> onActionReady(ready));
    }

    @Override
    public Provider<TabBackStack> getBackStackProvider(String screenKey) {
        // screenKey is ignored: every screen shares the single back stack of the view model.
        return SingleTabActivity.this::getNavigationStateForPager;
    }

    /**
     * Both providers look up the controller on each get, so they see the view model's current
     * state; they must not be called before observeViewModel has set viewModel.
     */
    @Override
    public Provider<TabBackStack> getBackStackProvider() {
        return SingleTabActivity.this::getNavigationState;
    }

    private TabBackStack getNavigationState() {
        return viewModel.getNavigationController();
    }

    private TabBackStack getNavigationStateForPager() {
        return viewModel.getNavigationController();
    }

    private void onErrorDialogDismissed(DialogInterface ignore) {
        finish();
    }

    private void showScreen(BackStackEntry entry) {
        // The top entry goes into the container; fragments of the other entries of the back stack
        // are kept.
        navigator.showEntry(
                entry, this,
                getBackStackProvider().get().getAllKeys(),
                com.zennetec.cabrillo.R.id.container);
    }

    private void onFinishRequested(Void ignore) {
        finish();
    }

    private void onSnackbarChanged(SnackbarBuilder snackbar) {
        // A null snackbar is ignored.
        if (snackbar != null) snackbar.show(binding.getRoot());
    }

    private void onActionReady(Boolean ready) {
        // The launch waits until the view model signals readiness; a false value is ignored, and a
        // later true value triggers it.
        if (!ready) return;

        ActionModelAction pushAction = getPushAction();
        if (pushAction != null) {
            viewModel.handlePushAction(pushAction);
            // Runs here; consumePushAction then tracks it on resume and drops the extra.
            actionManager.launchAction(pushAction.getActionModel(), null, null, null);
        } else {
            DestinationScreen destination = getStaticDestination();
            // With neither extra present, the screen stays as the back stack shows it.
            if (destination != null) {
                navigateTo(destination);
            }
        }
    }

    private void navigateTo(DestinationScreen destination) {
        actionManager.openDestination(destination);
    }

    private void clearScreenSource() {
        // Only the key_screen_source extra is removed, so later resumes see the intent without it.
        Intent newIntent = getIntent();
        newIntent.removeExtra("key_screen_source");
        setIntent(newIntent);
    }

    @Override
    public void navigateBack() {
        // Dismissal goes through back handling, so the back stack can pop its own entry first.
        onBackPressed();// traditional back press
    }

    @Override
    public void onBackPressed() {
        // The activity handles back (and finishes) only when the back stack has nothing to pop.
        if (!viewModel.getNavigationController().pop()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, com.zennetec.requestor.R.layout.activity_single_tab);

        actionManager = new ActionManager(this, this);

        // The shared snackbar source is observed for this activity's lifecycle, so snackbars
        // posted elsewhere show on this screen's root view.
        snackbarSource.getValue().observe(this, snackbar ->
                onSnackbarChanged(snackbar)
        );

        // The view model must exist before binding, so observeViewModel runs before bindViewModel.
        observeViewModel();
        bindViewModel();

        pushActionHandler.startAppseeSession();
        pinManager.checkLock();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both steps run on every resume. The push extra is removed on the first pass, so only the
        // first resume after the intent arrives tracks the action.
        consumePushAction();
        consumeExtras();
    }

    @Override
    public ActionBar getToolbarActionBar() {
        return getSupportActionBar();
    }

    /**
     * Opens the given destination once the view model becomes ready, through the
     * static-destination intent.
     */
    public static void start(Context context, DestinationScreen destinationDescription) {
        context.startActivity(createStaticDestinationIntent(context, destinationDescription));
    }

    /**
     * Messages of the action manager show as snackbars on this screen.
     */
    @Override
    public void showMessage(SnackbarBuilder snackbar, String message) {
        onSnackbarChanged(snackbar);
    }

    @Override
    public void showSnackbarMessage(SnackbarBuilder snackbar, String message) {
        onSnackbarChanged(snackbar);
    }

    @Override
    public void showMessageWithAction(SnackbarBuilder snackbar, String message) {
        // Besides showing the snackbar, this tells the view model that the alert with this message
        // was dismissed.
        onSnackbarChanged(snackbar);
        viewModel.onAlertDismissed(message);
    }

    private void consumeExtras() {
        // The whole extras bundle goes to tracking before the screen source is stripped from it.
        pushActionHandler.trackLocalNotificationTappedBasic(getIntent().getExtras());
        clearScreenSource();
    }

    private void consumePushAction() {
        ActionModelAction action = getPushAction();

        // The extra is removed before tracking, even when it held nothing, so a later resume finds
        // no action and tracks nothing.
        getIntent().removeExtra("push_action_extra");
        if (action != null) {
            pushActionHandler.trackNotificationActionBasic(action, true);
        }
    }
}
