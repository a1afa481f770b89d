/*
 * Loading state that carries attachment progress counts, either of which may be null.
 */
package com.zennetec.sdk.offline

data class LoadingAttachments(
    val count: Int?,
    val total: Int?,
    val isUserInitiated: Boolean
) : Loading(isUserInitiated)
