/*
 * Adapts a list of server-defined cells, with an optional header row in front, into RecyclerView
 * rows. updateCells replaces the list, recomputes each cell's fulfilled flag in markFulfilled, and
 * dispatches a DiffUtil result so that only changed rows rebind. getItemViewType turns each
 * position into a number, onCreateViewHolder builds the matching holder for that number with the
 * listeners and services held here, and onBindViewHolder casts the holder and cell back by the
 * same number, so those three switches must stay in step. Listeners, the document loader, the
 * lifecycle owner and the settings provider arrive through setters and are read when a holder is
 * created, so they should be set before rows are first laid out.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.databinding.AttachmentCellBinding;
import com.zennetec.mobilesky.databinding.BooleanCellBinding;
import com.zennetec.mobilesky.databinding.ChecklistCellBindingBase;
import com.zennetec.mobilesky.databinding.CornerOfflineCloudBinding;
import com.zennetec.mobilesky.databinding.ImageCellBinding;
import com.zennetec.mobilesky.databinding.LocationCellBinding;
import com.zennetec.mobilesky.databinding.MediaImageCellBinding;
import com.zennetec.mobilesky.databinding.OfflineCloudCell;
import com.zennetec.mobilesky.databinding.PdfMediaBinding;
import com.zennetec.mobilesky.databinding.RatingCellBinding;
import com.zennetec.mobilesky.databinding.VideoPlayerBinding;
import com.zennetec.mobilesky.databinding.VideoWebViewBinding;
import com.zennetec.mobilesky.databinding.WorkflowCellBinding;
import com.zennetec.mobilesky.deeplink.DeepLinkResolver;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.core.views.DocumentLoader;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.requestor.R;
import com.zennetec.sdk.layout.RootLayout;
import com.zennetec.sdk.layout.SgvViewFactory;
import com.zennetec.sdk.offline.HtmlOfflineRewriter;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.rest.models.application.report.documents.Header;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LocationActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.general.Link;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;
import com.zennetec.sdk.rest.models.sgv.cells.BooleanCell;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;
import com.zennetec.sdk.rest.models.sgv.cells.ImageCell;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.rest.models.sgv.cells.PdfMediaCell;
import com.zennetec.sdk.rest.models.sgv.cells.RatingCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;
import com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.utils.FileVault;
import com.zennetec.sdk.utils.diff.ItemDiffCallback;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders receive listener and service references when they are built. Replacing a listener later
 * through a setter does not reach holders that already exist.
 */
