/*
 * Holds the virtual agent profile and contact settings that branding JSON supplies.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandingSettingsContainer(
        val virtualAgentProfile: VirtualAgentProfile?,
        val contactSettings: ContactSettings?
)
