package com.zennetec.mobilesky.ui.singletab;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.database.app.ActionModelAction;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBackStack;
import com.zennetec.requestor.R;
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData;

/**
 * The state of a SingleTabActivity that outlives configuration changes: the back stack of its one
 * tab, whether the screen is ready to act on its intent extras, and the error that closes it.
 */
public class SingleTabViewModel extends ViewModel {
    private final TabBackStack navigationController = new TabBackStack();

    private final MutableLiveData<Boolean> actionReady = new MutableLiveData<>(true);

    private final SingleEventLiveData<String> errorMessage = new SingleEventLiveData<>();

    private final Application application;

    public SingleTabViewModel(Application application) {
        this.application = application;
    }

    /**
     * The screen's back stack. Destinations opened in the activity are pushed here and shown
     * from its top entry.
     */
    public TabBackStack getNavigationController() {
        return navigationController;
    }

    /**
     * True once the view model exists, which is when the activity may act on its extras.
     */
    public LiveData<Boolean> getActionReady() {
        return actionReady;
    }

    /**
     * An error of a screen that has nothing to show; the activity shows it in a dialog and closes.
     */
    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * A push action that lacks its notification or its action model cannot run, so the screen
     * opened for it reports the error. A runnable action is run by the activity's ActionManager.
     */
    public void handlePushAction(ActionModelAction pushAction) {
        if (pushAction.getPushNotificationEntity() == null || pushAction.getActionModel() == null) {
            errorMessage.setValue(application.getString(R.string.err_opening_push));
        }
    }

    /**
     * A message of the action manager while the back stack is still empty (the push action opened
     * nothing) is the screen's error.
     */
    public void onAlertDismissed(String message) {
        if (navigationController.getAllKeys().isEmpty()) {
            errorMessage.setValue(message);
        }
    }
}
