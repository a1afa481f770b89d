/*
 * Reads and updates notification channel and category preferences through ServiceGraphApi, and
 * exposes one looked-up channel as LiveData. Apart from refreshChannel, the request methods return
 * Singles or Completables that do nothing until the caller subscribes. refreshChannel subscribes
 * itself on the io scheduler and posts the matching channel into channelLiveData. Channel lookups
 * fetch the full channel list and pick entries by name. refreshChannel compares trimmed names and
 * takes the first match, while isChannelReadOnly and isChannelActive compare names exactly and
 * require exactly one match.
 */
package com.zennetec.sdk.push;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.sdk.network.ServiceGraphApi;
import com.zennetec.sdk.rest.bodies.NotificationSettingsUpdateIndividualRequest;
import com.zennetec.sdk.rest.bodies.PostNotificationSettingsUpdateBody;
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel;
import com.zennetec.sdk.rest.models.push.NotificationSettingsChannelModel;
import com.zennetec.sdk.rest.responces.NotificationCategoryPreferencesResponse;
import com.zennetec.sdk.rest.responces.NotificationSettingsCategoriesResponse;
import com.zennetec.sdk.rest.responces.NotificationSettingsChannelResponse;
import com.zennetec.sdk.rest.responces.ResultResponse;
import com.zennetec.sdk.rest.responces.UpdateIndividualNotificationPreferenceResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class NotificationSettingsRepository {
    /**
     * Written only by refreshChannel and holds the last channel found; a failed refresh leaves the
     * previous value in place.
     */
    private MutableLiveData<NotificationSettingsChannelModel> channelLiveData = new MutableLiveData<>();
    private ServiceGraphApi apiClient;

    NotificationSettingsRepository(ServiceGraphApi apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Emits the first channel whose trimmed name matches; with no match, firstOrError fails with
     * NoSuchElementException. Example: a channel named "Alerts " matches a request for "Alerts".
     */
    private Single<NotificationSettingsChannelModel> fetchChannelByName(String channelName) {
        return apiClient.getNotificationChannelPreferences()
                        .map(ResultResponse::getResult)
                        .flattenAsFlowable(NotificationSettingsChannelResponse::getChannelList)
                        .filter(channel -> matchesChannelName(channel, channelName))
                        .firstOrError();
    }

    /**
     * A null on either side throws inside filter, and the Single ends with that error.
     */
    private boolean matchesChannelName(NotificationSettingsChannelModel channel,
                                       String channelName) {
        return channel.getName().trim().equals(channelName.trim());
    }

    private void postChannel(NotificationSettingsChannelModel channel) {
        // Uses postValue, not setValue, because refreshChannel runs this on an io thread.
        channelLiveData.postValue(channel);
    }

    public LiveData<NotificationSettingsChannelModel> getChannelLiveData() {
        return channelLiveData;
    }

    /**
     * Returns the wrapped response, unlike getNotificationCategories, which unwraps the result.
     */
    public Single<ResultResponse<NotificationSettingsChannelResponse>> getChannelSettingsResponse() {
        return apiClient.getNotificationChannelPreferences();
    }

    public Single<NotificationSettingsCategoriesResponse> getNotificationCategories() {
        return apiClient.getNotificationCategories()
                .map(ResultResponse::getResult);
    }

    /**
     * A null result empties the Maybe, and singleOrError then fails with NoSuchElementException;
     * two channels with the same exact name make it fail with IllegalArgumentException. Example:
     * names [A, B] asked for A return A's isReadOnly; [A, A] is an error.
     */
    public Single<Boolean> isChannelReadOnly(String channelName) {
        return apiClient.getNotificationChannelPreferences()
                .filter(channelResponse -> channelResponse.getResult() != null)
                .map(ResultResponse::getResult)
                .map(NotificationSettingsChannelResponse::getChannelList)
                .toObservable()
                .flatMapIterable(ReadOnlyChannelListMapper.INSTANCE)
                .filter(channel -> channel.getName().equals(channelName))
                .map(NotificationSettingsChannelModel::isReadOnly)
                .singleOrError();
    }

    /**
     * Same pipeline as isChannelReadOnly, reading isActive instead, with the same failure cases.
     */
    public Single<Boolean> isChannelActive(String channelName) {
        return apiClient.getNotificationChannelPreferences()
                .filter(channelResponse -> channelResponse.getResult() != null)
                .map(ResultResponse::getResult)
                .map(NotificationSettingsChannelResponse::getChannelList)
                .toObservable()
                .flatMapIterable(ActiveChannelListMapper.INSTANCE)
                .filter(channel -> channel.getName().equals(channelName))
                .map(NotificationSettingsChannelModel::isActive)
                .singleOrError();
    }

    public Single<ResultResponse<NotificationCategoryPreferencesResponse>> getCategoryPreferences(String categoryId) {
        return apiClient.getNotificationCategoryPreferences(categoryId);
    }

    public Single<UserClientModel> getUserClient() {
        return apiClient.getUserClient();
    }

    /**
     * Fire-and-forget: the subscription is dropped, errors only reach Timber, and the LiveData
     * changes only on success.
     */
    @SuppressLint("CheckResult")
    public void refreshChannel(String channelName) {
        fetchChannelByName(channelName)
                .doOnSuccess(this::postChannel)
                .subscribeOn(Schedulers.io())
                .subscribe(channel -> {}, Timber::e);
    }

    public Completable setChannelActive(String sysId, Boolean isActive) {
        return apiClient.updateNotificationChannel(new PostNotificationSettingsUpdateBody(sysId, !isActive));
    }

    public Single<ResultResponse<UpdateIndividualNotificationPreferenceResponse>> updateIndividualPreference(
            NotificationSettingsUpdateIndividualRequest request) {
        return apiClient.updateNotificationPreference(request);
    }
}
