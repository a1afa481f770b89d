/*
 * Screen states for the channel preferences view: loading, empty, or a ready preference list.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences

import com.zennetec.sdk.rest.responces.Preference

sealed class UiState {

    object Loading : UiState()
    object Empty : UiState()
    data class ListReady(val list: List<Preference>) : UiState()
}
