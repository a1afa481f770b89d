/*
 * Shows an activity stream as a RecyclerView list with one row layout per kind of activity.
 * setData flattens the template's groups into one list and redraws everything. getItemViewType
 * turns each activity into an ItemType value, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts both the model and the holder to that same kind, so these three must stay
 * in step. Note and field-change text is parsed as HTML and linkified, and each URLSpan is swapped
 * for a ClickableSpan from UrlSpanConverter so that every link tap goes through it.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.OfflineModeController
import com.zennetec.mobilesky.databinding.ActivityAttachmentBinding
import com.zennetec.mobilesky.databinding.AttachmentActivityBinding
import com.zennetec.mobilesky.databinding.ImageAttachmentActivityBinding
import com.zennetec.mobilesky.databinding.FieldChangeBinding
import com.zennetec.mobilesky.databinding.FieldChangesActivityBinding
import com.zennetec.mobilesky.databinding.NoteActivityBinding
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity
import com.zennetec.mobilesky.utils.OfflineImageLoader
import com.zennetec.mobilesky.utils.SnackbarBuilder
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityType
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.NoteActivityModel
import java.util.Locale

/**
 * The offline tracker and image loader decide only whether an image attachment can be opened. The
 * converter supplies every link span in note and field-change text.
 */
