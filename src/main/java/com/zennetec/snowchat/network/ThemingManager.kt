/*
 * Applies branding colors and labels to Android views, dialogs, drawables and toolbars. Every
 * value is resolved per property through a three-level fallback: the custom branding settings if
 * that provider returns any, then server branding fetched once and cached, then defaults built
 * from the context. The nested enums pair BrandingSettings property references so a caller picks a
 * theme and the methods resolve it through getBrandedSetting, parsing colors with colorHelper.
 * Most methods leave a view unchanged when no color resolves. ToolbarThemer groups the toolbar
 * steps around one Toolbar.
 */
package com.zennetec.snowchat.network

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.eyalbira.loadingdots.LoadingDots
import com.zennetec.snowchat.R
import com.zennetec.snowchat.SnowChatScope
import com.zennetec.snowchat.helpers.ColorHelper
import com.zennetec.snowchat.ui.views.TailLinearLayout
import io.reactivex.Single
import java.util.concurrent.Callable
import javax.inject.Provider
import kotlin.reflect.KProperty1

/**
 * The custom provider is queried on every lookup; the server provider is queried at most once,
 * through serverBranding.
 */
@SnowChatScope
class ThemingManager(
    private val brandingSettingsProvider: Provider<BrandingSettings>,
    private val customBrandingSettingsProvider: Provider<BrandingSettings>,
    val context: Context,
    private val colorHelper: ColorHelper
) {
    companion object {
        const val TAG = "THEMING"

        /**
         * ERROR_THEME takes its background from systemMessageColor but reuses the bot bubble font
         * color for its text.
         */
        enum class ChatBubbleTheme(
            val backgroundColor: KProperty1<BrandingSettings, String?>,
            val fontColor: KProperty1<BrandingSettings, String?>
        ) {
            AGENT_THEME(BrandingSettings::agentBubbleBackgroundColor, BrandingSettings::agentBubbleFontColor),
            BOT_THEME(BrandingSettings::botBubbleBackgroundColor, BrandingSettings::botBubbleFontColor),
            USER_THEME(BrandingSettings::bubbleBackgroundColor, BrandingSettings::bubbleFontColor),
            ERROR_THEME(BrandingSettings::systemMessageColor, BrandingSettings::botBubbleFontColor)
        }
        /**
         * BOT_BACKGROUND lets plain views match the bot bubble background.
         */
        enum class ViewBackgroundTheme(val backgroundColor: KProperty1<BrandingSettings, String?>) {
            STANDARD(BrandingSettings::backgroundColor),
            INPUT_BOX(BrandingSettings::inputBackgroundColor),
            BOT_BACKGROUND(BrandingSettings::botBubbleBackgroundColor)
        }
        enum class ButtonTheme(
            val buttonBackgroundColor: KProperty1<BrandingSettings, String?>,
            val buttonFontColor: KProperty1<BrandingSettings, String?>
        ) {
            STANDARD(BrandingSettings::buttonBackgroundColor, BrandingSettings::buttonLinkColor)
        }
        enum class TopicHeaderTheme (val backgroundColor: KProperty1<BrandingSettings, String?>, val fontColor: KProperty1<BrandingSettings, String?>) {
            STANDARD(BrandingSettings::topicPickerHeaderBackgroundColor, BrandingSettings::topicPickerHeaderFontColor)
        }
        /**
         * overflowMenuColor reads menuIconColor and menuLogoUrl reads vaLogo; themeToolbar and
         * themeTableToolbar consume these references.
         */
        enum class MenuTheme(
            val headerBackgroundColor: KProperty1<BrandingSettings, String?>,
            val headerFontColor: KProperty1<BrandingSettings, String?>,
            val headerLabel: KProperty1<BrandingSettings, String?>,
            val subHeaderLabel: KProperty1<BrandingSettings, String?>,
            val overflowMenuColor: KProperty1<BrandingSettings, String?>,
            val menuLogoUrl: KProperty1<BrandingSettings, String?>
        ) {
            STANDARD(
                BrandingSettings::headerBackgroundColor,
                BrandingSettings::headerFontColor,
                BrandingSettings::headerLabel,
                BrandingSettings::subHeaderLabel,
                BrandingSettings::menuIconColor,
                BrandingSettings::vaLogo
            )
        }
        enum class SeparatorTheme(val color: KProperty1<BrandingSettings, String?>) {
            STANDARD(BrandingSettings::seperatorColor)
        }
    }
    /**
     * Built on first access, whether a caller needs it directly or only as a fallback.
     */
    private val defaultBranding : BrandingSettings by lazy { BrandingSettings.default(context) }
    /**
     * Runs the provider on the io scheduler but blocks the calling thread until it returns, so the
     * first lookup that reaches this level can stall the caller. A null result is logged and
     * replaced by the defaults, and lazy caches that choice, so the server provider is not asked
     * again.
     */
    private val serverBranding : BrandingSettings by lazy {
        Single.fromCallable(Callable {
            val settings = brandingSettingsProvider.get()
            if (settings == null)
                Log.e(TAG, "Unable to get branding settings, will resort to using defaults")
            settings?: defaultBranding
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
    }

    /**
     * Null when no level yields a string for the property; otherwise the string is handed to
     * colorHelper.parseColor.
     */
    private fun getBrandedColor(setting: KProperty1<BrandingSettings, String?>): Int? =
        getBrandedSetting(setting)?.let { colorHelper.parseColor(it) }

    private fun setThemedBackgroundColor(view: View, setting: KProperty1<BrandingSettings, String?>) =
        getBrandedColor(setting)?.let { view.setBackgroundColor(it) }

    private fun setThemedTextColor(view: TextView, setting: KProperty1<BrandingSettings, String?>) =
        getBrandedColor(setting)?.let { view.setTextColor(it) }

    fun themeBackground(view: View, theme: ViewBackgroundTheme = ViewBackgroundTheme.STANDARD): View {
        setThemedBackgroundColor(view, theme.backgroundColor)
        return view
    }

    /**
     * The fallback applies per property, not per settings object: if custom settings exist but
     * their headerLabel is null, the server value is used, and if that is null too, the default.
     * The elvis chain short-circuits, so the blocking server fetch happens only once some property
     * is missing from the custom settings.
     */
    fun <T> getBrandedSetting(property: KProperty1<BrandingSettings, T?>): T? {
        return customBrandingSettingsProvider.get()?.let { property.get(it) } ?:
        property.get(serverBranding) ?:
        property.get(defaultBranding)
    }

    /**
     * The dialog's window can be null before the dialog is created, in which case nothing is set.
     */
    fun themeAlertDialogBackground(alertDialog: AlertDialog) {
        getBrandedColor(BrandingSettings::botBubbleBackgroundColor)?.let {
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(it))
        }
    }

    /**
     * Works on the builder; the title is set even when no color resolves, just without a span.
     */
    fun themeAlertDialogTitle(alertDialog: AlertDialog.Builder, titleText: String) {
        val title = SpannableString(titleText)
        getBrandedColor(BrandingSettings::botBubbleFontColor)?.let {
            title.setSpan(ForegroundColorSpan(it), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        alertDialog.setTitle(title)
    }

    /**
     * Each method returns the result of its let, so it gives null when the setting is missing or
     * the target is absent.
     */
    inner class ToolbarThemer(val toolbar: Toolbar) {

        /**
         * Colors the toolbar view itself, using the outer class's helper.
         */
        fun setThemedBackgroundColor(color: KProperty1<BrandingSettings, String?>) =
            this@ThemingManager.setThemedBackgroundColor(toolbar, color)

        /**
         * Targets the toolbar's built-in title, unlike setThemedTitleTextColor, which colors the
         * custom title_text_view child.
         */
        fun setThemedDefaultTitleTextColor(color: KProperty1<BrandingSettings, String?>) =
            getBrandedColor(color)?.let { toolbar.setTitleTextColor(it) }

        // The logo setting is looked up, but not applied to the toolbar.
        fun setThemedLogo(logoUrl: KProperty1<BrandingSettings, String?>) =
            getBrandedSetting(logoUrl)?.let { }

        /**
         * The icon is wrapped, tinted and assigned back so the toolbar shows the tinted wrapper;
         * with no navigation icon nothing happens.
         */
        fun setThemedNavigationIconColor(color: KProperty1<BrandingSettings, String?>) =
            getBrandedColor(color)?.let { menuColor ->
                toolbar.navigationIcon?.let { icon ->
                    val navIcon = DrawableCompat.wrap(icon)
                    DrawableCompat.setTintList(navIcon, ColorStateList.valueOf(menuColor))
                    toolbar.navigationIcon = navIcon
                }
            }

        /**
         * Same wrap, tint and reassign sequence as the navigation icon, applied to the overflow
         * icon.
         */
        fun setThemedOverflowIconColor(color: KProperty1<BrandingSettings, String?>) =
            getBrandedColor(color)?.let { iconColor ->
                toolbar.overflowIcon?.let { overflow ->
                    val overflowIcon = DrawableCompat.wrap(overflow)
                    DrawableCompat.setTintList(overflowIcon, ColorStateList.valueOf(iconColor))
                    toolbar.overflowIcon = overflowIcon
                }
            }

        /**
         * Uses the toolbar's built-in subtitle, not a custom child view.
         */
        fun setThemedSubTitle(subTitle: KProperty1<BrandingSettings, String?>) =
            getBrandedSetting(subTitle)?.let { toolbar.subtitle = it }

        /**
         * The toolbar layout must contain a TextView with id title_text_view; the lookup result is
         * used as non-null.
         */
        fun setThemedTitle(title: KProperty1<BrandingSettings, String?>) =
            getBrandedSetting(title)?.let { toolbar.findViewById<TextView>(R.id.title_text_view).text = it }

        fun setThemedTitleTextColor(color: KProperty1<BrandingSettings, String?>) =
            getBrandedColor(color)?.let { toolbar.findViewById<TextView>(R.id.title_text_view).setTextColor(it) }
    }

    /**
     * A tint keeps the button's existing background shape and only recolors it; background and
     * text colors resolve independently.
     */
    fun themeAtlasButton(button: Button): Button {
        getBrandedColor(BrandingSettings::botBubbleBackgroundColor)?.let {
            button.backgroundTintList = ColorStateList.valueOf(it)
        }
        getBrandedColor(BrandingSettings::secondaryButtonTextColor)?.let {
            button.setTextColor(it)
        }
        return button
    }

    /**
     * Primary style: buttonBackgroundColor for the tint and buttonLinkColor for the text.
     */
    fun themeButton(button: Button): Button {
        getBrandedColor(BrandingSettings::buttonBackgroundColor)?.let {
            button.backgroundTintList = ColorStateList.valueOf(it)
        }
        getBrandedColor(BrandingSettings::buttonLinkColor)?.let {
            button.setTextColor(it)
        }
        return button
    }

    fun themeButtonIcon(drawable: Drawable) {
        getBrandedColor(BrandingSettings::buttonBackgroundColor)?.let {
            DrawableCompat.setTint(drawable, it)
        }
    }

    /**
     * The background tint is always white whatever the branding; only the text color is branded.
     */
    fun themeButtonSecondary(button: Button): Button {
        button.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        getBrandedColor(BrandingSettings::secondaryButtonTextColor)?.let {
            button.setTextColor(it)
        }
        return button
    }

    /**
     * Sets a flat background color rather than a tint, and the two colors come from the chosen
     * ButtonTheme.
     */
    fun themeButtonTextView(button: TextView, buttonTheme: ButtonTheme = ButtonTheme.STANDARD): TextView {
        setThemedBackgroundColor(button, buttonTheme.buttonBackgroundColor)
        setThemedTextColor(button, buttonTheme.buttonFontColor)
        return button
    }

    /**
     * Background and text apply independently, so if one setting is missing the other still takes
     * effect.
     */
    fun themeChatBubbleTextView(textView: TextView, theme: ChatBubbleTheme): TextView {
        setThemedBackgroundColor(textView, theme.backgroundColor)
        setThemedTextColor(textView, theme.fontColor)
        return textView
    }

    /**
     * Only the text color changes; the background is left as the caller set it.
     */
    fun themeConfirmedChatBubbleText(textView: TextView, theme: ChatBubbleTheme): TextView {
        getBrandedColor(theme.fontColor)?.let { textView.setTextColor(it) }
        return textView
    }

    /**
     * SRC_IN keeps the drawable's alpha shape and replaces its colors with the bot bubble
     * background.
     */
    fun themeDefaultAvatar(drawable: Drawable) {
        getBrandedColor(BrandingSettings::botBubbleBackgroundColor)?.let {
            drawable.setColorFilter(it, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Same as themeChatBubbleTextView but defaults to the bot theme.
     */
    fun themeImageLabel(textView: TextView, theme: ChatBubbleTheme = ChatBubbleTheme.BOT_THEME): TextView {
        setThemedBackgroundColor(textView, theme.backgroundColor)
        setThemedTextColor(textView, theme.fontColor)
        return textView
    }

    fun themeLinkTextView(textView: TextView) {
        getBrandedColor(BrandingSettings::textLinkColor)?.let { textView.setTextColor(it) }
    }

    /**
     * With no theme the dots use the bot bubble font color.
     */
    fun themeLoadingDotIndicator(loadingIndicator: LoadingDots, theme: ChatBubbleTheme? = null) {
        val themeColor = theme?.fontColor ?: BrandingSettings::botBubbleFontColor
        getBrandedColor(themeColor)?.let { loadingIndicator.setDotsColor(it) }
    }

    /**
     * Returns the color applied, or null when none resolved, so callers can reuse it.
     */
    fun themeNetworkStatusBanner(textView: TextView) =  getBrandedColor(BrandingSettings::networkBannerColor)?.let {
        textView.setBackgroundColor(it)
        it
    }

    /**
     * Text gets an even mix of font and background, for example white on black gives a mid grey;
     * if either color is missing the text color is not touched.
     */
    fun themePendingChatBubbleText(textView: TextView, theme: ChatBubbleTheme): TextView {
        val fontColor = getBrandedColor(theme.fontColor)
        val bgColor = getBrandedColor(theme.backgroundColor)
        if(fontColor != null && bgColor != null)
            textView.setTextColor(ColorUtils.blendARGB(fontColor, bgColor, 0.5f))
        return textView
    }

    /**
     * Filters the indeterminate drawable, so only the spinning form of the bar is recolored.
     */
    fun themeProgressBar(progressBar: ProgressBar) =
        getBrandedColor(BrandingSettings::loadingAnimationColor)?.let { circularColor ->
            progressBar.indeterminateDrawable.setColorFilter(circularColor, PorterDuff.Mode.SRC_IN)
        }

    /**
     * An ImageView without a drawable is skipped; otherwise the drawable is wrapped, tinted with
     * systemMessageColor and set back.
     */
    fun themeResponseSyncError(icon: ImageView) {
        val drawable = icon.drawable
        if (drawable != null) {
            val wrappedDrawable = DrawableCompat.wrap(drawable)
            getBrandedColor(BrandingSettings::systemMessageColor)?.let { color ->
                DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(color))
                icon.setImageDrawable(wrappedDrawable)
            }
        }
    }

    /**
     * Order matters: themeButtonTextView sets the button background and font color, then the bot
     * background overwrites the background when it resolves, so only the button font color
     * survives.
     */
    fun themeSelectableImageLabel(label: TextView) {
        themeButtonTextView(label)
            .also { themeBackground(label, ViewBackgroundTheme.BOT_BACKGROUND) }
    }

    fun themeSeparator(divider: View, theme: SeparatorTheme = SeparatorTheme.STANDARD) =
        setThemedBackgroundColor(divider, theme.color)

    /**
     * The status bar takes the header background color.
     */
    fun themeStatusBar(window: Window) {
        getBrandedColor(BrandingSettings::headerBackgroundColor)?.let { window.statusBarColor = it }
    }

    /**
     * The view must contain TextViews with ids textView and subTextView.
     */
    fun themeSupportOptionCell(view: View, selected: Boolean) {
        if (selected) {
            getBrandedColor(BrandingSettings::botBubbleFontColor)?.let {
                view.findViewById<TextView>(R.id.textView).setTextColor(it)
                val hsv = FloatArray(3)
                Color.colorToHSV(it, hsv)
                // The brightness is set to the saturation times 0.75, for example pure red (hue 0,
                // saturation 1, brightness 1) gets brightness 0.75, about #BF0000, while a grey
                // with saturation 0 becomes black.
                hsv[2] = (hsv.getOrNull(1) ?: 1F) * 0.75F
                view.findViewById<TextView>(R.id.subTextView).setTextColor(Color.HSVToColor(hsv))
            }
        } else {
            // Unselected cells show both texts in the disabled link color.
            getBrandedColor(BrandingSettings::buttonDisabledLinkColor)
                ?.let {
                    view.findViewById<TextView>(R.id.textView).setTextColor(it)
                    view.findViewById<TextView>(R.id.subTextView).setTextColor(it)
                }
        }
    }

    /**
     * Unlike themeToolbar this sets no subtitle and colors the built-in title, and it tints the
     * navigation icon instead of the overflow icon.
     */
    fun themeTableToolbar(toolbar: Toolbar, theme: MenuTheme = MenuTheme.STANDARD) {
        ToolbarThemer(toolbar).apply {
            setThemedBackgroundColor(theme.headerBackgroundColor)
            setThemedDefaultTitleTextColor(theme.headerFontColor)
            setThemedNavigationIconColor(theme.overflowMenuColor)
        }
    }

    /**
     * Sets the layout's stroke color rather than its background.
     */
    fun themeTailLinearLayout(view: TailLinearLayout, theme: ViewBackgroundTheme = ViewBackgroundTheme.STANDARD): TailLinearLayout {
        getBrandedColor(theme.backgroundColor)?.let { view.setStrokeColor(it) }
        return view
    }

    /**
     * The text takes the button background color, not the button font color.
     */
    fun themeTextViewAsButton(textView: TextView, buttonTheme:ButtonTheme = ButtonTheme.STANDARD): TextView {
        setThemedTextColor(textView, buttonTheme.buttonBackgroundColor)
        return textView
    }

    fun themeTimestampTextView(textView: TextView):TextView {
        setThemedTextColor(textView, BrandingSettings::timestampColor)
        return textView
    }

    /**
     * Returns the themer so callers can apply further steps such as setThemedTitle, which is not
     * called here; the title color goes to the title_text_view child, so the toolbar must contain
     * it.
     */
    fun themeToolbar(toolbar: Toolbar, theme: MenuTheme = MenuTheme.STANDARD): ToolbarThemer {
        return ToolbarThemer(toolbar).apply {
            setThemedBackgroundColor(theme.headerBackgroundColor)
            setThemedTitleTextColor(theme.headerFontColor)
            setThemedSubTitle(theme.subHeaderLabel)
            setThemedLogo(theme.menuLogoUrl)
            setThemedOverflowIconColor(theme.overflowMenuColor)
        }
    }

    /**
     * Tints the drawable in place with the header font color.
     */
    fun themeToolbarButtonIcon(drawable: Drawable, theme: MenuTheme = MenuTheme.STANDARD) {
        getBrandedColor(theme.headerFontColor)?.let { color ->
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color))
        }
    }

    fun themeTopicHeader(title: TextView, theme: TopicHeaderTheme = TopicHeaderTheme.STANDARD): TextView {
        setThemedBackgroundColor(title, theme.backgroundColor)
        setThemedTextColor(title, theme.fontColor)
        return title
    }

    /**
     * Background and icon tint both come from the same topic header theme; an ImageView without a
     * drawable only gets the background.
     */
    fun themeTopicHeaderClose(closeTopicButton: ImageView, theme: TopicHeaderTheme = TopicHeaderTheme.STANDARD) {
        setThemedBackgroundColor(closeTopicButton, theme.backgroundColor)
        val drawable = closeTopicButton.drawable
        if (drawable != null) {
            val wrappedDrawable = DrawableCompat.wrap(drawable)
            getBrandedColor(theme.fontColor)?.let { color ->
                DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(color))
                closeTopicButton.setImageDrawable(wrappedDrawable)
            }
        }
    }

    /**
     * Uses the bot bubble font color, the same color as bot message text.
     */
    fun themeWaitingForAgentTextView(textView: TextView): TextView {
        setThemedTextColor(textView, BrandingSettings::botBubbleFontColor)
        return textView
    }

}
