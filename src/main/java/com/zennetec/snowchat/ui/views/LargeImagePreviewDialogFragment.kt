/*
 * Displays one image full screen in a dialog, with an optional caption, and closes on a tap.
 * Callers build it through create, which stores the URL and caption in the arguments.
 * onViewCreated reads them back, loads the image into the image view through the injected loader,
 * and shows or hides the caption. onStart stretches the window to the whole screen.
 */
package com.zennetec.snowchat.ui.views

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.utilities.ImageLoader
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject

class LargeImagePreviewDialogFragment : DaggerAppCompatDialogFragment() {

    companion object {
        const val URL = "url"
        const val LABEL = "label"

        /**
         * A null or empty label is not stored, so the caption view later reads null and is hidden.
         */
        fun create(imageUrl: String, label: String?): LargeImagePreviewDialogFragment {
            return LargeImagePreviewDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(URL, imageUrl)
                    if (!label.isNullOrEmpty()) putString(LABEL, label)
                }
            }
        }
    }

    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var themingManager: ThemingManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setCanceledOnTouchOutside(true)
        return inflater.inflate(
            R.layout.dialog_large_image,
            container
        )
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, when the dialog window exists. Clearing the window background
        // leaves only the layout's own drawing on screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a URL argument, no image load is attempted.
        arguments?.getString(URL)?.let { imageUrl ->
            Log.v("LargeImagePreviewDialog", "Loading $imageUrl")
            imageLoader.loadImage(
                requireView().findViewById(R.id.imageView),
                imageUrl,
                R.drawable.ic_image_black_128dp
            )
        }

        val label = arguments?.getString(LABEL)
        requireView().findViewById<TextView>(R.id.labelTextView).text = label
        // isEmpty treats null and an empty string alike, so a missing caption hides the view.
        requireView().findViewById<TextView>(R.id.labelTextView).visibility =
            if (TextUtils.isEmpty(label)) View.GONE else View.VISIBLE
        themingManager.themeSelectableImageLabel(requireView().findViewById(R.id.labelTextView))

        // A tap anywhere on the container, including over the image, closes the dialog.
        requireView().findViewById<LinearLayout>(R.id.container).setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
