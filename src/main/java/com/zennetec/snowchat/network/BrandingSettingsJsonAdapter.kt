/*
 * Converts BrandingSettings to and from a flat JSON object with 33 keys: one Int, singleton, and
 * 32 nullable strings. Reading walks the object once, storing each recognised value in a local and
 * clearing that property's bit in one of two int masks. It then calls the Kotlin default-arguments
 * constructor through reflection, so every key that never appeared takes the class's own default.
 * That constructor is looked up on first use and cached in constructorRef. Writing reads the
 * properties back and emits every key in the same fixed order the options list uses.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrandingSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrandingSettings>() {
    /**
     * Holds the reflective constructor after the first fromJson; volatile so another thread that
     * sees it non-null gets a usable reference. Two threads racing on the first call may each look
     * it up, and the later write just replaces one handle to the same constructor with another.
     */
    @Volatile
    private var constructorRef: Constructor<BrandingSettings>? = null

    /**
     * A key's index in this list is both the number selectName returns and the mask bit it clears:
     * indices 0 to 31 map to bits 0 to 31 of mask0, and index 32 maps to bit 0 of mask1. Inserting
     * or moving a key shifts every later when branch and bit, so the list, the branches and the
     * masks must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "singleton",
            "support_hours_label",
            "support_hours",
            "support_phone_label",
            "support_phone",
            "support_email",
            "support_email_label",
            "bg_color",
            "header_bg_color",
            "header_font_color",
            "header_label",
            "subheader_label",
            "menu_icon_color",
            "button_bg_color",
            "link_color",
            "disabled_link_color",
            "secondary_button_text_color",
            "bot_bubble_bg_color",
            "bot_bubble_font_color",
            "bubble_bg_color",
            "bubble_font_color",
            "agent_bubble_bg_color",
            "agent_bubble_font_color",
            "system_message_color",
            "category_bg_color",
            "category_font_color",
            "seperator_color",
            "input_bg_color",
            "va_logo",
            "load_animation_color",
            "timestamp_color",
            "networkBannerColor",
            "textLinkColor",
        )

    /**
     * Non-null Int adapter used only for singleton; a JSON null passed through it comes back as
     * null, which fromJson turns into an error.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "singleton",
        )

    /**
     * One String adapter serves all 32 string keys; the label passed in is only the first
     * property's name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "supportHoursLabel",
        )

    override fun toString(): String =
        buildString(38) {
            // Capacity 38 matches the result exactly: 21 characters of prefix, 16 of type name and
            // one closing parenthesis.
            append("GeneratedJsonAdapter(").append("BrandingSettings").append(')')
        }

    /**
     * Each local starts at null or 0, but that starting value only reaches the object if its mask
     * bit has been cleared; otherwise the constructor substitutes the property's default.
     */
    override fun fromJson(reader: JsonReader): BrandingSettings {
        var singleton: Int = 0
        var supportHoursLabel: String? = null
        var supportHours: String? = null
        var supportPhoneLabel: String? = null
        var supportPhone: String? = null
        var supportEmail: String? = null
        var supportEmailLabel: String? = null
        var backgroundColor: String? = null
        var headerBackgroundColor: String? = null
        var headerFontColor: String? = null
        var headerLabel: String? = null
        var subHeaderLabel: String? = null
        var menuIconColor: String? = null
        var buttonBackgroundColor: String? = null
        var linkColor: String? = null
        var disabledLinkColor: String? = null
        var secondaryButtonTextColor: String? = null
        var botBubbleBackgroundColor: String? = null
        var botBubbleFontColor: String? = null
        var bubbleBackgroundColor: String? = null
        var bubbleFontColor: String? = null
        var agentBubbleBackgroundColor: String? = null
        var agentBubbleFontColor: String? = null
        var systemMessageColor: String? = null
        var topicPickerCategoryBackgroundColor: String? = null
        var topicPickerCategoryFontColor: String? = null
        var seperatorColor: String? = null
        var inputBackgroundColor: String? = null
        var vaLogo: String? = null
        var loadingAnimationColor: String? = null
        var timestampColor: String? = null
        var networkBannerColor: String? = null
        var textLinkColor: String? = null
        // All bits start set, meaning every parameter takes its default, and each key read clears
        // its own bit. For example, a body with only singleton and bg_color clears bits 0 and 7.
        // mask0 becomes 0xFFFFFF7E and mask1 stays -1, so the other 31 properties, textLinkColor
        // included, get their defaults.
        var mask0 = -1
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Duplicate keys are allowed: each occurrence overwrites the local and clears the
                // same bit again, so the last value wins.
                0 -> {
                    // singleton is a non-null Int, so an explicit JSON null throws a
                    // JsonDataException naming the key and reader path. An absent key is fine,
                    // because bit 0 stays set and the default is used.
                    singleton =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "singleton",
                            "singleton",
                            reader,
                        )
                    // 1L.inv().toInt() is 0xFFFFFFFE as an Int, so the and clears only bit 0;
                    // later branches do the same with higher powers of two.
                    mask0 = mask0 and 1L.inv().toInt()
                }

                1 -> {
                    supportHoursLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2L.inv().toInt()
                }

                // A present key holding JSON null still clears its bit, so the constructor
                // receives an explicit null instead of the property's default; only an absent key
                // falls back to the default.
                2 -> {
                    supportHours = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4L.inv().toInt()
                }

                3 -> {
                    supportPhoneLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8L.inv().toInt()
                }

                4 -> {
                    supportPhone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16L.inv().toInt()
                }

                5 -> {
                    supportEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32L.inv().toInt()
                }

                6 -> {
                    supportEmailLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64L.inv().toInt()
                }

                7 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128L.inv().toInt()
                }

                8 -> {
                    headerBackgroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256L.inv().toInt()
                }

                9 -> {
                    headerFontColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512L.inv().toInt()
                }

                10 -> {
                    headerLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024L.inv().toInt()
                }

                11 -> {
                    subHeaderLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048L.inv().toInt()
                }

                12 -> {
                    menuIconColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096L.inv().toInt()
                }

                13 -> {
                    buttonBackgroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192L.inv().toInt()
                }

                14 -> {
                    linkColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384L.inv().toInt()
                }

                15 -> {
                    disabledLinkColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768L.inv().toInt()
                }

                16 -> {
                    secondaryButtonTextColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 65536L.inv().toInt()
                }

                17 -> {
                    botBubbleBackgroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 131072L.inv().toInt()
                }

                18 -> {
                    botBubbleFontColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144L.inv().toInt()
                }

                19 -> {
                    bubbleBackgroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 524288L.inv().toInt()
                }

                20 -> {
                    bubbleFontColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576L.inv().toInt()
                }

                21 -> {
                    agentBubbleBackgroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152L.inv().toInt()
                }

                22 -> {
                    agentBubbleFontColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304L.inv().toInt()
                }

                23 -> {
                    systemMessageColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608L.inv().toInt()
                }

                24 -> {
                    topicPickerCategoryBackgroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216L.inv().toInt()
                }

                25 -> {
                    topicPickerCategoryFontColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432L.inv().toInt()
                }

                26 -> {
                    seperatorColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864L.inv().toInt()
                }

                27 -> {
                    inputBackgroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728L.inv().toInt()
                }

                28 -> {
                    vaLogo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 268435456L.inv().toInt()
                }

                29 -> {
                    loadingAnimationColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 536870912L.inv().toInt()
                }

                30 -> {
                    timestampColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1073741824L.inv().toInt()
                }

                31 -> {
                    networkBannerColor = nullableStringAdapter.fromJson(reader)
                    // 2147483648L is 2^31. Inverting the Long and truncating to Int gives
                    // 0x7FFFFFFF, which clears only the sign bit, and that is how the 32nd key
                    // fits in mask0.
                    mask0 = mask0 and 2147483648L.inv().toInt()
                }

                32 -> {
                    textLinkColor = nullableStringAdapter.fromJson(reader)
                    // Index 32 is past the 32 bits of mask0, so textLinkColor is tracked as bit 0
                    // of mask1.
                    mask1 = mask1 and 1L.inv().toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key, so extra keys in the payload never fail the parse.
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop: it checks for the closing brace and moves past it, so a
        // caller reading an enclosing array or object resumes at the right token.
        reader.endObject()
        // The signature lists the 33 property types in order, then the two int masks and the
        // marker type that identifies Kotlin's synthetic defaults constructor. Types and order
        // must match the class's primary constructor exactly, or getDeclaredConstructor throws
        // NoSuchMethodException on the first parse.
        val localConstructor: Constructor<BrandingSettings> =
            this.constructorRef ?: BrandingSettings::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )!!.also { this.constructorRef = it }
        // Arguments follow the signature's order and the trailing null fills the marker slot. For
        // each set mask bit, the constructor ignores the matching argument and computes that
        // property's default instead.
        return localConstructor.newInstance(
            singleton,
            supportHoursLabel,
            supportHours,
            supportPhoneLabel,
            supportPhone,
            supportEmail,
            supportEmailLabel,
            backgroundColor,
            headerBackgroundColor,
            headerFontColor,
            headerLabel,
            subHeaderLabel,
            menuIconColor,
            buttonBackgroundColor,
            linkColor,
            disabledLinkColor,
            secondaryButtonTextColor,
            botBubbleBackgroundColor,
            botBubbleFontColor,
            bubbleBackgroundColor,
            bubbleFontColor,
            agentBubbleBackgroundColor,
            agentBubbleFontColor,
            systemMessageColor,
            topicPickerCategoryBackgroundColor,
            topicPickerCategoryFontColor,
            seperatorColor,
            inputBackgroundColor,
            vaLogo,
            loadingAnimationColor,
            timestampColor,
            networkBannerColor,
            textLinkColor,
            mask0,
            mask1,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BrandingSettings?,
    ) {
        // A null value is refused rather than written as JSON null; callers that need nulls wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is emitted in options order whatever its value. Moshi writes a null string
        // property as JSON null only when the writer's serializeNulls is on, and otherwise drops
        // that name.
        writer.beginObject()
        writer.name("singleton")
        // singleton is always written as a number, since the property is a non-null Int.
        intAdapter.toJson(writer, value.singleton)
        writer.name("support_hours_label")
        this.nullableStringAdapter.toJson(writer, value.supportHoursLabel)
        writer.name("support_hours")
        this.nullableStringAdapter.toJson(writer, value.supportHours)
        writer.name("support_phone_label")
        this.nullableStringAdapter.toJson(writer, value.supportPhoneLabel)
        writer.name("support_phone")
        this.nullableStringAdapter.toJson(writer, value.supportPhone)
        writer.name("support_email")
        this.nullableStringAdapter.toJson(writer, value.supportEmail)
        writer.name("support_email_label")
        this.nullableStringAdapter.toJson(writer, value.supportEmailLabel)
        writer.name("bg_color")
        this.nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("header_bg_color")
        this.nullableStringAdapter.toJson(writer, value.headerBackgroundColor)
        writer.name("header_font_color")
        this.nullableStringAdapter.toJson(writer, value.headerFontColor)
        writer.name("header_label")
        this.nullableStringAdapter.toJson(writer, value.headerLabel)
        writer.name("subheader_label")
        this.nullableStringAdapter.toJson(writer, value.subHeaderLabel)
        writer.name("menu_icon_color")
        this.nullableStringAdapter.toJson(writer, value.menuIconColor)
        writer.name("button_bg_color")
        this.nullableStringAdapter.toJson(writer, value.buttonBackgroundColor)
        // The key link_color is read into the constructor argument linkColor but written from the
        // property buttonLinkColor, as is disabled_link_color from buttonDisabledLinkColor.
        // Renaming either side must keep each pair matched, or a round trip loses the value.
        writer.name("link_color")
        this.nullableStringAdapter.toJson(writer, value.buttonLinkColor)
        writer.name("disabled_link_color")
        this.nullableStringAdapter.toJson(writer, value.buttonDisabledLinkColor)
        writer.name("secondary_button_text_color")
        this.nullableStringAdapter.toJson(writer, value.secondaryButtonTextColor)
        writer.name("bot_bubble_bg_color")
        this.nullableStringAdapter.toJson(writer, value.botBubbleBackgroundColor)
        writer.name("bot_bubble_font_color")
        this.nullableStringAdapter.toJson(writer, value.botBubbleFontColor)
        writer.name("bubble_bg_color")
        this.nullableStringAdapter.toJson(writer, value.bubbleBackgroundColor)
        writer.name("bubble_font_color")
        this.nullableStringAdapter.toJson(writer, value.bubbleFontColor)
        writer.name("agent_bubble_bg_color")
        this.nullableStringAdapter.toJson(writer, value.agentBubbleBackgroundColor)
        writer.name("agent_bubble_font_color")
        this.nullableStringAdapter.toJson(writer, value.agentBubbleFontColor)
        writer.name("system_message_color")
        this.nullableStringAdapter.toJson(writer, value.systemMessageColor)
        // category_bg_color and category_font_color are read into the topicPickerCategory
        // arguments but written from the topicPickerHeader properties, so both names must stay
        // paired.
        writer.name("category_bg_color")
        this.nullableStringAdapter.toJson(writer, value.topicPickerHeaderBackgroundColor)
        writer.name("category_font_color")
        this.nullableStringAdapter.toJson(writer, value.topicPickerHeaderFontColor)
        writer.name("seperator_color")
        this.nullableStringAdapter.toJson(writer, value.seperatorColor)
        writer.name("input_bg_color")
        this.nullableStringAdapter.toJson(writer, value.inputBackgroundColor)
        writer.name("va_logo")
        this.nullableStringAdapter.toJson(writer, value.vaLogo)
        writer.name("load_animation_color")
        this.nullableStringAdapter.toJson(writer, value.loadingAnimationColor)
        writer.name("timestamp_color")
        this.nullableStringAdapter.toJson(writer, value.timestampColor)
        writer.name("networkBannerColor")
        this.nullableStringAdapter.toJson(writer, value.networkBannerColor)
        writer.name("textLinkColor")
        // textLinkColor is written last, matching its index 32 in options and the mask1 bit used
        // when reading.
        this.nullableStringAdapter.toJson(writer, value.textLinkColor)
        writer.endObject()
    }
}
