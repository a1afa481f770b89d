/*
 * Shows an image that belongs to a client message, with a sync status icon beside it. configure
 * creates an ImageResponseViewHolder; bind loads the model's image URL with a placeholder, shows
 * the status icon only when sync failed, and opens a large preview dialog on tap. Theming is
 * applied straight to the views in theme without storing the manager, so unlike the image output
 * control, bind does not depend on theme having run first.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.UIInteractionHandler
import com.zennetec.snowchat.ui.models.ImageResponseClientMessageViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.viewmodeltransformers.ViewModelPresentationState
import com.zennetec.snowchat.ui.views.LargeImagePreviewDialogFragment
import com.zennetec.snowchat.utilities.ImageLoader

class ImageResponseControl(
    private val imageLoader: ImageLoader,
    val uiInteractionHandler: UIInteractionHandler
) : InlineControl {

    override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder =
        ImageResponseViewHolder(inlineControlContainerView)

    inner class ImageResponseViewHolder(parentView: ViewGroup): InlineControlViewHolder(parentView, R.layout.inline_control_image_response) {

        // Runs once per holder, so the retry listener is attached a single time rather than on
        // every bind.
        init {
            // Tapping the sync error icon retries by refreshing the conversation
            itemView.findViewById<ImageView>(R.id.syncStatus)
                    .setOnClickListener{
                        uiInteractionHandler.refreshConversation()
                    }
        }

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView) {
            if (model !is ImageResponseClientMessageViewModel) return
            itemView.findViewById<ImageView>(R.id.imageView).setImageBitmap(null)
            imageLoader.loadImage(itemView.findViewById<ImageView>(R.id.imageView), model.imageUrl, R.drawable.ic_image_black_128dp)

            // The when covers all three sync states; INVISIBLE rather than GONE keeps the icon's
            // space, so the image does not shift when the state changes between binds.
            itemView.findViewById<ImageView>(R.id.syncStatus).visibility = when (model.syncStatus) {
                ViewModelPresentationState.Collapsed.SyncStatus.FAILED -> View.VISIBLE
                ViewModelPresentationState.Collapsed.SyncStatus.PENDING,
                ViewModelPresentationState.Collapsed.SyncStatus.COMPLETE -> View.INVISIBLE
            }

            val activity = itemView.context as? AppCompatActivity
            if(activity != null){
                itemView.setOnClickListener {
                    LargeImagePreviewDialogFragment
                        .create(model.imageUrl, null)
                        .show(activity.supportFragmentManager, "image")
                }
            }
        }

        override fun theme(themingManager: ThemingManager) {
            themingManager.themeResponseSyncError(itemView.findViewById<ImageView>(R.id.syncStatus))
            // The image background uses INPUT_BOX, where the image output control uses
            // BOT_BACKGROUND.
            themingManager.themeBackground(itemView.findViewById<ImageView>(R.id.imageView), ThemingManager.Companion.ViewBackgroundTheme.INPUT_BOX)
        }
    }
}
