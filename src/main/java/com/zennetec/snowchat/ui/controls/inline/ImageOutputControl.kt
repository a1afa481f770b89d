/*
 * Renders an image in a chat row as a RecyclerView view holder: configure builds an
 * ImageOutputViewHolder over the given container, and bind loads the model's image URL with a
 * placeholder and opens a large preview dialog on tap. The holder keeps the ThemingManager passed
 * to theme and uses it inside bind, so theme must run before the first bind or the lateinit field
 * throws.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.models.ImageOutputViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.views.LargeImagePreviewDialogFragment
import com.zennetec.snowchat.utilities.ImageLoader

class ImageOutputControl(
    private val imageLoader: ImageLoader
) : InlineControl {

    override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder =
        ImageOutputViewHolder(inlineControlContainerView)

    inner class ImageOutputViewHolder(parentView: ViewGroup): InlineControlViewHolder(parentView, R.layout.inline_control_image_output) {

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView) {
            if (model !is ImageOutputViewModel) return
            // Clears the image first so a reused holder does not keep showing the previous row's
            // picture while the new URL loads.
            itemView.findViewById<ImageView>(R.id.imageView).setImageBitmap(null)
            themingManager.themeBackground(itemView.findViewById<ImageView>(R.id.imageView), ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND)
            imageLoader.loadImage(itemView.findViewById<ImageView>(R.id.imageView), model.imageUrl, R.drawable.ic_image_black_128dp)
            // The preview needs a support fragment manager, so tapping does nothing when the
            // context is not an AppCompatActivity.
            val activity = itemView.context as? AppCompatActivity
            if(activity != null){
                itemView.setOnClickListener {
                    LargeImagePreviewDialogFragment
                        .create(model.imageUrl, null)
                        .show(activity.supportFragmentManager, "image")
                }
            }
        }

        lateinit var themingManager:ThemingManager

        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
        }

    }
}
