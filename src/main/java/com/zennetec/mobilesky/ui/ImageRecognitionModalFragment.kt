/*
 * Shows image-recognition labels as tappable chips in a modal and passes the user's choices to a
 * host through Listener. The host supplies the listener through newInstance and the labels through
 * setLabels. The labels must be set before the view is created, because onViewCreated reads them
 * once through showLabels. Tapping a chip reports its text, and the two buttons report retake or
 * done. An empty label list reports an error instead of showing chips.
 */
package com.zennetec.mobilesky.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.chip.Chip
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabel
import com.zennetec.mobilesky.databinding.ImageRecognitionModalFragmentBinding
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.requestor.R
import dagger.android.support.DaggerFragment

class ImageRecognitionModalFragment : DaggerFragment() {
    /**
     * Callbacks into the host. Each one is called from a click handler or from showLabels, and
     * every call is skipped while no listener is set.
     */
    interface Listener {
        fun onLabelSelected(text: String)
        fun onRetakePhoto()
        fun onDone()
        fun onError()
    }

    @javax.inject.Inject lateinit var themeColors: ThemeColors
    lateinit var binding: ImageRecognitionModalFragmentBinding
    private var labels: List<FirebaseVisionImageLabel> = emptyList()
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setLabels(labels: List<FirebaseVisionImageLabel>) {
        this.labels = labels
    }

    @Suppress("DEPRECATION")
    private fun showLabels() {
        // With no labels the chip group is cleared, the prompt is hidden and onError is reported,
        // so the host decides how to present the failure.
        if (labels.isEmpty()) {
            binding.chipGroupLabels.removeAllViews()
            binding.chooseItemTextView.visibility = View.GONE
            listener?.onError()
        } else {
            // Chips are rebuilt from scratch on every call, so a recreated view showing the same
            // labels does not duplicate them.
            binding.chipGroupLabels.removeAllViews()
            binding.chooseItemTextView.visibility = View.VISIBLE
            val textColor = ResourcesCompat.getColor(resources, R.color.primary_text_color, null)
            // forEach is inline, so the return below leaves showLabels itself. With nine labels,
            // chips one to six are added and the seventh label ends the method.
            labels.forEach { label ->
                val labelText = label.text
                Chip(context).apply {
                    text = labelText
                    setTextColor(textColor)
                    setChipBackgroundColorResource(com.zennetec.snowchat.R.color.white)
                    setChipStrokeColorResource(R.color.primary_text_color)
                    setOnClickListener { listener?.onLabelSelected(labelText) }
                }.let {
                    // At most six label chips are shown
                    if (binding.chipGroupLabels.childCount == 6) return
                    binding.chipGroupLabels.addView(it)
                }
            }
        }
    }

    private fun setupButtons() {
        binding.retakePhoto.setOnClickListener { listener?.onRetakePhoto() }
        binding.closePhotoSearchButton.setOnClickListener { listener?.onDone() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        binding = DataBindingUtil.inflate(inflater, R.layout.image_recognition_modal_fragment, container, false)
        binding.lifecycleOwner = this
        binding.themeColors = themeColors
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showLabels()
        setupButtons()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(listener: Listener): ImageRecognitionModalFragment =
            ImageRecognitionModalFragment().apply { setListener(listener) }
    }
}