class ActivityStreamAdapter(
        private val offlineModeTracker: OfflineModeController,
        private val offlineAttachmentUtils: OfflineImageLoader,
        private val clickableSpanBuilder: UrlSpanConverter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The flattened activities in display order, so an index here is the adapter position.
     * replaceItems fills the list again from scratch.
     */
    private val activityModels = mutableListOf<ActivityModel>()

    /**
     * Used for activity types that have no layout. It wraps an empty View and is never bound.
     */
    inner class NoneViewHolder(view : View): RecyclerView.ViewHolder(view)

    inner class NoteViewHolder(
            private val binding: NoteActivityBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // Sets the note text with clickable links and shows the title dot only for work notes.
        fun bind(activityModel: NoteActivityModel) {
            binding.activity = activityModel
            binding.textView.text = buildLinkedText(activityModel.text.trim())
            // ClickableSpans get no taps unless the TextView uses LinkMovementMethod.
            binding.textView.movementMethod = LinkMovementMethod.getInstance()
            val context = binding.root.resources;
            val workNote = context.getString(R.string.title_work_notes).lowercase(Locale.getDefault())
            // The match ignores case, so a title that differs from the localized work-notes string
            // only in letter case still shows the dot.
            if (activityModel.title.lowercase(Locale.getDefault()) == workNote) {
                // Color.parseColor throws IllegalArgumentException if colorRaw is not a color
                // string it recognises.
                binding.participant.activityStreamTitleDot.setColorFilter(
                    Color.parseColor(
                        activityModel.colorRaw
                    )
                )
                binding.participant.activityStreamTitleDot.visibility = View.VISIBLE
            } else {
                // This must be set explicitly because holders are recycled: a dot left visible
                // from an earlier work note would otherwise stay on screen.
                binding.participant.activityStreamTitleDot.visibility = View.GONE
            }
        }

        private fun buildLinkedText(s: String): CharSequence {
            // "\r\n" is replaced first so a Windows line ending becomes one break, not two. For
            // example, "a\r\nb" becomes "a<br>b", where replacing "\r" first would give
            // "a<br><br>b".
            var withBrs = s.replace("\r\n", "<br>", true)
            withBrs = withBrs.replace("\r", "<br>", true)
            withBrs = withBrs.replace("\n", "<br>", true)
            val spanned = Html.fromHtml(withBrs, Html.FROM_HTML_MODE_LEGACY)

            // Falls back to the plain text without links if HTML parsing did not return a
            // Spannable.
            if (spanned !is Spannable) {
                // something changed make sure it is safe.
                timber.log.Timber.e("Unable to add links due to wrong spannable type %s", spanned.javaClass)
                return s
            }

            // Anchor links from the HTML are converted before Linkify runs, because Linkify
            // removes the URLSpans already in the text. The converted ClickableSpans are not
            // URLSpans, so they survive it.
            spanned
                    .replaceUrlSpans()
                    .replaceUrlSpans()
            Linkify.addLinks(spanned, Linkify.ALL)
            // Linkify has just added new URLSpans for web addresses, emails and phone numbers, so
            // these are converted as well.
            spanned
                    .replaceUrlSpans()
                    .copyClickableSpansTo(spanned)

            return spanned
        }
    }

    inner class AttachmentViewHolder(
            private val binding: ActivityAttachmentBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Hands the attachment's url, name, size and content type to the download view, which
         * shows it.
         */
        fun bind(activityModel: AttachmentActivityModel) {
            binding.activityModel = activityModel
            binding.downloadView.bind(
                    activityModel.url,
                    activityModel.fileName,
                    activityModel.fileSize,
                    activityModel.contentType)
        }
    }

    inner class ImageViewHolder(private val binding: ImageAttachmentActivityBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * isOfflineUnavailable is worked out by the adapter at bind time and captured by the click
         * listener. It is not checked again when the image is tapped.
         */
        fun bind(activityModel: AttachmentActivityModel, isOfflineUnavailable: Boolean) {
            binding.attachment = activityModel
            binding.imageView.setOnClickListener(object : View.OnClickListener { override fun onClick(view: View) {
                // When offline with no local copy, a tap only shows a snackbar and opens nothing.
                if (isOfflineUnavailable) {
                    SnackbarBuilder.makeLongText(binding.root.context.resources.getString(R.string.offline_attachment_unavailable))
                            .show(binding.root)
                } else {
                    val video = activityModel.url
                    // A tap on an attachment with an empty url does nothing.
                    if (!video.isEmpty) {
                        PreviewMediaActivity.launchImage(view.context, video, PreviewMediaActivity.ContentType.IMAGE)
                    }
                }
            } })
        }
    }

    inner class VideoViewHolder(private val binding: AttachmentActivityBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Hands the attachment's url, size, content type and name to the video preview view.
         */
        fun bind(activityModel: AttachmentActivityModel) {
            binding.activity = activityModel
            binding.videoPreview.bind(
                activityModel.url,
                activityModel.fileSize,
                activityModel.contentType,
                activityModel.fileName)
        }
    }

    inner class FieldChangeViewHolder(
            private val binding: FieldChangesActivityBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(activityModel: FieldChangesActivityModel) {
            binding.model = activityModel
            //Handling multiple field changes
            binding.container.removeAllViews()
            val fieldChanges = activityModel.fieldChanges
            // The container was cleared just above because this holder may be reused; without
            // that, rows from an earlier bind would pile up under the new ones.
            addFieldChangeRows(fieldChanges)
        }

        private fun buildLinkedText(s: String): CharSequence? {
            // "[code]" and "[/code]" markers, in any case, become HTML code tags before parsing.
            // Links are then handled as in the note holder.
            val withMonoSpacing = s.replace("[code]", "<code>", true).replace("[/code]", "</code>", true)
            val spanned = Html.fromHtml(withMonoSpacing, Html.FROM_HTML_MODE_LEGACY)

            // Falls back to the raw description, with its bracket markers still in it, if parsing
            // did not return a Spannable.
            if (spanned !is Spannable) {
                // something changed make sure it is safe.
                timber.log.Timber.e("Unable to add links due to wrong spannable type %s", spanned.javaClass)
                return s
            }

            spanned
                    .replaceUrlSpans()
                    .replaceUrlSpans()
            Linkify.addLinks(spanned, Linkify.ALL)
            spanned
                    .replaceUrlSpans()
                    .copyClickableSpansTo(spanned)

            return spanned
        }

        /**
         * Inflates one row per field change and attaches it straight to the container. An empty
         * list adds no rows, and a null description shows as empty text.
         */
        @SuppressLint("SetTextI18n")
        private fun addFieldChangeRows(fieldChange: List<FieldChangesActivityModel.FieldChange>) {
            val inflater = LayoutInflater.from(itemView.context)
            for (change in fieldChange) {
                val bindingRow: FieldChangeBinding = DataBindingUtil.inflate(inflater, R.layout.row_field_change, binding.container, true)
                bindingRow.fieldChange = change
                bindingRow.tvDescription.text = buildLinkedText(change.getDescription() ?: "")
                bindingRow.tvDescription.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    // Copies the clickable spans of the given spannable onto this one
    private fun Spannable.copyClickableSpansTo(to: Spannable): Spannable {
        // Every ClickableSpan found on `to` is set on this Spannable with the same start, end and
        // flags.
        to.getSpans<ClickableSpan>().forEach { clickableSpan ->
            setSpan(
                    clickableSpan,
                    to.getSpanStart(clickableSpan),
                    to.getSpanEnd(clickableSpan),
                    to.getSpanFlags(clickableSpan)
            )
        }
        return this
    }

    private fun Spannable.replaceUrlSpans(): Spannable {
        // Each URLSpan is replaced in place by the converter's span over the same range with the
        // same flags. Spans of other types are left alone.
        getSpans<URLSpan>().forEach { urlSpan ->
            val start = getSpanStart(urlSpan)
            val end = getSpanEnd(urlSpan)
            val flags = getSpanFlags(urlSpan)
            val newSpan = clickableSpanBuilder.createSpan(urlSpan)
            removeSpan(urlSpan)
            setSpan(newSpan, start, end, flags)
        }
        return this
    }

    /**
     * Fetches spans of type T, by default over the whole text.
     */
    private inline fun <reified T> Spannable.getSpans(start : Int = 0, end: Int = length) = getSpans(start, end, T::class.java)

    /**
     * Every row is redrawn because the whole list is replaced, so no finer change events are sent.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(activityStreamData: ActivityStreamTemplateModel) {
        replaceItems(activityStreamData)
        notifyDataSetChanged()
    }

    /**
     * Keeps group order and then item order within each group. For example, groups [A, B] and [C]
     * give A, B, C.
     */
    private fun replaceItems(target: ActivityStreamTemplateModel) {
        activityModels.clear()
        // Order is kept: groups in sequence, then the items within each group.
        for (group in target.groups) {
            for (title in group.items) {
                activityModels.add(title.activityModel)
            }
        }
    }

    override fun getItemCount(): Int {
        return activityModels.size
    }

    /**
     * For attachments, isImage is checked before isVideo, so one flagged as both is shown as an
     * image. Any type not listed maps to ItemNone.
     */
    override fun getItemViewType(position: Int): Int {
        return when (activityModels[position].type) {
            ActivityType.NOTE -> ItemType.ItemNote.value
            ActivityType.ATTACHMENT -> {
                when {
                    (activityModels[position] as AttachmentActivityModel).isImage -> {
                        ItemType.ItemAttachmentImage.value
                    }
                    (activityModels[position] as AttachmentActivityModel).isVideo -> {
                        ItemType.ItemAttachmentVideo.value
                    }
                    else -> {
                        ItemType.ItemAttachmentOther.value
                    }
                }
            }
            ActivityType.FIELD_CHANGES -> ItemType.ItemFieldChange.value
            else -> ItemType.ItemNone.value
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is worked out again here, so the casts below match the holder that
        // onCreateViewHolder built for this type.
        when (ItemType.fromValue(getItemViewType(position))) {
            ItemType.ItemNote -> {
                val activityModel = activityModels[position] as NoteActivityModel
                val viewHolder = holder as NoteViewHolder
                viewHolder.bind(activityModel)
            }
            ItemType.ItemAttachmentImage -> {
                val activityModel = activityModels[position] as AttachmentActivityModel
                val viewHolder = holder as ImageViewHolder
                // This is true only when offline and the loader finds no local path for the url;
                // online it is always false.
                val isOfflineUnavailable = offlineModeTracker.isOffline && offlineAttachmentUtils.resolveOfflinePath(activityModel.url) == null
                viewHolder.bind(activityModel, isOfflineUnavailable)
            }
            ItemType.ItemAttachmentVideo -> {
                val activityModel = activityModels[position] as AttachmentActivityModel
                val viewHolder = holder as VideoViewHolder
                viewHolder.bind(activityModel)
            }
            ItemType.ItemAttachmentOther -> {
                val activityModel = activityModels[position] as AttachmentActivityModel
                val viewHolder = holder as AttachmentViewHolder
                viewHolder.bind(activityModel)
            }
            ItemType.ItemFieldChange -> {
                val activityModel = activityModels[position] as FieldChangesActivityModel
                val viewHolder = holder as FieldChangeViewHolder
                viewHolder.bind(activityModel)
            }
            ItemType.ItemNone -> {}
        }
    }

    /**
     * Inflates with attachToParent false because RecyclerView adds the row view to the parent
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ItemType.fromValue(viewType)) {
            ItemType.ItemNote -> {
                val binding = DataBindingUtil.inflate<NoteActivityBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.row_activity_stream_activity_note,
                        parent,
                        false)
                NoteViewHolder(binding)
            }
            ItemType.ItemAttachmentImage -> {
                val binding = DataBindingUtil.inflate<ImageAttachmentActivityBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.row_activity_stream_activity_attachment_image,
                        parent,
                        false)
                ImageViewHolder(binding)
            }
            ItemType.ItemAttachmentVideo -> {
                val binding = DataBindingUtil.inflate<AttachmentActivityBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.row_activity_stream_activity_attachment_video,
                        parent,
                        false)
                VideoViewHolder(binding)
            }
            ItemType.ItemAttachmentOther -> {
                val binding = DataBindingUtil.inflate<ActivityAttachmentBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.row_activity_stream_activity_attachment,
                        parent,
                        false)
                AttachmentViewHolder(binding)
            }
            ItemType.ItemFieldChange -> {
                val binding = DataBindingUtil.inflate<FieldChangesActivityBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.row_activity_stream_activity_field_changes,
                        parent,
                        false)
                FieldChangeViewHolder(binding)
            }
            // A bare View with no layout, so unknown activities take up a row but show nothing.
            ItemType.ItemNone -> NoneViewHolder(View(parent.context))
        }
    }

}
