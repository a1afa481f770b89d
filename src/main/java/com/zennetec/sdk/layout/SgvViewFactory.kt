/*
 * Builds SGV view trees from models. The public @JvmStatic create entry points only forward to
 * buildRootView or buildComponent and differ in which arguments they fill. buildRootView wraps the
 * component for a model in a RootLayout sized by a MatchMode, then turns the model's margins into
 * padding. buildComponent chooses the SGVCellView subclass from model.type and passes cells,
 * override styles, theme and app properties only to the types whose constructors take them.
 */
package com.zennetec.sdk.layout

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.zennetec.sdk.properties.AppProperties
import com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel
import com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel
import com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.rest.models.sgv.views.SGVType
import com.zennetec.sdk.rest.models.sgv.views.TextSGVModel
import com.zennetec.sdk.rest.models.sgv.views.VideoSGVModel
import com.zennetec.sdk.utils.dpToPx

class SgvViewFactory {

    /**
     * Each constant holds one LayoutParams instance that buildRootView assigns directly, so every
     * root built with the same mode shares that object.
     */
    enum class MatchMode(val layoutParams: ViewGroup.LayoutParams) {
        MATCH_WIDTH(ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)),
        MATCH_HEIGHT(ViewGroup.LayoutParams(WRAP_CONTENT, MATCH_PARENT)),
        MATCH_BOTH(ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }

