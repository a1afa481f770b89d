/*
 * Records events by type with favorite-attribute parameters, and clears them by type.
 */
package com.zennetec.sdk;

import com.zennetec.sdk.favorites.FavoriteAttribute;

import java.util.Map;

public interface EventTracker {
	void trackEvent(String eventType, Map<FavoriteAttribute, String> params);

	void clearEvents(String eventType);
}