public class AttachmentsFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Handed to every attachment holder (view type 6) when it is created.
     */
    public interface AttachmentActionListener
    {
        void onAttachmentAction(ActionModel action, AttachmentAdapter.AttachmentAction attachmentAction, Bundle extras);
    }


    /**
     * Handed to every checklist holder (view type 14) when it is created.
     */
    public interface ChecklistListener
    {
        void onChecklistEdited(ChecklistCell cell, String itemId, boolean checked, boolean fromUser);
    }


    /**
     * Handed to every media image holder (view type 12). It is stored through
     * setRedirectionConfirmationListener.
     */
    public interface MediaListener
    {
        void onMediaClicked(MediaModel media);
    }


    /**
     * Handed to every video holder (view type 11). It is stored through setItemActionListener.
     */
    public interface ItemActionListener
    {
        void onMediaPlayed(MediaCell cell, UrlModel url);
    }


    /**
     * Handed to every rating holder (view type 15), which serves both rating cell types.
     */
    public interface RatingListener
    {
        void onRatingSelected(RatingCell cell, int rating);
    }

    /**
     * When non-null, position 0 shows this header and every cell sits one position later.
     * getItemCount, getItemViewType and cellAt all apply that shift.
     */
    private Header header;
    private final OfflineModeController offlineModeController;
    /**
     * Mutated in place by updateCells rather than replaced, so the diff is taken against its old
     * contents before they are cleared.
     */
    private List<Cell> cells = new ArrayList();
    private CellActionListener actionListener;
    private AttachmentActionListener attachmentActionListener;
    private MediaListener mediaTypeListener;
    private ItemActionListener mediaUrlListener;
    private ChecklistListener checklistListener;
    private RatingListener ratingListener;
    private DocumentLoader documentLoader;
    private final DocumentRepository repository;
    private IntentFactory intentFactory;
    private final UrlHandler urlHandler;
    private final FileVault fileVault;
    private Resources resources;
    private LifecycleOwner lifecycleOwner;
    /**
     * Used both as the base for offline HTML rewriting in onBindViewHolder and as a constructor
     * argument for HTML holders.
     */
    private final String baseUrl;
    /**
     * customView and videoContainer are passed unchanged to each HTML holder (view type 10).
     */
    private final View customView;
    private final ViewGroup videoContainer;
    private HtmlOfflineRewriter htmlOfflineRewriter;
    private final String userAgent;
    private OfflineSyncManager offlineSyncManager;
    private DeepLinkResolver deepLinkResolver;
    /**
     * Read only when text and HTML holders are created. A null provider gives text holders null
     * locale codes.
     */
    private Provider<AppProperties> settingsProvider;
    private final ThemeColors themeColors;

    /**
     * Stores the services shared by all holders. Listeners, the document loader, the lifecycle
     * owner and settings are supplied afterwards through the setters.
     */
    AttachmentsFragment(OfflineModeController offlineModeController, DocumentRepository repository, ThemeColors themeColors, IntentFactory intentFactory, UrlHandler urlHandler,
                        FileVault fileVault, Resources resources, String baseUrl, View customView, ViewGroup videoContainer, HtmlOfflineRewriter htmlOfflineRewriter, String userAgent, OfflineSyncManager offlineSyncManager, DeepLinkResolver deepLinkResolver) {
        this.offlineModeController = offlineModeController;
        this.repository = repository;
        this.themeColors = themeColors;
        this.intentFactory = intentFactory;
        this.urlHandler = urlHandler;
        this.fileVault = fileVault;
        this.resources = resources;
        this.baseUrl = baseUrl;
        this.customView = customView;
        this.videoContainer = videoContainer;
        this.htmlOfflineRewriter = htmlOfflineRewriter;
        this.userAgent = userAgent;
        this.offlineSyncManager = offlineSyncManager;
        this.deepLinkResolver = deepLinkResolver;
    }

    /**
     * Shared by the text, image, location and boolean holders (types 2 to 5).
     */
    void setActionListener(CellActionListener listener) {
        actionListener = listener;
    }

    void setAttachmentActionListener(AttachmentActionListener listener) {
        attachmentActionListener = listener;
    }

    /**
     * Sets each cell's fulfilled flag from its current contents. A cell whose type is unlisted, or
     * whose class does not match its type, keeps whatever flag it already had.
     */
    private void markFulfilled() {
        List<Cell> list = cells;
        if (list != null) {
            for (Cell cell : list) {
                boolean fulfilled = false;
                switch (cell.getType()) {
                    case ATTACHMENT:
                        if (cell instanceof AttachmentCell) {
                            AttachmentCell attachmentCell = (AttachmentCell) cell;
                            List<Attachment> attachments = attachmentCell.attachments;
                            // Example: null or empty attachments leave the flag false, while a
                            // single attachment makes it true.
                            if (attachments != null && !attachments.isEmpty()) {
                                fulfilled = true;
                            }
                            attachmentCell.setFulfilled(fulfilled);
                        }
                        break;
                    case MEDIA:
                    case MEDIA_PDF:
                        if (cell instanceof MediaCell) {
                            MediaCell mediaCell = (MediaCell) cell;
                            MediaModel media = mediaCell.getMedia();
                            // Only video media needs interaction. Images, HTML, files and cells
                            // with no media model take the else branch and are always fulfilled.
                            if (media != null && media.getType() == MediaModel.Type.VIDEO) {
                                UrlModel url = media.getUrl();
                                // A video whose URL the repository already contains has its play
                                // count set to 1. It therefore counts as fulfilled before being
                                // played in this list, and so does any count above zero from
                                // elsewhere.
                                if (url != null && repository.containsUrlModel(url)) {
                                    mediaCell.setPlayCount(1);
                                }
                                if (mediaCell.getPlayCount() > 0) {
                                    fulfilled = true;
                                }
                                mediaCell.setFulfilled(fulfilled);
                            } else {
                                mediaCell.setFulfilled(true);
                            }
                        }
                        break;
                    case CHECKLIST:
                        if (cell instanceof ChecklistCell) {
                            ChecklistCell checklistCell = (ChecklistCell) cell;
                            // A checklist with no items counts as fulfilled. Otherwise the flag
                            // follows IterableUtils.matchesAll applied to the items
                            // with ChecklistCell.Item::isChecked.
                            if (checklistCell.getItems().size() == 0 || org.apache.commons.collections4.IterableUtils.matchesAll(checklistCell.getItems(), ChecklistCell.Item::isChecked)) {
                                fulfilled = true;
                            }
                            checklistCell.setFulfilled(fulfilled);
                        }
                        break;
                    case TEXT:
                        if (cell instanceof TextCell) {
                            TextCell textCell = (TextCell) cell;
                            ActionModel action = cell.getAction();
                            // Only text cells carrying a link action get a flag here. They follow
                            // the same rule as videos, using the click count and the link's URL.
                            if (action instanceof LinkActionModel) {
                                Link link = ((LinkActionModel) action).getLink();
                                if (link != null && link.getUrl() != null && repository.containsUrlModel(link.getUrl())) {
                                    textCell.setClickCount(1);
                                }
                                if (textCell.getClickCount() > 0) {
                                    fulfilled = true;
                                }
                                textCell.setFulfilled(fulfilled);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    void setChecklistListener(ChecklistListener listener) {
        checklistListener = listener;
    }

    /**
     * Passed to PDF and file media holders (view type 9) when they are created.
     */
    void setDocumentLoader(DocumentLoader documentLoader) {
        this.documentLoader = documentLoader;
    }

    /**
     * Set on PDF bindings, and dereferenced when an HTML row is created. It must therefore be set
     * before a type 10 row appears.
     */
    void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    void setRatingListener(RatingListener listener) {
        ratingListener = listener;
    }


    /**
     * Stores the MediaListener that media image holders (type 12) receive.
     */
    void setRedirectionConfirmationListener(MediaListener listener) {
        mediaTypeListener = listener;
    }

    void setItemActionListener(ItemActionListener listener) {
        mediaUrlListener = listener;
    }


    /**
     * A null template clears every row. The diff is computed from the old list to the new one
     * before the list is overwritten, and fulfilled flags are recomputed before updates are
     * dispatched, so rows that rebind see current flags.
     */
    public void updateCells(CellsTemplateModel cellsTemplateModel) {
        List list;
        if (cellsTemplateModel != null) {
            list = cellsTemplateModel.getVisibleCells();
        } else {
            list = new ArrayList();
        }
        DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new ItemDiffCallback(cells, list));
        cells.clear();
        cells.addAll(list);
        markFulfilled();
        calculateDiff.dispatchUpdatesTo(this);
    }


    /**
     * Example: with a header, position 3 reads cells.get(2), and without one it reads
     * cells.get(3). Position 0 must not reach here while a header is set, because the index would
     * be -1.
     */
    private Cell cellAt(int position) {
        return cells.get(position - (header == null ? 0 : 1));
    }

    @Override
    public int getItemCount() {
        return cells.size() + (header == null ? 0 : 1);
    }

    /**
     * Numbers used: 1 header, 2 text and fallback, 3 image, 4 location, 5 boolean, 6 attachment, 9
     * PDF or file media, 10 HTML, 11 video, 12 media image, 13 workflow, 14 checklist, 15 rating.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && header != null) {
            return 1;
        }
        Cell cellAt = cellAt(position);
        // A location action that has coordinates overrides the cell's own type. For example, an
        // image cell with such an action is shown as a location row (4).
        if (cellAt.getAction() instanceof LocationActionModel) {
            Location location = ((LocationActionModel) cellAt.getAction()).getLocation();
            if (location != null && location.getCoordinates() != null) {
                return 4;
            }
        }
        switch (cellAt.getType()) {
            case IMAGE:
                return 3;
            case BOOLEAN:
                return 5;
            case ATTACHMENT:
                return 6;
            case MEDIA:
                // A MEDIA-typed cell is cast to MediaCell here, so it must be one; otherwise a
                // ClassCastException is thrown.
                return mediaViewType((MediaCell) cellAt);
            case MEDIA_PDF:
                return 9;
            case WORKFLOW:
                return 13;
            case CHECKLIST:
                return 14;
            case SPANNABLE_RATING:
            case SELECT_RATING://FALL THROUGH
                return 15;
            default:
                return 2;
        }
    }

    /**
     * Picks a row from the media model's type. Null media, or a type not listed, falls back to the
     * text row (2).
     */
    private int mediaViewType(MediaCell mediaCell) {
        MediaModel media = mediaCell.getMedia();
        if (media != null) {
            switch (media.getType()) {
                case IMAGE:
                    return 12;
                case VIDEO:
                    return 11;
                case HTML:
                    return 10;
                case FILE:
                    return 9;
            }
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The view type is recomputed here instead of read from the holder, so the holder's class
        // must match the number for the cell now at this position.
        int itemViewType = getItemViewType(position);
            switch (itemViewType) {
            case 1:
                ((HeaderCellTemplate) viewHolder).bindHeader(header);
                break;
            case 2:
                ((TextCellViewHolder) viewHolder).bind(cellAt(position));
                break;
            case 3:
                ((TitleImageCellTemplate) viewHolder).bind((ImageCell) cellAt(position));
                break;
            case 4:
                ((LocationCellTemplate) viewHolder).bind(cellAt(position));
                break;
            case 5:
                ((BooleanCellViewHolder) viewHolder).bind((BooleanCell) cellAt(position));
                break;
            case 6:
                ((AttachmentCellViewHolder) viewHolder).bind((AttachmentCell) cellAt(position));
                break;
            case 9:
                ((PdfCellTemplate) viewHolder).bind((PdfMediaCell) cellAt(position));
                break;
            case 10:
                HtmlCellTemplate htmlCellTemplate = (HtmlCellTemplate) viewHolder;
                MediaCell mediaCell = (MediaCell) cellAt(position);
                // While offline, the HTML is rewritten through htmlOfflineRewriter against baseUrl
                // before binding. This happens on every bind of the row, not only the first.
                if (offlineModeController.isOffline()) {
                    mediaCell.rewriteHtml(htmlOfflineRewriter, baseUrl, resources);
                }
                htmlCellTemplate.bind(mediaCell);

                break;
            case 11:
                ((VideoCellTemplate) viewHolder).bind((MediaCell) cellAt(position));
                break;
            case 12:
                ((MediaImageCellTemplate) viewHolder).bind((MediaCell) cellAt(position));
                break;
            case 13:
                // A workflow cell is bound as text when its holder is a text holder, which
                // onCreateViewHolder builds for type 13 when offline.
                if (viewHolder instanceof TextCellViewHolder) {
                    ((TextCellViewHolder) viewHolder).bind(cellAt(position));
                } else {
                    ((WorkflowCellViewHolder) viewHolder).bind((WorkflowCell) cellAt(position));
                }
                break;
            case 14:
                ((ChecklistCellTemplate) viewHolder).bind((ChecklistCell) cellAt(position));
                break;
            case 15:
                ((RatingCellHolder) viewHolder).bind((RatingCell) cellAt(position));
                break;
        }
    }

    /**
     * Each binding is inflated with attachToParent false, because RecyclerView attaches the row
     * view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        LayoutInflater from = LayoutInflater.from(context);
        switch (viewType) {
            case 1:
                // Type 1 is only returned while the header is set, so header is non-null here. Its
                // SGV root view is built by SgvViewFactory and inserted at index 0 of the offline
                // indicator container.
                SGVModel rootView = header.getItemView().getRootView();
                CornerOfflineCloudBinding cornerOfflineCloudBinding = (CornerOfflineCloudBinding) DataBindingUtil.inflate(from, R.layout.offline_indicator_container, viewGroup, false);
                RootLayout createRootView = SgvViewFactory.createRootView(context, rootView);
                cornerOfflineCloudBinding.container.addView(createRootView, 0);
                return new HeaderCellTemplate(createRootView, cornerOfflineCloudBinding, themeColors);
            case 2:
                // Language and country codes come from the current settings, and both are null
                // when no provider has been set.
                return new TextCellViewHolder((OfflineCloudCell) DataBindingUtil.inflate(from, R.layout.cell_text, viewGroup, false), repository, actionListener, themeColors, settingsProvider != null ? settingsProvider.get().getLocaleLanguageCode() : null, settingsProvider != null ? settingsProvider.get().getLocaleCountryCode() : null);
            case 3:
                return new TitleImageCellTemplate((ImageCellBinding) DataBindingUtil.inflate(from, R.layout.cell_image, viewGroup, false), actionListener, themeColors);
            case 4:
                return new LocationCellTemplate((LocationCellBinding) DataBindingUtil.inflate(from, R.layout.cell_location, viewGroup, false), actionListener, themeColors);
            case 5:
                return new BooleanCellViewHolder((BooleanCellBinding) DataBindingUtil.inflate(from, R.layout.cell_boolean, viewGroup, false), actionListener, themeColors);
            case 6:
                return new AttachmentCellViewHolder((AttachmentCellBinding) DataBindingUtil.inflate(from, R.layout.cell_attachment, viewGroup, false), attachmentActionListener, themeColors);
            case 9:
                PdfMediaBinding inflate = (PdfMediaBinding) DataBindingUtil.inflate(from, R.layout.cell_media_pdf, viewGroup, false);
                // Giving the binding the lifecycle owner lets its LiveData expressions observe and
                // update within that lifecycle.
                inflate.setLifecycleOwner(lifecycleOwner);
                return new PdfCellTemplate(inflate, documentLoader, offlineModeController, themeColors, intentFactory, fileVault);
            case 10:
                // Each HTML row gets its own web view client, registered as an observer of
                // lifecycleOwner's lifecycle.
                MediaHtmlWebViewClient mediaHtmlWebViewClient = new MediaHtmlWebViewClient(offlineSyncManager, offlineModeController, urlHandler, deepLinkResolver);
                lifecycleOwner.getLifecycle().addObserver(mediaHtmlWebViewClient);
                // The HTML cell feature flag is false when the settings value is null.
                return new HtmlCellTemplate(context, (VideoWebViewBinding) DataBindingUtil.inflate(from, R.layout.cell_media_html, viewGroup, false), customView, videoContainer, themeColors, settingsProvider.get() != null && settingsProvider.get().isHtmlCellFeatureEnabled(), baseUrl, userAgent, mediaHtmlWebViewClient);
            case 11:
                return new VideoCellTemplate((VideoPlayerBinding) DataBindingUtil.inflate(from, R.layout.cell_media_video, viewGroup, false), mediaUrlListener, repository, offlineModeController, themeColors);
            case 12:
                return new MediaImageCellTemplate((MediaImageCellBinding) DataBindingUtil.inflate(from, R.layout.cell_media_image, viewGroup, false), mediaTypeListener, themeColors);
            case 13:
                // The offline state is read only at creation. A holder built offline stays a text
                // holder after the app goes online, until RecyclerView creates a fresh one for
                // type 13.
                return this.offlineModeController.isOffline() ? onCreateViewHolder(viewGroup, 2) : new WorkflowCellViewHolder((WorkflowCellBinding) DataBindingUtil.inflate(from, R.layout.cell_workflow, viewGroup, false), themeColors);
            case 14:
                return new ChecklistCellTemplate((ChecklistCellBindingBase) DataBindingUtil.inflate(from, R.layout.cell_checklist, viewGroup, false), checklistListener, themeColors);
            case 15:
                return new RatingCellHolder((RatingCellBinding) DataBindingUtil.inflate(from, R.layout.cell_rating, viewGroup, false), ratingListener, themeColors);
            default:
                // Reached only for numbers getItemViewType never returns, such as 7 or 8.
                throw new IllegalArgumentException("Unsupported view type");
        }
    }

    /**
     * Later holders resolve settings through this provider each time one is created, so they see
     * current values.
     */
    void setSettingsProvider(Provider<AppProperties> provider) {
        settingsProvider = provider;
    }
}
