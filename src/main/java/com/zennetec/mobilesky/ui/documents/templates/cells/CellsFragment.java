/*
 * Shows a document as a vertical list of cells inside an embedded screen. The content is either
 * loaded by document id or rendered from a template model passed in the arguments. Factory methods
 * store every input in a cached argument bundle, and onCreate asks a view model to open the
 * document or template and load it, but only on first creation. The view model's template data
 * then drives the list adapter and the footer. This fragment receives callbacks from the adapter,
 * footer and dialogs and turns them into analytics events, write-back actions, dialogs or intents.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zennetec.mobilesky.databinding.CellBindingBase;
import com.zennetec.mobilesky.deeplink.DeepLinkResolver;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.ui.core.views.DocumentLoader;
import com.zennetec.mobilesky.ui.core.views.LoadCallback;
import com.zennetec.mobilesky.ui.core.views.RecyclerViewListener;
import com.zennetec.mobilesky.ui.documents.ModalTextFieldFragment;
import com.zennetec.mobilesky.ui.documents.PhoneNumberOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationAttachment;
import com.zennetec.mobilesky.ui.documents.templates.BasicTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.TemplateViewModel;
import com.zennetec.mobilesky.ui.documents.templates.footer.ActionClickListener;
import com.zennetec.mobilesky.ui.documents.templates.footer.FooterController;
import com.zennetec.mobilesky.ui.params.ParamValueListBuilder;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.AlertSnackbars;
import com.zennetec.mobilesky.utils.ItemDividerDecoration;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.requestor.R;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.network.ResultCallback;
import com.zennetec.sdk.offline.HtmlOfflineRewriter;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.FileVault;
import com.zennetec.sdk.utils.NetworkSecurityUtils;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LocationActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.PhoneActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueType;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.general.Link;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.general.Phone;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.CellType;
import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.rest.models.sgv.cells.RatingCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CellsFragment extends BasicTemplateFragment
		implements CellActionListener,
		AttachmentsFragment.AttachmentActionListener,
		PhoneNumberOptionsFragment.PhoneNumberOptionListener,
		ActionClickListener,
		AttachmentsFragment.MediaListener,
		DocumentLoader,
		AttachmentsFragment.ChecklistListener,
		AttachmentsFragment.ItemActionListener,
		AttachmentsFragment.RatingListener {

	/**
	 * Records played media URLs and opened link URLs. Every use checks it for null first.
	 */
	DocumentRepository repository;

	ThemeColors theme;

	/**
	 * Supplies the prefix string that is handed to the list adapter when it is built.
	 */
	javax.inject.Provider<String> idProvider;

	String requestContext;

	private CellBindingBase binding;
	private DocumentCellViewModel viewModel;
	/**
	 * The list's adapter. It is created in setupRecyclerView, so it is null until onViewCreated
	 * has run.
	 */
	private AttachmentsFragment adapter;

	IntentFactory intentFactory;

	FileVault helper;

	HtmlOfflineRewriter offlineManager;

	ServiceNowSdk sessionManager;

	DeepLinkResolver deepLinkHandler;

	RecyclerViewListener recyclerListener;

	UrlHandler urlHandler;

	RestClient restClient;

	javax.inject.Provider<AppProperties> headerProvider;

	javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider;

	/**
	 * Attached to the container layout in onCreateView, then shown again each time a cells
	 * template arrives.
	 */
	FooterController cellsController;

	/**
	 * Null when the no-argument constructor is used, for example when the system recreates the
	 * fragment. When it is set, it is told about every cells template that loads.
	 */
	private BaseTemplateModel.TemplateListener templateListener;

	public CellsFragment(BaseTemplateModel.TemplateListener listener) {
		setEmbedded(true);
		templateListener = listener;
	}

	/**
	 * Leaves templateListener null, so template loads are not reported to anyone.
	 */
	public CellsFragment() {
		setEmbedded(true);
	}

	/**
	 * Builds the adapter and registers this fragment as each listener the adapter exposes, then
	 * sets up the layout manager, divider and touch and scroll handling. It needs an attached
	 * activity that contains the activity_main and fullScreenVideoLayout views.
	 */
	private void setupRecyclerView() {
		String prefix = idProvider.get();
		View cellView = getActivity().findViewById(R.id.activity_main);
		ViewGroup container = getActivity().findViewById(R.id.fullScreenVideoLayout);
		adapter = new AttachmentsFragment(connectivityMonitor, repository, theme, intentFactory, urlHandler, helper,
				getResources(), prefix, cellView, container, offlineManager, requestContext, sessionManager.getOfflineFlusher(), deepLinkHandler);
		adapter.setActionListener(this);
		adapter.setAttachmentActionListener(this);
		adapter.setRedirectionConfirmationListener(this);
		adapter.setDocumentLoader(this);
		adapter.setChecklistListener(this);
		adapter.setItemActionListener(this);
		adapter.setRatingListener(this);
		adapter.setSettingsProvider(headerProvider);

		RecyclerView view = binding.recyclerView;
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		view.setLayoutManager(manager);
		ItemDividerDecoration decoration =
				new ItemDividerDecoration(getResources().getDrawable(R.drawable.shape_simple_line_divider), manager.getOrientation());
		// Skipping the last divider means no line is drawn under the final cell.
		decoration.setSkipLastDivider(true);
		view.addItemDecoration(decoration);

		// With change animations off, an updated cell redraws in place instead of cross-fading.
		if (view.getItemAnimator() != null) {
			((SimpleItemAnimator) view.getItemAnimator()).setSupportsChangeAnimations(false);
		}

		view.setAdapter(adapter);
		// The same listener object receives both touch events and scroll events.
		view.addOnItemTouchListener(recyclerListener);
		view.addOnScrollListener(recyclerListener);
	}

	/**
	 * Only configures what the view model should open. The actual load is started separately by
	 * loadIfOnline. Dynamic fragments pass their own param values and master item id, while static
	 * ones pass the parent param values and the refresh context.
	 */
	private void fetchCells() {
		if (isDynamic()) {
			viewModel.openLinkedDocument(getDocumentId(),
					getParentDocumentId(),
					getParamValues(),
					getDocumentRequestContext(),
					getPreviousDocumentId(),
					getDestinationName(),
					getMasterItemId(),
					hasParentHeader());
		} else {
			viewModel.openTemplate(getTemplateModel(),
					getParentDocumentId(),
					getParentParamValues(),
					getDocumentRequestContext(),
					getRefreshContext(),
					getPreviousDocumentId(),
					getDestinationName(),
					hasParentHeader());
		}
	}

	/**
	 * Only newStaticInstance puts "is_static". An absent key reads as false, so fragments built by
	 * newInstance count as dynamic. A missing bundle is only logged, not rejected.
	 */
	private boolean isDynamic() {
		Bundle args = getCachedBundle();
		if (args.isEmpty()) timber.log.Timber.e("Fragment without arguments");
		return !args.getBoolean("is_static");
	}

	/**
	 * Defaults to false when the flag was never stored.
	 */
	private boolean hasParentHeader() {
		Bundle args = getCachedBundle();
		if (args.isEmpty()) timber.log.Timber.e("Fragment without arguments");
		return args.getBoolean("IS_PARENT_FORM_SCREEN_HAS_HEADER", false);
	}

	/**
	 * Does not set "is_static", so isDynamic returns true for fragments built here. The param
	 * lists are wrapped into a Parcelable so the bundle can hold them.
	 */
	public static CellsFragment newInstance(String documentId,
			List<? extends ParamValue<?>> paramValues,
			String parentDocumentId,
			List<? extends ParamValue<?>> parentParamValues,
			String documentRequestContext,
			String previousDocumentId,
			String masterItemId,
			boolean isEmbeddedWithParentFormHeader,
			BaseTemplateModel.TemplateListener templateListener) {
		CellsFragment fragment = new CellsFragment(templateListener);

		Bundle args = fragment.getCachedBundle();
		args.putString("documentId", documentId);
		args.putParcelable("paramValues", ParamValue.wrapParcelList(paramValues));
		args.putString("parentDocumentId", parentDocumentId);
		args.putParcelable("parentParamValues", ParamValue.wrapParcelList(parentParamValues));
		args.putString("documentRequestContext", documentRequestContext);
		args.putString("previous_document_id", previousDocumentId);
		args.putString("master_item_id", masterItemId);
		args.putBoolean("IS_PARENT_FORM_SCREEN_HAS_HEADER", isEmbeddedWithParentFormHeader);

		fragment.setCacheArguments(args);

		return fragment;
	}

	/**
	 * Stores the template model through Parcels. No documentId or master item id is stored, so
	 * those getters return null for static fragments.
	 */
	public static CellsFragment newStaticInstance(CellsTemplateModel templateModel,
										  String parentDocumentId,
										  List<? extends ParamValue<?>> parentParamValues,
										  String documentRequestContext,
										  String refreshContext,
										  String previousDocumentId,
										  boolean isEmbeddedWithParentFormHeader,
										  BaseTemplateModel.TemplateListener templateListener) {
		CellsFragment fragment = new CellsFragment(templateListener);

		Bundle args = fragment.getCachedBundle();
		args.putParcelable("templateModel", Parcels.wrap(templateModel));
		args.putString("parentDocumentId", parentDocumentId);
		args.putParcelable("parentParamValues", ParamValue.wrapParcelList(parentParamValues));
		args.putString("documentRequestContext", documentRequestContext);
		args.putString("refresh_context", refreshContext);
		args.putBoolean("is_static", true);
		args.putString("previous_document_id", previousDocumentId);
		args.putBoolean("IS_PARENT_FORM_SCREEN_HAS_HEADER", isEmbeddedWithParentFormHeader);

		fragment.setCacheArguments(args);

		return fragment;
	}

	/**
	 * Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
	 * registered again on the next onCreateView.
	 */
	private void observeTemplate() {
		viewModel.getTemplateData().observe(getViewLifecycleOwner(), this::onTemplateModelChanged);
	}

	/**
	 * Null or empty URLs are ignored, so no preview screen opens for them.
	 */
	private void openImagePreview(UrlModel urlModel) {
		if (urlModel != null && !urlModel.isEmpty()) {
			PreviewMediaActivity.launchImage(getContext(), urlModel, PreviewMediaActivity.ContentType.IMAGE);
		}
	}

	/**
	 * Static fragments never load here because their model came in with the arguments.
	 * requireNonNull throws with the given message if the fragment has no context.
	 */
	private void loadIfOnline() {
		Context context = Objects.requireNonNull(getContext(), "Fragment without context");

		if (isDynamic()) {
			if (!connectivityMonitor.isOffline() && !NetworkSecurityUtils.isEnabled(context)) {
				showConnectionError();
			} else {
				viewModel.loadDocument();
			}
		}
	}

	/**
	 * A null model or a model of another template type clears the list and disables submit.
	 * Otherwise the listener is notified, the cells are replaced, and the footer is shown with
	 * only the visible cells. Submit is enabled only when the footer ended up with buttons.
	 */
	private void onTemplateModelChanged(TemplateModel templateModel) {
		if (templateModel == null || templateModel.getType() != TemplateType.CELLS) {
			adapter.updateCells(null);
			viewModel.setSubmitEnabled(false);
		} else {
			CellsTemplateModel model = (CellsTemplateModel)templateModel;
			if (templateListener != null) {
				templateListener.onTemplateLoaded(model);
			}
			adapter.updateCells(model);

			cellsController.show(model.getFooter(), model.getVisibleCells(), this);
			viewModel.setSubmitEnabled(cellsController.hasButtons());
		}
	}

	private void setupFooter() {
		cellsController.attach(binding.containerLayout, this);
	}

	/**
	 * The input must be non-empty, because substring(0,1) throws on an empty string. Example:
	 * "PHONE" is lower-cased to "phone", then "P" plus "hone" gives "Phone".
	 */
	private String capitalize(String str) {
		return str.toLowerCase().substring(0,1).toUpperCase() + str.toLowerCase().substring(1);
	}

	/**
	 * The provider can yield null; in that case the call is not tracked.
	 */
	private void logCallEvent() {
		AppseeAnalyticsTracker tracker = analyticsProvider.get();
		if (tracker != null) {
			tracker.trackPhoneCall();
		}
	}

	/**
	 * Spannable rating cells report one event, and every other rating type reports the select-one
	 * event.
	 */
	private void trackRatingTap(RatingCell ratingCell) {
		AppseeAnalyticsTracker tracker = analyticsProvider.get();
		if (tracker != null){
			if (ratingCell.getType() == CellType.SPANNABLE_RATING){
				tracker.trackEvent(AppseeAnalyticsTracker.AppseeEvent.SPANNABLE_TAP.getEventString());
			}else {
				tracker.trackEvent(AppseeAnalyticsTracker.AppseeEvent.SELECT_ONE_TAP.getEventString());
			}
		}
	}

	/**
	 * Like the other getters below, it reads the cached bundle, only logs when the bundle is
	 * empty, and returns null for a key that was never stored.
	 */
	private String getDocumentId() {
		Bundle args = getCachedBundle();
		if (args.isEmpty()) timber.log.Timber.e("Fragment without arguments");
		return args.getString("documentId");
	}

	private List<ParamValue<?>> getParamValues() {
		Bundle args = getCachedBundle();
		if (args.isEmpty()) timber.log.Timber.e("Fragment without arguments");
		Parcelable parcel = args.getParcelable("paramValues");
		return ParamValue.unwrapParcelList(parcel);
	}

	private String getDocumentRequestContext() {
		Bundle args = getCachedBundle();
		if (args.isEmpty()) timber.log.Timber.e("Fragment without arguments");
		return args.getString("documentRequestContext");
	}

	private String getMasterItemId() {
		Bundle args = getCachedBundle();
		if (args.isEmpty()) timber.log.Timber.e("Fragment without arguments");
		return args.getString("master_item_id");
	}

	private String getParentDocumentId() {
		Bundle args = getCachedBundle();
		if (args.isEmpty()) timber.log.Timber.e("Fragment without arguments");
		return args.getString("parentDocumentId");
	}

	private List<ParamValue<?>> getParentParamValues() {
		Bundle args = getCachedBundle();
		if (args.isEmpty()) timber.log.Timber.e("Fragment without arguments");
		Parcelable parcel = args.getParcelable("parentParamValues");
		return ParamValue.unwrapParcelList(parcel);
	}

	private String getPreviousDocumentId() {
		Bundle args = getCachedBundle();
		if (args.isEmpty()) timber.log.Timber.e("Fragment without arguments");
		return args.getString("previous_document_id");
	}

	private String getRefreshContext() {
		Bundle args = getCachedBundle();
		if (args.isEmpty()) timber.log.Timber.e("Fragment without arguments");
		return args.getString("refresh_context");
	}

	/**
	 * For dynamic fragments the key is absent, so this returns null.
	 */
	private CellsTemplateModel getTemplateModel() {
		Bundle args = getCachedBundle();
		if (args.isEmpty()) timber.log.Timber.e("Fragment without arguments");
		return (CellsTemplateModel) Parcels.unwrap(args.getParcelable("templateModel"));
	}

	@Override
	public TemplateViewModel getViewModel() {
		return viewModel;
	}

	/**
	 * Acts only on text-value cells, and only when property settings exist and report that
	 * selection is not allowed. Cells with a location action keep their text in the view with id
	 * value; other cells use tv_value. If the view is not found, nothing happens.
	 */
	@Override
	public void onCellClicked(final Cell cell, final View view) {
		if (cell instanceof TextValueCell) {
			AppProperties properties = ServiceNowSdk.getInstance().getPropertyReader();
			if (properties != null && !properties.isSelectionAllowed()) {
				TextView tvCellValue;
				if (cell.hasValidAction() && cell.getAction() instanceof LocationActionModel) {
					tvCellValue = view.findViewById(R.id.value);
				} else {
					tvCellValue = view.findViewById(R.id.tv_value);
				}

				if (tvCellValue != null) {
					tvCellValue.setTextIsSelectable(true);
					tvCellValue.setSelectAllOnFocus(true);
					tvCellValue.requestFocus();
				}
			}
		}
	}

	/**
	 * Does nothing when the cell has no action or when no write-back action can be built from it.
	 * Without edit permission it shows a snackbar and stops. Otherwise it sends the list item id
	 * and the new boolean value as the write-back parameters.
	 */
	@Override
	public void onChecklistEdited(ChecklistCell cell, String listItemId, boolean value, boolean hasEditPermission) {
		ActionModel actionModel = cell.getAction();
		if (actionModel == null) {
			return;
		}

		if (!hasEditPermission){
			showSnackbar(AlertSnackbars.alert(getString(R.string.err_no_permission_checklist_edit)));
			return;
		}

		Redirection redirection = ((RedirectionActionModel) actionModel).getRedirection();
		ActionManager.WriteBackAction writeBackAction = getViewModel().getActionManager().createWriteBackAction(redirection, null, null);
		if (writeBackAction == null) return;

		ParamValueListBuilder builder = new ParamValueListBuilder();
		builder.addString(cell.getListItemIdFieldId(), listItemId);
		builder.addBoolean(cell.getValueFieldId(), value);
		writeBackAction.setParams(builder.build());
		getViewModel().setWriteBack(writeBackAction, false);
	}

	public void setLoadingState(boolean isLoading) {
		viewModel.setFlag(isLoading);
	}

	/**
	 * Changes the cell model in place: the play count goes up by one and the cell is marked
	 * fulfilled, whether or not a repository exists to record the URL.
	 */
	@Override
	public void onMediaPlayed(MediaCell cel, UrlModel video) {
		if (repository != null) {
			repository.addUrlModel(video);
		}
		cel.setPlayCount(cel.getPlayCount() + 1);
		cel.setFulfilled(true);
	}

	/**
	 * Throws IllegalStateException when no REST client is available. The downloaded result map is
	 * discarded and status codes are ignored; only success or failure reaches the callback.
	 */
	@Override
	public void loadDocument(UrlModel url, String layoutId, LoadCallback callback) {
		if (restClient == null) {
			throw new IllegalStateException("REST client not available");
		}
		restClient.downloadFile(url, new ResultCallback<Map<String, String>>() {
			@Override
			public void onSuccess(Map<String, String> map) {
				callback.onSuccess();
			}

			@Override
			public void onFailure(Exception e) {
				callback.onError(e);
			}

			@Override
			public void onStatusCode(int statusCode) {
			}
		}, layoutId);
	}

	/**
	 * The tap is tracked before the action check, so it is counted even when the cell has no
	 * action. Example: rating 4 becomes one IntegerParamValue holding 4L under the cell's rating
	 * field id.
	 */
	@Override
	public void onRatingSelected(RatingCell ratingCell, int rating) {
		ActionModel actionModel = ratingCell.getAction();
		String fieldId = ratingCell.getRatingFieldId();
		trackRatingTap(ratingCell);
		if (actionModel == null) {
			return;
		}
		IntegerParamValue paramValue = new IntegerParamValue(fieldId, (long)rating);
		List<ParamValue<?>> paramValueList = new ArrayList<>(1);
		paramValueList.add(paramValue);
		performActionWithParams(actionModel, paramValueList);
	}

	@Override
	public void onRedirectionConfirmed(String table, String field) {
		AppseeAnalyticsTracker tracker = analyticsProvider.get();
		if (tracker != null) {
			tracker.trackActionConfirmation(table, field);
		}
	}

	/**
	 * Only redirection actions are handled, and a missing redirection or write-back action stops
	 * here. Delete sends the attachment id and asks for confirmation in a dialog. Edit stores a
	 * pending request and opens a text field prefilled with the current name; the new name comes
	 * back through onValueUpdated. Any other action does nothing further.
	 */
	@Override
	public void onAttachmentAction(ActionModel actionModel, AttachmentAdapter.AttachmentAction action, Bundle extras) {
		if (ActionType.REDIRECTION != actionModel.getType()) {
			return;
		}

		Redirection redirection = ((RedirectionActionModel) actionModel).getRedirection();
		if (redirection == null) {
			return;
		}

		ActionManager.WriteBackAction writeBackAction = getViewModel().getActionManager().createWriteBackAction(redirection, null, null);
		if (writeBackAction == null) {
			return;
		}

		if (AttachmentAdapter.AttachmentAction.DELETE_ATTACHMENT == action) {
			ParamValue<?> attachmentIdValue = new StringParamValue(extras.getString("ATTACHMENT_FIELD_ID"),
					extras.getString("ATTACHMENT_ID"));
			writeBackAction.setParams(Collections.singletonList(attachmentIdValue));
			ActionConfirmationAttachment.showAttachmentConfirmation(
					getChildFragmentManager(),
					writeBackAction,
					getString(R.string.title_dialog_delete),
					redirection.getConformationText(),
					redirection.getConfirmLabel(),
					redirection.getCancelLabel(),
					R.style.BasicErrorDialog
			);
		}

		if (AttachmentAdapter.AttachmentAction.EDIT_ATTACHMENT == action) {
			// Saved in the view model so that onValueUpdated can find the pending edit once the
			// dialog returns.
			WriteBackRequest request = new WriteBackRequest(writeBackAction, extras);
			viewModel.setWriteBackRequest(request);

			ModalTextFieldFragment.newInstance(
					extras.getString("ATTACHMENT_FIELD_ID"),
					getString(R.string.edit_name),
					null,
					extras.getString("ATTACHMENT_NAME"),
					true,
					true)
			.show(getChildFragmentManager(), "ModalTextField");
		}
	}

	/**
	 * Acts only when an edit request is pending. The request is cleared before it is used, so a
	 * later value does not send the same rename twice.
	 */
	@Override
	public void onValueUpdated(ParamValue value) {
		super.onValueUpdated(value);

		WriteBackRequest request = viewModel.getWriteBackRequest();
		if (request == null) {
			return;
		}

		viewModel.setWriteBackRequest(null);
		// A non-string value yields an empty name. Example: the name "report" with an extension
		// extra of ".pdf" gives "report.pdf" in the file name field.
		String attachmentName = value.getType() == ParamValueType.STRING ? ((StringParamValue)value).getString() : "";

		Bundle extras = request.getExtras();
		ParamValueListBuilder builder = new ParamValueListBuilder();
		builder.addString(extras.getString("ATTACHMENT_FIELD_ID"),
				extras.getString("ATTACHMENT_ID"));
		builder.addString(extras.getString("FILE_NAME_FIELD_ID"),
				attachmentName + extras.getString("ATTACHMENT_EXTENSION"));

		List<ParamValue<?>> params = builder.build();
		ActionManager.WriteBackAction writeBackAction = request.getWriteBackAction();
		writeBackAction.setParams(params);
		onActionConfirmed(writeBackAction);
	}

	/**
	 * Only image media opens a preview; other media types are ignored here.
	 */
	@Override
	public void onMediaClicked(MediaModel media) {
		if (media.getType() == MediaModel.Type.IMAGE) {
			openImagePreview(media.getUrl());
		}
	}

	/**
	 * The view model is keyed by the class's simple name within this fragment's scope. fetchCells
	 * and loadIfOnline run only when there is no saved state, so recreation relies on the retained
	 * view model instead of fetching again.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		viewModel = new ViewModelProvider(this, viewModelFactory).get(CellsFragment.class.getSimpleName(), DocumentCellViewModel.class);
		if (null == savedInstanceState) {
			fetchCells();
			loadIfOnline();
		}
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater,
							 ViewGroup parent,
							 Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_cells, parent, false);
		// Exposes the view model to the layout, and the lifecycle owner lets its live-data
		// bindings update.
		binding.setCell(viewModel);
		binding.setLifecycleOwner(this);

		// The footer is attached before observation starts, so the first template shown already
		// has a container to go into.
		setupFooter();
		// Live data delivers values only once the view lifecycle is started, which is after
		// onViewCreated has created the adapter that onTemplateModelChanged uses.
		observeTemplate();
		if(headerProvider.get() != null){
			binding.titleView.setText(headerProvider.get().getHeader());
		}

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupRecyclerView();
	}

	/**
	 * Does nothing for cells without an action. Phone actions open the number options dialog and
	 * stop there, skipping performAction. After a link action on a text cell, the click count goes
	 * up, the cell is marked fulfilled, and the link URL is recorded when a repository exists.
	 */
	@Override
	public void onCellSelected(final Cell cell) {
		ActionModel model = cell.getAction();
		if (model == null) return;

		final AppseeAnalyticsTracker tracker = analyticsProvider.get();
		if (tracker != null) {
			HashMap<String, String> map = new HashMap<>();
			// If the action type's string is "LOCATION", capitalize turns it into "Location",
			// which the switch below matches.
			String buttonType = capitalize(model.getType().toString());
			// Location and phone actions are reported under their button labels
			String value = null;
			switch (buttonType) {
				case "Location":
					value = "Address";
					break;
				case "Phone":
					value = "Call";
					break;
			}
			map.put(AppseeAnalyticsTracker.AppseeKey.BUTTON_TYPE.getKeyString(), value != null ? value : buttonType);
			map.put(AppseeAnalyticsTracker.AppseeKey.APPLET_NAME.getKeyString(), tracker.getAppletName());
			tracker.addEvent(AppseeAnalyticsTracker.AppseeEvent.FIELD_ACTION.getEventString(), map);
		}


		if (ActionType.PHONE == model.getType()) {
			PhoneNumberOptionsFragment.newInstance(((PhoneActionModel) model).getPhone())
					.show(getChildFragmentManager(), PhoneNumberOptionsFragment.TAG);
			return;
		}

		performAction(model);

		if (model.getType() == ActionType.LINK && cell instanceof TextCell) {
			TextCell textCell = (TextCell) cell;
			textCell.setClickCount(textCell.getClickCount() + 1);
			textCell.setFulfilled(true);

			if (model instanceof LinkActionModel && repository != null) {
				Link link = ((LinkActionModel)model).getLink();
				if (link != null) {
					repository.addUrlModel(link.getUrl());
				}
			}
		}
	}

	/**
	 * isEmbedded always returns true in this class, so back navigation is always allowed.
	 */
	@Override
	public boolean canNavigateBack() {
		return isEmbedded();
	}

	/**
	 * This fragment provides no upload URL.
	 */
	@Override
	public UrlModel createUploadUrl(String layout) {
		return null;
	}

	/**
	 * Returns true no matter what setEmbedded stored.
	 */
	@Override
	protected boolean isEmbedded() {
		return true;
	}

	/**
	 * Dialing logs a call event first; any other option builds an SMS intent. If building the
	 * intent throws the blocked exception, a toast is shown and nothing is launched. The chooser
	 * opens only when some activity can handle the intent; otherwise an error toast is shown.
	 */
	@Override
	public void onOptionSelected(PhoneNumberOptionsFragment.OptionType optionType, Phone phone) {
		Context context = Objects.requireNonNull(getContext(), "Fragment without Context");

		final Intent intent;

		try {
			if (PhoneNumberOptionsFragment.OptionType.DIAL_NUMBER == optionType) {
				logCallEvent();
				intent = intentFactory.createDialIntent(phone);
			} else {
				intent = intentFactory.createSmsIntent(phone);
			}
		} catch (IntentFactory.MAMBlockedException ex) {
			Toast.makeText(context, R.string.data_leakage_prevented, Toast.LENGTH_LONG).show();
			return;
		}

		if (intent.resolveActivity(context.getPackageManager()) != null) {
			context.startActivity(
					Intent.createChooser(intent,
							context.getString(R.string.chooser_title_universal)));
		} else {
			Toast.makeText(context, R.string.err_no_app_for_action, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * A null action from the footer is ignored.
	 */
	@Override
	public void onActionClicked(ActionModel actionModel) {
		if (actionModel != null)
			performAction(actionModel);
	}
}
