/*
 * Base class for template screens that handles their actions: the options menu, the actions bottom
 * sheet, quick-action buttons, confirmation dialogs, attachment uploads and permission results,
 * each forwarded to the subclass's TemplateViewModel. It implements the listener interfaces that
 * child dialogs look up in onAttach, so those dialogs report back here when shown on
 * getChildFragmentManager. The arguments hold only a key into the app's bundle cache;
 * getCachedBundle resolves it, and flags such as embedded and home-as-up are read from the cached
 * bundle. Embedded screens leave the action bar and options menu to their host, and onViewCreated
 * refreshes the menu whenever template data arrives.
 */
package com.zennetec.mobilesky.ui.documents.templates;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.DynamicMenuHost;
import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.cabrillo.AttachmentFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadDialog;
import com.zennetec.mobilesky.ui.documents.templates.sign.AcknowledgementBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.sign.CredentialsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuManager;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBackStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.AlpDestinationScreen;
import com.zennetec.mobilesky.ui.homepage.QuickActionsFragment;
import com.zennetec.mobilesky.ui.params.ParamValueCallback;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.utils.LayoutSpacingUtils;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.requestor.R;
import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.utils.NetworkSecurityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BasicTemplateFragment<T extends TemplateViewModel> extends AttachmentFragment<T>
        implements ActionConfirmationDialog.OnDialogActionListener,
        AttachmentOptionsFragment.AttachmentOptionsListener,
        ActionConfirmationAttachment.OnAttachmentConfirmedListener,
        ParamValueCallback,
        CredentialsBottomSheetDialogFragment.CredentialsListener,
        AcknowledgementBottomSheetDialogFragment.AcknowledgementListener,
        ActionsBottomSheetDialogFragment.OnActionClickListener,
        QuickActionsFragment.ShowButtonsListener,
        QuickActionsFragment.ButtonClickListener,
        EasyPermissions.RationaleCallbacks {

    /**
     * These fields are written by BasicTemplateFragmentMembersInjector.
     */
    protected DynamicMenuManager dynamicMenuManager;
    protected ThemeColors themeProvider;
    protected OfflineModeController connectivityMonitor;

    public ViewModelProvider.Factory viewModelFactory;
    SdkClient sdkClient;

    /**
     * The visible buttons from the last menu build; a newly created sheet gets this list.
     */
    private List<ActionButtonModel> menuButtons;

    private void addOptionsMenuItem(Menu menu) {
        // Rebuilt on every menu creation with hidden buttons skipped; if all are hidden, no menu
        // item is added even though onCreateOptionsMenu saw a non-empty list.
        menuButtons = new ArrayList<>();
        for (ActionButtonModel modelButton : getViewModel().getTemplate2().getButtons()) {
            if (!modelButton.isHidden()) {
                menuButtons.add(modelButton);
            }
        }
        if (menuButtons.size() == 0) {
            return;
        }
        // The item's id routes taps to the R.id.option_menu case in onOptionsItemSelected, and
        // order 999 places it after items with a lower order.
        MenuItem addOptionsMenuItem = menu.add(Menu.NONE, R.id.option_menu, 999,
                R.string.option_menu_icon);
        addOptionsMenuItem.setIcon(R.drawable.ic_option_menu);
        addOptionsMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * Reuses a sheet already registered under "ActionsBottomSheet" in getChildFragmentManager().
     * Otherwise a new sheet gets the current menuButtons snapshot.
     */
    private ActionsBottomSheetDialogFragment findOrCreateActionsSheet() {
        // A sheet found here is reused, so it keeps the button list it was created with.
        ActionsBottomSheetDialogFragment sheet = (ActionsBottomSheetDialogFragment) getChildFragmentManager().findFragmentByTag(
                "ActionsBottomSheet");
        if (sheet == null) {
            sheet = ActionsBottomSheetDialogFragment.newInstance(menuButtons);
        }
        return sheet;
    }

    @Override
    public void onSubmitted(String searchQuery) {
        // The submitted string is handed to the view model as the selected file.
        getViewModel().onFileSelected(searchQuery);
    }

    /**
     * Returns true to skip the default back press when the home button is selected.
     *
     * @return boolean
     */
    protected abstract boolean canNavigateBack();

    /**
     * Stores the full bundle in the app cache and returns a bundle holding only its key;
     * getCachedBundle reverses this.
     */
    public static Bundle bundleWithCacheKey(Bundle bundle) {
        Bundle cacheBundle = new Bundle();
        cacheBundle.putString("bundle_cache_key", SkyNowApp.getBundleCache().putBundle(bundle));
        return cacheBundle;
    }

    @Override
    public void onButtonClicked(@NonNull ActionButtonModel model) {
        final ActionModel action = model.getActionModel();
        // Attachment actions go through the upload flow, and every other type is executed
        // directly.
        if (action.getType() == ActionType.ATTACHMENT) {
            startAttachmentUpload((AttachmentActionModel) model.getActionModel());
        } else {
            getViewModel().executeAction(model.getActionModel());
        }
    }

    @Override
    public void acknowledge() {
        // Acknowledgement clears the view model's pending actions.
        getViewModel().clearActions();
    }

    protected void updateActionBar(@NonNull ActionBar ab, @NonNull TextView title) {
        // Do not modify actionbar for child fragments.
        if (isEmbedded()) {
            return;
        }

        // change the back button icon on root page in a tab control activity
        boolean isMainScreen = getDynamicMenuState() != null &&
                getDynamicMenuState().isRootKey(getTag());
        boolean isSingleTabActivity = getActivity() instanceof SingleTabActivity;
        if (isMainScreen && !isSingleTabActivity) {
            ab.setDisplayHomeAsUpEnabled(false);
            LayoutSpacingUtils.applyMarginPadding(title);
        } else {
            boolean shouldEnableHomeAsUp = shouldEnableHomeAsUp();
            ab.setDisplayHomeAsUpEnabled(shouldEnableHomeAsUp);
            ab.setHomeAsUpIndicator(R.drawable.ic_back_white);
            setBackButtonDescription(title.getText().toString());
            if (!shouldEnableHomeAsUp) {
                // if the back button is not visible keep the spacing before the title text
                LayoutSpacingUtils.applyMarginPadding(title);
            }
        }
    }

    @Override
    public void onShowButtons(List<ActionButtonModel> buttons) {
        QuickActionsFragment.newInstance(buttons, connectivityMonitor.isOffline()).show(
                getChildFragmentManager(), QuickActionsFragment.TAG);
    }

    @Nullable
    protected TabBackStack getDynamicMenuState() {
        if (getActivity() instanceof DynamicMenuHost) {
            DynamicMenuHost dynamicMenuHost = (DynamicMenuHost) getActivity();
            // The provider's current value is cast to TabBackStack.
            return (TabBackStack) dynamicMenuHost.getBackStackProvider().get();
        }
        return null;
    }

    public String getEffectiveTag() {
        // Embedded fragments report their parent's tag, so onViewCreated keys the action manager
        // to the host screen.
        return isEmbedded() && getParentFragment() != null ? getParentFragment().getTag() : getTag();
    }

    protected String getDestinationName() {
        // Returns the url of the current destination in the selected tab, or null when there is no
        // stack or no destination.
        final TabBackStack tabBackStack = dynamicMenuManager.getSelectedStack();
        if (tabBackStack != null) {
            final AlpDestinationScreen destination = tabBackStack.findDestination();
            if (destination != null) {
                return destination.getUrl();
            }
        }
        return null;
    }

    @Override
    public void onActionConfirmed(ActionManager.WriteBackAction action) {
        // Both confirmation dialogs end here; the action is handed to setWriteBack together with
        // true.
        getViewModel().setWriteBack(action, true);
    }

    protected Bundle getCachedBundle() {
        Bundle args = getArguments();
        // Without arguments there is no stored key; whenever the cache has nothing for the key, a
        // fresh empty Bundle is used, so callers never get null.
        String key = args != null ? args.getString("bundle_cache_key") : "";
        Bundle bundle = SkyNowApp.getBundleCache().getBundle(key);

        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    protected void startAttachmentUpload(@NonNull AttachmentActionModel action) {
        final Context context = Objects.requireNonNull(getContext(), "Fragment without context");
        // Offline mode skips the check. Online with NetworkSecurityUtils reporting not enabled, a
        // connection error is shown and no upload starts.
        if (!connectivityMonitor.isOffline() && !NetworkSecurityUtils.isEnabled(context)) {
            showConnectionError();
            return;
        }

        // The base url and upload url are set before the options are shown, so the option the user
        // picks works with them.
        getViewModel().setBaseUrl(action.getActionId());
        getViewModel().setUrlModel(action.getAttachment().getUploadUrl());
        getViewModel().templates.showOptions(this);
    }

    protected boolean isEmbedded() {
        Bundle args = getCachedBundle();
        if (args == null) return false;

        return args.getBoolean("is_embedded", false);
    }

    protected void performAction(ActionModel actionModel) {
        performActionWithParams(actionModel, null);
    }

    protected void performActionWithParams(ActionModel actionModel, List<? extends ParamValue<?>> params) {
        // A null actionModel counts as unavailable offline. For example, offline with
        // isAvailableOffline false shows the snackbar and nothing is executed.
        boolean isAvailableOffline = actionModel != null && actionModel.isAvailableOffline();
        if (connectivityMonitor.isOffline() && !isAvailableOffline) {
            showSnackbar(SnackbarBuilder.makeShortRes(R.string.offline_action_unavailable));
            return;
        }
        if (actionModel.getType() == ActionType.ATTACHMENT) {
            startAttachmentUpload((AttachmentActionModel) actionModel);
        } else {
            getViewModel().executeActionWithParams(actionModel, params);
        }
    }

    @Override
    public void onValueUpdated(ParamValue value) {
        getViewModel().setParamValue(value);
    }

    protected void showActionsBottomSheet() {
        ActionsBottomSheetDialogFragment sheet = findOrCreateActionsSheet();
        // The isAdded check keeps the same sheet from being shown twice when the menu item is
        // tapped while it is open.
        if (!sheet.isAdded()) {
            sheet.show(getChildFragmentManager(), "ActionsBottomSheet");
        }
    }

    @Override
    public void onActionSelected(@NonNull ActionModel actionToExecute, @NonNull ActionButtonModel actionButtonModel) {
        final ActionModel action = actionToExecute;
        if (action.getType() == ActionType.ATTACHMENT) {
            startAttachmentUpload((AttachmentActionModel) actionToExecute);
        } else {
            // The sheet path passes no params.
            getViewModel().executeActionWithParams(actionToExecute, null);
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onSheetDismissed() {
    }

    protected void setEmbedded(boolean isEmbedded) {
        // getCachedBundle may return a fresh bundle that is not in the cache, so the updated
        // bundle is stored again and the arguments are replaced with the new key.
        Bundle bundle = getCachedBundle();
        bundle.putBoolean("is_embedded", isEmbedded);
        setCacheArguments(bundle);
    }

    protected void setCacheArguments(Bundle args) {
        setArguments(bundleWithCacheKey(args));
    }

    protected void setBackButtonDescription(String title) {
        AppCompatActivity activity = (AppCompatActivity) Objects.requireNonNull(getActivity(), "Fragment without Activity");
        // The screen title is inserted into the back button's accessibility description.
        String contentDescription = getContext().getResources().getString(R.string.back_button_content_description, title);
        activity.getSupportActionBar().setHomeActionContentDescription(contentDescription);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getViewModel().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Embedded screens add no menu items.
        if (isEmbedded()) {
            return;
        }

        super.onCreateOptionsMenu(menu, inflater);
        TemplateModel template = getViewModel().getTemplate2();
        if (template != null && template.getButtons() != null && template.getButtons().size() > 0) {
            addOptionsMenuItem(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // If canNavigateBack returns false, the activity handles back and the event is
                // consumed; if it returns true, the event falls through to super.
                if (getActivity() != null && !canNavigateBack()) {
                    getActivity().onBackPressed();
                    return true;
                }
                break;
            case R.id.option_menu:
                showActionsBottomSheet();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        // A denied rationale dismisses the pending action for that request code.
        getViewModel().dismissAction(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The view model sees the result first; EasyPermissions then calls this fragment's
        // rationale callbacks.
        getViewModel().onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the action manager to this fragment under the effective tag before any restored
        // dialog is re-linked.
        getViewModel().initActionManager(this, getEffectiveTag());
        // After recreation, a restored UploadDialog is re-linked to the view model's progress and
        // cancel action, but only in the FILE_UPLOAD state.
        if (savedInstanceState != null) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(UploadDialog.TAG);
            if (fragment instanceof UploadDialog) {
                uploadDialog = (UploadDialog) fragment;
                switch (getViewModel().getActionState()) {
                    case FILE_UPLOAD:
                        uploadDialog.setProgress(getViewModel().getProgress());
                        uploadDialog.setCancelListener(() -> getViewModel().resetUpload());
                        break;
                    default:
                        break;
                }
            }
        }
        // Each non-null template invalidates the menu, so onCreateOptionsMenu reads the template's
        // buttons again.
        getViewModel().getTemplateData().observe(getViewLifecycleOwner(), template -> {
            if (template != null && getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        });
    }

    protected boolean shouldEnableHomeAsUp() {
        final Bundle bundle = getCachedBundle();
        if (bundle == null) {
            return true;
        }
        // Defaults to true when the flag was never stored.
        return bundle.getBoolean("extra_should_enable_home_as_up_enabled", true);
    }
}
