/*
 * Draws a button-styled cell on top of SGVTextCellView by overriding its styling hooks. The
 * enabled state comes from the override style's disabled flag when one exists, otherwise from the
 * model's flag. That state decides the text, border and fill colours and whether a click listener
 * is attached. Non-empty colours from the bound TextCell's theme take precedence over superclass
 * values. An icon is drawn by prefixing the text with a space that carries a vertically centred
 * image span.
 */
package com.zennetec.sdk.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zennetec.sdk.properties.AppProperties
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.rest.models.sgv.SGVTheme
import com.zennetec.sdk.rest.models.sgv.cells.TextCell
import com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.text.TextDrawable
import com.zennetec.sdk.utils.ViewUtils

open class SgvButtonView(
    context: Context,
    sgvModel: ButtonSGVModel,
    params: LinearLayout.LayoutParams?,
    orientation: LinearLayoutSGVModel.Orientation?,
    cellId: String?,
    modelId: String?,
    selectedColor: String?,
    properties: AppProperties?
) : SGVTextCellView(context, sgvModel, params, orientation, cellId, modelId, selectedColor, properties) {

    /**
     * Makes the underlying view accept touches and focus so a listener set later through
     * setOnItemClickListener can fire.
     */
    init {
        view.isClickable = true
        view.isFocusable = true
    }

    private fun applyStyledText(textDrawable: TextDrawable) {
        // The first character is the placeholder that the image span covers; for existing text two
        // spaces are added so one visible space separates icon and label, e.g. "Save" becomes "
        // Save" with the icon over index 0.
        val spannableBuilder = if (view.text.isNotEmpty()) SpannableStringBuilder("  ${view.text}") else SpannableStringBuilder(" ")
        // A background is created when missing so its drawable state can be copied onto the icon
        // below; a transparent GradientDrawable draws nothing.
        if (view.background == null) {
            val drawable = GradientDrawable()
            drawable.setColor(Color.TRANSPARENT)
            view.background = drawable
        }
        // Gives the icon the background's current drawable state array so both draw in the same
        // state.
        textDrawable.state = view.background.state
        spannableBuilder.setSpan(CenteredImageSpan(textDrawable, textDrawable, DynamicDrawableSpan.ALIGN_CENTER), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = spannableBuilder
    }

    override fun getModel(): ButtonSGVModel {
        return super.getModel() as ButtonSGVModel
    }

    /**
     * Null when no cell is bound or the cell is not a TextCell, in which case every theme lookup
     * below falls back to superclass values.
     */
    private fun findTextCellTheme(): SGVTheme? {
        return (cell as? TextCell)?.theme
    }

    /**
     * Layers the platform's borderless selectable-item drawable over the current background; with
     * no background nothing is added.
     */
    private fun addRippleBackground() {
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
        if (view.background != null) {
            val rippleDrawable = LayerDrawable(arrayOf(view.background, ContextCompat.getDrawable(context, outValue.resourceId)))
            view.background = rippleDrawable
        }
    }

    private fun centerText() {
        view.gravity = Gravity.CENTER
    }

    /**
     * An empty theme text colour counts as absent, so the superclass icon colour is used.
     */
    override fun getIconColor(icon: IconModel): Int {
        findTextCellTheme()?.textColor?.let {
            if(it.isNotEmpty()) return ViewUtils.parseColor(it, Color.BLACK)
        }
        return super.getIconColor(icon)
    }

    /**
     * The string resource is looked up by name at runtime and formatted with the description; a
     * null description leaves contentDescription unchanged.
     */
    override fun setDescription(description: String?) {
        description?.let {
        val id =
            context.resources.getIdentifier(
                "cell_with_button",
                "string",
                context.packageName
            )
        view.contentDescription = context.getString(id, it)
        }
    }

    override fun applyStyles() {
        super.applyStyles()
        // Runs after superclass styling so the enabled flag reflects the current override style.
        view.isEnabled = isButtonEnabled()
    }

    override fun applyIconDrawable(model: IconModel?) {
        // A null model or null icon value leaves the text without an icon.
        model?.value ?: return
        val textDrawable = createIconDrawable(model)
        applyStyledText(textDrawable)
    }

    /**
     * Without an explicit text alignment in the model, the button centres its text instead of
     * using the superclass gravity.
     */
    override fun applyGravity() {
        if (getModel().textAlignment != null) {
            super.applyGravity()
        } else {
            centerText()
        }
    }

    /**
     * Enabled buttons use a non-empty theme border colour, else the superclass one; disabled
     * buttons always get a fixed grey border, so this is never null while disabled.
     */
    override fun getBorderColor2(): String? {
        if (isButtonEnabled()) {
            findTextCellTheme()?.borderColor?.let { if (it.isNotEmpty()) return it }
            return super.getBorderColor2()
        } else {
            return "#d1d6d8"
        }
    }

    /**
     * Enabled: a non-empty theme text colour wins, parsed through this class's parseColor with
     * white as fallback, else the passed colour is kept. Disabled: the default icon colour is
     * used.
     */
    override fun applyTextColor(color: Int) {
        var colorParsed = color
        colorParsed = if (isButtonEnabled()) {
            val textColor = findTextCellTheme()?.textColor
            if (!textColor.isNullOrEmpty()) {
                parseColor(textColor,Color.WHITE)
            } else {
                colorParsed
            }
        } else {
            getDefaultIconColor()
        }
        view.setTextColor(colorParsed)
    }

    /**
     * The override style's disabled flag, when present, takes precedence over the model's flag.
     */
    protected open fun isButtonEnabled(): Boolean {
        return !(overrideStyle?.overrideProperties?.isDisabled() ?: getModel().isDisabled)
    }

    /**
     * Enabled state is checked only here, so a button disabled at this moment gets neither ripple
     * nor listener, even if it is enabled later.
     */
    open fun setOnItemClickListener(listener: OnSGVIewClickListener<SgvButtonView>?) {
        if (isButtonEnabled()) {
            addRippleBackground()
            view.setOnClickListener(object: View.OnClickListener { override fun onClick(v: View?) {
                listener?.onItemClicked(this@SgvButtonView)
            } })
        }
    }

    override fun isEnabled(): Boolean {
        return isButtonEnabled()
    }

    /**
     * Hidden whenever no cell is bound, whatever the superclass decides.
     */
    override fun isVisible(): Boolean {
        return super.isVisible() && cell != null
    }

    override fun parseColor(color: String?, defaultColor: Int): Int {
        // Whenever getBorderColor2 yields a colour, the superclass parsing of the raw string is
        // returned instead of this value.
        val colorParsed = ViewUtils.parseColor(normalizeColor(color), defaultColor)
        if (getBorderColor2() != null) return super.parseColor(color, defaultColor)
        // disabled buttons get a light grey fill instead of their own colour
        if (!isButtonEnabled() && colorParsed != Color.TRANSPARENT) return ViewUtils.parseColor("#f1f1f1", Color.TRANSPARENT)
        return colorParsed
    }

    /**
     * A non-empty theme background colour is applied with the model's corner radius and skips the
     * superclass default.
     */
    override fun applyDefaultBackground() {
        findTextCellTheme()?.backgroundColor?.let {
            if (it.isNotEmpty()) {
                val bg = parseColor(it, Color.WHITE)
                applyBackground(bg, getModel().cornerRadius)
                return
            }
        }
        super.applyDefaultBackground()
    }

    /**
     * ImageSpan that ignores the text baseline and centres its drawable between the line's top and
     * bottom.
     */
    class CenteredImageSpan(iconDrawable: TextDrawable, drawable: Drawable, verticalAlignment: Int) : ImageSpan(drawable, verticalAlignment) {
        override fun draw(
            canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
            top: Int, y: Int, bottom: Int, paint: Paint
        ) {
            val drawable = drawable
            // save and restore keep the translation from affecting later drawing on the shared
            // canvas.
            canvas.save()
            // centre the drawable vertically within the line
            val transY = ((bottom - top) / 2) - drawable.bounds.height() / 2
            canvas.translate(x, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }
}
