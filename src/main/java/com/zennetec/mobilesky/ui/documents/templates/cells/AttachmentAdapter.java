/*
 * Shows the attachments of one AttachmentCell in a RecyclerView, choosing an image, video or file
 * row for each attachment from its own image and video flags. The cell is supplied through
 * setAttachmentCell and read on every count, type and bind call. All three row holders share a
 * base holder that marks rows modified offline. Each row wires its delete and edit buttons to fill
 * a Bundle with field ids and the attachment id, plus the file name split into base and extension
 * for edit, and hands it with the cell's remove or edit action to the listener given at
 * construction. Image rows also load a thumbnail and open a full-screen preview on tap.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.mobilesky.databinding.AttachmentItemBinding;
import com.zennetec.mobilesky.databinding.ImageItemBinding;
import com.zennetec.mobilesky.databinding.VideoItemBinding;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;
import com.zennetec.sdk.ui.views.GlideImageDelegate;

public class AttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AttachmentOptionsFragment.AttachmentOptionsListener {

    /**
     * Distinct view-type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; they must stay different so each maps to exactly one holder class.
     */
    private static final int VIEW_TYPE_IMAGE = 7;
    private static final int VIEW_TYPE_FILE = 8;
    private static final int VIEW_TYPE_VIDEO = 11;

    /**
     * Must be set via setAttachmentCell before the RecyclerView first asks for the item count,
     * since getItemCount and getAttachment dereference it without a null check.
     */
    private AttachmentCell attachmentCell;
    /**
     * Receives every delete and edit request raised by rows of all three types.
     */
    private AttachmentsFragment.AttachmentActionListener listener;

    public AttachmentAdapter(AttachmentsFragment.AttachmentActionListener listener) {
        this.listener = listener;
    }

    /**
     * Casts the list element to Attachment; position is an adapter position, so it must be below
     * getItemCount.
     */
    private Attachment getAttachment(int position) {
        return (Attachment) attachmentCell.getAttachments().get(position);
    }

    // this is used internally to get the file extension
    private String getFileExtension(String name) {
        // Returns the text from the last dot onward, dot included: "photo.jpg" gives ".jpg" and
        // "a.tar.gz" gives ".gz". With no dot, lastIndexOf is -1, substring throws and the result
        // stays empty; a null name also yields the empty string.
        String filePrefix = "";
        try {
            filePrefix = name.substring(name.lastIndexOf("."));
        } catch (StringIndexOutOfBoundsException | NullPointerException e) {
            // keep filePrefix as ""
        }
        return filePrefix;
    }

    // this is used internally to strip the file extension
    private String stripExtension(String name) {
        // Keeps everything before the last dot: "photo.jpg" gives "photo" and "a.tar.gz" gives
        // "a.tar". With no dot, substring(0, -1) throws and the name comes back unchanged; a null
        // name comes back as null. When a dot exists, this result plus getFileExtension's result
        // rebuilds the original name.
        String stripped = name;
        try {
            stripped = name.substring(0, name.lastIndexOf("."));
        } catch (StringIndexOutOfBoundsException | NullPointerException e) {
            // keep stripped as name
        }
        return stripped;
    }

    public AttachmentCell getAttachmentCell() {
        return attachmentCell;
    }

    @Override
    public void onOptionSelected(int selectedPosition) {

    }

    @Override
    public int getItemCount() {
        return attachmentCell.getAttachments().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Image is checked before video, so an attachment flagged as both gets an image row; one
        // flagged as neither is shown as a file row.
        if (getAttachment(position).isImage()) {
            return VIEW_TYPE_IMAGE;
        } else if(getAttachment(position).isVideo()) {
            return VIEW_TYPE_VIDEO;
        } else {
            return VIEW_TYPE_FILE;
        }
    }


    public void setAttachmentCell(AttachmentCell cell) {
        this.attachmentCell = cell;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the attachment and the holder cast to match, which relies on
        // onCreateViewHolder building the same holder class for the same type; a mismatch would
        // throw ClassCastException.
        int type = getItemViewType(position);
        switch (type) {
            case VIEW_TYPE_IMAGE:
                ((ImageViewHolder) holder).bind(getAttachment(position), getAttachmentCell());
                break;
            case VIEW_TYPE_FILE:
                ((AttachmentAdapter.FileViewHolder) holder).bind(getAttachment(position), getAttachmentCell());
                break;
            case VIEW_TYPE_VIDEO:
                ((AttachmentAdapter.VideoViewHolder) holder).bind(getAttachment(position), getAttachmentCell());
                break;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with attachToParent false because RecyclerView adds them itself.
        // getItemViewType returns only the three handled types, so the default branch is reached
        // only if a new type is added without a holder.
        switch (viewType) {
            case VIEW_TYPE_IMAGE: {
                ImageItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.attachment_item_image, parent, false);
                return new ImageViewHolder(binding);
            }
            case VIEW_TYPE_VIDEO: {
                VideoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.attachment_item_video, parent, false);
                return new VideoViewHolder(binding);
            }
            case VIEW_TYPE_FILE: {
                AttachmentItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.attachment_item_file, parent, false);
                return new FileViewHolder(binding);
            }
            default:
                throw new IllegalArgumentException("Unsupported view type");
        }
    }

    public class ImageViewHolder extends AttachmentViewHolder<ImageItemBinding, Attachment, AttachmentCell> {

        ImageViewHolder(ImageItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Attachment attachment, AttachmentCell cell) {
            // The base bind runs first so the offline marker is refreshed before the row's own
            // data is set.
            super.bind(attachment, cell);
            binding.setAttachment(attachment);
            binding.setAttachmentCell(cell);

            // One bundle is shared by this row's delete and edit listeners; each click writes its
            // keys into it before calling the listener, so keys written by an earlier click on the
            // same row remain in it.
            final Bundle bundle = new Bundle();

            binding.glideImage.setPlaceholder(R.drawable.attachment_unavailable);
            binding.glideImage.setErrorDrawable(R.drawable.attachment_unavailable);
            binding.glideImage.setTransformation(GlideImageDelegate.CropType.CENTER_CROP);
            binding.glideImage.setScaleType(ImageView.ScaleType.CENTER);

            // A new loader is created on each bind and pointed at the download URL; the
            // placeholder and error drawable set above show while loading and after a failed load.
            OfflineImageLoader offlineImageLoader = new OfflineImageLoader();
            offlineImageLoader.displayImage(binding.glideImage, attachment.getDownloadUrl());

            binding.offlineCloudBinding.deleteButton.setOnClickListener((v)-> {
                bundle.putString("ATTACHMENT_FIELD_ID", cell.getRemove().getAttachmentIdFieldId());
                bundle.putString("ATTACHMENT_ID", attachment.getId());
                // The cell's remove action travels with DELETE_ATTACHMENT so the listener knows
                // which operation the bundle describes.
                listener.onAttachmentAction(cell.getRemove().action,  AttachmentAction.DELETE_ATTACHMENT, bundle);
            });

            binding.offlineCloudBinding.editButton.setOnClickListener((v)-> {
                // The file name is split so the base can be edited alone: "photo.jpg" is sent as
                // ATTACHMENT_NAME "photo" and ATTACHMENT_EXTENSION ".jpg"; a name with no dot is
                // sent whole with an empty extension.
                bundle.putString("ATTACHMENT_NAME", stripExtension(attachment.getFileName()));
                bundle.putString("FILE_NAME_FIELD_ID", cell.getEdit().getFileNameFieldId());
                bundle.putString("ATTACHMENT_FIELD_ID", cell.getEdit().getAttachmentIdFieldId());
                bundle.putString("ATTACHMENT_ID", attachment.getId());
                bundle.putString("ATTACHMENT_EXTENSION", getFileExtension(attachment.getFileName()));
                listener.onAttachmentAction(cell.getEdit().action, AttachmentAction.EDIT_ATTACHMENT, bundle);
            });

            binding.glideImage.setOnClickListener(v -> {
                UrlModel urlModel = attachment.getDownloadUrl();
                // The preview opens only when the attachment has a non-empty download URL; tapping
                // a row without one does nothing.
                if (!urlModel.isEmpty()) {
                    PreviewMediaActivity.launchImage(v.getContext(), urlModel, PreviewMediaActivity.ContentType.IMAGE);
                }
            });

            // The progress view is hidden on both success and failure, so it disappears once the
            // load reports either outcome.
            binding.glideImage.setLoadListener(new GlideImageDelegate.LoadListener() {
                @Override
                public void onFailure() {
                    binding.progressView.setVisibility(View.GONE);
                }

                @Override
                public void onComplete() {
                    binding.progressView.setVisibility(View.GONE);
                }
            });
        }
    }

    public class FileViewHolder extends AttachmentViewHolder<AttachmentItemBinding, Attachment, AttachmentCell> {

        FileViewHolder(AttachmentItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Attachment attachment, AttachmentCell cell) {
            super.bind(attachment, cell);
            binding.setAttachment(attachment);
            binding.setAttachmentCell(cell);
            final Bundle bundle = new Bundle();

            binding.offlineCloudBinding.deleteButton.setOnClickListener((v)-> {
                bundle.putString("ATTACHMENT_FIELD_ID", cell.getRemove().getAttachmentIdFieldId());
                bundle.putString("ATTACHMENT_ID", attachment.getId());
                listener.onAttachmentAction(cell.getRemove().action,  AttachmentAction.DELETE_ATTACHMENT, bundle);
            });

            binding.offlineCloudBinding.editButton.setOnClickListener((v)-> {
                bundle.putString("ATTACHMENT_NAME", stripExtension(attachment.getFileName()));
                bundle.putString("FILE_NAME_FIELD_ID", cell.getEdit().getFileNameFieldId());
                bundle.putString("ATTACHMENT_FIELD_ID", cell.getEdit().getAttachmentIdFieldId());
                bundle.putString("ATTACHMENT_ID", attachment.getId());
                bundle.putString("ATTACHMENT_EXTENSION", getFileExtension(attachment.getFileName()));
                listener.onAttachmentAction(cell.getEdit().action, AttachmentAction.EDIT_ATTACHMENT, bundle);
            });

            // Argument order here is URL, name, size, content type, unlike the video view's bind,
            // which takes the name last.
            binding.downloadView.bind(attachment.getDownloadUrl(),
                    attachment.getFileName(),
                    attachment.getFileSize(),
                    attachment.getContentType());

        }
    }

    public class VideoViewHolder extends AttachmentViewHolder<VideoItemBinding, Attachment, AttachmentCell> {

        VideoViewHolder(VideoItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Attachment attachment, AttachmentCell cell) {
            super.bind(attachment, cell);
            binding.setAttachment(attachment);
            binding.setAttachmentCell(cell);

            // Takes URL, size, content type and name, in that order.
            binding.videoView.bind(
                    attachment.getDownloadUrl(),
                    attachment.getFileSize(),
                    attachment.getContentType(),
                    attachment.getFileName()
                );

            final Bundle bundle = new Bundle();

            binding.offlineCloudBinding.deleteButton.setOnClickListener((v)-> {
                bundle.putString("ATTACHMENT_FIELD_ID", cell.getRemove().getAttachmentIdFieldId());
                bundle.putString("ATTACHMENT_ID", attachment.getId());
                listener.onAttachmentAction(cell.getRemove().action,  AttachmentAction.DELETE_ATTACHMENT, bundle);
            });

            // Same edit payload as the image row: base name, both field ids, attachment id and
            // extension, sent with EDIT_ATTACHMENT.
            binding.offlineCloudBinding.editButton.setOnClickListener((v)-> {
                bundle.putString("ATTACHMENT_NAME", stripExtension(attachment.getFileName()));
                bundle.putString("FILE_NAME_FIELD_ID", cell.getEdit().getFileNameFieldId());
                bundle.putString("ATTACHMENT_FIELD_ID", cell.getEdit().getAttachmentIdFieldId());
                bundle.putString("ATTACHMENT_ID", attachment.getId());
                bundle.putString("ATTACHMENT_EXTENSION", getFileExtension(attachment.getFileName()));
                listener.onAttachmentAction(cell.getEdit().action, AttachmentAction.EDIT_ATTACHMENT, bundle);
            });
        }
    }

    /**
     * Base holder for all three rows; the generic parameters let each subclass see its own binding
     * class through the binding field while sharing the offline marker logic.
     */
    public static abstract class AttachmentViewHolder<BindingType extends ViewDataBinding, AttachmentType extends Attachment, CellType extends AttachmentCell> extends RecyclerView.ViewHolder {
        private CornerOfflineCloudView cornerOfflineCloud;
        private View offlineOutlineContainer;
        protected BindingType binding;

        AttachmentViewHolder(BindingType binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Either view may be absent from a layout; findViewById then returns null and
            // updateOfflineState leaves the row untouched.
            cornerOfflineCloud = binding.getRoot().findViewById(R.id.cornerOfflineCloud);
            offlineOutlineContainer = binding.getRoot().findViewById(R.id.offlineOutlineContainer);
        }

        public void bind(AttachmentType attachment, CellType cell) {
            updateOfflineState(cell.isModifiedOffline());
        }

        /**
         * Both states are set explicitly because holders are recycled: a row last shown as
         * modified offline would otherwise keep its cloud icon and outline when rebound to an
         * unmodified cell.
         */
        void updateOfflineState(boolean added) {
            if(cornerOfflineCloud != null && offlineOutlineContainer != null) {
                cornerOfflineCloud.setVisibility(added ? View.VISIBLE : View.GONE);
                if (added) {
                    offlineOutlineContainer.setBackgroundResource(R.drawable.shape_offline_cell_background);
                } else {
                    offlineOutlineContainer.setBackground(null);
                }
            }
        }

    }

    // these actions determine which action to execute on edit/remove
    public enum AttachmentAction {
        /**
         * Passed as the second argument of onAttachmentAction, next to the cell's edit or remove
         * action.
         */
        EDIT_ATTACHMENT,
        DELETE_ATTACHMENT
    }


}