    companion object {
        /** Creates a root SGV view (layout_width = MATCH_PARENT, layout_height = WRAP_CONTENT) */
        @JvmStatic
        fun createRootView(context: Context, model: SGVModel?) : RootLayout {
            return buildRootView(context, model)
        }

        /** Creates a root SGV view sized according to the given match mode */
        @JvmStatic
        fun createRootViewSized(
            context: Context,
            model: SGVModel?,
            matchMode: MatchMode = MatchMode.MATCH_WIDTH
        ): RootLayout {
            return buildRootView(context, model, matchMode)
        }

        @JvmStatic
        fun createRootViewWithText(
            context: Context,
            model: SGVModel?,
            matchMode: MatchMode = MatchMode.MATCH_WIDTH,
            cells: String?,
            overrideStyles: String?
        ): RootLayout {
            return buildRootView(context, model, matchMode, cells, overrideStyles)
        }

        /**
         * The only root builder that passes theme and app properties through; the others leave
         * them null.
         */
        @JvmStatic
        fun createRootViewFull(
            context: Context,
            model: SGVModel?,
            matchMode: MatchMode = MatchMode.MATCH_WIDTH,
            cells: String?,
            overrideStyles: String?,
            theme: String?,
            appProperties: AppProperties?,
        ): RootLayout {
            return buildRootView(
                context,
                model,
                matchMode,
                cells,
                overrideStyles,
                theme,
                appProperties
            )
        }

        /** Creates the component view that matches the type of the given model */
        @JvmStatic
        fun createComponent(
            context: Context,
            model: SGVModel?,
            layoutParams: LinearLayout.LayoutParams?,
            parentOrientation: LinearLayoutSGVModel.Orientation? = null,
            cells: String?,
            overrideStyles: String?,
            theme: String?,
            appProperties: AppProperties?,
        ) : SGVCellView {
            // parentOrientation defaults to null, as it does for a root component.
            return buildComponent(
                context,
                model,
                layoutParams,
                parentOrientation,
                cells,
                overrideStyles,
                theme,
                appProperties,
            )
        }

        fun buildRootView(
            context: Context,
            model: SGVModel?,
            rootSGVLayoutParamType: MatchMode = MatchMode.MATCH_WIDTH,
            cells: String? = null,
            overrideStyles: String? = null,
            theme: String? = null,
            appProperties: AppProperties? = null,
        ): RootLayout {
            // The RootLayout gets its params from the match mode, and the child gets a
            // LinearLayout copy of them. For example, MATCH_HEIGHT gives the child WRAP_CONTENT
            // width and MATCH_PARENT height.
            val root = RootLayout(context).apply {
                layoutParams = rootSGVLayoutParamType.layoutParams
                // No parentOrientation is passed, because the root component has no parent layout.
                rootSGView = buildComponent(
                    context,
                    model,
                    LinearLayout.LayoutParams(layoutParams),
                    cells = cells,
                    overrideStyles = overrideStyles,
                    theme = theme,
                    appProperties = appProperties,
                )
                // Apply margins to root view
                applyMargins(rootSGView)
            }

            return root
        }

        fun buildComponent(
            context: Context,
            model: SGVModel?,
            layoutParams: LinearLayout.LayoutParams?,
            parentOrientation: LinearLayoutSGVModel.Orientation? = null,
            cells: String?,
            overrideStyles: String?,
            theme: String?,
            appProperties: AppProperties?,
        ): SGVCellView {
            // A null model gives an empty base SGVCellView, with no dispatch on type.
            if (model == null) {
                return SGVCellView(context)
            }
            // Each cast relies on model.type matching the model's class; a mismatch throws
            // ClassCastException.
            return when (model.type) {
                SGVType.LINEAR_LAYOUT -> {
                    LinearLayoutContainer(
                        context, model as LinearLayoutSGVModel, layoutParams, parentOrientation,
                        cells, overrideStyles, theme, appProperties,
                    )
                }
                SGVType.BUTTON -> {
                    SgvButtonView(
                        context, model as ButtonSGVModel, layoutParams, parentOrientation,
                        cells, overrideStyles, theme, appProperties,
                    )
                }
                SGVType.HTML_TEXT, SGVType.TEXT -> {
                    SGVTextCellView(
                        context, model as TextSGVModel, layoutParams, parentOrientation,
                        cells, overrideStyles, theme, appProperties,
                    )
                }
                SGVType.IMAGE -> {
                    // Images receive only the theme, not cells, override styles or app properties.
                    ImageLayout(context, model as ImageSGVModel, layoutParams, parentOrientation, theme)
                }
                SGVType.MEDIA_VIDEO -> {
                    // The video and campaign-image views get no layoutParams here; the video view
                    // sets its own params in applyLayoutParams.
                    SgvVideoTextView(context, model as VideoSGVModel, parentOrientation, theme)
                }
                SGVType.MEDIA_IMAGE -> {
                    SgvCampaignImageView(context, model as CampaignImageSGVModel, parentOrientation, theme)
                }
                else -> {
                    // Any other type gets a base SGVCellView that holds the model but no cell
                    // data, theme or properties.
                    SGVCellView(context, model, layoutParams, parentOrientation)
                }
            }
        }

        private fun applyMargins(cellView: SGVCellView) {
            // A null model leaves both the margins and the padding unchanged.
            cellView.model?.let {
                // These default side values in dp are used when the model gives no left or right
                // margin: 0 for video and image media, 16 for every other type.
                val defaultMargin = when (it.type) {
                    SGVType.MEDIA_VIDEO, SGVType.MEDIA_IMAGE -> 0
                    else -> 16
                }
                val leftMargin = it.margin?.left ?: defaultMargin
                val rightMargin = it.margin?.right ?: defaultMargin
                // Top and bottom are converted to pixels here and default to 0 px for every type.
                // For example, a TEXT model with no margin ends up with 16 dp of padding on the
                // left and right and none on top or bottom.
                val topMargin = it.margin?.let { margin -> dpToPx(margin.top).toInt() } ?: 0
                val bottomMargin = it.margin?.let { margin -> dpToPx(margin.bottom).toInt() } ?: 0

                // The model's margins are applied as padding of the root view instead of layout margins
                (cellView.marginParams).setMargins(0, 0, 0, 0)
                // Only the side values are still in dp at this point, so only they are converted
                // here.
                cellView.view.setPadding(
                    dpToPx(leftMargin).toInt(),
                    topMargin,
                    dpToPx(rightMargin).toInt(),
                    bottomMargin
                )
            }
        }
    }
}
