/*
 * Maps the default UserRole from UserRole.getDefault() to the analytics SourceType used for
 * tracking, and any role not listed, such as an unrecognised one, falls back to SourceType.NONE.
 */
@file:JvmName("AppseeAppNamesKt")
package com.zennetec.mobilesky.utils

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker

fun UserRole.toAppseeAppName(): AppseeAnalyticsTracker.SourceType {
    return when (UserRole.getDefault()) {
        UserRole.REQUESTOR -> AppseeAnalyticsTracker.SourceType.MOBILE
        UserRole.FULFILLER -> AppseeAnalyticsTracker.SourceType.AGENT
        UserRole.ONBOARDING -> AppseeAnalyticsTracker.SourceType.ONBOARDING
        UserRole.SUPPORT -> AppseeAnalyticsTracker.SourceType.SUPPORT
        UserRole.WHITELABEL -> AppseeAnalyticsTracker.SourceType.WHITELABEL
        else -> AppseeAnalyticsTracker.SourceType.NONE
    }
}
