/*
 * Wraps a channel's sys_id and active flag in a nested "channel" object; e.g. ("x1", true)
 * serializes as {"channel":{"sys_id":"x1","active":true}}.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;

public class PostNotificationSettingsUpdateBody {

	@SerializedName("channel")
	NotificationSettingsChannelUpdateBody channelUpdateBody;

	public PostNotificationSettingsUpdateBody(String sysId, boolean isActive) {
		channelUpdateBody = new NotificationSettingsChannelUpdateBody(sysId, isActive);
	}

	/**
	 * Private inner class that only the outer body creates.
	 */
	private class NotificationSettingsChannelUpdateBody {

		@SerializedName("sys_id")
		String sysId;

		@SerializedName("active")
		boolean isActive;

		public NotificationSettingsChannelUpdateBody(String sysId, boolean isActive) {
			this.sysId = sysId;
			this.isActive = isActive;
		}
	}
}
