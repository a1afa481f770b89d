/*
 * Holds the chat screen's branding as colour strings and labels, read from JSON through a
 * Moshi-generated adapter or built locally. The secondary constructor maps five host-supplied
 * colours onto fields and leaves every other field at its default. default resolves the colours
 * from the app's own resources into "#aarrggbb" text. A null marks a setting that neither the JSON
 * nor the builder supplied; default fills every string field except secondaryButtonTextColor.
 */
package com.zennetec.snowchat.network

import android.content.Context
import androidx.core.content.ContextCompat
import com.zennetec.snowchat.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandingSettings(
    val singleton: Int = 0,
    @Json(name = "support_hours_label") val supportHoursLabel: String? = null,
    @Json(name = "support_hours") val supportHours: String? = null,
    @Json(name = "support_phone_label") val supportPhoneLabel: String? = null,
    @Json(name = "support_phone") val supportPhone: String? = null,
    @Json(name = "support_email") val supportEmail: String? = null,
    @Json(name = "support_email_label") val supportEmailLabel: String? = null,

    @Json(name = "bg_color") val backgroundColor: String? = null,
    @Json(name = "header_bg_color") val headerBackgroundColor: String? = null,
    @Json(name = "header_font_color") val headerFontColor: String? = null,
    @Json(name = "header_label") val headerLabel: String? = null,
    @Json(name = "subheader_label") val subHeaderLabel: String? = null,
    @Json(name = "menu_icon_color") val menuIconColor: String? = null,

    @Json(name = "button_bg_color") val buttonBackgroundColor: String? = null,
    @Json(name = "link_color") val buttonLinkColor: String? = null,
    @Json(name = "disabled_link_color") val buttonDisabledLinkColor: String? = null,
    @Json(name = "secondary_button_text_color") val secondaryButtonTextColor: String? = null,

    @Json(name = "bot_bubble_bg_color") val botBubbleBackgroundColor: String? = null,
    @Json(name = "bot_bubble_font_color") val botBubbleFontColor: String? = null,
    @Json(name = "bubble_bg_color") val bubbleBackgroundColor: String? = null,
    @Json(name = "bubble_font_color") val bubbleFontColor: String? = null,
    @Json(name = "agent_bubble_bg_color") val agentBubbleBackgroundColor: String? = null,
    @Json(name = "agent_bubble_font_color") val agentBubbleFontColor: String? = null,
    @Json(name = "system_message_color") val systemMessageColor: String? = null,
    @Json(name = "category_bg_color") val topicPickerHeaderBackgroundColor: String? = null,
    @Json(name = "category_font_color") val topicPickerHeaderFontColor: String? = null,
    @Json(name = "seperator_color") val seperatorColor: String? = null,

    @Json(name = "input_bg_color") val inputBackgroundColor: String? = null,

    @Json(name = "va_logo") val vaLogo: String? = null,
    @Json(name = "load_animation_color") val loadingAnimationColor: String? = null,
    @Json(name = "timestamp_color") val timestampColor: String? = null,
    val networkBannerColor: String? = null,
    val textLinkColor: String? = null
) {
    /**
     * Branding from the host app's theme: its brand colour goes to the header and the user's
     * bubbles, its primary colour to the buttons' fill and the links. Every other setting is left
     * unset, so it comes from the server's branding or the defaults; so do the buttons' words
     * (buttonLinkColor), which must read on that fill.
     */
    constructor(
        primaryColor: String?,
        loginHeadingColor: String?,
        secondaryColor: String?,
        secondaryButtonColor: String?,
        secondaryButtonOutlineColor: String?
    ) : this(
        headerBackgroundColor = primaryColor,
        bubbleBackgroundColor = loginHeadingColor,
        buttonBackgroundColor = secondaryColor,
        textLinkColor = secondaryButtonColor,
        secondaryButtonTextColor = secondaryButtonOutlineColor
    )

    // Groups the resource-backed factory with its private colour lookup. Neither holds state, so
    // each call reads the resources again through the context passed in.
    companion object {
        // Resolves a color resource by name and returns it as a "#AARRGGBB" hex string
        private fun getColor(context: Context, color: String): String {
            // getIdentifier returns 0 for an unknown name, and ContextCompat.getColor then throws,
            // so every name passed here must exist as a color resource. The value is padded to
            // eight hex digits: 0xFF2196F3 gives "#ff2196f3", and a fully transparent 0x00FF0000
            // gives "#00ff0000".
            return "#" + String.format("%08x", context.resources.getIdentifier(color, "color", context.packageName)
                .let { ContextCompat.getColor(context, it) })
        }

        // Builds a complete branding from the app's own strings and color resources. The phone,
        // email, hours, header labels and logo are set to empty strings rather than null, so they
        // count as supplied but blank. The menu icon reuses the header font colour resource.
        // Colours resolve through the given context, so they follow that context's configuration.
        // A missing resource name makes getColor throw, which fails the whole call.
        // secondaryButtonTextColor and singleton are not set here, so they stay null and 0.
        fun default(context: Context) = BrandingSettings(
            supportHoursLabel = context.getString(R.string.contact_live_agent),
            supportHours = "",
            supportPhoneLabel = context.getString(R.string.call_support),
            supportPhone = "",
            supportEmail = "",
            supportEmailLabel = context.getString(R.string.email_support),
            backgroundColor = getColor(context, "va_background"),
            headerBackgroundColor = getColor(context, "va_header_background"),
            headerFontColor = getColor(context, "va_header_font"),
            headerLabel = "",
            subHeaderLabel = "",
            menuIconColor = getColor(context, "va_header_font"),
            buttonBackgroundColor =  getColor(context, "va_button_background"),
            buttonLinkColor = getColor(context, "va_button_link"),
            buttonDisabledLinkColor = getColor(context, "va_button_link_disabled"),
            botBubbleBackgroundColor = getColor(context, "va_bot_bubble_background"),
            botBubbleFontColor = getColor(context, "va_bot_bubble_font"),
            bubbleBackgroundColor = getColor(context, "va_bubble_background"),
            bubbleFontColor = getColor(context, "va_bubble_font"),
            agentBubbleBackgroundColor = getColor(context, "va_agent_bubble_background"),
            agentBubbleFontColor = getColor(context, "va_agent_bubble_font"),
            systemMessageColor = getColor(context, "va_system_message"),
            topicPickerHeaderBackgroundColor = getColor(context, "va_topic_picker_header_background"),
            topicPickerHeaderFontColor = getColor(context, "va_topic_picker_header_font"),
            seperatorColor = getColor(context, "va_separator"),
            inputBackgroundColor = getColor(context, "va_input_background"),
            vaLogo = "",
            loadingAnimationColor = getColor(context, "va_loading_animation"),
            timestampColor = getColor(context, "va_timestamp"),
            networkBannerColor = getColor(context, "va_network_banner"),
            textLinkColor = getColor(context, "va_text_link")
        )
    }
}
