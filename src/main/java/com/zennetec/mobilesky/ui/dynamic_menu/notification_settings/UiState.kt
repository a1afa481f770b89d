package com.zennetec.mobilesky.ui.dynamic_menu.notification_settings

import com.zennetec.sdk.rest.responces.Category

/**
 * The states of the notification settings screen: the master switch (checked and enabled), the
 * progress, the category list, a failed request, and the navigation to one category. Screen
 * states and the navigation event travel on separate streams, so a screen handles only the kinds
 * its stream carries.
 */
abstract class UiState {
    object Loading : UiState()
    object Idle : UiState()
    object Error : UiState()
    object ChannelEnabled : UiState()
    object ChannelDisabled : UiState()
    object SwitchEnabled : UiState()
    object SwitchDisabled : UiState()
    object CategoriesHidden : UiState()
    data class CategoryList(val categories: List<Category>) : UiState()
    data class NavigateToCategory(val categoryId: String, val categoryName: String) : UiState()
}
