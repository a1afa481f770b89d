/*
 * Identity function for flatMapIterable: it returns the same channel list, only widened by an
 * unchecked cast to a wildcard element type so RxJava can emit each channel. It filters nothing,
 * and INSTANCE is shared.
 */
package com.zennetec.sdk.push;

import com.zennetec.sdk.rest.models.push.NotificationSettingsChannelModel;

import io.reactivex.functions.Function;

import java.util.List;

public final class ActiveChannelListMapper implements Function<List<NotificationSettingsChannelModel>, List<? extends NotificationSettingsChannelModel>> {

	public final static ActiveChannelListMapper INSTANCE = new ActiveChannelListMapper();

	private ActiveChannelListMapper() {}

	@Override
	public final List<? extends NotificationSettingsChannelModel> apply(List<NotificationSettingsChannelModel> o) throws Exception {
		List<? extends NotificationSettingsChannelModel> returnedValue = (List) o;
		return returnedValue;
	}
}
