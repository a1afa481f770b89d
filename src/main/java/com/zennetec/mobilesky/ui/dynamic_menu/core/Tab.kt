package com.zennetec.mobilesky.ui.dynamic_menu.core

import androidx.annotation.DrawableRes

/**
 * One entry of the bottom tab bar: its title and icon, and the names analytics knows it by (the
 * tab's sys id and the template it opens).
 */
data class Tab(
    val title: String?,
    @DrawableRes val iconResId: Int,
    val pageName: String?,
    val templateName: String?,
)
