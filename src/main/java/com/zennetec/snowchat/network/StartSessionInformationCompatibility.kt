/*
 * Reads contact settings and the virtual agent profile from brandingSettings whenever it is
 * non-null, even if the value found there is null, and otherwise from settings.
 */
package com.zennetec.snowchat.network

internal val StartSessionInformation.contactSettings: ContactSettings?
    get() = if (this.brandingSettings != null) this.brandingSettings.contactSettings else this.settings.contactSettings
internal val StartSessionInformation.virtualAgentProfile: VirtualAgentProfile?
    get() = if (this.brandingSettings != null) this.brandingSettings.virtualAgentProfile else this.settings.virtualAgentProfile
