/*
 * Shows a video with a title and subtitle under it, driven by a VideoSGVModel and a map of cells.
 * createView inflates the binding and forwards each player state change to playbackListener as a
 * playing flag. bindFromMaps picks the main cell, the override style and the two text cells;
 * bindFromDecoration only turns a decoration's lists into id-keyed maps for it. applyStyles then
 * loads the video from the main cell's value and fills the labels, so createView must already have
 * run, because binding is lateinit.
 */
package com.zennetec.sdk.layout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.zennetec.sdk.databinding.CampaignVideoTextUnderBinding
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.TextCell
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.rest.models.sgv.views.VideoSGVModel
import com.zennetec.sdk.ui.videoplayer.PlayerState
import com.zennetec.sdk.ui.videoplayer.PlayerStateListener

class SgvVideoTextView(
    context: Context?,
    videoSGVModel: VideoSGVModel,
    orientation: LinearLayoutSGVModel.Orientation?,
    cellId: String? = null
) : SGVCellView(
    context, videoSGVModel, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT), orientation, null, null, cellId
) {

    /**
     * Assigned only in createView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CampaignVideoTextUnderBinding

    private var titleCell: TextCell? = null
    private var subtitleCell: TextCell? = null
    private var videoUrl: String? = null

    var playbackListener: PlaybackListener? = null

    /**
     * Casts the base class's model, so it throws ClassCastException if the held model is not a
     * VideoSGVModel.
     */
    public override fun getModel(): VideoSGVModel =
        super.getModel() as VideoSGVModel

    override fun bindFromMaps(
        cells: Map<String, Cell>?,
        overrideStyles: Map<String, OverrideStyle>?,
        themeMap: Map<String, String>?
    ) {
        // Set up cell and overrides
        this.cell = cells?.get(cellId)
        // The cell is looked up by cellId but the override style by modelId; a null map or a
        // missing key leaves either one null.
        this.overrideStyle = overrideStyles?.get(modelId)

        // as? leaves the field null when the cell is absent or is not a TextCell, so that label
        // gets no text below.
        titleCell = cells?.get(model.titleCellId) as? TextCell
        subtitleCell = cells?.get(model.subtitleCellId) as? TextCell

        applyStyles()
    }

    override fun applyLayoutParams() {
        // Replaces the constructor's MATCH_PARENT by WRAP_CONTENT params, so this view fills its
        // parent in both directions.
        val modifiedLayoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        view.layoutParams = modifiedLayoutParams;
    }

    override fun setClickListener(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    override fun bindFromDecoration(
        sgvDecorationItem: SGVDecorationItem?,
        themeMap: Map<String, String>?
    ) {
        // associateBy keeps the last item for a duplicate id; a null decoration passes null maps,
        // which leaves the cell and both text cells null.
        bindFromMaps(
            sgvDecorationItem?.cells?.associateBy { it.id },
            sgvDecorationItem?.overrideStyles?.associateBy { it.id },
            themeMap
        )
    }

    override fun applyStyles() {
        super.applyStyles()
        // The video loads before the labels are set, on every restyle, not only on the first bind.
        loadVideo()

        binding.subtitle.text = subtitleCell?.getText(context)
        binding.title.text = titleCell?.getText(context)
        // Both labels follow one rule and are hidden only when both texts are blank; INVISIBLE
        // keeps their space. For example, title "A" and a blank subtitle leave both labels
        // VISIBLE.
        binding.subtitle.visibility =
            if (binding.title.text.isBlank() && binding.subtitle.text.isBlank()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }

        binding.title.visibility =
            if (binding.title.text.isBlank() && binding.subtitle.text.isBlank()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
    }

    private fun loadVideo() {
        // The main cell's text value is the video URL; a missing or non-text cell gives null,
        // which is passed on together with extraValue.
        videoUrl = (cell as? TextCell)?.value
        binding.videoView.loadVideo (
            videoUrl,
            extraValue
        )
    }

    override fun createView(context: Context): View {
        binding = CampaignVideoTextUnderBinding.inflate(LayoutInflater.from(context), null, false)
        binding.videoView.addStateListener(object : PlayerStateListener {
            override fun onStateChanged(state: PlayerState) {
                // Only PLAYING counts as playing; every other state reports false.
                val isPlaying = when (state) {
                    PlayerState.PLAYING -> true
                    else -> false
                }
                // The listener is read at each state change, so one set after createView still
                // receives events.
                playbackListener?.onPlayingChanged(isPlaying)
            }
        })
        return binding.root
    }

    interface PlaybackListener {
        fun onPlayingChanged(isPlaying: Boolean)
    }
}
