/*
 * Persists the signed-in user's id, name, display name, initials and avatar as separate string
 * preferences, and rebuilds a UserModel from them on demand. A MutableLiveData mirrors the stored
 * user. The constructor seeds it from storage, and a save task posts the new model only when it
 * differs from what was stored before. Writes run inside Completables, so nothing is written until
 * the task is subscribed; saveUser and saveResetPinUser subscribe on the caller's behalf. The
 * reset-PIN user's id is kept under its own key and is not part of the UserModel that
 * getStoredUser builds.
 */
package com.zennetec.sdk.properties;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.utils.BasePreferences;
import com.zennetec.sdk.utils.CrashReportingLogger;
import com.zennetec.sdk.utils.PreferencesProvider;
import com.zennetec.sdk.utils.functions.Action;
import com.zennetec.sdk.utils.functions.RxUtils;

import io.reactivex.Completable;

/**
 * Implementation of {@link BasePreferences} to persist information about currently logged user.
 */
public class UserRepository extends BasePreferences {

    /**
     * Keys inside the "user_repo" store. Each UserModel field gets one key, and the reset-PIN id
     * has a separate key that getStoredUser never reads.
     */
    private static final String PREFERENCES_NAME        = "user_repo";
    private static final String PREFERENCES_SYS_ID      = "user_sys_id";
    private static final String PREFERENCES_NAME_       = "user_name";
    private static final String PREFERENCES_DISPLAYNAME = "user_display_name";
    private static final String PREFERENCES_INITIALS    = "user_initials";
    private static final String PREFERENCES_AVATAR_URL  = "user_avatar";
    private static final String PREFERENCES_RESET_PIN_USER_SYS_ID = "reset_pin_user_sys_id";

    /**
     * Seeded by the constructor through postValue, which delivers asynchronously, so getValue()
     * can still be null right after construction.
     */
    private MutableLiveData<UserModel> userLiveData = new MutableLiveData<>();

    /**
     * Package-private; UserRepositoryFactory in the same package creates instances.
     */
    UserRepository(PreferencesProvider contextProvider) {
        super(contextProvider);

        // Posts a snapshot even when nothing has been saved yet, in which case every field of the
        // model is null.
        userLiveData.postValue(getStoredUser());
    }

    /**
     * The returned subscription is discarded on purpose, hence the lint suppression. Failures go
     * only to RxUtils.logError and are not reported back to the caller.
     */
    @SuppressLint("CheckResult")
    public void saveUser(UserModel user) {
        buildSaveUserTask(user)
            .compose(RxUtils.ioToMainTransformer)
            .subscribe(() -> {}, RxUtils::logError);
    }

    /**
     * Returns a deferred write: the preference writes, the crash-logger naming and the LiveData
     * update happen only when the Completable is subscribed, and again on each resubscription.
     */
    public Completable buildSaveUserTask(UserModel user) {
        return Completable.fromAction(() -> {
            // A null user completes without writing or posting anything.
            if (user == null) {
                return;
            }
            // Read before the puts so the comparison below sees the old values; reading it
            // afterwards would compare the user against the freshly written values.
            UserModel prevUser = getStoredUser();
            putString(UserRepository.PREFERENCES_SYS_ID, user.getId());
            putString(UserRepository.PREFERENCES_NAME_, user.getName());
            putString(UserRepository.PREFERENCES_DISPLAYNAME, user.getDisplayName());
            putString(UserRepository.PREFERENCES_INITIALS, user.getInitials());
            putString(UserRepository.PREFERENCES_AVATAR_URL, user.getAvatar());
            // getInstance may return null here, and then the crash logger's instance name is left
            // as it was; a null scope is skipped the same way.
            ServiceNowSdk serviceNowSdk = ServiceNowSdk.getInstance();
            if (serviceNowSdk != null) {
                String scope = serviceNowSdk.getScope();
                if (scope != null) {
                    CrashReportingLogger.setInstanceName(scope);
                }
            }
            // Equality is decided by UserModel.equals, so saving the same user twice posts once.
            // Example: stored name "a", saved name "b" posts; saving "b" again posts nothing.
            if (!prevUser.equals(user)) {
                userLiveData.postValue(user);
            }
        });
    }

    /**
     * Deferred like buildSaveUserTask. A null user completes without touching the stored id, so
     * any earlier value stays.
     */
    public Completable buildResetPinUserTask(UserModel resetPinUser) {
        return Completable.fromAction(() -> {
            if (resetPinUser != null) {
                putString(UserRepository.PREFERENCES_RESET_PIN_USER_SYS_ID, resetPinUser.getId());
            }
        });
    }

    /**
     * onNewDataAvailable is attached after the write task. Errors are sent to RxUtils.logError,
     * and the subscription is dropped.
     */
    @SuppressLint("CheckResult")
    public void saveResetPinUser(UserModel resetPinUser, Action onNewDataAvailable) {
        // The write task still completes when resetPinUser is null, so onNewDataAvailable runs
        // even though nothing was stored.
        buildResetPinUserTask(resetPinUser)
                .compose(RxUtils.ioToMainTransformer)
                .doOnComplete(onNewDataAvailable::run)
                .subscribe(() -> {}, RxUtils::logError);
    }

    /**
     * Always returns a new UserModel, never null; keys never written come back as null fields.
     * Constructor order is avatar, id, name, display name, initials.
     */
    public UserModel getStoredUser() {
        return new UserModel(getUserAvatar(), getUserSysId(), getUserName(), getUserDisplayName(), getUserInitials());
    }

    /**
     * Null until buildResetPinUserTask has stored an id.
     */
    public String getResetPinUserSysId() {
        return preferences.getString(UserRepository.PREFERENCES_RESET_PIN_USER_SYS_ID, null);
    }

    public String getUserAvatar() {
        return preferences.getString(UserRepository.PREFERENCES_AVATAR_URL, null);
    }

    public String getUserDisplayName() {
        return preferences.getString(UserRepository.PREFERENCES_DISPLAYNAME, null);
    }

    public String getUserSysId() {
        return preferences.getString(UserRepository.PREFERENCES_SYS_ID, null);
    }

    public String getUserInitials() {
        return preferences.getString(UserRepository.PREFERENCES_INITIALS, null);
    }

    @Override
    protected String getPreferencesName() {
        return PREFERENCES_NAME;
    }

    public LiveData<UserModel> getUserLiveData() {
        return userLiveData;
    }

    public String getUserName() {
        return preferences.getString(UserRepository.PREFERENCES_NAME_, null);
    }

}
