/*
 * Single-field Gson body sending "enable_notifications" as a boolean. The value is set at
 * construction and can be changed through the setter before serialization.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;

public final class NotificationSettingsUpdateAllRequest {

	@SerializedName("enable_notifications")
	private boolean enableNotifications;

	public final boolean getEnableNotifications() {
		return this.enableNotifications;
	}

	public final void setEnableNotifications(boolean enableNotifications) {
		this.enableNotifications = enableNotifications;
	}

	public NotificationSettingsUpdateAllRequest(boolean enableNotifications) {
		super();
		this.enableNotifications = enableNotifications;
	}
}
