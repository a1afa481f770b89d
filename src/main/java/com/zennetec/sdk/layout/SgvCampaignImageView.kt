/*
 * Shows a campaign tile, an image with a title and an optional subtitle, with the text laid over
 * or under the image depending on the model's display type. createView inflates the matching
 * binding and keeps its image and text views. Each bind then runs applyStyles, which loads the
 * image from the bound cell and fills the text from title and subtitle TextCells looked up by id.
 * A decoration item is turned into the same id-keyed maps as a direct bind. A companion helper
 * measures the tile height for a container width before any real tile exists.
 */
package com.zennetec.sdk.layout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.databinding.CampaignImageTextOverBinding
import com.zennetec.sdk.databinding.CampaignImageTextUnderBinding
import com.zennetec.sdk.rest.models.general.MediaModel
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.CellType
import com.zennetec.sdk.rest.models.sgv.cells.ImageCell
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell
import com.zennetec.sdk.rest.models.sgv.cells.TextCell
import com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.ui.views.NowImageView
import com.zennetec.sdk.ui.views.GlideImageDelegate.CropType

/**
 * Always laid out at full width with wrapping height; cell and model ids are passed to the
 * superclass as null.
 */
class SgvCampaignImageView(context: Context?, campaignImageSGVModel: CampaignImageSGVModel, orientation: LinearLayoutSGVModel.Orientation?, selectedColor: String? = null) : SGVCellView(context, campaignImageSGVModel, LinearLayout.LayoutParams(
    LinearLayout.LayoutParams.MATCH_PARENT,
    LinearLayout.LayoutParams.WRAP_CONTENT
), orientation, null, null, selectedColor) {

    companion object {
        /**
         * Inflates and measures a throwaway layout so callers can size rows ahead of binding;
         * isBig selects the text-under layout, and the container must already be measured.
         */
        fun measureHeight(container: ViewGroup, isBig: Boolean, columns: Int): Int {
            // Example: a 1080px container with 3 columns gives 360px per tile; a column count of 1
            // or less uses the full width.
            val parentWidth = if (columns > 1) container.measuredWidth / columns else container.measuredWidth;
            val dummyView =
                if (isBig) CampaignImageTextUnderBinding.inflate(LayoutInflater.from(container.context), null, false).root
                else CampaignImageTextOverBinding.inflate(LayoutInflater.from(container.context), null, false).root
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
            // An unspecified height lets the layout report its natural height for that exact
            // width.
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            dummyView.measure(widthSpec, heightSpec)
            return dummyView.measuredHeight
        }
    }

    /**
     * Assigned only in createView, which must run before initViews and applyStyles read these
     * views.
     */
    private lateinit var nowImageView: NowImageView
    lateinit var titleTextView: TextView
    lateinit var subtitleTextView: TextView
    private var titleCell: TextCell? = null
    private var subtitleCell: TextCell? = null

    override fun getModel(): CampaignImageSGVModel {
        return super.getModel() as CampaignImageSGVModel
    }

    /**
     * Asset URIs load through loadUri and other image URLs through loadUrl. Media cells load only
     * when the media is an image, with the size set from the model first. Any other cell type
     * clears the image, while having no cell bound keeps the previous one.
     */
    private fun updateImage() {
        val cell = cell ?: return
        when (cell.type) {
            CellType.IMAGE -> {
                val imageCell = cell as ImageCell
                if (imageCell.imageUrl.isAssetsUri) {
                    nowImageView.loadUri(imageCell.imageUrl.uri)
                } else {
                    nowImageView.loadUrl(imageCell.imageUrl)
                }
            }
            CellType.MEDIA -> {
                val media = (cell as MediaCell).media
                if (media != null && media.type == MediaModel.Type.IMAGE) {
                    nowImageView.setSize(getModel().width, getModel().height)
                    nowImageView.loadUrl(media.url)
                }
            }
            else -> {
                nowImageView.setImageDrawable(null)
            }
        }
    }

    override fun bindFromMaps(cellsMap: Map<String, Cell>?, stylesMap: Map<String, OverrideStyle>?, themeMap: Map<String, String>?) {
        cell = cellsMap?.get(cellId)
        overrideStyle = stylesMap?.get(modelId)
        // Title and subtitle cells that are missing or not TextCells become null, which blanks
        // their text in applyStyles.
        titleCell = cellsMap?.get(getModel().titleCellId) as? TextCell;
        subtitleCell = cellsMap?.get(getModel().subtitleCellId) as? TextCell
        applyStyles()
    }

    override fun applyLayoutParams() {
        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun bindFromDecoration(item: SGVDecorationItem?, themeMap: Map<String, String>?) {
        // Cells and styles are keyed by id; when ids repeat, the last entry wins.
        bindFromMaps(item?.cells?.associateBy{it.id}, item?.overrideStyles?.associateBy{it.id}, themeMap)
    }

    override fun applyStyles() {
        super.applyStyles()
        updateImage()
        titleTextView.text = titleCell?.getText(context)
        subtitleTextView.text = subtitleCell?.getText(context)
        // The subtitle collapses when its text is null or empty.
        subtitleTextView.visibility = if (subtitleTextView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun initViews() {
        super.initViews()
        nowImageView.scaleType = ImageView.ScaleType.CENTER
        // Face crop is used when the model asks to focus on faces, otherwise centre crop.
        nowImageView.setTransformation(if (getModel().isFocusOnFaces) CropType.FACE_CROP else CropType.CENTER_CROP)
    }

    override fun createView(context: Context): View {
        // Only OVER uses the overlay layout and sets its theme and featured flag; every other
        // display type uses the text-under layout.
        if (getModel().displayType == CampaignImageSGVModel.DisplayType.OVER) {
            val binding = CampaignImageTextOverBinding.inflate(LayoutInflater.from(context), null, false)
            binding.displayTheme = getModel().displayTheme
            ServiceNowSdk.isDebugBuild()
            binding.featured = false
            nowImageView = binding.image
            titleTextView = binding.title
            subtitleTextView = binding.subtitle
            binding.overlayView
            return binding.root
        } else {
            val binding = CampaignImageTextUnderBinding.inflate(LayoutInflater.from(context), null, false)
            nowImageView = binding.image
            titleTextView = binding.title
            subtitleTextView = binding.subtitle
            return binding.root
        }
    }
}
