/*
 * Builds the generated binding object for one of this module's layouts when the data binding
 * runtime asks this DataBinderMapper. getDataBinder looks the platform layout id up in layoutIds
 * to get a dense internal id from 1 to 294. It then uses (id - 1) / 50 to pick one of six range
 * methods, where the root view's tag string decides which binding class to construct. getLayoutId
 * maps a tag string back to the platform layout id through LayoutTagLookup, and
 * convertBrIdToString reads names from BindingVariableNames. All three tables are static, filled
 * once in static initializers, and never written afterwards.
 */
package com.zennetec.mobilesky;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.databinding.CartIconBinding;
import com.zennetec.mobilesky.databinding.ActivityAddWorkNotesBinding;
import com.zennetec.mobilesky.databinding.FrameLayoutBinding;
import com.zennetec.mobilesky.databinding.ActivityAppseePreferencesBinding;
import com.zennetec.mobilesky.databinding.AnalyticsToolbarBinding;
import com.zennetec.mobilesky.databinding.ActivityDebugDrawerHistoryBinding;
import com.zennetec.mobilesky.databinding.ActivityDebugDrawerTraceBinding;
import com.zennetec.mobilesky.databinding.ActivityEnvironmentEditBindingImpl;
import com.zennetec.mobilesky.databinding.ActivityEnvironmentsBindingImpl;
import com.zennetec.mobilesky.databinding.ActivityFilterBindingImpl;
import com.zennetec.mobilesky.databinding.ActivityGeolocationSettingsBinding;
import com.zennetec.mobilesky.databinding.ActivityImageUploadBindingImpl;
import com.zennetec.mobilesky.databinding.ActivityLegalDisclosuresBinding;
import com.zennetec.mobilesky.databinding.ActivityLockScreenBinding;
import com.zennetec.mobilesky.databinding.FilterDialogBinding;
import com.zennetec.mobilesky.databinding.ActivityMultiselectBinding;
import com.zennetec.mobilesky.databinding.ActivityParamQrScannerBindingImpl;
import com.zennetec.mobilesky.databinding.ActivityParameterBinding;
import com.zennetec.mobilesky.databinding.ActivityParamsBindingImpl;
import com.zennetec.mobilesky.databinding.ActivityPdfViewBindingImpl;
import com.zennetec.mobilesky.databinding.ActivityPinAuthLandBinding;
import com.zennetec.mobilesky.databinding.ActivityPinAuthBinding;
import com.zennetec.mobilesky.databinding.PinLayoutBinding;
import com.zennetec.mobilesky.databinding.ActivityPinCreateBinding;
import com.zennetec.mobilesky.databinding.PreviewMediaBinding;
import com.zennetec.mobilesky.databinding.ActivityPushNotificationRouterBinding;
import com.zennetec.mobilesky.databinding.ActivitySecuritySettingsBinding;
import com.zennetec.mobilesky.databinding.ActivitySingleTabBindingImpl;
import com.zennetec.mobilesky.databinding.ActivityStackTraceBinding;
import com.zennetec.mobilesky.databinding.ActivityTabBarBinding;
import com.zennetec.mobilesky.databinding.ActivityWebviewBinding;
import com.zennetec.mobilesky.databinding.AttachmentItemFileBinding;
import com.zennetec.mobilesky.databinding.AttachmentItemImageBinding;
import com.zennetec.mobilesky.databinding.AttachmentItemVideoBinding;
import com.zennetec.mobilesky.databinding.CellAttachmentBinding;
import com.zennetec.mobilesky.databinding.CellBooleanBinding;
import com.zennetec.mobilesky.databinding.ChecklistCellBinding;
import com.zennetec.mobilesky.databinding.ImageCellBinding;
import com.zennetec.mobilesky.databinding.CellLocationBinding;
import com.zennetec.mobilesky.databinding.CellMediaHtmlBinding;
import com.zennetec.mobilesky.databinding.CellMediaImageBinding;
import com.zennetec.mobilesky.databinding.CellMediaPdfBinding;
import com.zennetec.mobilesky.databinding.CellMediaVideoBinding;
import com.zennetec.mobilesky.databinding.CellRatingBinding;
import com.zennetec.mobilesky.databinding.OfflineCloudCellBinding;
import com.zennetec.mobilesky.databinding.CellWorkflowBinding;
import com.zennetec.mobilesky.databinding.ChartCategoryFilterLandBinding;
import com.zennetec.mobilesky.databinding.ChartCategoryFilterBindingImpl;
import com.zennetec.mobilesky.databinding.CheckboxItemBinding;
import com.zennetec.mobilesky.databinding.DebugDrawerTraceTitleLabelValueLayoutBinding;
import com.zennetec.mobilesky.databinding.DebugDrawerTransactionDetailAttributeLayoutBinding;
import com.zennetec.mobilesky.databinding.DebugDrawerTransactionDetailHeaderLayoutBinding;
import com.zennetec.mobilesky.databinding.ColorLabelBinding;
import com.zennetec.mobilesky.databinding.DialogAcknowledgementBottomSheetBinding;
import com.zennetec.mobilesky.databinding.DialogCredentialsBottomSheetBinding;
import com.zennetec.mobilesky.databinding.DialogDateTimePickerLandBinding;
import com.zennetec.mobilesky.databinding.DateTimePickerBinding;
import com.zennetec.mobilesky.databinding.DialogFavoriteTitleBottomSheetBindingImpl;
import com.zennetec.mobilesky.databinding.DialogFragmentDetailedErrorBinding;
import com.zennetec.mobilesky.databinding.DialogItemDescriptionBindingImpl;
import com.zennetec.mobilesky.databinding.DialogItemDescriptionLandBinding;
import com.zennetec.mobilesky.databinding.DialogMapClusterBindingImpl;
import com.zennetec.mobilesky.databinding.DialogModalTextFieldBinding;
import com.zennetec.mobilesky.databinding.DialogNameSignatureBottomSheetBinding;
import com.zennetec.mobilesky.databinding.DialogProgressBinding;
import com.zennetec.mobilesky.databinding.DialogSignBottomSheetBinding;
import com.zennetec.mobilesky.databinding.DialogSignBottomSheetLandBinding;
import com.zennetec.mobilesky.databinding.DialogUploadBinding;
import com.zennetec.mobilesky.databinding.DountFilterCategoriesBinding;
import com.zennetec.mobilesky.databinding.DownloadDataProgressBinding;
import com.zennetec.mobilesky.databinding.DownloadProgressBindingImpl;
import com.zennetec.mobilesky.databinding.DragRankingItemBinding;
import com.zennetec.mobilesky.databinding.EmbeddedTabBinding;
import com.zennetec.mobilesky.databinding.EmptySearchResultBindingImpl;
import com.zennetec.mobilesky.databinding.EnableNotificationsSwitchBinding;
import com.zennetec.mobilesky.databinding.FooterButtonBindingImpl;
import com.zennetec.mobilesky.databinding.FragmentActionsBottomSheetDialogBindingImpl;
import com.zennetec.mobilesky.databinding.ActivityStreamDetailBinding;
import com.zennetec.mobilesky.databinding.RecyclerToolbarBinding;
import com.zennetec.mobilesky.databinding.FragmentAlpBinding;
import com.zennetec.mobilesky.databinding.FragmentAppListBinding;
import com.zennetec.mobilesky.databinding.AppseeSettingsBinding;
import com.zennetec.mobilesky.databinding.FragmentAppseeToolbarBinding;
import com.zennetec.mobilesky.databinding.FragmentAttachmentOptionsBinding;
import com.zennetec.mobilesky.databinding.FragmentCabrilloBinding;
import com.zennetec.mobilesky.databinding.FilterSheetBinding;
import com.zennetec.mobilesky.databinding.FragmentCalendarTemplateBinding;
import com.zennetec.mobilesky.databinding.FragmentCalendarTemplateLandBinding;
import com.zennetec.mobilesky.databinding.DocumentCellBinding;
import com.zennetec.mobilesky.databinding.ChartViewerBinding;
import com.zennetec.mobilesky.databinding.FragmentChartTemplateBindingImpl;
import com.zennetec.mobilesky.databinding.FragmentDebugDrawerExpandedTraceBinding;
import com.zennetec.mobilesky.databinding.DebugDrawerDetailBinding;
import com.zennetec.mobilesky.databinding.FragmentDocumentBinding;
import com.zennetec.mobilesky.databinding.FragmentDocumentDummyBinding;
import com.zennetec.mobilesky.databinding.DocumentsListBinding;
import com.zennetec.mobilesky.databinding.FragmentDurationPickerBinding;
import com.zennetec.mobilesky.databinding.FragmentDurationPickerLandBinding;
import com.zennetec.mobilesky.databinding.FragmentEnvironmentAddBinding;
import com.zennetec.mobilesky.databinding.FragmentEnvironmentOptionsBinding;
import com.zennetec.mobilesky.databinding.FragmentEnvironmentsListBinding;
import com.zennetec.mobilesky.databinding.FragmentFavoritesBindingImpl;
import com.zennetec.mobilesky.databinding.FragmentFilterBinding;
import com.zennetec.mobilesky.databinding.FragmentFilterListBindingImpl;
import com.zennetec.mobilesky.databinding.ParameterFilterReferenceBinding;
import com.zennetec.mobilesky.databinding.FragmentFilterValueBinding;
import com.zennetec.mobilesky.databinding.FragmentFilterValueListBinding;
import com.zennetec.mobilesky.databinding.ToolbarBannerRecyclerBinding;
import com.zennetec.mobilesky.databinding.DocumentsBindingImpl;
import com.zennetec.mobilesky.databinding.GlobalSearchBindingImpl;
import com.zennetec.mobilesky.databinding.FragmentGlobalSearchAutoCompleteBindingImpl;
import com.zennetec.mobilesky.databinding.SearchResultsBinding;
import com.zennetec.mobilesky.databinding.FragmentGlobalSearchSeeAllBinding;
import com.zennetec.mobilesky.databinding.FragmentGlobalSearchSuggestionsBinding;
import com.zennetec.mobilesky.databinding.FragmentImagePickerOptionsBinding;
import com.zennetec.mobilesky.databinding.ImpersonateListBinding;
import com.zennetec.mobilesky.databinding.FragmentImpersonateMenuBinding;
import com.zennetec.mobilesky.databinding.DocumentTemplatesBindingImpl;
import com.zennetec.mobilesky.databinding.TemplateListBinding;
import com.zennetec.mobilesky.databinding.MapTemplateBindingImpl;
import com.zennetec.mobilesky.databinding.FragmentMaterialDatePickerBinding;
import com.zennetec.mobilesky.databinding.FragmentMaterialDatePickerLandBinding;
import com.zennetec.mobilesky.databinding.TimePickerDialogBindingImpl;
import com.zennetec.mobilesky.databinding.FragmentMaterialTimePickerLandBinding;
import com.zennetec.mobilesky.databinding.BannerListBinding;
import com.zennetec.mobilesky.databinding.NotificationsBinding;
import com.zennetec.mobilesky.databinding.OfflineCacheSettingsBinding;
import com.zennetec.mobilesky.databinding.FragmentOutboxBinding;
import com.zennetec.mobilesky.databinding.FragmentParamInputEditTextBinding;
import com.zennetec.mobilesky.databinding.ParamInputListBinding;
import com.zennetec.mobilesky.databinding.FragmentParamInputSearchListBindingImpl;
import com.zennetec.mobilesky.databinding.FragmentParamInputSignatureLandBinding;
import com.zennetec.mobilesky.databinding.SignatureBindingImpl;
import com.zennetec.mobilesky.databinding.FileListBinding;
import com.zennetec.mobilesky.databinding.ParameterModalBinding;
import com.zennetec.mobilesky.databinding.FragmentParameterRankingModalBinding;
import com.zennetec.mobilesky.databinding.ReferenceListModalBinding;
import com.zennetec.mobilesky.databinding.FragmentParameterStringModalBindingImpl;
import com.zennetec.mobilesky.databinding.ParameterTemplateBinding;
import com.zennetec.mobilesky.databinding.FragmentParamsBindingImpl;
import com.zennetec.mobilesky.databinding.FragmentParamsMultiEntryBindingImpl;
import com.zennetec.mobilesky.databinding.FragmentParamsMultiEntryReviewBindingImpl;
import com.zennetec.mobilesky.databinding.FragmentPhoneNumberOptionsBinding;
import com.zennetec.mobilesky.databinding.FragmentPushNotificationsListBinding;
import com.zennetec.mobilesky.databinding.FragmentQrScannerBinding;
import com.zennetec.mobilesky.databinding.QuickActionsBinding;
import com.zennetec.mobilesky.databinding.RedirectionBinding;
import com.zennetec.mobilesky.databinding.RedirectionListBinding;
import com.zennetec.mobilesky.databinding.FragmentReportBinding;
import com.zennetec.mobilesky.databinding.DocumentTemplateSearchBinding;
import com.zennetec.mobilesky.databinding.FragmentServerFilterBindingImpl;
import com.zennetec.mobilesky.databinding.SettingsNavigationBinding;
import com.zennetec.mobilesky.databinding.CrashNavigationBinding;
import com.zennetec.mobilesky.databinding.FragmentSettingsLegalBindingImpl;
import com.zennetec.mobilesky.databinding.FragmentSettingsNotificationsBindingImpl;
import com.zennetec.mobilesky.databinding.FragmentSettingsPreferencesBinding;
import com.zennetec.mobilesky.databinding.FragmentSgvMockBinding;
import com.zennetec.mobilesky.databinding.FragmentSgvMockListBinding;
import com.zennetec.mobilesky.databinding.UnavailableOfflineBinding;
import com.zennetec.mobilesky.databinding.UrlTemplateBinding;
import com.zennetec.mobilesky.databinding.GridItemBindingImpl;
import com.zennetec.mobilesky.databinding.ScoreCardBindingImpl;
import com.zennetec.mobilesky.databinding.HeaderLayoutPaScoreBindingImpl;
import com.zennetec.mobilesky.databinding.HeaderLayoutTimeSeriesBindingImpl;
import com.zennetec.mobilesky.databinding.HeaderLayoutTimeSeriesLandBinding;
import com.zennetec.mobilesky.databinding.HomepageHeaderBinding;
import com.zennetec.mobilesky.databinding.CollapsingUserHeaderBindingImpl;
import com.zennetec.mobilesky.databinding.AttachmentThumbnailBinding;
import com.zennetec.mobilesky.databinding.ImageRecognitionModalFragmentBindingImpl;
import com.zennetec.mobilesky.databinding.ItemApplicationBinding;
import com.zennetec.mobilesky.databinding.ItemChecklistBinding;
import com.zennetec.mobilesky.databinding.ItemEnvironmentAddBinding;
import com.zennetec.mobilesky.databinding.EnvironmentItemBindingImpl;
import com.zennetec.mobilesky.databinding.PredefinedEnvironmentItemBindingImpl;
import com.zennetec.mobilesky.databinding.NameHeaderBinding;
import com.zennetec.mobilesky.databinding.TextBindingImpl;
import com.zennetec.mobilesky.databinding.IconLabelBinding;
import com.zennetec.mobilesky.databinding.ItemMapCardFixedBinding;
import com.zennetec.mobilesky.databinding.SgvItemBinding;
import com.zennetec.mobilesky.databinding.ParameterAttachmentBindingImpl;
import com.zennetec.mobilesky.databinding.AttachedFileItemBindingImpl;
import com.zennetec.mobilesky.databinding.ItemParameterBooleanBindingImpl;
import com.zennetec.mobilesky.databinding.ItemParameterChoiceBindingImpl;
import com.zennetec.mobilesky.databinding.ItemParameterChoicePagingBinding;
import com.zennetec.mobilesky.databinding.ItemParameterDateBindingImpl;
import com.zennetec.mobilesky.databinding.ParameterInputItemBinding;
import com.zennetec.mobilesky.databinding.ParameterRankingModalBindingImpl;
import com.zennetec.mobilesky.databinding.RankingBinding;
import com.zennetec.mobilesky.databinding.ParameterInputBindingImpl;
import com.zennetec.mobilesky.databinding.InputDescriptionBinding;
import com.zennetec.mobilesky.databinding.ItemParameterReferenceListModalOpenerBindingImpl;
import com.zennetec.mobilesky.databinding.ParameterSignatureItemBindingImpl;
import com.zennetec.mobilesky.databinding.ParameterStringBindingImpl;
import com.zennetec.mobilesky.databinding.ItemPdfBinding;
import com.zennetec.mobilesky.databinding.ItemQuickActionBinding;
import com.zennetec.mobilesky.databinding.ItemReportBindingImpl;
import com.zennetec.mobilesky.databinding.ItemSegmentLayoutBinding;
import com.zennetec.mobilesky.databinding.ItemViewMoreButtonBinding;
import com.zennetec.mobilesky.databinding.AlpTitleSeeAllBindingImpl;
import com.zennetec.mobilesky.databinding.CalendarHeaderBinding;
import com.zennetec.mobilesky.databinding.LayoutEditTitleBinding;
import com.zennetec.mobilesky.databinding.LayoutFilterCategoriesBindingImpl;
import com.zennetec.mobilesky.databinding.LabelBinding;
import com.zennetec.mobilesky.databinding.DescriptionBinding;
import com.zennetec.mobilesky.databinding.ParticipantBindingImpl;
import com.zennetec.mobilesky.databinding.LayoutTitleSeeAllBinding;
import com.zennetec.mobilesky.databinding.CornerOfflineCloudBinding;
import com.zennetec.mobilesky.databinding.ParameterMultiSelectReferenceListDisplayValueItemBindingImpl;
import com.zennetec.mobilesky.databinding.ParameterMultiSelectReferenceListItemBindingImpl;
import com.zennetec.mobilesky.databinding.ParameterSingleSelectReferenceListItemBinding;
import com.zennetec.mobilesky.databinding.PinKeyboardBindingImpl;
import com.zennetec.mobilesky.databinding.ProgressOverlayBinding;
import com.zennetec.mobilesky.databinding.ThemedRadioBinding;
import com.zennetec.mobilesky.databinding.ActivityAttachmentBindingImpl;
import com.zennetec.mobilesky.databinding.ImageAttachmentActivityBindingImpl;
import com.zennetec.mobilesky.databinding.AttachmentActivityBindingImpl;
import com.zennetec.mobilesky.databinding.ActivityItemBinding;
import com.zennetec.mobilesky.databinding.NoteActivityBindingImpl;
import com.zennetec.mobilesky.databinding.ActivityStreamBindingImpl;
import com.zennetec.mobilesky.databinding.ActivityStreamTextBinding;
import com.zennetec.mobilesky.databinding.RowActivityStreamTitleBinding;
import com.zennetec.mobilesky.databinding.RowAlertHeaderBinding;
import com.zennetec.mobilesky.databinding.RowAlertItemBinding;
import com.zennetec.mobilesky.databinding.RowAlpCarouselSectionBinding;
import com.zennetec.mobilesky.databinding.ChartsSectionBinding;
import com.zennetec.mobilesky.databinding.RowAlpListChartSectionLargeBinding;
import com.zennetec.mobilesky.databinding.RowAlpListMediaSectionBinding;
import com.zennetec.mobilesky.databinding.SectionItemBindingImpl;
import com.zennetec.mobilesky.databinding.ShimmerBindingImpl;
import com.zennetec.mobilesky.databinding.BoxFilterBindingImpl;
import com.zennetec.mobilesky.databinding.CategoryTitleBinding;
import com.zennetec.mobilesky.databinding.RowCellFilterBinding;
import com.zennetec.mobilesky.databinding.RowChartBarLargeBinding;
import com.zennetec.mobilesky.databinding.RowChartBarBinding;
import com.zennetec.mobilesky.databinding.BarChartCardBinding;
import com.zennetec.mobilesky.databinding.RowChartDountBinding;
import com.zennetec.mobilesky.databinding.RowChartDountLandBinding;
import com.zennetec.mobilesky.databinding.RowChartDountLargeBinding;
import com.zennetec.mobilesky.databinding.RowChartLegendBindingImpl;
import com.zennetec.mobilesky.databinding.RowChartLineBinding;
import com.zennetec.mobilesky.databinding.LineChartCardBinding;
import com.zennetec.mobilesky.databinding.RowChartLineSw540dpBinding;
import com.zennetec.mobilesky.databinding.RowChartPaBinding;
import com.zennetec.mobilesky.databinding.RowChartPaHorizontalBinding;
import com.zennetec.mobilesky.databinding.RowDateFilterBinding;
import com.zennetec.mobilesky.databinding.TextPairBinding;
import com.zennetec.mobilesky.databinding.DebugDrawerTraceBinding;
import com.zennetec.mobilesky.databinding.RowDurationFilterBinding;
import com.zennetec.mobilesky.databinding.RowFavoriteBinding;
import com.zennetec.mobilesky.databinding.RowFieldChangeBinding;
import com.zennetec.mobilesky.databinding.RowFilterValueBindingImpl;
import com.zennetec.mobilesky.databinding.RowGlobalSearchAutoCompleteHeaderBindingImpl;
import com.zennetec.mobilesky.databinding.RowGlobalSearchAutoCompleteTermBindingImpl;
import com.zennetec.mobilesky.databinding.RowGlobalSearchResultsBindingImpl;
import com.zennetec.mobilesky.databinding.RowGlobalSearchSuggestionBindingImpl;
import com.zennetec.mobilesky.databinding.RowGridHeaderBinding;
import com.zennetec.mobilesky.databinding.RowGridImageCellBinding;
import com.zennetec.mobilesky.databinding.RowGridTextCellBinding;
import com.zennetec.mobilesky.databinding.RowHomepageCardBinding;
import com.zennetec.mobilesky.databinding.RowHomepageItemHorizontalBinding;
import com.zennetec.mobilesky.databinding.RowHomepageSectionBinding;
import com.zennetec.mobilesky.databinding.RowIconVerticalSectionBinding;
import com.zennetec.mobilesky.databinding.RowListFilterBinding;
import com.zennetec.mobilesky.databinding.RowMentionItemBinding;
import com.zennetec.mobilesky.databinding.RowMultiEntryReviewBinding;
import com.zennetec.mobilesky.databinding.RowMultiEntryReviewParamValueItemBinding;
import com.zennetec.mobilesky.databinding.RowMultiselectBinding;
import com.zennetec.mobilesky.databinding.RowOutboxActionBinding;
import com.zennetec.mobilesky.databinding.RowPaginationLockedBinding;
import com.zennetec.mobilesky.databinding.RowParamBooleanBinding;
import com.zennetec.mobilesky.databinding.RowParamDateBinding;
import com.zennetec.mobilesky.databinding.ParamBinding;
import com.zennetec.mobilesky.databinding.RowParamListBinding;
import com.zennetec.mobilesky.databinding.RowParamListMultipleChoiceBinding;
import com.zennetec.mobilesky.databinding.RowParamListSingleChoiceBinding;
import com.zennetec.mobilesky.databinding.RowParamMultiEntryBinding;
import com.zennetec.mobilesky.databinding.RowParamQrCodeBinding;
import com.zennetec.mobilesky.databinding.RowParamSignatureBinding;
import com.zennetec.mobilesky.databinding.RowParamTextBinding;
import com.zennetec.mobilesky.databinding.RowParamTextInlineBinding;
import com.zennetec.mobilesky.databinding.RowPreferenceSwitchBinding;
import com.zennetec.mobilesky.databinding.RowPushNotificationBinding;
import com.zennetec.mobilesky.databinding.RowRedirectionListBinding;
import com.zennetec.mobilesky.databinding.RowSearchTemplateFooterBinding;
import com.zennetec.mobilesky.databinding.AlpIconBinding;
import com.zennetec.mobilesky.databinding.RowServerFilterBinding;
import com.zennetec.mobilesky.databinding.RowSgvCardMockBinding;
import com.zennetec.mobilesky.databinding.RowSgvHeaderBinding;
import com.zennetec.mobilesky.databinding.RowSgvItemBinding;
import com.zennetec.mobilesky.databinding.RowSgvItemLandBinding;
import com.zennetec.mobilesky.databinding.RowSgvLoaderBinding;
import com.zennetec.mobilesky.databinding.RowSingleScoreHorizontalReportBinding;
import com.zennetec.mobilesky.databinding.RowSingleScoreReportBinding;
import com.zennetec.mobilesky.databinding.RowSliderFilterBinding;
import com.zennetec.mobilesky.databinding.IconTitleArrowBinding;
import com.zennetec.mobilesky.databinding.TextFilterBinding;
import com.zennetec.mobilesky.databinding.RowUnknownTypeBinding;
import com.zennetec.mobilesky.databinding.RowWorkflowBindingImpl;
import com.zennetec.mobilesky.databinding.ThemeBindingImpl;
import com.zennetec.mobilesky.databinding.ToolbarActionBindingImpl;
import com.zennetec.mobilesky.databinding.ToolbarFavoritesScreenBinding;
import com.zennetec.mobilesky.databinding.ToolbarFlatWhiteBinding;
import com.zennetec.mobilesky.databinding.ToolbarParameterBindingImpl;
import com.zennetec.mobilesky.databinding.ToolbarParameterModalBinding;
import com.zennetec.mobilesky.databinding.ToolbarPostBinding;
import com.zennetec.mobilesky.databinding.ToolbarReferenceListBinding;
import com.zennetec.mobilesky.databinding.ToolbarSearchBinding;
import com.zennetec.mobilesky.databinding.ToolbarSimpleBindingImpl;
import com.zennetec.mobilesky.databinding.VideoUnavailableViewBinding;
import com.zennetec.mobilesky.databinding.ViewBottomSheetActionCellBinding;
import com.zennetec.mobilesky.databinding.ViewBottomSheetFormActionCellBinding;
import com.zennetec.mobilesky.databinding.DownloadFileBindingImpl;
import com.zennetec.mobilesky.databinding.ViewFilterModeBinding;
import com.zennetec.mobilesky.databinding.VideoPlayBinding;
import com.zennetec.mobilesky.databinding.ViewPreviewVideoBinding;
import com.zennetec.mobilesky.databinding.PlayButtonBinding;
import com.zennetec.requestor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each registered layout is keyed three ways, and the keys must line up. layoutIds is keyed by the
 * platform R.layout id, the switch cases by the dense internal id, and both the case tests and
 * LayoutTagLookup by a full tag string such as "layout/row_chart_bar_0". Adding a layout, or a
 * qualifier copy such as a layout-land file, means touching each place. A tag that no case tests
 * throws IllegalArgumentException, and a tag missing from LayoutTagLookup makes getLayoutId return
 * 0. The class has no instance fields, so any number of instances share the same tables.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {

  /**
   * Holds one entry per registered layout. The capacity 294 equals the number of put calls, so the
   * array never reallocates while the static block runs.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(294);

  static {
    // Internal ids run from 1 to 294 with no gaps or repeats, in the same order as the R.layout
    // names. A repeated value would send two layouts into one case, and the case's tag check would
    // then throw for one of them. A gap would make an id that no case handles, so it would return
    // null. Putting the same R.layout key twice would silently keep only the last value.
    layoutIds.put(R.layout.action_button_with_badge_layout, 1);
    layoutIds.put(R.layout.activity_add_work_notes, 2);
    // activity_alerts gets 3, which lands in bucket (3 - 1) / 50 = 0 and so in
    // createBindingsFor1To50. Its case builds FrameLayoutBinding rather than a class named after
    // the layout, so search for the internal id, not the layout name, to find where the class is
    // chosen.
    layoutIds.put(R.layout.activity_alerts, 3);
    layoutIds.put(R.layout.activity_appsee_preferences, 4);
    // activity_appsee_toolbar gets 5 and builds AnalyticsToolbarBinding. The similar
    // fragment_appsee_toolbar gets 77 and builds FragmentAppseeToolbarBinding. The two names sit
    // in different buckets, 0 and 1, so their cases live in different range methods.
    layoutIds.put(R.layout.activity_appsee_toolbar, 5);
    layoutIds.put(R.layout.activity_debug_drawer_history, 6);
    // activity_debug_drawer_trace gets 7 and builds ActivityDebugDrawerTraceBinding. The similarly
    // named DebugDrawerTraceBinding is built from row_debug_drawer_history at 226, in
    // createBindingsFor201To250, not from this layout.
    layoutIds.put(R.layout.activity_debug_drawer_trace, 7);
    layoutIds.put(R.layout.activity_environment_edit, 8);
    layoutIds.put(R.layout.activity_environments, 9);
    layoutIds.put(R.layout.activity_filter, 10);
    layoutIds.put(R.layout.activity_geolocation_settings, 11);
    layoutIds.put(R.layout.activity_image_upload, 12);
    layoutIds.put(R.layout.activity_legal_disclosures, 13);
    layoutIds.put(R.layout.activity_lock_screen, 14);
    // activity_mdt_filter_value gets 15, and its case constructs FilterDialogBinding. The layout
    // name and the class name share no word, so the internal id is the quickest way to find which
    // class this layout produces.
    layoutIds.put(R.layout.activity_mdt_filter_value, 15);
    layoutIds.put(R.layout.activity_multiselect, 16);
    layoutIds.put(R.layout.activity_param_qr_scanner, 17);
    layoutIds.put(R.layout.activity_parameter, 18);
    layoutIds.put(R.layout.activity_params, 19);
    layoutIds.put(R.layout.activity_pdf_view, 20);
    // activity_pin_auth has one internal id, 21, although two tags map to it.
    // "layout-land/activity_pin_auth_0" builds ActivityPinAuthLandBinding and
    // "layout/activity_pin_auth_0" builds ActivityPinAuthBinding. In this table a qualifier copy
    // never gets an id of its own: it shares the layout's id and differs only by the tag that the
    // case tests.
    layoutIds.put(R.layout.activity_pin_auth, 21);
    // activity_pin_create gets 22. Its landscape tag builds PinLayoutBinding and its default tag
    // builds ActivityPinCreateBinding, so the two resource copies of one layout produce classes
    // with unrelated names.
    layoutIds.put(R.layout.activity_pin_create, 22);
    // activity_preview_image gets 23 and builds PreviewMediaBinding. With (23 - 1) / 50 = 0 it
    // stays in the first range method, like every id up to 50.
    layoutIds.put(R.layout.activity_preview_image, 23);
    layoutIds.put(R.layout.activity_push_notification_router, 24);
    layoutIds.put(R.layout.activity_security_settings, 25);
    layoutIds.put(R.layout.activity_single_tab, 26);
    layoutIds.put(R.layout.activity_stack_trace, 27);
    layoutIds.put(R.layout.activity_tab_bar, 28);
    layoutIds.put(R.layout.activity_webview, 29);
    layoutIds.put(R.layout.attachment_item_file, 30);
    layoutIds.put(R.layout.attachment_item_image, 31);
    layoutIds.put(R.layout.attachment_item_video, 32);
    layoutIds.put(R.layout.cell_attachment, 33);
    layoutIds.put(R.layout.cell_boolean, 34);
    // cell_checklist (35) builds ChecklistCellBinding and cell_image (36) builds ImageCellBinding,
    // which reverse the word order of their layout names. Most of the cell_ layouts from 33 to 44
    // keep the order, for example cell_boolean building CellBooleanBinding.
    layoutIds.put(R.layout.cell_checklist, 35);
    layoutIds.put(R.layout.cell_image, 36);
    layoutIds.put(R.layout.cell_location, 37);
    layoutIds.put(R.layout.cell_media_html, 38);
    layoutIds.put(R.layout.cell_media_image, 39);
    layoutIds.put(R.layout.cell_media_pdf, 40);
    layoutIds.put(R.layout.cell_media_video, 41);
    layoutIds.put(R.layout.cell_rating, 42);
    // cell_text gets 43 and builds OfflineCloudCellBinding, a class name without "text" in it. The
    // case for 43 in createBindingsFor1To50 is the single place where this pairing is set.
    layoutIds.put(R.layout.cell_text, 43);
    layoutIds.put(R.layout.cell_workflow, 44);
    // chart_category_filter gets 45. In LayoutTagLookup both of its tag strings map back to
    // R.layout.chart_category_filter. So getLayoutId followed by getDataBinder resolves either
    // copy to id 45, and from there the tag alone chooses the class.
    layoutIds.put(R.layout.chart_category_filter, 45);
    layoutIds.put(R.layout.checkbox_item, 46);
    layoutIds.put(R.layout.debug_drawer_trace_title_label_value_layout, 47);
    layoutIds.put(R.layout.debug_drawer_transaction_detail_attribute_layout, 48);
    layoutIds.put(R.layout.debug_drawer_transaction_detail_header_layout, 49);
    // The legend layout gets 50, the last id in bucket 0, because (50 - 1) / 50 = 0. Its case
    // builds ColorLabelBinding. Any id added between here and 51 would break the one-to-one order
    // of ids.
    layoutIds.put(R.layout.debug_drawer_transaction_detail_legend_layout, 50);
    // dialog_acknowledgement_bottom_sheet gets 51, the first id of bucket 1: (51 - 1) / 50 = 1
    // routes it to createBindingsFor51To100. An id moved across such a boundary must have its case
    // moved to the other range method too, or getDataBinder returns null for it.
    layoutIds.put(R.layout.dialog_acknowledgement_bottom_sheet, 51);
    layoutIds.put(R.layout.dialog_credentials_bottom_sheet, 52);
    // dialog_date_time_picker gets 53. Its default tag builds DateTimePickerBinding and its
    // landscape tag builds DialogDateTimePickerLandBinding, both tested in the case for 53.
    layoutIds.put(R.layout.dialog_date_time_picker, 53);
    layoutIds.put(R.layout.dialog_favorite_title_bottom_sheet, 54);
    layoutIds.put(R.layout.dialog_fragment_detailed_error, 55);
    // dialog_item_description gets 56. Its case tests the default tag before the landscape one.
    // That order has no effect, because the two strings differ and only an exact match returns.
    layoutIds.put(R.layout.dialog_item_description, 56);
    layoutIds.put(R.layout.dialog_map_cluster, 57);
    layoutIds.put(R.layout.dialog_modal_text_field, 58);
    layoutIds.put(R.layout.dialog_name_signature_bottom_sheet, 59);
    layoutIds.put(R.layout.dialog_progress, 60);
    // dialog_sign_bottom_sheet gets 61 and accepts two tags, building DialogSignBottomSheetBinding
    // for "layout/" and DialogSignBottomSheetLandBinding for "layout-land/".
    layoutIds.put(R.layout.dialog_sign_bottom_sheet, 61);
    layoutIds.put(R.layout.dialog_upload, 62);
    // dount_category_filter gets 63 and builds DountFilterCategoriesBinding. The spelling "dount"
    // must match exactly in the R.layout name, in the tag string "layout/dount_category_filter_0"
    // and in LayoutTagLookup, since every comparison uses the whole string.
    layoutIds.put(R.layout.dount_category_filter, 63);
    layoutIds.put(R.layout.download_data_progress, 64);
    layoutIds.put(R.layout.download_progress, 65);
    layoutIds.put(R.layout.drag_ranking_item, 66);
    layoutIds.put(R.layout.embedded_tab, 67);
    layoutIds.put(R.layout.empty_search_result, 68);
    layoutIds.put(R.layout.enable_notifications_switch, 69);
    layoutIds.put(R.layout.footer_button, 70);
    layoutIds.put(R.layout.fragment_actions_bottom_sheet_dialog, 71);
    // fragment_activity_stream gets 72 and builds ActivityStreamDetailBinding.
    // ActivityStreamBindingImpl comes from row_activity_stream_end at 205 instead, so the shorter
    // class name does not belong to this fragment layout.
    layoutIds.put(R.layout.fragment_activity_stream, 72);
    // fragment_alerts gets 73 and builds RecyclerToolbarBinding, while activity_alerts at 3 builds
    // FrameLayoutBinding. Neither class name mentions alerts.
    layoutIds.put(R.layout.fragment_alerts, 73);
    layoutIds.put(R.layout.fragment_alp, 74);
    layoutIds.put(R.layout.fragment_app_list, 75);
    // fragment_appsee_settings gets 76 and builds AppseeSettingsBinding. Compare
    // activity_appsee_preferences at 4, which builds ActivityAppseePreferencesBinding.
    layoutIds.put(R.layout.fragment_appsee_settings, 76);
    layoutIds.put(R.layout.fragment_appsee_toolbar, 77);
    layoutIds.put(R.layout.fragment_attachment_options, 78);
    layoutIds.put(R.layout.fragment_cabrillo, 79);
    // fragment_calendar_filter gets 80 and builds FilterSheetBinding. The next entry,
    // fragment_calendar_template at 81, is one of the layouts with both a default and a landscape
    // tag.
    layoutIds.put(R.layout.fragment_calendar_filter, 80);
    layoutIds.put(R.layout.fragment_calendar_template, 81);
    // fragment_cells (82) builds DocumentCellBinding, fragment_document_grid (88) builds
    // DocumentsListBinding and fragment_form_screen (100) builds DocumentsBindingImpl.
    // fragment_document (86) builds FragmentDocumentBinding, so several Document-named classes
    // come from layouts without "document" in their names.
    layoutIds.put(R.layout.fragment_cells, 82);
    // fragment_chart_template gets 83. Its landscape tag builds ChartViewerBinding and its default
    // tag builds FragmentChartTemplateBindingImpl, so the two copies yield different classes.
    layoutIds.put(R.layout.fragment_chart_template, 83);
    layoutIds.put(R.layout.fragment_debug_drawer_expanded_trace, 84);
    // fragment_debug_drawer_transaction_detail gets 85 and builds DebugDrawerDetailBinding. The
    // debug drawer layouts spread over ids 6, 7, 47 to 50, 84, 85, 225 and 226, across three
    // buckets.
    layoutIds.put(R.layout.fragment_debug_drawer_transaction_detail, 85);
    layoutIds.put(R.layout.fragment_document, 86);
    layoutIds.put(R.layout.fragment_document_dummy, 87);
    layoutIds.put(R.layout.fragment_document_grid, 88);
    layoutIds.put(R.layout.fragment_duration_picker, 89);
    layoutIds.put(R.layout.fragment_environment_add, 90);
    layoutIds.put(R.layout.fragment_environment_options, 91);
    layoutIds.put(R.layout.fragment_environments_list, 92);
    layoutIds.put(R.layout.fragment_favorites, 93);
    layoutIds.put(R.layout.fragment_filter, 94);
    layoutIds.put(R.layout.fragment_filter_list, 95);
    // fragment_filter_reference_list gets 96 and builds ParameterFilterReferenceBinding, the only
    // class in the 94 to 98 filter group whose name does not start with Fragment.
    layoutIds.put(R.layout.fragment_filter_reference_list, 96);
    layoutIds.put(R.layout.fragment_filter_value, 97);
    layoutIds.put(R.layout.fragment_filter_value_list, 98);
    // fragment_folders gets 99 and builds ToolbarBannerRecyclerBinding. With (99 - 1) / 50 = 1 it
    // still belongs to createBindingsFor51To100.
    layoutIds.put(R.layout.fragment_folders, 99);
    // fragment_form_screen gets 100, the last id of bucket 1, because (100 - 1) / 50 = 1 under
    // integer division. Its case builds DocumentsBindingImpl.
    layoutIds.put(R.layout.fragment_form_screen, 100);
    // fragment_global_search gets 101, the first id of bucket 2: (101 - 1) / 50 = 2, so its case
    // is in createBindingsFor101To150. It builds GlobalSearchBindingImpl.
    layoutIds.put(R.layout.fragment_global_search, 101);
    layoutIds.put(R.layout.fragment_global_search_auto_complete, 102);
    // fragment_global_search_results gets 103 and builds SearchResultsBinding. Its neighbours 102,
    // 104 and 105 keep the Fragment prefix in their class names.
    layoutIds.put(R.layout.fragment_global_search_results, 103);
    layoutIds.put(R.layout.fragment_global_search_see_all, 104);
    layoutIds.put(R.layout.fragment_global_search_suggestions, 105);
    layoutIds.put(R.layout.fragment_image_picker_options, 106);
    layoutIds.put(R.layout.fragment_impersonate_list_users, 107);
    layoutIds.put(R.layout.fragment_impersonate_menu, 108);
    // fragment_list_segment (109) builds DocumentTemplatesBindingImpl, fragment_list_template
    // (110) builds TemplateListBinding, and fragment_search_template (138) builds
    // DocumentTemplateSearchBinding.
    layoutIds.put(R.layout.fragment_list_segment, 109);
    layoutIds.put(R.layout.fragment_list_template, 110);
    // fragment_map_template gets 111 and builds MapTemplateBindingImpl.
    layoutIds.put(R.layout.fragment_map_template, 111);
    // fragment_material_date_picker gets 112 and takes two tags. The default builds
    // FragmentMaterialDatePickerBinding and "layout-land/" builds
    // FragmentMaterialDatePickerLandBinding.
    layoutIds.put(R.layout.fragment_material_date_picker, 112);
    layoutIds.put(R.layout.fragment_material_time_picker, 113);
    // fragment_more_tab gets 114 and builds BannerListBinding, and
    // fragment_notification_preferences at 115 builds NotificationsBinding.
    layoutIds.put(R.layout.fragment_more_tab, 114);
    layoutIds.put(R.layout.fragment_notification_preferences, 115);
    // fragment_offline_settings gets 116 and builds OfflineCacheSettingsBinding.
    layoutIds.put(R.layout.fragment_offline_settings, 116);
    layoutIds.put(R.layout.fragment_outbox, 117);
    layoutIds.put(R.layout.fragment_param_input_edit_text, 118);
    layoutIds.put(R.layout.fragment_param_input_list, 119);
    layoutIds.put(R.layout.fragment_param_input_search_list, 120);
    // fragment_param_input_signature gets 121. Its landscape tag builds
    // FragmentParamInputSignatureLandBinding and its default tag builds SignatureBindingImpl, so
    // only the landscape class carries the layout's name.
    layoutIds.put(R.layout.fragment_param_input_signature, 121);
    // fragment_parameter_attachment_modal (122) builds FileListBinding and
    // fragment_parameter_choice_modal (123) builds ParameterModalBinding.
    layoutIds.put(R.layout.fragment_parameter_attachment_modal, 122);
    layoutIds.put(R.layout.fragment_parameter_choice_modal, 123);
    layoutIds.put(R.layout.fragment_parameter_ranking_modal, 124);
    // fragment_parameter_reference_list_modal gets 125 and builds ReferenceListModalBinding, and
    // fragment_parameter_template at 127 builds ParameterTemplateBinding.
    layoutIds.put(R.layout.fragment_parameter_reference_list_modal, 125);
    layoutIds.put(R.layout.fragment_parameter_string_modal, 126);
    layoutIds.put(R.layout.fragment_parameter_template, 127);
    layoutIds.put(R.layout.fragment_params, 128);
    layoutIds.put(R.layout.fragment_params_multi_entry, 129);
    layoutIds.put(R.layout.fragment_params_multi_entry_review, 130);
    layoutIds.put(R.layout.fragment_phone_number_options, 131);
    layoutIds.put(R.layout.fragment_push_notifications_list, 132);
    layoutIds.put(R.layout.fragment_qr_scanner, 133);
    // fragment_quick_actions (134) builds QuickActionsBinding, and the redirection layouts at 135
    // and 136 build RedirectionBinding and RedirectionListBinding.
    layoutIds.put(R.layout.fragment_quick_actions, 134);
    layoutIds.put(R.layout.fragment_redirection, 135);
    layoutIds.put(R.layout.fragment_redirection_list, 136);
    layoutIds.put(R.layout.fragment_report, 137);
    layoutIds.put(R.layout.fragment_search_template, 138);
    layoutIds.put(R.layout.fragment_server_filter, 139);
    // fragment_settings (140) builds SettingsNavigationBinding, and fragment_settings_debug (141)
    // builds CrashNavigationBinding. The other settings fragments from 142 to 144 keep the
    // FragmentSettings prefix.
    layoutIds.put(R.layout.fragment_settings, 140);
    layoutIds.put(R.layout.fragment_settings_debug, 141);
    layoutIds.put(R.layout.fragment_settings_legal, 142);
    layoutIds.put(R.layout.fragment_settings_notifications, 143);
    layoutIds.put(R.layout.fragment_settings_preferences, 144);
    layoutIds.put(R.layout.fragment_sgv_mock, 145);
    layoutIds.put(R.layout.fragment_sgv_mock_list, 146);
    // fragment_unavailable_offline (147) builds UnavailableOfflineBinding and
    // fragment_url_template (148) builds UrlTemplateBinding.
    layoutIds.put(R.layout.fragment_unavailable_offline, 147);
    layoutIds.put(R.layout.fragment_url_template, 148);
    layoutIds.put(R.layout.grid_item, 149);
    // header_layout_pa_score gets 150, the last id of bucket 2, since (150 - 1) / 50 = 2. The
    // landscape tag builds ScoreCardBindingImpl and the default tag builds
    // HeaderLayoutPaScoreBindingImpl.
    layoutIds.put(R.layout.header_layout_pa_score, 150);
    // header_layout_time_series gets 151, the first id of bucket 3: (151 - 1) / 50 = 3. Its case
    // in createBindingsFor151To200 accepts a default and a landscape tag.
    layoutIds.put(R.layout.header_layout_time_series, 151);
    layoutIds.put(R.layout.homepage_header, 152);
    // homepage_header_collapse gets 153 and builds CollapsingUserHeaderBindingImpl, while
    // homepage_header at 152 builds HomepageHeaderBinding.
    layoutIds.put(R.layout.homepage_header_collapse, 153);
    // image_param_thumbnail gets 154 and builds AttachmentThumbnailBinding.
    layoutIds.put(R.layout.image_param_thumbnail, 154);
    layoutIds.put(R.layout.image_recognition_modal_fragment, 155);
    layoutIds.put(R.layout.item_application, 156);
    layoutIds.put(R.layout.item_checklist, 157);
    layoutIds.put(R.layout.item_environment_add, 158);
    // item_environment_custom (159) builds EnvironmentItemBindingImpl and
    // item_environment_predefined (160) builds PredefinedEnvironmentItemBindingImpl.
    layoutIds.put(R.layout.item_environment_custom, 159);
    layoutIds.put(R.layout.item_environment_predefined, 160);
    // item_environment_type (161) builds NameHeaderBinding and item_folder (162) builds
    // TextBindingImpl.
    layoutIds.put(R.layout.item_environment_type, 161);
    layoutIds.put(R.layout.item_folder, 162);
    // item_homepage_icon gets 163 and builds IconLabelBinding.
    layoutIds.put(R.layout.item_homepage_icon, 163);
    layoutIds.put(R.layout.item_map_card_fixed, 164);
    // item_map_card_sgv gets 165 and builds SgvItemBinding. It is different from row_sgv_item at
    // 268, which builds RowSgvItemBinding or RowSgvItemLandBinding.
    layoutIds.put(R.layout.item_map_card_sgv, 165);
    // item_parameter_attachment (166) builds ParameterAttachmentBindingImpl and
    // item_parameter_attachment_file_attached (167) builds AttachedFileItemBindingImpl.
    layoutIds.put(R.layout.item_parameter_attachment, 166);
    layoutIds.put(R.layout.item_parameter_attachment_file_attached, 167);
    layoutIds.put(R.layout.item_parameter_boolean, 168);
    layoutIds.put(R.layout.item_parameter_choice, 169);
    layoutIds.put(R.layout.item_parameter_choice_paging, 170);
    layoutIds.put(R.layout.item_parameter_date, 171);
    // item_parameter_inline_reference_list gets 172 and builds ParameterInputItemBinding.
    layoutIds.put(R.layout.item_parameter_inline_reference_list, 172);
    // item_parameter_modal_ranking (173) builds ParameterRankingModalBindingImpl and its paging
    // form (174) builds RankingBinding. The fragment layout at 124 builds
    // FragmentParameterRankingModalBinding, a separate class.
    layoutIds.put(R.layout.item_parameter_modal_ranking, 173);
    layoutIds.put(R.layout.item_parameter_modal_ranking_paging, 174);
    // item_parameter_number gets 175 and builds ParameterInputBindingImpl. That is a different
    // class from ParameterInputItemBinding at 172, despite the close names.
    layoutIds.put(R.layout.item_parameter_number, 175);
    // item_parameter_paging_header gets 176 and builds InputDescriptionBinding.
    // layout_parameter_input_desc_view at 190 builds DescriptionBinding, a separate class.
    layoutIds.put(R.layout.item_parameter_paging_header, 176);
    layoutIds.put(R.layout.item_parameter_reference_list_modal_opener, 177);
    // item_parameter_signature (178) builds ParameterSignatureItemBindingImpl and
    // item_parameter_string (179) builds ParameterStringBindingImpl.
    layoutIds.put(R.layout.item_parameter_signature, 178);
    layoutIds.put(R.layout.item_parameter_string, 179);
    layoutIds.put(R.layout.item_pdf, 180);
    layoutIds.put(R.layout.item_quick_action, 181);
    layoutIds.put(R.layout.item_report, 182);
    layoutIds.put(R.layout.item_segment_layout, 183);
    layoutIds.put(R.layout.item_view_more_button, 184);
    // layout_alp_title_see_all (185) builds AlpTitleSeeAllBindingImpl and
    // layout_custom_title_material_calendar (186) builds CalendarHeaderBinding.
    layoutIds.put(R.layout.layout_alp_title_see_all, 185);
    layoutIds.put(R.layout.layout_custom_title_material_calendar, 186);
    layoutIds.put(R.layout.layout_edit_title, 187);
    layoutIds.put(R.layout.layout_filter_categories, 188);
    // layout_new_update_message gets 189 and builds LabelBinding.
    layoutIds.put(R.layout.layout_new_update_message, 189);
    layoutIds.put(R.layout.layout_parameter_input_desc_view, 190);
    // layout_participant gets 191 and builds ParticipantBindingImpl.
    layoutIds.put(R.layout.layout_participant, 191);
    layoutIds.put(R.layout.layout_title_see_all, 192);
    // offline_indicator_container gets 193 and builds CornerOfflineCloudBinding.
    layoutIds.put(R.layout.offline_indicator_container, 193);
    layoutIds.put(R.layout.parameter_multi_select_reference_list_display_value_item, 194);
    layoutIds.put(R.layout.parameter_multi_select_reference_list_item, 195);
    layoutIds.put(R.layout.parameter_single_select_reference_list_item, 196);
    layoutIds.put(R.layout.pin_keyboard, 197);
    // progress_view (198) builds ProgressOverlayBinding and radio_item (199) builds
    // ThemedRadioBinding.
    layoutIds.put(R.layout.progress_view, 198);
    layoutIds.put(R.layout.radio_item, 199);
    // row_activity_stream_activity_attachment gets 200, the last id of bucket 3, because (200 - 1)
    // / 50 = 3. It builds ActivityAttachmentBindingImpl.
    layoutIds.put(R.layout.row_activity_stream_activity_attachment, 200);
    // row_activity_stream_activity_attachment_image gets 201, the first id of bucket 4, because
    // (201 - 1) / 50 = 4. It builds ImageAttachmentActivityBindingImpl.
    layoutIds.put(R.layout.row_activity_stream_activity_attachment_image, 201);
    // The video attachment row gets 202 and builds AttachmentActivityBindingImpl. This is not
    // ActivityAttachmentBindingImpl at 200: the two names hold the same words in reverse order.
    layoutIds.put(R.layout.row_activity_stream_activity_attachment_video, 202);
    // row_activity_stream_activity_field_changes (203) builds ActivityItemBinding and the note row
    // (204) builds NoteActivityBindingImpl.
    layoutIds.put(R.layout.row_activity_stream_activity_field_changes, 203);
    layoutIds.put(R.layout.row_activity_stream_activity_note, 204);
    layoutIds.put(R.layout.row_activity_stream_end, 205);
    // row_activity_stream_group gets 206 and builds ActivityStreamTextBinding.
    layoutIds.put(R.layout.row_activity_stream_group, 206);
    layoutIds.put(R.layout.row_activity_stream_title, 207);
    layoutIds.put(R.layout.row_alert_header, 208);
    layoutIds.put(R.layout.row_alert_item, 209);
    layoutIds.put(R.layout.row_alp_carousel_section, 210);
    // row_alp_list_chart_section gets 211. The default tag builds ChartsSectionBinding and the
    // "layout-large/" tag builds RowAlpListChartSectionLargeBinding.
    layoutIds.put(R.layout.row_alp_list_chart_section, 211);
    layoutIds.put(R.layout.row_alp_list_media_section, 212);
    // row_alp_list_section (213) builds SectionItemBindingImpl and its loading form (214) builds
    // ShimmerBindingImpl.
    layoutIds.put(R.layout.row_alp_list_section, 213);
    layoutIds.put(R.layout.row_alp_list_section_loading, 214);
    layoutIds.put(R.layout.row_box_filter, 215);
    // row_category_item gets 216 and builds CategoryTitleBinding.
    layoutIds.put(R.layout.row_category_item, 216);
    layoutIds.put(R.layout.row_cell_filter, 217);
    // row_chart_bar gets 218 and has three tags: "layout-large/" builds RowChartBarLargeBinding,
    // "layout/" builds RowChartBarBinding and "layout-land/" builds BarChartCardBinding.
    layoutIds.put(R.layout.row_chart_bar, 218);
    // row_chart_dount gets 219 and has three tags, for the default, landscape and large copies.
    // Each builds its own class in the case for 219.
    layoutIds.put(R.layout.row_chart_dount, 219);
    layoutIds.put(R.layout.row_chart_legend, 220);
    // row_chart_line gets 221. Besides the default and landscape tags it accepts
    // "layout-sw540dp/row_chart_line_0", the only smallest-width qualifier in this table, which
    // builds RowChartLineSw540dpBinding.
    layoutIds.put(R.layout.row_chart_line, 221);
    layoutIds.put(R.layout.row_chart_pa, 222);
    layoutIds.put(R.layout.row_chart_pa_horizontal, 223);
    layoutIds.put(R.layout.row_date_filter, 224);
    // row_debug_drawer_expanded_trace_transaction gets 225 and builds TextPairBinding.
    layoutIds.put(R.layout.row_debug_drawer_expanded_trace_transaction, 225);
    layoutIds.put(R.layout.row_debug_drawer_history, 226);
    layoutIds.put(R.layout.row_duration_filter, 227);
    layoutIds.put(R.layout.row_favorite, 228);
    layoutIds.put(R.layout.row_field_change, 229);
    layoutIds.put(R.layout.row_filter_value, 230);
    layoutIds.put(R.layout.row_global_search_auto_complete_header, 231);
    layoutIds.put(R.layout.row_global_search_auto_complete_term, 232);
    layoutIds.put(R.layout.row_global_search_results, 233);
    layoutIds.put(R.layout.row_global_search_suggestion, 234);
    layoutIds.put(R.layout.row_grid_header, 235);
    layoutIds.put(R.layout.row_grid_image_cell, 236);
    layoutIds.put(R.layout.row_grid_text_cell, 237);
    layoutIds.put(R.layout.row_homepage_card, 238);
    layoutIds.put(R.layout.row_homepage_item_horizontal, 239);
    layoutIds.put(R.layout.row_homepage_section, 240);
    layoutIds.put(R.layout.row_icon_vertical_section, 241);
    layoutIds.put(R.layout.row_list_filter, 242);
    layoutIds.put(R.layout.row_mention_item, 243);
    layoutIds.put(R.layout.row_multi_entry_review, 244);
    layoutIds.put(R.layout.row_multi_entry_review_param_value_item, 245);
    layoutIds.put(R.layout.row_multiselect, 246);
    layoutIds.put(R.layout.row_outbox_action, 247);
    layoutIds.put(R.layout.row_pagination_locked, 248);
    layoutIds.put(R.layout.row_param_boolean, 249);
    // row_param_date gets 250, the last id of bucket 4, since (250 - 1) / 50 = 4.
    layoutIds.put(R.layout.row_param_date, 250);
    // row_param_image gets 251, the first id of bucket 5, since (251 - 1) / 50 = 5. It builds
    // ParamBinding, while its row_param_ neighbours keep the RowParam prefix.
    layoutIds.put(R.layout.row_param_image, 251);
    layoutIds.put(R.layout.row_param_list, 252);
    layoutIds.put(R.layout.row_param_list_multiple_choice, 253);
    layoutIds.put(R.layout.row_param_list_single_choice, 254);
    layoutIds.put(R.layout.row_param_multi_entry, 255);
    layoutIds.put(R.layout.row_param_qr_code, 256);
    layoutIds.put(R.layout.row_param_signature, 257);
    layoutIds.put(R.layout.row_param_text, 258);
    layoutIds.put(R.layout.row_param_text_inline, 259);
    layoutIds.put(R.layout.row_preference_switch, 260);
    layoutIds.put(R.layout.row_push_notification, 261);
    layoutIds.put(R.layout.row_redirection_list, 262);
    layoutIds.put(R.layout.row_search_template_footer, 263);
    // row_search_template_icon gets 264 and builds AlpIconBinding.
    layoutIds.put(R.layout.row_search_template_icon, 264);
    layoutIds.put(R.layout.row_server_filter, 265);
    layoutIds.put(R.layout.row_sgv_card_mock, 266);
    layoutIds.put(R.layout.row_sgv_header, 267);
    // row_sgv_item gets 268 and accepts a default and a landscape tag, building RowSgvItemBinding
    // or RowSgvItemLandBinding.
    layoutIds.put(R.layout.row_sgv_item, 268);
    layoutIds.put(R.layout.row_sgv_loader, 269);
    layoutIds.put(R.layout.row_single_score_horizontal_report, 270);
    layoutIds.put(R.layout.row_single_score_report, 271);
    layoutIds.put(R.layout.row_slider_filter, 272);
    // row_tab_fragment_cell (273) builds IconTitleArrowBinding and row_text_filter (274) builds
    // TextFilterBinding.
    layoutIds.put(R.layout.row_tab_fragment_cell, 273);
    layoutIds.put(R.layout.row_text_filter, 274);
    layoutIds.put(R.layout.row_unknown_type, 275);
    layoutIds.put(R.layout.row_workflow, 276);
    // settings_nav_header gets 277 and builds ThemeBindingImpl.
    layoutIds.put(R.layout.settings_nav_header, 277);
    layoutIds.put(R.layout.toolbar_action, 278);
    layoutIds.put(R.layout.toolbar_favorites_screen, 279);
    layoutIds.put(R.layout.toolbar_flat_white, 280);
    layoutIds.put(R.layout.toolbar_parameter, 281);
    layoutIds.put(R.layout.toolbar_parameter_modal, 282);
    layoutIds.put(R.layout.toolbar_post, 283);
    layoutIds.put(R.layout.toolbar_reference_list, 284);
    layoutIds.put(R.layout.toolbar_search, 285);
    layoutIds.put(R.layout.toolbar_simple, 286);
    layoutIds.put(R.layout.video_unavailable_view, 287);
    layoutIds.put(R.layout.view_bottom_sheet_action_cell, 288);
    layoutIds.put(R.layout.view_bottom_sheet_form_action_cell, 289);
    // view_download_file gets 290 and builds DownloadFileBindingImpl.
    layoutIds.put(R.layout.view_download_file, 290);
    // view_filter_mode gets 291. It is the only layout with a case in the View[] overload of
    // getDataBinder. Its single-view case also builds the same class, by wrapping the one root in
    // an array.
    layoutIds.put(R.layout.view_filter_mode, 291);
    // view_play_video (292) builds VideoPlayBinding. view_video_play_button (294) builds
    // PlayButtonBinding, another class for a similarly named layout.
    layoutIds.put(R.layout.view_play_video, 292);
    layoutIds.put(R.layout.view_preview_video, 293);
    // 294 is the top id. It is the last case of createBindingsFor251To293 and bucket 5 of the
    // dispatch in getDataBinder. Appending a layout means adding 295 here, a case in that method,
    // and a tag entry in LayoutTagLookup.
    layoutIds.put(R.layout.view_video_play_button, 294);
  }

  /**
   * Handles bucket 0, internal ids 1 to 50. Each case compares the tag with the exact string
   * "layout/<name>_0", and for some layouts also with qualifier forms such as
   * "layout-land/<name>_0". It constructs the matching class from component and view, or throws
   * IllegalArgumentException naming the layout and echoing the tag received. The comparison calls
   * equals on the string literal, so a tag that is not a String never matches and reaches the
   * throw, with its toString in the message.
   */
  private ViewDataBinding createBindingsFor1To50(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch (internalId) {
      case  1 : {
        // Calling equals on the literal means tag is never dereferenced here. getDataBinder has
        // already thrown for a null tag before any range method runs.
        if ("layout/action_button_with_badge_layout_0".equals(tag)) {
          return new CartIconBinding(component, view);
        }
        // Unlike the null that getDataBinder returns for an unregistered layout, this exception
        // propagates out of getDataBinder to its caller, so a registered layout with a wrong tag
        // fails at once.
        throw new IllegalArgumentException("The tag for action_button_with_badge_layout is invalid. Received: " + tag);
      }
      case  2 : {
        if ("layout/activity_add_work_notes_0".equals(tag)) {
          return new ActivityAddWorkNotesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_work_notes is invalid. Received: " + tag);
      }
      case  3 : {
        if ("layout/activity_alerts_0".equals(tag)) {
          // Only the "layout/" form is tested for id 3, so a tag such as
          // "layout-land/activity_alerts_0" would reach the throw below. A landscape copy of this
          // layout needs a second test here and a LayoutTagLookup entry.
          return new FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alerts is invalid. Received: " + tag);
      }
      case  4 : {
        if ("layout/activity_appsee_preferences_0".equals(tag)) {
          return new ActivityAppseePreferencesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appsee_preferences is invalid. Received: " + tag);
      }
      case  5 : {
        if ("layout/activity_appsee_toolbar_0".equals(tag)) {
          return new AnalyticsToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appsee_toolbar is invalid. Received: " + tag);
      }
      case  6 : {
        if ("layout/activity_debug_drawer_history_0".equals(tag)) {
          return new ActivityDebugDrawerHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug_drawer_history is invalid. Received: " + tag);
      }
      case  7 : {
        if ("layout/activity_debug_drawer_trace_0".equals(tag)) {
          return new ActivityDebugDrawerTraceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug_drawer_trace is invalid. Received: " + tag);
      }
      case  8 : {
        if ("layout/activity_environment_edit_0".equals(tag)) {
          return new ActivityEnvironmentEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_environment_edit is invalid. Received: " + tag);
      }
      case  9 : {
        if ("layout/activity_environments_0".equals(tag)) {
          return new ActivityEnvironmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_environments is invalid. Received: " + tag);
      }
      case  10 : {
        if ("layout/activity_filter_0".equals(tag)) {
          return new ActivityFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
      }
      case  11 : {
        if ("layout/activity_geolocation_settings_0".equals(tag)) {
          return new ActivityGeolocationSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_geolocation_settings is invalid. Received: " + tag);
      }
      case  12 : {
        if ("layout/activity_image_upload_0".equals(tag)) {
          return new ActivityImageUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_upload is invalid. Received: " + tag);
      }
      case  13 : {
        if ("layout/activity_legal_disclosures_0".equals(tag)) {
          return new ActivityLegalDisclosuresBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_legal_disclosures is invalid. Received: " + tag);
      }
      case  14 : {
        if ("layout/activity_lock_screen_0".equals(tag)) {
          return new ActivityLockScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock_screen is invalid. Received: " + tag);
      }
      case  15 : {
        if ("layout/activity_mdt_filter_value_0".equals(tag)) {
          return new FilterDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mdt_filter_value is invalid. Received: " + tag);
      }
      case  16 : {
        if ("layout/activity_multiselect_0".equals(tag)) {
          return new ActivityMultiselectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multiselect is invalid. Received: " + tag);
      }
      case  17 : {
        if ("layout/activity_param_qr_scanner_0".equals(tag)) {
          return new ActivityParamQrScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_param_qr_scanner is invalid. Received: " + tag);
      }
      case  18 : {
        if ("layout/activity_parameter_0".equals(tag)) {
          return new ActivityParameterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parameter is invalid. Received: " + tag);
      }
      case  19 : {
        if ("layout/activity_params_0".equals(tag)) {
          return new ActivityParamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_params is invalid. Received: " + tag);
      }
      case  20 : {
        if ("layout/activity_pdf_view_0".equals(tag)) {
          return new ActivityPdfViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
      }
      // Two tags share id 21, and the inflated copy's tag decides the result:
      // ActivityPinAuthLandBinding for the landscape tag, ActivityPinAuthBinding otherwise. The
      // two are distinct classes, so the concrete type returned differs between the copies.
      case  21 : {
        if ("layout-land/activity_pin_auth_0".equals(tag)) {
          return new ActivityPinAuthLandBinding(component, view);
        }
        if ("layout/activity_pin_auth_0".equals(tag)) {
          return new ActivityPinAuthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pin_auth is invalid. Received: " + tag);
      }
      // Id 22 follows the same two-tag pattern, with the landscape test first. A tag matching
      // neither string, for example one with another qualifier, throws instead of falling back to
      // the default class.
      case  22 : {
        if ("layout-land/activity_pin_create_0".equals(tag)) {
          return new PinLayoutBinding(component, view);
        }
        if ("layout/activity_pin_create_0".equals(tag)) {
          return new ActivityPinCreateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pin_create is invalid. Received: " + tag);
      }
      case  23 : {
        if ("layout/activity_preview_image_0".equals(tag)) {
          return new PreviewMediaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_image is invalid. Received: " + tag);
      }
      case  24 : {
        if ("layout/activity_push_notification_router_0".equals(tag)) {
          return new ActivityPushNotificationRouterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_notification_router is invalid. Received: " + tag);
      }
      case  25 : {
        if ("layout/activity_security_settings_0".equals(tag)) {
          return new ActivitySecuritySettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_security_settings is invalid. Received: " + tag);
      }
      case  26 : {
        if ("layout/activity_single_tab_0".equals(tag)) {
          return new ActivitySingleTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_tab is invalid. Received: " + tag);
      }
      case  27 : {
        if ("layout/activity_stack_trace_0".equals(tag)) {
          return new ActivityStackTraceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stack_trace is invalid. Received: " + tag);
      }
      case  28 : {
        if ("layout/activity_tab_bar_0".equals(tag)) {
          return new ActivityTabBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tab_bar is invalid. Received: " + tag);
      }
      case  29 : {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  30 : {
        if ("layout/attachment_item_file_0".equals(tag)) {
          return new AttachmentItemFileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for attachment_item_file is invalid. Received: " + tag);
      }
      case  31 : {
        if ("layout/attachment_item_image_0".equals(tag)) {
          return new AttachmentItemImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for attachment_item_image is invalid. Received: " + tag);
      }
      case  32 : {
        if ("layout/attachment_item_video_0".equals(tag)) {
          return new AttachmentItemVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for attachment_item_video is invalid. Received: " + tag);
      }
      case  33 : {
        if ("layout/cell_attachment_0".equals(tag)) {
          return new CellAttachmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_attachment is invalid. Received: " + tag);
      }
      case  34 : {
        if ("layout/cell_boolean_0".equals(tag)) {
          return new CellBooleanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_boolean is invalid. Received: " + tag);
      }
      case  35 : {
        if ("layout/cell_checklist_0".equals(tag)) {
          return new ChecklistCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_checklist is invalid. Received: " + tag);
      }
      case  36 : {
        if ("layout/cell_image_0".equals(tag)) {
          return new ImageCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_image is invalid. Received: " + tag);
      }
      case  37 : {
        if ("layout/cell_location_0".equals(tag)) {
          return new CellLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_location is invalid. Received: " + tag);
      }
      case  38 : {
        if ("layout/cell_media_html_0".equals(tag)) {
          return new CellMediaHtmlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_media_html is invalid. Received: " + tag);
      }
      case  39 : {
        if ("layout/cell_media_image_0".equals(tag)) {
          return new CellMediaImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_media_image is invalid. Received: " + tag);
      }
      case  40 : {
        if ("layout/cell_media_pdf_0".equals(tag)) {
          return new CellMediaPdfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_media_pdf is invalid. Received: " + tag);
      }
      case  41 : {
        if ("layout/cell_media_video_0".equals(tag)) {
          return new CellMediaVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_media_video is invalid. Received: " + tag);
      }
      case  42 : {
        if ("layout/cell_rating_0".equals(tag)) {
          return new CellRatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_rating is invalid. Received: " + tag);
      }
      // Id 43 is cell_text, yet the class built is OfflineCloudCellBinding. Changing the class for
      // this layout means editing this constructor call, not one named after the layout.
      case  43 : {
        if ("layout/cell_text_0".equals(tag)) {
          return new OfflineCloudCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_text is invalid. Received: " + tag);
      }
      case  44 : {
        if ("layout/cell_workflow_0".equals(tag)) {
          return new CellWorkflowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_workflow is invalid. Received: " + tag);
      }
      // chart_category_filter has two copies. The "layout-land/" tag builds
      // ChartCategoryFilterLandBinding, and the plain "layout/" tag builds
      // ChartCategoryFilterBindingImpl.
      case  45 : {
        if ("layout-land/chart_category_filter_0".equals(tag)) {
          return new ChartCategoryFilterLandBinding(component, view);
        }
        if ("layout/chart_category_filter_0".equals(tag)) {
          return new ChartCategoryFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chart_category_filter is invalid. Received: " + tag);
      }
      case  46 : {
        if ("layout/checkbox_item_0".equals(tag)) {
          return new CheckboxItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checkbox_item is invalid. Received: " + tag);
      }
      case  47 : {
        if ("layout/debug_drawer_trace_title_label_value_layout_0".equals(tag)) {
          return new DebugDrawerTraceTitleLabelValueLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for debug_drawer_trace_title_label_value_layout is invalid. Received: " + tag);
      }
      case  48 : {
        if ("layout/debug_drawer_transaction_detail_attribute_layout_0".equals(tag)) {
          return new DebugDrawerTransactionDetailAttributeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for debug_drawer_transaction_detail_attribute_layout is invalid. Received: " + tag);
      }
      case  49 : {
        if ("layout/debug_drawer_transaction_detail_header_layout_0".equals(tag)) {
          return new DebugDrawerTransactionDetailHeaderLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for debug_drawer_transaction_detail_header_layout is invalid. Received: " + tag);
      }
      case  50 : {
        if ("layout/debug_drawer_transaction_detail_legend_layout_0".equals(tag)) {
          return new ColorLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for debug_drawer_transaction_detail_legend_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Handles bucket 1, internal ids 51 to 100. getDataBinder arrives here when (id - 1) / 50 = 1;
   * for example dialog_progress at 60 gives 59 / 50 = 1. Cases follow the same test-then-throw
   * shape as createBindingsFor1To50. Six of them, 53, 56, 61, 81, 83 and 89, accept two tags.
   */
  private ViewDataBinding createBindingsFor51To100(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch (internalId) {
      case  51 : {
        if ("layout/dialog_acknowledgement_bottom_sheet_0".equals(tag)) {
          return new DialogAcknowledgementBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_acknowledgement_bottom_sheet is invalid. Received: " + tag);
      }
      case  52 : {
        if ("layout/dialog_credentials_bottom_sheet_0".equals(tag)) {
          return new DialogCredentialsBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_credentials_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 53 tests the landscape tag first, then the default. The strings differ in their
      // qualifier prefix, so at most one can match, and the order only decides which comparison
      // runs first.
      case  53 : {
        if ("layout-land/dialog_date_time_picker_0".equals(tag)) {
          return new DialogDateTimePickerLandBinding(component, view);
        }
        if ("layout/dialog_date_time_picker_0".equals(tag)) {
          return new DateTimePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date_time_picker is invalid. Received: " + tag);
      }
      case  54 : {
        if ("layout/dialog_favorite_title_bottom_sheet_0".equals(tag)) {
          return new DialogFavoriteTitleBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_favorite_title_bottom_sheet is invalid. Received: " + tag);
      }
      case  55 : {
        if ("layout/dialog_fragment_detailed_error_0".equals(tag)) {
          return new DialogFragmentDetailedErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_detailed_error is invalid. Received: " + tag);
      }
      // Id 56 checks the default tag before the landscape one, the reverse of id 53. That has no
      // effect on the result, because equals needs an exact match.
      case  56 : {
        if ("layout/dialog_item_description_0".equals(tag)) {
          return new DialogItemDescriptionBindingImpl(component, view);
        }
        if ("layout-land/dialog_item_description_0".equals(tag)) {
          return new DialogItemDescriptionLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_description is invalid. Received: " + tag);
      }
      case  57 : {
        if ("layout/dialog_map_cluster_0".equals(tag)) {
          return new DialogMapClusterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_map_cluster is invalid. Received: " + tag);
      }
      case  58 : {
        if ("layout/dialog_modal_text_field_0".equals(tag)) {
          return new DialogModalTextFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modal_text_field is invalid. Received: " + tag);
      }
      case  59 : {
        if ("layout/dialog_name_signature_bottom_sheet_0".equals(tag)) {
          return new DialogNameSignatureBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_name_signature_bottom_sheet is invalid. Received: " + tag);
      }
      case  60 : {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new DialogProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      // Id 61 builds DialogSignBottomSheetBinding or DialogSignBottomSheetLandBinding. Both tags
      // must also appear in LayoutTagLookup, which maps each to R.layout.dialog_sign_bottom_sheet.
      case  61 : {
        if ("layout/dialog_sign_bottom_sheet_0".equals(tag)) {
          return new DialogSignBottomSheetBinding(component, view);
        }
        if ("layout-land/dialog_sign_bottom_sheet_0".equals(tag)) {
          return new DialogSignBottomSheetLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_bottom_sheet is invalid. Received: " + tag);
      }
      case  62 : {
        if ("layout/dialog_upload_0".equals(tag)) {
          return new DialogUploadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upload is invalid. Received: " + tag);
      }
      case  63 : {
        if ("layout/dount_category_filter_0".equals(tag)) {
          return new DountFilterCategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dount_category_filter is invalid. Received: " + tag);
      }
      case  64 : {
        if ("layout/download_data_progress_0".equals(tag)) {
          return new DownloadDataProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_data_progress is invalid. Received: " + tag);
      }
      case  65 : {
        if ("layout/download_progress_0".equals(tag)) {
          return new DownloadProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for download_progress is invalid. Received: " + tag);
      }
      case  66 : {
        if ("layout/drag_ranking_item_0".equals(tag)) {
          return new DragRankingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for drag_ranking_item is invalid. Received: " + tag);
      }
      case  67 : {
        if ("layout/embedded_tab_0".equals(tag)) {
          return new EmbeddedTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for embedded_tab is invalid. Received: " + tag);
      }
      case  68 : {
        if ("layout/empty_search_result_0".equals(tag)) {
          return new EmptySearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_search_result is invalid. Received: " + tag);
      }
      case  69 : {
        if ("layout/enable_notifications_switch_0".equals(tag)) {
          return new EnableNotificationsSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for enable_notifications_switch is invalid. Received: " + tag);
      }
      case  70 : {
        if ("layout/footer_button_0".equals(tag)) {
          return new FooterButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_button is invalid. Received: " + tag);
      }
      case  71 : {
        if ("layout/fragment_actions_bottom_sheet_dialog_0".equals(tag)) {
          return new FragmentActionsBottomSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_actions_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      // Id 72 builds ActivityStreamDetailBinding from a fragment layout. Any other tag for this id
      // throws, as in every single-tag case.
      case  72 : {
        if ("layout/fragment_activity_stream_0".equals(tag)) {
          return new ActivityStreamDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_stream is invalid. Received: " + tag);
      }
      case  73 : {
        if ("layout/fragment_alerts_0".equals(tag)) {
          return new RecyclerToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alerts is invalid. Received: " + tag);
      }
      case  74 : {
        if ("layout/fragment_alp_0".equals(tag)) {
          return new FragmentAlpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alp is invalid. Received: " + tag);
      }
      case  75 : {
        if ("layout/fragment_app_list_0".equals(tag)) {
          return new FragmentAppListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_list is invalid. Received: " + tag);
      }
      case  76 : {
        if ("layout/fragment_appsee_settings_0".equals(tag)) {
          return new AppseeSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appsee_settings is invalid. Received: " + tag);
      }
      case  77 : {
        if ("layout/fragment_appsee_toolbar_0".equals(tag)) {
          return new FragmentAppseeToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appsee_toolbar is invalid. Received: " + tag);
      }
      case  78 : {
        if ("layout/fragment_attachment_options_0".equals(tag)) {
          return new FragmentAttachmentOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attachment_options is invalid. Received: " + tag);
      }
      case  79 : {
        if ("layout/fragment_cabrillo_0".equals(tag)) {
          return new FragmentCabrilloBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cabrillo is invalid. Received: " + tag);
      }
      case  80 : {
        if ("layout/fragment_calendar_filter_0".equals(tag)) {
          return new FilterSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_filter is invalid. Received: " + tag);
      }
      // Id 81 picks FragmentCalendarTemplateBinding for the default tag and
      // FragmentCalendarTemplateLandBinding for "layout-land/". Both tags come back to
      // R.layout.fragment_calendar_template through getLayoutId.
      case  81 : {
        if ("layout/fragment_calendar_template_0".equals(tag)) {
          return new FragmentCalendarTemplateBinding(component, view);
        }
        if ("layout-land/fragment_calendar_template_0".equals(tag)) {
          return new FragmentCalendarTemplateLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_template is invalid. Received: " + tag);
      }
      case  82 : {
        if ("layout/fragment_cells_0".equals(tag)) {
          return new DocumentCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cells is invalid. Received: " + tag);
      }
      // Id 83 returns ChartViewerBinding for the landscape copy and
      // FragmentChartTemplateBindingImpl for the default copy. Code holding the result sees either
      // type, depending on which copy was inflated.
      case  83 : {
        if ("layout-land/fragment_chart_template_0".equals(tag)) {
          return new ChartViewerBinding(component, view);
        }
        if ("layout/fragment_chart_template_0".equals(tag)) {
          return new FragmentChartTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chart_template is invalid. Received: " + tag);
      }
      case  84 : {
        if ("layout/fragment_debug_drawer_expanded_trace_0".equals(tag)) {
          return new FragmentDebugDrawerExpandedTraceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debug_drawer_expanded_trace is invalid. Received: " + tag);
      }
      case  85 : {
        if ("layout/fragment_debug_drawer_transaction_detail_0".equals(tag)) {
          return new DebugDrawerDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debug_drawer_transaction_detail is invalid. Received: " + tag);
      }
      case  86 : {
        if ("layout/fragment_document_0".equals(tag)) {
          return new FragmentDocumentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document is invalid. Received: " + tag);
      }
      case  87 : {
        if ("layout/fragment_document_dummy_0".equals(tag)) {
          return new FragmentDocumentDummyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document_dummy is invalid. Received: " + tag);
      }
      case  88 : {
        if ("layout/fragment_document_grid_0".equals(tag)) {
          return new DocumentsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document_grid is invalid. Received: " + tag);
      }
      // fragment_duration_picker builds FragmentDurationPickerBinding for the default tag and
      // FragmentDurationPickerLandBinding for the landscape tag.
      case  89 : {
        if ("layout/fragment_duration_picker_0".equals(tag)) {
          return new FragmentDurationPickerBinding(component, view);
        }
        if ("layout-land/fragment_duration_picker_0".equals(tag)) {
          return new FragmentDurationPickerLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_duration_picker is invalid. Received: " + tag);
      }
      case  90 : {
        if ("layout/fragment_environment_add_0".equals(tag)) {
          return new FragmentEnvironmentAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_environment_add is invalid. Received: " + tag);
      }
      case  91 : {
        if ("layout/fragment_environment_options_0".equals(tag)) {
          return new FragmentEnvironmentOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_environment_options is invalid. Received: " + tag);
      }
      case  92 : {
        if ("layout/fragment_environments_list_0".equals(tag)) {
          return new FragmentEnvironmentsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_environments_list is invalid. Received: " + tag);
      }
      case  93 : {
        if ("layout/fragment_favorites_0".equals(tag)) {
          return new FragmentFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
      }
      case  94 : {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FragmentFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      case  95 : {
        if ("layout/fragment_filter_list_0".equals(tag)) {
          return new FragmentFilterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_list is invalid. Received: " + tag);
      }
      case  96 : {
        if ("layout/fragment_filter_reference_list_0".equals(tag)) {
          return new ParameterFilterReferenceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_reference_list is invalid. Received: " + tag);
      }
      case  97 : {
        if ("layout/fragment_filter_value_0".equals(tag)) {
          return new FragmentFilterValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_value is invalid. Received: " + tag);
      }
      case  98 : {
        if ("layout/fragment_filter_value_list_0".equals(tag)) {
          return new FragmentFilterValueListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_value_list is invalid. Received: " + tag);
      }
      case  99 : {
        if ("layout/fragment_folders_0".equals(tag)) {
          return new ToolbarBannerRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_folders is invalid. Received: " + tag);
      }
      // Id 100 is the last case of this method. (100 - 1) / 50 = 1 keeps it here, and id 101 moves
      // to createBindingsFor101To150.
      case  100 : {
        if ("layout/fragment_form_screen_0".equals(tag)) {
          return new DocumentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_form_screen is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Handles bucket 2, internal ids 101 to 150. For example fragment_report at 137 gives (137 - 1)
   * / 50 = 2. Four cases here accept two tags: 112, 113, 121 and 150. The others accept only the
   * "layout/" form.
   */
  private ViewDataBinding createBindingsFor101To150(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch (internalId) {
      // Id 101, fragment_global_search, is the lowest id in bucket 2. Worked path: layoutIds gives
      // 101, then 100 / 50 = 2 selects this method, and the tag "layout/fragment_global_search_0"
      // builds GlobalSearchBindingImpl.
      case  101 : {
        if ("layout/fragment_global_search_0".equals(tag)) {
          return new GlobalSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search is invalid. Received: " + tag);
      }
      case  102 : {
        if ("layout/fragment_global_search_auto_complete_0".equals(tag)) {
          return new FragmentGlobalSearchAutoCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search_auto_complete is invalid. Received: " + tag);
      }
      case  103 : {
        if ("layout/fragment_global_search_results_0".equals(tag)) {
          return new SearchResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search_results is invalid. Received: " + tag);
      }
      case  104 : {
        if ("layout/fragment_global_search_see_all_0".equals(tag)) {
          return new FragmentGlobalSearchSeeAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search_see_all is invalid. Received: " + tag);
      }
      case  105 : {
        if ("layout/fragment_global_search_suggestions_0".equals(tag)) {
          return new FragmentGlobalSearchSuggestionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search_suggestions is invalid. Received: " + tag);
      }
      case  106 : {
        if ("layout/fragment_image_picker_options_0".equals(tag)) {
          return new FragmentImagePickerOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_picker_options is invalid. Received: " + tag);
      }
      case  107 : {
        if ("layout/fragment_impersonate_list_users_0".equals(tag)) {
          return new ImpersonateListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_impersonate_list_users is invalid. Received: " + tag);
      }
      case  108 : {
        if ("layout/fragment_impersonate_menu_0".equals(tag)) {
          return new FragmentImpersonateMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_impersonate_menu is invalid. Received: " + tag);
      }
      // Id 109 builds DocumentTemplatesBindingImpl for fragment_list_segment. Since the class name
      // does not echo the layout, a search for the layout name finds this case and the tag tables,
      // not the class.
      case  109 : {
        if ("layout/fragment_list_segment_0".equals(tag)) {
          return new DocumentTemplatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_segment is invalid. Received: " + tag);
      }
      case  110 : {
        if ("layout/fragment_list_template_0".equals(tag)) {
          return new TemplateListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_template is invalid. Received: " + tag);
      }
      case  111 : {
        if ("layout/fragment_map_template_0".equals(tag)) {
          return new MapTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_template is invalid. Received: " + tag);
      }
      // Id 112 accepts the default and the landscape copy of the date picker. Each tag must match
      // exactly, including the "_0" suffix, or the throw below runs.
      case  112 : {
        if ("layout/fragment_material_date_picker_0".equals(tag)) {
          return new FragmentMaterialDatePickerBinding(component, view);
        }
        if ("layout-land/fragment_material_date_picker_0".equals(tag)) {
          return new FragmentMaterialDatePickerLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_material_date_picker is invalid. Received: " + tag);
      }
      // fragment_material_time_picker builds TimePickerDialogBindingImpl for the default tag and
      // FragmentMaterialTimePickerLandBinding for the landscape tag.
      case  113 : {
        if ("layout/fragment_material_time_picker_0".equals(tag)) {
          return new TimePickerDialogBindingImpl(component, view);
        }
        if ("layout-land/fragment_material_time_picker_0".equals(tag)) {
          return new FragmentMaterialTimePickerLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_material_time_picker is invalid. Received: " + tag);
      }
      case  114 : {
        if ("layout/fragment_more_tab_0".equals(tag)) {
          return new BannerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_tab is invalid. Received: " + tag);
      }
      case  115 : {
        if ("layout/fragment_notification_preferences_0".equals(tag)) {
          return new NotificationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_preferences is invalid. Received: " + tag);
      }
      case  116 : {
        if ("layout/fragment_offline_settings_0".equals(tag)) {
          return new OfflineCacheSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offline_settings is invalid. Received: " + tag);
      }
      case  117 : {
        if ("layout/fragment_outbox_0".equals(tag)) {
          return new FragmentOutboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outbox is invalid. Received: " + tag);
      }
      case  118 : {
        if ("layout/fragment_param_input_edit_text_0".equals(tag)) {
          return new FragmentParamInputEditTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_param_input_edit_text is invalid. Received: " + tag);
      }
      case  119 : {
        if ("layout/fragment_param_input_list_0".equals(tag)) {
          return new ParamInputListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_param_input_list is invalid. Received: " + tag);
      }
      case  120 : {
        if ("layout/fragment_param_input_search_list_0".equals(tag)) {
          return new FragmentParamInputSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_param_input_search_list is invalid. Received: " + tag);
      }
      // Id 121 tests the landscape tag first and returns FragmentParamInputSignatureLandBinding;
      // the default copy yields SignatureBindingImpl.
      case  121 : {
        if ("layout-land/fragment_param_input_signature_0".equals(tag)) {
          return new FragmentParamInputSignatureLandBinding(component, view);
        }
        if ("layout/fragment_param_input_signature_0".equals(tag)) {
          return new SignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_param_input_signature is invalid. Received: " + tag);
      }
      case  122 : {
        if ("layout/fragment_parameter_attachment_modal_0".equals(tag)) {
          return new FileListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_attachment_modal is invalid. Received: " + tag);
      }
      case  123 : {
        if ("layout/fragment_parameter_choice_modal_0".equals(tag)) {
          return new ParameterModalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_choice_modal is invalid. Received: " + tag);
      }
      case  124 : {
        if ("layout/fragment_parameter_ranking_modal_0".equals(tag)) {
          return new FragmentParameterRankingModalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_ranking_modal is invalid. Received: " + tag);
      }
      case  125 : {
        if ("layout/fragment_parameter_reference_list_modal_0".equals(tag)) {
          return new ReferenceListModalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_reference_list_modal is invalid. Received: " + tag);
      }
      case  126 : {
        if ("layout/fragment_parameter_string_modal_0".equals(tag)) {
          return new FragmentParameterStringModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_string_modal is invalid. Received: " + tag);
      }
      case  127 : {
        if ("layout/fragment_parameter_template_0".equals(tag)) {
          return new ParameterTemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parameter_template is invalid. Received: " + tag);
      }
      case  128 : {
        if ("layout/fragment_params_0".equals(tag)) {
          return new FragmentParamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params is invalid. Received: " + tag);
      }
      case  129 : {
        if ("layout/fragment_params_multi_entry_0".equals(tag)) {
          return new FragmentParamsMultiEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params_multi_entry is invalid. Received: " + tag);
      }
      case  130 : {
        if ("layout/fragment_params_multi_entry_review_0".equals(tag)) {
          return new FragmentParamsMultiEntryReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params_multi_entry_review is invalid. Received: " + tag);
      }
      case  131 : {
        if ("layout/fragment_phone_number_options_0".equals(tag)) {
          return new FragmentPhoneNumberOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_number_options is invalid. Received: " + tag);
      }
      case  132 : {
        if ("layout/fragment_push_notifications_list_0".equals(tag)) {
          return new FragmentPushNotificationsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_notifications_list is invalid. Received: " + tag);
      }
      case  133 : {
        if ("layout/fragment_qr_scanner_0".equals(tag)) {
          return new FragmentQrScannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_scanner is invalid. Received: " + tag);
      }
      case  134 : {
        if ("layout/fragment_quick_actions_0".equals(tag)) {
          return new QuickActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_actions is invalid. Received: " + tag);
      }
      case  135 : {
        if ("layout/fragment_redirection_0".equals(tag)) {
          return new RedirectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redirection is invalid. Received: " + tag);
      }
      case  136 : {
        if ("layout/fragment_redirection_list_0".equals(tag)) {
          return new RedirectionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redirection_list is invalid. Received: " + tag);
      }
      case  137 : {
        if ("layout/fragment_report_0".equals(tag)) {
          return new FragmentReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
      }
      case  138 : {
        if ("layout/fragment_search_template_0".equals(tag)) {
          return new DocumentTemplateSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_template is invalid. Received: " + tag);
      }
      case  139 : {
        if ("layout/fragment_server_filter_0".equals(tag)) {
          return new FragmentServerFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_filter is invalid. Received: " + tag);
      }
      case  140 : {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new SettingsNavigationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  141 : {
        if ("layout/fragment_settings_debug_0".equals(tag)) {
          return new CrashNavigationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_debug is invalid. Received: " + tag);
      }
      case  142 : {
        if ("layout/fragment_settings_legal_0".equals(tag)) {
          return new FragmentSettingsLegalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_legal is invalid. Received: " + tag);
      }
      case  143 : {
        if ("layout/fragment_settings_notifications_0".equals(tag)) {
          return new FragmentSettingsNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_notifications is invalid. Received: " + tag);
      }
      case  144 : {
        if ("layout/fragment_settings_preferences_0".equals(tag)) {
          return new FragmentSettingsPreferencesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_preferences is invalid. Received: " + tag);
      }
      case  145 : {
        if ("layout/fragment_sgv_mock_0".equals(tag)) {
          return new FragmentSgvMockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sgv_mock is invalid. Received: " + tag);
      }
      case  146 : {
        if ("layout/fragment_sgv_mock_list_0".equals(tag)) {
          return new FragmentSgvMockListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sgv_mock_list is invalid. Received: " + tag);
      }
      case  147 : {
        if ("layout/fragment_unavailable_offline_0".equals(tag)) {
          return new UnavailableOfflineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unavailable_offline is invalid. Received: " + tag);
      }
      case  148 : {
        if ("layout/fragment_url_template_0".equals(tag)) {
          return new UrlTemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_url_template is invalid. Received: " + tag);
      }
      case  149 : {
        if ("layout/grid_item_0".equals(tag)) {
          return new GridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_item is invalid. Received: " + tag);
      }
      // Id 150, the last of bucket 2, returns ScoreCardBindingImpl for the landscape copy and
      // HeaderLayoutPaScoreBindingImpl for the default. Both tags resolve to
      // R.layout.header_layout_pa_score.
      case  150 : {
        if ("layout-land/header_layout_pa_score_0".equals(tag)) {
          return new ScoreCardBindingImpl(component, view);
        }
        if ("layout/header_layout_pa_score_0".equals(tag)) {
          return new HeaderLayoutPaScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_layout_pa_score is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Handles bucket 3, internal ids 151 to 200. For example item_pdf at 180 gives (180 - 1) / 50 =
   * 3. Only id 151 accepts two tags here. Every other case compares against a single "layout/"
   * string.
   */
  private ViewDataBinding createBindingsFor151To200(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch (internalId) {
      // Id 151 is the first case of bucket 3 and the only two-tag case in it. The default copy
      // builds HeaderLayoutTimeSeriesBindingImpl and the landscape copy
      // HeaderLayoutTimeSeriesLandBinding.
      case  151 : {
        if ("layout/header_layout_time_series_0".equals(tag)) {
          return new HeaderLayoutTimeSeriesBindingImpl(component, view);
        }
        if ("layout-land/header_layout_time_series_0".equals(tag)) {
          return new HeaderLayoutTimeSeriesLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_layout_time_series is invalid. Received: " + tag);
      }
      case  152 : {
        if ("layout/homepage_header_0".equals(tag)) {
          return new HomepageHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for homepage_header is invalid. Received: " + tag);
      }
      case  153 : {
        if ("layout/homepage_header_collapse_0".equals(tag)) {
          return new CollapsingUserHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homepage_header_collapse is invalid. Received: " + tag);
      }
      case  154 : {
        if ("layout/image_param_thumbnail_0".equals(tag)) {
          return new AttachmentThumbnailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_param_thumbnail is invalid. Received: " + tag);
      }
      case  155 : {
        if ("layout/image_recognition_modal_fragment_0".equals(tag)) {
          return new ImageRecognitionModalFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_recognition_modal_fragment is invalid. Received: " + tag);
      }
      case  156 : {
        if ("layout/item_application_0".equals(tag)) {
          return new ItemApplicationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_application is invalid. Received: " + tag);
      }
      case  157 : {
        if ("layout/item_checklist_0".equals(tag)) {
          return new ItemChecklistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checklist is invalid. Received: " + tag);
      }
      case  158 : {
        if ("layout/item_environment_add_0".equals(tag)) {
          return new ItemEnvironmentAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_environment_add is invalid. Received: " + tag);
      }
      case  159 : {
        if ("layout/item_environment_custom_0".equals(tag)) {
          return new EnvironmentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_environment_custom is invalid. Received: " + tag);
      }
      case  160 : {
        if ("layout/item_environment_predefined_0".equals(tag)) {
          return new PredefinedEnvironmentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_environment_predefined is invalid. Received: " + tag);
      }
      case  161 : {
        if ("layout/item_environment_type_0".equals(tag)) {
          return new NameHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_environment_type is invalid. Received: " + tag);
      }
      case  162 : {
        if ("layout/item_folder_0".equals(tag)) {
          return new TextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
      }
      case  163 : {
        if ("layout/item_homepage_icon_0".equals(tag)) {
          return new IconLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_homepage_icon is invalid. Received: " + tag);
      }
      case  164 : {
        if ("layout/item_map_card_fixed_0".equals(tag)) {
          return new ItemMapCardFixedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_card_fixed is invalid. Received: " + tag);
      }
      case  165 : {
        if ("layout/item_map_card_sgv_0".equals(tag)) {
          return new SgvItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_card_sgv is invalid. Received: " + tag);
      }
      case  166 : {
        if ("layout/item_parameter_attachment_0".equals(tag)) {
          return new ParameterAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_attachment is invalid. Received: " + tag);
      }
      case  167 : {
        if ("layout/item_parameter_attachment_file_attached_0".equals(tag)) {
          return new AttachedFileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_attachment_file_attached is invalid. Received: " + tag);
      }
      case  168 : {
        if ("layout/item_parameter_boolean_0".equals(tag)) {
          return new ItemParameterBooleanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_boolean is invalid. Received: " + tag);
      }
      case  169 : {
        if ("layout/item_parameter_choice_0".equals(tag)) {
          return new ItemParameterChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_choice is invalid. Received: " + tag);
      }
      case  170 : {
        if ("layout/item_parameter_choice_paging_0".equals(tag)) {
          return new ItemParameterChoicePagingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_choice_paging is invalid. Received: " + tag);
      }
      case  171 : {
        if ("layout/item_parameter_date_0".equals(tag)) {
          return new ItemParameterDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_date is invalid. Received: " + tag);
      }
      case  172 : {
        if ("layout/item_parameter_inline_reference_list_0".equals(tag)) {
          return new ParameterInputItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_inline_reference_list is invalid. Received: " + tag);
      }
      case  173 : {
        if ("layout/item_parameter_modal_ranking_0".equals(tag)) {
          return new ParameterRankingModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_modal_ranking is invalid. Received: " + tag);
      }
      case  174 : {
        if ("layout/item_parameter_modal_ranking_paging_0".equals(tag)) {
          return new RankingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_modal_ranking_paging is invalid. Received: " + tag);
      }
      case  175 : {
        if ("layout/item_parameter_number_0".equals(tag)) {
          return new ParameterInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_number is invalid. Received: " + tag);
      }
      case  176 : {
        if ("layout/item_parameter_paging_header_0".equals(tag)) {
          return new InputDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_paging_header is invalid. Received: " + tag);
      }
      case  177 : {
        if ("layout/item_parameter_reference_list_modal_opener_0".equals(tag)) {
          return new ItemParameterReferenceListModalOpenerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_reference_list_modal_opener is invalid. Received: " + tag);
      }
      case  178 : {
        if ("layout/item_parameter_signature_0".equals(tag)) {
          return new ParameterSignatureItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_signature is invalid. Received: " + tag);
      }
      case  179 : {
        if ("layout/item_parameter_string_0".equals(tag)) {
          return new ParameterStringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parameter_string is invalid. Received: " + tag);
      }
      case  180 : {
        if ("layout/item_pdf_0".equals(tag)) {
          return new ItemPdfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pdf is invalid. Received: " + tag);
      }
      case  181 : {
        if ("layout/item_quick_action_0".equals(tag)) {
          return new ItemQuickActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_action is invalid. Received: " + tag);
      }
      case  182 : {
        if ("layout/item_report_0".equals(tag)) {
          return new ItemReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
      }
      case  183 : {
        if ("layout/item_segment_layout_0".equals(tag)) {
          return new ItemSegmentLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_segment_layout is invalid. Received: " + tag);
      }
      case  184 : {
        if ("layout/item_view_more_button_0".equals(tag)) {
          return new ItemViewMoreButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_more_button is invalid. Received: " + tag);
      }
      case  185 : {
        if ("layout/layout_alp_title_see_all_0".equals(tag)) {
          return new AlpTitleSeeAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alp_title_see_all is invalid. Received: " + tag);
      }
      case  186 : {
        if ("layout/layout_custom_title_material_calendar_0".equals(tag)) {
          return new CalendarHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_title_material_calendar is invalid. Received: " + tag);
      }
      case  187 : {
        if ("layout/layout_edit_title_0".equals(tag)) {
          return new LayoutEditTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_title is invalid. Received: " + tag);
      }
      case  188 : {
        if ("layout/layout_filter_categories_0".equals(tag)) {
          return new LayoutFilterCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_categories is invalid. Received: " + tag);
      }
      case  189 : {
        if ("layout/layout_new_update_message_0".equals(tag)) {
          return new LabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_update_message is invalid. Received: " + tag);
      }
      case  190 : {
        if ("layout/layout_parameter_input_desc_view_0".equals(tag)) {
          return new DescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_parameter_input_desc_view is invalid. Received: " + tag);
      }
      case  191 : {
        if ("layout/layout_participant_0".equals(tag)) {
          return new ParticipantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_participant is invalid. Received: " + tag);
      }
      case  192 : {
        if ("layout/layout_title_see_all_0".equals(tag)) {
          return new LayoutTitleSeeAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_see_all is invalid. Received: " + tag);
      }
      case  193 : {
        if ("layout/offline_indicator_container_0".equals(tag)) {
          return new CornerOfflineCloudBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_indicator_container is invalid. Received: " + tag);
      }
      case  194 : {
        if ("layout/parameter_multi_select_reference_list_display_value_item_0".equals(tag)) {
          return new ParameterMultiSelectReferenceListDisplayValueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_multi_select_reference_list_display_value_item is invalid. Received: " + tag);
      }
      case  195 : {
        if ("layout/parameter_multi_select_reference_list_item_0".equals(tag)) {
          return new ParameterMultiSelectReferenceListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_multi_select_reference_list_item is invalid. Received: " + tag);
      }
      case  196 : {
        if ("layout/parameter_single_select_reference_list_item_0".equals(tag)) {
          return new ParameterSingleSelectReferenceListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_single_select_reference_list_item is invalid. Received: " + tag);
      }
      case  197 : {
        if ("layout/pin_keyboard_0".equals(tag)) {
          return new PinKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_keyboard is invalid. Received: " + tag);
      }
      case  198 : {
        if ("layout/progress_view_0".equals(tag)) {
          return new ProgressOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_view is invalid. Received: " + tag);
      }
      case  199 : {
        if ("layout/radio_item_0".equals(tag)) {
          return new ThemedRadioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_item is invalid. Received: " + tag);
      }
      // Id 200 is the last case of this method. (200 - 1) / 50 = 3 keeps it here, while 201 gives
      // 4 and moves to the next method.
      case  200 : {
        if ("layout/row_activity_stream_activity_attachment_0".equals(tag)) {
          return new ActivityAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_attachment is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Handles bucket 4, internal ids 201 to 250. For example row_favorite at 228 gives (228 - 1) /
   * 50 = 4. This bucket holds the three-tag cases 218, 219 and 221, plus the two-tag case 211,
   * whose second tag uses the large qualifier.
   */
  private ViewDataBinding createBindingsFor201To250(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch (internalId) {
      // Id 201 opens bucket 4 and builds ImageAttachmentActivityBindingImpl for the image
      // attachment row of the activity stream.
      case  201 : {
        if ("layout/row_activity_stream_activity_attachment_image_0".equals(tag)) {
          return new ImageAttachmentActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_attachment_image is invalid. Received: " + tag);
      }
      case  202 : {
        if ("layout/row_activity_stream_activity_attachment_video_0".equals(tag)) {
          return new AttachmentActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_attachment_video is invalid. Received: " + tag);
      }
      case  203 : {
        if ("layout/row_activity_stream_activity_field_changes_0".equals(tag)) {
          return new ActivityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_field_changes is invalid. Received: " + tag);
      }
      case  204 : {
        if ("layout/row_activity_stream_activity_note_0".equals(tag)) {
          return new NoteActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_activity_note is invalid. Received: " + tag);
      }
      case  205 : {
        if ("layout/row_activity_stream_end_0".equals(tag)) {
          return new ActivityStreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_end is invalid. Received: " + tag);
      }
      case  206 : {
        if ("layout/row_activity_stream_group_0".equals(tag)) {
          return new ActivityStreamTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_group is invalid. Received: " + tag);
      }
      case  207 : {
        if ("layout/row_activity_stream_title_0".equals(tag)) {
          return new RowActivityStreamTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_stream_title is invalid. Received: " + tag);
      }
      case  208 : {
        if ("layout/row_alert_header_0".equals(tag)) {
          return new RowAlertHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alert_header is invalid. Received: " + tag);
      }
      case  209 : {
        if ("layout/row_alert_item_0".equals(tag)) {
          return new RowAlertItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alert_item is invalid. Received: " + tag);
      }
      case  210 : {
        if ("layout/row_alp_carousel_section_0".equals(tag)) {
          return new RowAlpCarouselSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alp_carousel_section is invalid. Received: " + tag);
      }
      // Id 211 accepts "layout/" and "layout-large/" rather than a landscape tag.
      // ChartsSectionBinding comes from the default copy and RowAlpListChartSectionLargeBinding
      // from the large copy.
      case  211 : {
        if ("layout/row_alp_list_chart_section_0".equals(tag)) {
          return new ChartsSectionBinding(component, view);
        }
        if ("layout-large/row_alp_list_chart_section_0".equals(tag)) {
          return new RowAlpListChartSectionLargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alp_list_chart_section is invalid. Received: " + tag);
      }
      case  212 : {
        if ("layout/row_alp_list_media_section_0".equals(tag)) {
          return new RowAlpListMediaSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alp_list_media_section is invalid. Received: " + tag);
      }
      case  213 : {
        if ("layout/row_alp_list_section_0".equals(tag)) {
          return new SectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alp_list_section is invalid. Received: " + tag);
      }
      case  214 : {
        if ("layout/row_alp_list_section_loading_0".equals(tag)) {
          return new ShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alp_list_section_loading is invalid. Received: " + tag);
      }
      case  215 : {
        if ("layout/row_box_filter_0".equals(tag)) {
          return new BoxFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_box_filter is invalid. Received: " + tag);
      }
      case  216 : {
        if ("layout/row_category_item_0".equals(tag)) {
          return new CategoryTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_category_item is invalid. Received: " + tag);
      }
      case  217 : {
        if ("layout/row_cell_filter_0".equals(tag)) {
          return new RowCellFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cell_filter is invalid. Received: " + tag);
      }
      // Three tags share id 218. Worked path: getLayoutId("layout-large/row_chart_bar_0") returns
      // R.layout.row_chart_bar, and layoutIds gives 218. Then (218 - 1) / 50 = 4 selects this
      // method, and the first test matches, returning RowChartBarLargeBinding.
      case  218 : {
        if ("layout-large/row_chart_bar_0".equals(tag)) {
          return new RowChartBarLargeBinding(component, view);
        }
        if ("layout/row_chart_bar_0".equals(tag)) {
          return new RowChartBarBinding(component, view);
        }
        if ("layout-land/row_chart_bar_0".equals(tag)) {
          return new BarChartCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_bar is invalid. Received: " + tag);
      }
      // Id 219 checks default, landscape and large tags in that order. The first exact match
      // returns, so the order only matters for how many comparisons run.
      case  219 : {
        if ("layout/row_chart_dount_0".equals(tag)) {
          return new RowChartDountBinding(component, view);
        }
        if ("layout-land/row_chart_dount_0".equals(tag)) {
          return new RowChartDountLandBinding(component, view);
        }
        if ("layout-large/row_chart_dount_0".equals(tag)) {
          return new RowChartDountLargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_dount is invalid. Received: " + tag);
      }
      case  220 : {
        if ("layout/row_chart_legend_0".equals(tag)) {
          return new RowChartLegendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_legend is invalid. Received: " + tag);
      }
      // Id 221 is the only case testing a "layout-sw540dp/" tag. A copy of this layout under any
      // other qualifier would throw until a test and a LayoutTagLookup entry are added.
      case  221 : {
        if ("layout/row_chart_line_0".equals(tag)) {
          return new RowChartLineBinding(component, view);
        }
        if ("layout-land/row_chart_line_0".equals(tag)) {
          return new LineChartCardBinding(component, view);
        }
        if ("layout-sw540dp/row_chart_line_0".equals(tag)) {
          return new RowChartLineSw540dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_line is invalid. Received: " + tag);
      }
      case  222 : {
        if ("layout/row_chart_pa_0".equals(tag)) {
          return new RowChartPaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_pa is invalid. Received: " + tag);
      }
      case  223 : {
        if ("layout/row_chart_pa_horizontal_0".equals(tag)) {
          return new RowChartPaHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chart_pa_horizontal is invalid. Received: " + tag);
      }
      case  224 : {
        if ("layout/row_date_filter_0".equals(tag)) {
          return new RowDateFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_date_filter is invalid. Received: " + tag);
      }
      case  225 : {
        if ("layout/row_debug_drawer_expanded_trace_transaction_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_debug_drawer_expanded_trace_transaction is invalid. Received: " + tag);
      }
      case  226 : {
        if ("layout/row_debug_drawer_history_0".equals(tag)) {
          return new DebugDrawerTraceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_debug_drawer_history is invalid. Received: " + tag);
      }
      case  227 : {
        if ("layout/row_duration_filter_0".equals(tag)) {
          return new RowDurationFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_duration_filter is invalid. Received: " + tag);
      }
      case  228 : {
        if ("layout/row_favorite_0".equals(tag)) {
          return new RowFavoriteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_favorite is invalid. Received: " + tag);
      }
      case  229 : {
        if ("layout/row_field_change_0".equals(tag)) {
          return new RowFieldChangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_field_change is invalid. Received: " + tag);
      }
      case  230 : {
        if ("layout/row_filter_value_0".equals(tag)) {
          return new RowFilterValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_filter_value is invalid. Received: " + tag);
      }
      case  231 : {
        if ("layout/row_global_search_auto_complete_header_0".equals(tag)) {
          return new RowGlobalSearchAutoCompleteHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_global_search_auto_complete_header is invalid. Received: " + tag);
      }
      case  232 : {
        if ("layout/row_global_search_auto_complete_term_0".equals(tag)) {
          return new RowGlobalSearchAutoCompleteTermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_global_search_auto_complete_term is invalid. Received: " + tag);
      }
      case  233 : {
        if ("layout/row_global_search_results_0".equals(tag)) {
          return new RowGlobalSearchResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_global_search_results is invalid. Received: " + tag);
      }
      case  234 : {
        if ("layout/row_global_search_suggestion_0".equals(tag)) {
          return new RowGlobalSearchSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_global_search_suggestion is invalid. Received: " + tag);
      }
      case  235 : {
        if ("layout/row_grid_header_0".equals(tag)) {
          return new RowGridHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_grid_header is invalid. Received: " + tag);
      }
      case  236 : {
        if ("layout/row_grid_image_cell_0".equals(tag)) {
          return new RowGridImageCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_grid_image_cell is invalid. Received: " + tag);
      }
      case  237 : {
        if ("layout/row_grid_text_cell_0".equals(tag)) {
          return new RowGridTextCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_grid_text_cell is invalid. Received: " + tag);
      }
      case  238 : {
        if ("layout/row_homepage_card_0".equals(tag)) {
          return new RowHomepageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_homepage_card is invalid. Received: " + tag);
      }
      case  239 : {
        if ("layout/row_homepage_item_horizontal_0".equals(tag)) {
          return new RowHomepageItemHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_homepage_item_horizontal is invalid. Received: " + tag);
      }
      case  240 : {
        if ("layout/row_homepage_section_0".equals(tag)) {
          return new RowHomepageSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_homepage_section is invalid. Received: " + tag);
      }
      case  241 : {
        if ("layout/row_icon_vertical_section_0".equals(tag)) {
          return new RowIconVerticalSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_icon_vertical_section is invalid. Received: " + tag);
      }
      case  242 : {
        if ("layout/row_list_filter_0".equals(tag)) {
          return new RowListFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_list_filter is invalid. Received: " + tag);
      }
      case  243 : {
        if ("layout/row_mention_item_0".equals(tag)) {
          return new RowMentionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_mention_item is invalid. Received: " + tag);
      }
      case  244 : {
        if ("layout/row_multi_entry_review_0".equals(tag)) {
          return new RowMultiEntryReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_multi_entry_review is invalid. Received: " + tag);
      }
      case  245 : {
        if ("layout/row_multi_entry_review_param_value_item_0".equals(tag)) {
          return new RowMultiEntryReviewParamValueItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_multi_entry_review_param_value_item is invalid. Received: " + tag);
      }
      case  246 : {
        if ("layout/row_multiselect_0".equals(tag)) {
          return new RowMultiselectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_multiselect is invalid. Received: " + tag);
      }
      case  247 : {
        if ("layout/row_outbox_action_0".equals(tag)) {
          return new RowOutboxActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_outbox_action is invalid. Received: " + tag);
      }
      case  248 : {
        if ("layout/row_pagination_locked_0".equals(tag)) {
          return new RowPaginationLockedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_pagination_locked is invalid. Received: " + tag);
      }
      case  249 : {
        if ("layout/row_param_boolean_0".equals(tag)) {
          return new RowParamBooleanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_boolean is invalid. Received: " + tag);
      }
      // Id 250 closes bucket 4. (250 - 1) / 50 = 4 keeps it in this method, and 251 is the first
      // id of createBindingsFor251To293.
      case  250 : {
        if ("layout/row_param_date_0".equals(tag)) {
          return new RowParamDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_date is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Handles internal ids 251 to 294. This is bucket 5. It also takes any id from 295 to 300, since
   * (300 - 1) / 50 = 5, but returns null for those until cases are added.
   */
  private ViewDataBinding createBindingsFor251To293(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch covers 251 to 294. Id 268 is its only two-tag case, and id 291 is the only case
    // built from an array of views rather than a single view.
    switch (internalId) {
      // Id 251 builds ParamBinding for row_param_image. It is the smallest id that getDataBinder
      // sends to this method.
      case  251 : {
        if ("layout/row_param_image_0".equals(tag)) {
          return new ParamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_image is invalid. Received: " + tag);
      }
      case  252 : {
        if ("layout/row_param_list_0".equals(tag)) {
          return new RowParamListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_list is invalid. Received: " + tag);
      }
      case  253 : {
        if ("layout/row_param_list_multiple_choice_0".equals(tag)) {
          return new RowParamListMultipleChoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_list_multiple_choice is invalid. Received: " + tag);
      }
      case  254 : {
        if ("layout/row_param_list_single_choice_0".equals(tag)) {
          return new RowParamListSingleChoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_list_single_choice is invalid. Received: " + tag);
      }
      case  255 : {
        if ("layout/row_param_multi_entry_0".equals(tag)) {
          return new RowParamMultiEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_multi_entry is invalid. Received: " + tag);
      }
      case  256 : {
        if ("layout/row_param_qr_code_0".equals(tag)) {
          return new RowParamQrCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_qr_code is invalid. Received: " + tag);
      }
      case  257 : {
        if ("layout/row_param_signature_0".equals(tag)) {
          return new RowParamSignatureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_signature is invalid. Received: " + tag);
      }
      case  258 : {
        if ("layout/row_param_text_0".equals(tag)) {
          return new RowParamTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_text is invalid. Received: " + tag);
      }
      case  259 : {
        if ("layout/row_param_text_inline_0".equals(tag)) {
          return new RowParamTextInlineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_param_text_inline is invalid. Received: " + tag);
      }
      case  260 : {
        if ("layout/row_preference_switch_0".equals(tag)) {
          return new RowPreferenceSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_preference_switch is invalid. Received: " + tag);
      }
      case  261 : {
        if ("layout/row_push_notification_0".equals(tag)) {
          return new RowPushNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_push_notification is invalid. Received: " + tag);
      }
      case  262 : {
        if ("layout/row_redirection_list_0".equals(tag)) {
          return new RowRedirectionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_redirection_list is invalid. Received: " + tag);
      }
      case  263 : {
        if ("layout/row_search_template_footer_0".equals(tag)) {
          return new RowSearchTemplateFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_search_template_footer is invalid. Received: " + tag);
      }
      case  264 : {
        if ("layout/row_search_template_icon_0".equals(tag)) {
          return new AlpIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_search_template_icon is invalid. Received: " + tag);
      }
      case  265 : {
        if ("layout/row_server_filter_0".equals(tag)) {
          return new RowServerFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_server_filter is invalid. Received: " + tag);
      }
      case  266 : {
        if ("layout/row_sgv_card_mock_0".equals(tag)) {
          return new RowSgvCardMockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sgv_card_mock is invalid. Received: " + tag);
      }
      case  267 : {
        if ("layout/row_sgv_header_0".equals(tag)) {
          return new RowSgvHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sgv_header is invalid. Received: " + tag);
      }
      // Id 268 takes the default or the landscape copy of row_sgv_item and returns
      // RowSgvItemBinding or RowSgvItemLandBinding to match.
      case  268 : {
        if ("layout/row_sgv_item_0".equals(tag)) {
          return new RowSgvItemBinding(component, view);
        }
        if ("layout-land/row_sgv_item_0".equals(tag)) {
          return new RowSgvItemLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sgv_item is invalid. Received: " + tag);
      }
      case  269 : {
        if ("layout/row_sgv_loader_0".equals(tag)) {
          return new RowSgvLoaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sgv_loader is invalid. Received: " + tag);
      }
      case  270 : {
        if ("layout/row_single_score_horizontal_report_0".equals(tag)) {
          return new RowSingleScoreHorizontalReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_single_score_horizontal_report is invalid. Received: " + tag);
      }
      case  271 : {
        if ("layout/row_single_score_report_0".equals(tag)) {
          return new RowSingleScoreReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_single_score_report is invalid. Received: " + tag);
      }
      case  272 : {
        if ("layout/row_slider_filter_0".equals(tag)) {
          return new RowSliderFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_slider_filter is invalid. Received: " + tag);
      }
      case  273 : {
        if ("layout/row_tab_fragment_cell_0".equals(tag)) {
          return new IconTitleArrowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_tab_fragment_cell is invalid. Received: " + tag);
      }
      case  274 : {
        if ("layout/row_text_filter_0".equals(tag)) {
          return new TextFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_text_filter is invalid. Received: " + tag);
      }
      case  275 : {
        if ("layout/row_unknown_type_0".equals(tag)) {
          return new RowUnknownTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_unknown_type is invalid. Received: " + tag);
      }
      case  276 : {
        if ("layout/row_workflow_0".equals(tag)) {
          return new RowWorkflowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_workflow is invalid. Received: " + tag);
      }
      case  277 : {
        if ("layout/settings_nav_header_0".equals(tag)) {
          return new ThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_nav_header is invalid. Received: " + tag);
      }
      case  278 : {
        if ("layout/toolbar_action_0".equals(tag)) {
          return new ToolbarActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_action is invalid. Received: " + tag);
      }
      case  279 : {
        if ("layout/toolbar_favorites_screen_0".equals(tag)) {
          return new ToolbarFavoritesScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_favorites_screen is invalid. Received: " + tag);
      }
      case  280 : {
        if ("layout/toolbar_flat_white_0".equals(tag)) {
          return new ToolbarFlatWhiteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_flat_white is invalid. Received: " + tag);
      }
      case  281 : {
        if ("layout/toolbar_parameter_0".equals(tag)) {
          return new ToolbarParameterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_parameter is invalid. Received: " + tag);
      }
      case  282 : {
        if ("layout/toolbar_parameter_modal_0".equals(tag)) {
          return new ToolbarParameterModalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_parameter_modal is invalid. Received: " + tag);
      }
      case  283 : {
        if ("layout/toolbar_post_0".equals(tag)) {
          return new ToolbarPostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_post is invalid. Received: " + tag);
      }
      case  284 : {
        if ("layout/toolbar_reference_list_0".equals(tag)) {
          return new ToolbarReferenceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_reference_list is invalid. Received: " + tag);
      }
      case  285 : {
        if ("layout/toolbar_search_0".equals(tag)) {
          return new ToolbarSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_search is invalid. Received: " + tag);
      }
      case  286 : {
        if ("layout/toolbar_simple_0".equals(tag)) {
          return new ToolbarSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_simple is invalid. Received: " + tag);
      }
      case  287 : {
        if ("layout/video_unavailable_view_0".equals(tag)) {
          return new VideoUnavailableViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_unavailable_view is invalid. Received: " + tag);
      }
      case  288 : {
        if ("layout/view_bottom_sheet_action_cell_0".equals(tag)) {
          return new ViewBottomSheetActionCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_sheet_action_cell is invalid. Received: " + tag);
      }
      case  289 : {
        if ("layout/view_bottom_sheet_form_action_cell_0".equals(tag)) {
          return new ViewBottomSheetFormActionCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_sheet_form_action_cell is invalid. Received: " + tag);
      }
      case  290 : {
        if ("layout/view_download_file_0".equals(tag)) {
          return new DownloadFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_download_file is invalid. Received: " + tag);
      }
      // Id 291 can also be reached through the View[] overload of getDataBinder. Both paths test
      // the same tag string and build ViewFilterModeBinding from an array.
      case  291 : {
        if ("layout/view_filter_mode_0".equals(tag)) {
          // The single root is wrapped in a one-element array because this class is constructed
          // from View[] in both overloads. The View[] path passes every root it received.
          return new ViewFilterModeBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_filter_mode is invalid. Received: " + tag);
      }
      case  292 : {
        if ("layout/view_play_video_0".equals(tag)) {
          return new VideoPlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_play_video is invalid. Received: " + tag);
      }
      // Id 293 is the last case before 294, whose case carries its own comment below.
      case  293 : {
        if ("layout/view_preview_video_0".equals(tag)) {
          return new ViewPreviewVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_preview_video is invalid. Received: " + tag);
      }
      // Internal id 294 is the highest id in use. It must match the last entry of layoutIds.
      case  294 : {
        if ("layout/view_video_play_button_0".equals(tag)) {
          return new PlayButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_play_button is invalid. Received: " + tag);
      }
    }
    // Reached for an id from 295 to 300, which falls in bucket 5 but has no case.
    return null;
  }

  /**
   * Looks up the binding for a single-root layout. This is a two-step lookup. First, layoutIds
   * turns the platform layout id into a dense internal id from 1 to 294. Second, (internalId - 1)
   * / 50 picks the range method that holds that id's case. For example, row_chart_bar maps to 218,
   * and (218 - 1) / 50 = 4 sends it to createBindingsFor201To250. There the root tag
   * "layout-land/row_chart_bar_0" selects BarChartCardBinding. A layout not registered in this
   * class returns null rather than throwing, so another mapper can claim it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. Since every stored value is 1 or
    // more, 0 here means the layout is not registered in this class.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The test is "> 0" rather than "!= 0"; with values only from 1 to 294, both give the same
    // result.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view and passed unchanged to the range method. The range
      // method compares it to strings such as "layout/row_chart_bar_0".
      final Object tag = view.getTag();
      // A registered layout whose root has no tag throws rather than returning null. So the
      // failure surfaces here instead of as a null binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The bucket width 50 must match the ranges of the six methods below. Ids 1 to 50 give 0, 51
      // to 100 give 1, and 251 to 294 give 5. There is no default branch, so an internal id of 301
      // or more yields 6 and quietly returns null. An id from 295 to 300 lands in bucket 5, and
      // createBindingsFor251To293 returns null for it unless a case is added there too.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Each case passes localizedLayoutId, not layoutId, because the range methods switch on
          // the dense internal id. Passing the platform id would match no case and return null.
          return createBindingsFor1To50(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingsFor51To100(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingsFor101To150(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBindingsFor151To200(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return createBindingsFor201To250(component, view, localizedLayoutId, tag);
        }
        case 5: {
          // Bucket 5 is the only one whose method does not fill all 50 slots, since it ends at 294
          // rather than 300.
          return createBindingsFor251To293(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  /**
   * Variant of getDataBinder for a layout that yields several root views. Of the 294 registered
   * layouts, only view_filter_mode at 291 has a case here. Any other id returns null even when
   * registered; for example row_chart_bar's 218 falls through the switch. The tag is read from
   * views[0] only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come before views[0] is read, so an empty array returns null
    // instead of throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same platform-to-internal lookup as the single-root overload. An unregistered layout gets 0
    // and falls to the final null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-root path, a missing tag on the first root throws rather than returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch uses the internal id directly, not the (id - 1) / 50 bucket, because it has
      // only one case.
      switch(localizedLayoutId) {
            case 291: {
              // Same exact tag string as case 291 of createBindingsFor251To293, so a tag accepted
              // by one overload is accepted by the other.
              if ("layout/view_filter_mode_0".equals(tag)) {
                return new ViewFilterModeBinding(component, views);
              }
              throw new IllegalArgumentException("The tag for view_filter_mode is invalid. Received: " + tag);
            }
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to the platform layout id, not to the internal 1 to 294 id. The
   * value returned can be passed straight to getDataBinder. Several qualifier tags return the same
   * layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 for null also means LayoutTagLookup is not touched, so a null tag never triggers
    // its class initialization.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers class initialization of LayoutTagLookup, which fills all 316
    // entries in one go. The Java class initialization rules make that fill happen once and be
    // visible to every thread.
    Integer tmpVal = LayoutTagLookup.layoutTagIds.get(tag);
    // An absent tag gives a null Integer, which becomes 0 here. For example
    // "layout/row_chart_bar_0" and "layout-land/row_chart_bar_0" both return
    // R.layout.row_chart_bar, while "layout/unknown_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a variable id in BindingVariableNames. Ids 0 to 115 are present, so 0
   * gives "_all" and 113 gives "viewModel". SparseArray.get returns null for an absent key, so 116
   * or a negative id gives null rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here runs the static block of BindingVariableNames, which puts all 116 names
    // in one go.
    String tmpVal = BindingVariableNames.variableNames.get(localId);
    return tmpVal;
  }

  /**
   * Builds the list of four further mappers on every call; no instance is cached, so each call
   * makes four new objects. The initial capacity 4 matches the four add calls, so the list does
   * not grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry comes from androidx.databinding.library.baseAdapters, the data binding
    // library's own adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The next three mappers come from other packages and are listed in a fixed order after the
    // library's own mapper.
    result.add(new com.zennetec.cabrillo.DataBinderMapperImpl());
    result.add(new com.zennetec.sdk.LayoutDataBinderMapper());
    result.add(new com.zennetec.voice.VoiceDataBinderMapper());
    return result;
  }

  /**
   * Holds the tag-to-layout map in its own nested class, so the 316 strings are built only when
   * getLayoutId first reads it with a non-null tag. Values are platform R.layout ids, the same
   * keys that layoutIds uses. A value from this map can therefore go straight into getDataBinder,
   * which turns it into the internal id.
   */
  private static class LayoutTagLookup {
    /**
     * There are 316 entries: one per layout plus one per extra qualifier copy, which is 294 + 22.
     * HashMap rounds the requested capacity up to 512 buckets with a resize threshold of 384, so
     * filling all 316 never triggers a rehash.
     */
    final static HashMap<String, Integer> layoutTagIds = new HashMap<>(316);

    static {
      // Every key has the form "<directory>/<layout name>_0" and must equal, character for
      // character, a string that the matching case tests. A key here with no case test would let
      // getLayoutId succeed while getDataBinder throws.
      layoutTagIds.put("layout/action_button_with_badge_layout_0", R.layout.action_button_with_badge_layout);
      layoutTagIds.put("layout/activity_add_work_notes_0", R.layout.activity_add_work_notes);
      layoutTagIds.put("layout/activity_alerts_0", R.layout.activity_alerts);
      layoutTagIds.put("layout/activity_appsee_preferences_0", R.layout.activity_appsee_preferences);
      layoutTagIds.put("layout/activity_appsee_toolbar_0", R.layout.activity_appsee_toolbar);
      layoutTagIds.put("layout/activity_debug_drawer_history_0", R.layout.activity_debug_drawer_history);
      layoutTagIds.put("layout/activity_debug_drawer_trace_0", R.layout.activity_debug_drawer_trace);
      layoutTagIds.put("layout/activity_environment_edit_0", R.layout.activity_environment_edit);
      layoutTagIds.put("layout/activity_environments_0", R.layout.activity_environments);
      layoutTagIds.put("layout/activity_filter_0", R.layout.activity_filter);
      layoutTagIds.put("layout/activity_geolocation_settings_0", R.layout.activity_geolocation_settings);
      layoutTagIds.put("layout/activity_image_upload_0", R.layout.activity_image_upload);
      layoutTagIds.put("layout/activity_legal_disclosures_0", R.layout.activity_legal_disclosures);
      layoutTagIds.put("layout/activity_lock_screen_0", R.layout.activity_lock_screen);
      layoutTagIds.put("layout/activity_mdt_filter_value_0", R.layout.activity_mdt_filter_value);
      layoutTagIds.put("layout/activity_multiselect_0", R.layout.activity_multiselect);
      layoutTagIds.put("layout/activity_param_qr_scanner_0", R.layout.activity_param_qr_scanner);
      layoutTagIds.put("layout/activity_parameter_0", R.layout.activity_parameter);
      layoutTagIds.put("layout/activity_params_0", R.layout.activity_params);
      layoutTagIds.put("layout/activity_pdf_view_0", R.layout.activity_pdf_view);
      // Both activity_pin_auth tags map to the same layout id. So getLayoutId cannot tell the
      // copies apart, and the distinction survives only through the tag passed to getDataBinder,
      // where case 21 chooses between the two classes.
      layoutTagIds.put("layout-land/activity_pin_auth_0", R.layout.activity_pin_auth);
      layoutTagIds.put("layout/activity_pin_auth_0", R.layout.activity_pin_auth);
      // The two activity_pin_create tags both give R.layout.activity_pin_create, which layoutIds
      // maps to 22; case 22 then picks PinLayoutBinding or ActivityPinCreateBinding.
      layoutTagIds.put("layout-land/activity_pin_create_0", R.layout.activity_pin_create);
      layoutTagIds.put("layout/activity_pin_create_0", R.layout.activity_pin_create);
      layoutTagIds.put("layout/activity_preview_image_0", R.layout.activity_preview_image);
      layoutTagIds.put("layout/activity_push_notification_router_0", R.layout.activity_push_notification_router);
      layoutTagIds.put("layout/activity_security_settings_0", R.layout.activity_security_settings);
      layoutTagIds.put("layout/activity_single_tab_0", R.layout.activity_single_tab);
      layoutTagIds.put("layout/activity_stack_trace_0", R.layout.activity_stack_trace);
      layoutTagIds.put("layout/activity_tab_bar_0", R.layout.activity_tab_bar);
      layoutTagIds.put("layout/activity_webview_0", R.layout.activity_webview);
      layoutTagIds.put("layout/attachment_item_file_0", R.layout.attachment_item_file);
      layoutTagIds.put("layout/attachment_item_image_0", R.layout.attachment_item_image);
      layoutTagIds.put("layout/attachment_item_video_0", R.layout.attachment_item_video);
      layoutTagIds.put("layout/cell_attachment_0", R.layout.cell_attachment);
      layoutTagIds.put("layout/cell_boolean_0", R.layout.cell_boolean);
      layoutTagIds.put("layout/cell_checklist_0", R.layout.cell_checklist);
      layoutTagIds.put("layout/cell_image_0", R.layout.cell_image);
      layoutTagIds.put("layout/cell_location_0", R.layout.cell_location);
      layoutTagIds.put("layout/cell_media_html_0", R.layout.cell_media_html);
      layoutTagIds.put("layout/cell_media_image_0", R.layout.cell_media_image);
      layoutTagIds.put("layout/cell_media_pdf_0", R.layout.cell_media_pdf);
      layoutTagIds.put("layout/cell_media_video_0", R.layout.cell_media_video);
      layoutTagIds.put("layout/cell_rating_0", R.layout.cell_rating);
      layoutTagIds.put("layout/cell_text_0", R.layout.cell_text);
      layoutTagIds.put("layout/cell_workflow_0", R.layout.cell_workflow);
      // chart_category_filter lists its landscape tag first. HashMap lookups ignore insertion
      // order, so the order of these two puts has no effect.
      layoutTagIds.put("layout-land/chart_category_filter_0", R.layout.chart_category_filter);
      layoutTagIds.put("layout/chart_category_filter_0", R.layout.chart_category_filter);
      layoutTagIds.put("layout/checkbox_item_0", R.layout.checkbox_item);
      layoutTagIds.put("layout/debug_drawer_trace_title_label_value_layout_0", R.layout.debug_drawer_trace_title_label_value_layout);
      layoutTagIds.put("layout/debug_drawer_transaction_detail_attribute_layout_0", R.layout.debug_drawer_transaction_detail_attribute_layout);
      layoutTagIds.put("layout/debug_drawer_transaction_detail_header_layout_0", R.layout.debug_drawer_transaction_detail_header_layout);
      layoutTagIds.put("layout/debug_drawer_transaction_detail_legend_layout_0", R.layout.debug_drawer_transaction_detail_legend_layout);
      layoutTagIds.put("layout/dialog_acknowledgement_bottom_sheet_0", R.layout.dialog_acknowledgement_bottom_sheet);
      layoutTagIds.put("layout/dialog_credentials_bottom_sheet_0", R.layout.dialog_credentials_bottom_sheet);
      // Both dialog_date_time_picker tags give one layout id. In all, 22 extra qualifier tags like
      // this one take the map from 294 to 316 entries.
      layoutTagIds.put("layout-land/dialog_date_time_picker_0", R.layout.dialog_date_time_picker);
      layoutTagIds.put("layout/dialog_date_time_picker_0", R.layout.dialog_date_time_picker);
      layoutTagIds.put("layout/dialog_favorite_title_bottom_sheet_0", R.layout.dialog_favorite_title_bottom_sheet);
      layoutTagIds.put("layout/dialog_fragment_detailed_error_0", R.layout.dialog_fragment_detailed_error);
      // dialog_item_description puts its default tag first here, matching the order of tests in
      // case 56, though neither order matters to the map.
      layoutTagIds.put("layout/dialog_item_description_0", R.layout.dialog_item_description);
      layoutTagIds.put("layout-land/dialog_item_description_0", R.layout.dialog_item_description);
      layoutTagIds.put("layout/dialog_map_cluster_0", R.layout.dialog_map_cluster);
      layoutTagIds.put("layout/dialog_modal_text_field_0", R.layout.dialog_modal_text_field);
      layoutTagIds.put("layout/dialog_name_signature_bottom_sheet_0", R.layout.dialog_name_signature_bottom_sheet);
      layoutTagIds.put("layout/dialog_progress_0", R.layout.dialog_progress);
      // The two dialog_sign_bottom_sheet tags map to one layout id, which case 61 later splits by
      // tag.
      layoutTagIds.put("layout/dialog_sign_bottom_sheet_0", R.layout.dialog_sign_bottom_sheet);
      layoutTagIds.put("layout-land/dialog_sign_bottom_sheet_0", R.layout.dialog_sign_bottom_sheet);
      layoutTagIds.put("layout/dialog_upload_0", R.layout.dialog_upload);
      layoutTagIds.put("layout/dount_category_filter_0", R.layout.dount_category_filter);
      layoutTagIds.put("layout/download_data_progress_0", R.layout.download_data_progress);
      layoutTagIds.put("layout/download_progress_0", R.layout.download_progress);
      layoutTagIds.put("layout/drag_ranking_item_0", R.layout.drag_ranking_item);
      layoutTagIds.put("layout/embedded_tab_0", R.layout.embedded_tab);
      layoutTagIds.put("layout/empty_search_result_0", R.layout.empty_search_result);
      layoutTagIds.put("layout/enable_notifications_switch_0", R.layout.enable_notifications_switch);
      layoutTagIds.put("layout/footer_button_0", R.layout.footer_button);
      layoutTagIds.put("layout/fragment_actions_bottom_sheet_dialog_0", R.layout.fragment_actions_bottom_sheet_dialog);
      layoutTagIds.put("layout/fragment_activity_stream_0", R.layout.fragment_activity_stream);
      layoutTagIds.put("layout/fragment_alerts_0", R.layout.fragment_alerts);
      layoutTagIds.put("layout/fragment_alp_0", R.layout.fragment_alp);
      layoutTagIds.put("layout/fragment_app_list_0", R.layout.fragment_app_list);
      layoutTagIds.put("layout/fragment_appsee_settings_0", R.layout.fragment_appsee_settings);
      layoutTagIds.put("layout/fragment_appsee_toolbar_0", R.layout.fragment_appsee_toolbar);
      layoutTagIds.put("layout/fragment_attachment_options_0", R.layout.fragment_attachment_options);
      layoutTagIds.put("layout/fragment_cabrillo_0", R.layout.fragment_cabrillo);
      layoutTagIds.put("layout/fragment_calendar_filter_0", R.layout.fragment_calendar_filter);
      // fragment_calendar_template appears twice, for the default and landscape copies, and both
      // values are R.layout.fragment_calendar_template.
      layoutTagIds.put("layout/fragment_calendar_template_0", R.layout.fragment_calendar_template);
      layoutTagIds.put("layout-land/fragment_calendar_template_0", R.layout.fragment_calendar_template);
      layoutTagIds.put("layout/fragment_cells_0", R.layout.fragment_cells);
      // fragment_chart_template's two tags give the same id. getLayoutId on either then leads
      // through layoutIds to 83, where the tag selects ChartViewerBinding or
      // FragmentChartTemplateBindingImpl.
      layoutTagIds.put("layout-land/fragment_chart_template_0", R.layout.fragment_chart_template);
      layoutTagIds.put("layout/fragment_chart_template_0", R.layout.fragment_chart_template);
      layoutTagIds.put("layout/fragment_debug_drawer_expanded_trace_0", R.layout.fragment_debug_drawer_expanded_trace);
      layoutTagIds.put("layout/fragment_debug_drawer_transaction_detail_0", R.layout.fragment_debug_drawer_transaction_detail);
      layoutTagIds.put("layout/fragment_document_0", R.layout.fragment_document);
      layoutTagIds.put("layout/fragment_document_dummy_0", R.layout.fragment_document_dummy);
      layoutTagIds.put("layout/fragment_document_grid_0", R.layout.fragment_document_grid);
      // fragment_duration_picker has a default and a landscape key, both for
      // R.layout.fragment_duration_picker and case 89.
      layoutTagIds.put("layout/fragment_duration_picker_0", R.layout.fragment_duration_picker);
      layoutTagIds.put("layout-land/fragment_duration_picker_0", R.layout.fragment_duration_picker);
      layoutTagIds.put("layout/fragment_environment_add_0", R.layout.fragment_environment_add);
      layoutTagIds.put("layout/fragment_environment_options_0", R.layout.fragment_environment_options);
      layoutTagIds.put("layout/fragment_environments_list_0", R.layout.fragment_environments_list);
      layoutTagIds.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
      layoutTagIds.put("layout/fragment_filter_0", R.layout.fragment_filter);
      layoutTagIds.put("layout/fragment_filter_list_0", R.layout.fragment_filter_list);
      layoutTagIds.put("layout/fragment_filter_reference_list_0", R.layout.fragment_filter_reference_list);
      layoutTagIds.put("layout/fragment_filter_value_0", R.layout.fragment_filter_value);
      layoutTagIds.put("layout/fragment_filter_value_list_0", R.layout.fragment_filter_value_list);
      layoutTagIds.put("layout/fragment_folders_0", R.layout.fragment_folders);
      layoutTagIds.put("layout/fragment_form_screen_0", R.layout.fragment_form_screen);
      layoutTagIds.put("layout/fragment_global_search_0", R.layout.fragment_global_search);
      layoutTagIds.put("layout/fragment_global_search_auto_complete_0", R.layout.fragment_global_search_auto_complete);
      layoutTagIds.put("layout/fragment_global_search_results_0", R.layout.fragment_global_search_results);
      layoutTagIds.put("layout/fragment_global_search_see_all_0", R.layout.fragment_global_search_see_all);
      layoutTagIds.put("layout/fragment_global_search_suggestions_0", R.layout.fragment_global_search_suggestions);
      layoutTagIds.put("layout/fragment_image_picker_options_0", R.layout.fragment_image_picker_options);
      layoutTagIds.put("layout/fragment_impersonate_list_users_0", R.layout.fragment_impersonate_list_users);
      layoutTagIds.put("layout/fragment_impersonate_menu_0", R.layout.fragment_impersonate_menu);
      layoutTagIds.put("layout/fragment_list_segment_0", R.layout.fragment_list_segment);
      layoutTagIds.put("layout/fragment_list_template_0", R.layout.fragment_list_template);
      layoutTagIds.put("layout/fragment_map_template_0", R.layout.fragment_map_template);
      // The date picker and time picker below each add a landscape key, for cases 112 and 113.
      layoutTagIds.put("layout/fragment_material_date_picker_0", R.layout.fragment_material_date_picker);
      layoutTagIds.put("layout-land/fragment_material_date_picker_0", R.layout.fragment_material_date_picker);
      layoutTagIds.put("layout/fragment_material_time_picker_0", R.layout.fragment_material_time_picker);
      layoutTagIds.put("layout-land/fragment_material_time_picker_0", R.layout.fragment_material_time_picker);
      layoutTagIds.put("layout/fragment_more_tab_0", R.layout.fragment_more_tab);
      layoutTagIds.put("layout/fragment_notification_preferences_0", R.layout.fragment_notification_preferences);
      layoutTagIds.put("layout/fragment_offline_settings_0", R.layout.fragment_offline_settings);
      layoutTagIds.put("layout/fragment_outbox_0", R.layout.fragment_outbox);
      layoutTagIds.put("layout/fragment_param_input_edit_text_0", R.layout.fragment_param_input_edit_text);
      layoutTagIds.put("layout/fragment_param_input_list_0", R.layout.fragment_param_input_list);
      layoutTagIds.put("layout/fragment_param_input_search_list_0", R.layout.fragment_param_input_search_list);
      // fragment_param_input_signature's landscape key comes first. Both keys resolve to the
      // layout that layoutIds maps to 121.
      layoutTagIds.put("layout-land/fragment_param_input_signature_0", R.layout.fragment_param_input_signature);
      layoutTagIds.put("layout/fragment_param_input_signature_0", R.layout.fragment_param_input_signature);
      layoutTagIds.put("layout/fragment_parameter_attachment_modal_0", R.layout.fragment_parameter_attachment_modal);
      layoutTagIds.put("layout/fragment_parameter_choice_modal_0", R.layout.fragment_parameter_choice_modal);
      layoutTagIds.put("layout/fragment_parameter_ranking_modal_0", R.layout.fragment_parameter_ranking_modal);
      layoutTagIds.put("layout/fragment_parameter_reference_list_modal_0", R.layout.fragment_parameter_reference_list_modal);
      layoutTagIds.put("layout/fragment_parameter_string_modal_0", R.layout.fragment_parameter_string_modal);
      layoutTagIds.put("layout/fragment_parameter_template_0", R.layout.fragment_parameter_template);
      layoutTagIds.put("layout/fragment_params_0", R.layout.fragment_params);
      layoutTagIds.put("layout/fragment_params_multi_entry_0", R.layout.fragment_params_multi_entry);
      layoutTagIds.put("layout/fragment_params_multi_entry_review_0", R.layout.fragment_params_multi_entry_review);
      layoutTagIds.put("layout/fragment_phone_number_options_0", R.layout.fragment_phone_number_options);
      layoutTagIds.put("layout/fragment_push_notifications_list_0", R.layout.fragment_push_notifications_list);
      layoutTagIds.put("layout/fragment_qr_scanner_0", R.layout.fragment_qr_scanner);
      layoutTagIds.put("layout/fragment_quick_actions_0", R.layout.fragment_quick_actions);
      layoutTagIds.put("layout/fragment_redirection_0", R.layout.fragment_redirection);
      layoutTagIds.put("layout/fragment_redirection_list_0", R.layout.fragment_redirection_list);
      layoutTagIds.put("layout/fragment_report_0", R.layout.fragment_report);
      layoutTagIds.put("layout/fragment_search_template_0", R.layout.fragment_search_template);
      layoutTagIds.put("layout/fragment_server_filter_0", R.layout.fragment_server_filter);
      layoutTagIds.put("layout/fragment_settings_0", R.layout.fragment_settings);
      layoutTagIds.put("layout/fragment_settings_debug_0", R.layout.fragment_settings_debug);
      layoutTagIds.put("layout/fragment_settings_legal_0", R.layout.fragment_settings_legal);
      layoutTagIds.put("layout/fragment_settings_notifications_0", R.layout.fragment_settings_notifications);
      layoutTagIds.put("layout/fragment_settings_preferences_0", R.layout.fragment_settings_preferences);
      layoutTagIds.put("layout/fragment_sgv_mock_0", R.layout.fragment_sgv_mock);
      layoutTagIds.put("layout/fragment_sgv_mock_list_0", R.layout.fragment_sgv_mock_list);
      layoutTagIds.put("layout/fragment_unavailable_offline_0", R.layout.fragment_unavailable_offline);
      layoutTagIds.put("layout/fragment_url_template_0", R.layout.fragment_url_template);
      layoutTagIds.put("layout/grid_item_0", R.layout.grid_item);
      // header_layout_pa_score's two keys resolve to one id. Case 150 then returns
      // ScoreCardBindingImpl for the landscape key and HeaderLayoutPaScoreBindingImpl for the
      // default.
      layoutTagIds.put("layout-land/header_layout_pa_score_0", R.layout.header_layout_pa_score);
      layoutTagIds.put("layout/header_layout_pa_score_0", R.layout.header_layout_pa_score);
      // header_layout_time_series is the only layout in bucket 3 with two keys here, matching the
      // single two-tag case 151.
      layoutTagIds.put("layout/header_layout_time_series_0", R.layout.header_layout_time_series);
      layoutTagIds.put("layout-land/header_layout_time_series_0", R.layout.header_layout_time_series);
      layoutTagIds.put("layout/homepage_header_0", R.layout.homepage_header);
      layoutTagIds.put("layout/homepage_header_collapse_0", R.layout.homepage_header_collapse);
      layoutTagIds.put("layout/image_param_thumbnail_0", R.layout.image_param_thumbnail);
      layoutTagIds.put("layout/image_recognition_modal_fragment_0", R.layout.image_recognition_modal_fragment);
      layoutTagIds.put("layout/item_application_0", R.layout.item_application);
      layoutTagIds.put("layout/item_checklist_0", R.layout.item_checklist);
      layoutTagIds.put("layout/item_environment_add_0", R.layout.item_environment_add);
      layoutTagIds.put("layout/item_environment_custom_0", R.layout.item_environment_custom);
      layoutTagIds.put("layout/item_environment_predefined_0", R.layout.item_environment_predefined);
      layoutTagIds.put("layout/item_environment_type_0", R.layout.item_environment_type);
      layoutTagIds.put("layout/item_folder_0", R.layout.item_folder);
      layoutTagIds.put("layout/item_homepage_icon_0", R.layout.item_homepage_icon);
      layoutTagIds.put("layout/item_map_card_fixed_0", R.layout.item_map_card_fixed);
      layoutTagIds.put("layout/item_map_card_sgv_0", R.layout.item_map_card_sgv);
      layoutTagIds.put("layout/item_parameter_attachment_0", R.layout.item_parameter_attachment);
      layoutTagIds.put("layout/item_parameter_attachment_file_attached_0", R.layout.item_parameter_attachment_file_attached);
      layoutTagIds.put("layout/item_parameter_boolean_0", R.layout.item_parameter_boolean);
      layoutTagIds.put("layout/item_parameter_choice_0", R.layout.item_parameter_choice);
      layoutTagIds.put("layout/item_parameter_choice_paging_0", R.layout.item_parameter_choice_paging);
      layoutTagIds.put("layout/item_parameter_date_0", R.layout.item_parameter_date);
      layoutTagIds.put("layout/item_parameter_inline_reference_list_0", R.layout.item_parameter_inline_reference_list);
      layoutTagIds.put("layout/item_parameter_modal_ranking_0", R.layout.item_parameter_modal_ranking);
      layoutTagIds.put("layout/item_parameter_modal_ranking_paging_0", R.layout.item_parameter_modal_ranking_paging);
      layoutTagIds.put("layout/item_parameter_number_0", R.layout.item_parameter_number);
      layoutTagIds.put("layout/item_parameter_paging_header_0", R.layout.item_parameter_paging_header);
      layoutTagIds.put("layout/item_parameter_reference_list_modal_opener_0", R.layout.item_parameter_reference_list_modal_opener);
      layoutTagIds.put("layout/item_parameter_signature_0", R.layout.item_parameter_signature);
      layoutTagIds.put("layout/item_parameter_string_0", R.layout.item_parameter_string);
      layoutTagIds.put("layout/item_pdf_0", R.layout.item_pdf);
      layoutTagIds.put("layout/item_quick_action_0", R.layout.item_quick_action);
      layoutTagIds.put("layout/item_report_0", R.layout.item_report);
      layoutTagIds.put("layout/item_segment_layout_0", R.layout.item_segment_layout);
      layoutTagIds.put("layout/item_view_more_button_0", R.layout.item_view_more_button);
      layoutTagIds.put("layout/layout_alp_title_see_all_0", R.layout.layout_alp_title_see_all);
      layoutTagIds.put("layout/layout_custom_title_material_calendar_0", R.layout.layout_custom_title_material_calendar);
      layoutTagIds.put("layout/layout_edit_title_0", R.layout.layout_edit_title);
      layoutTagIds.put("layout/layout_filter_categories_0", R.layout.layout_filter_categories);
      layoutTagIds.put("layout/layout_new_update_message_0", R.layout.layout_new_update_message);
      layoutTagIds.put("layout/layout_parameter_input_desc_view_0", R.layout.layout_parameter_input_desc_view);
      layoutTagIds.put("layout/layout_participant_0", R.layout.layout_participant);
      layoutTagIds.put("layout/layout_title_see_all_0", R.layout.layout_title_see_all);
      layoutTagIds.put("layout/offline_indicator_container_0", R.layout.offline_indicator_container);
      layoutTagIds.put("layout/parameter_multi_select_reference_list_display_value_item_0", R.layout.parameter_multi_select_reference_list_display_value_item);
      layoutTagIds.put("layout/parameter_multi_select_reference_list_item_0", R.layout.parameter_multi_select_reference_list_item);
      layoutTagIds.put("layout/parameter_single_select_reference_list_item_0", R.layout.parameter_single_select_reference_list_item);
      layoutTagIds.put("layout/pin_keyboard_0", R.layout.pin_keyboard);
      layoutTagIds.put("layout/progress_view_0", R.layout.progress_view);
      layoutTagIds.put("layout/radio_item_0", R.layout.radio_item);
      layoutTagIds.put("layout/row_activity_stream_activity_attachment_0", R.layout.row_activity_stream_activity_attachment);
      layoutTagIds.put("layout/row_activity_stream_activity_attachment_image_0", R.layout.row_activity_stream_activity_attachment_image);
      layoutTagIds.put("layout/row_activity_stream_activity_attachment_video_0", R.layout.row_activity_stream_activity_attachment_video);
      layoutTagIds.put("layout/row_activity_stream_activity_field_changes_0", R.layout.row_activity_stream_activity_field_changes);
      layoutTagIds.put("layout/row_activity_stream_activity_note_0", R.layout.row_activity_stream_activity_note);
      layoutTagIds.put("layout/row_activity_stream_end_0", R.layout.row_activity_stream_end);
      layoutTagIds.put("layout/row_activity_stream_group_0", R.layout.row_activity_stream_group);
      layoutTagIds.put("layout/row_activity_stream_title_0", R.layout.row_activity_stream_title);
      layoutTagIds.put("layout/row_alert_header_0", R.layout.row_alert_header);
      layoutTagIds.put("layout/row_alert_item_0", R.layout.row_alert_item);
      layoutTagIds.put("layout/row_alp_carousel_section_0", R.layout.row_alp_carousel_section);
      // row_alp_list_chart_section adds a "layout-large/" key rather than a landscape one. That
      // large key is tested in case 211.
      layoutTagIds.put("layout/row_alp_list_chart_section_0", R.layout.row_alp_list_chart_section);
      layoutTagIds.put("layout-large/row_alp_list_chart_section_0", R.layout.row_alp_list_chart_section);
      layoutTagIds.put("layout/row_alp_list_media_section_0", R.layout.row_alp_list_media_section);
      layoutTagIds.put("layout/row_alp_list_section_0", R.layout.row_alp_list_section);
      layoutTagIds.put("layout/row_alp_list_section_loading_0", R.layout.row_alp_list_section_loading);
      layoutTagIds.put("layout/row_box_filter_0", R.layout.row_box_filter);
      layoutTagIds.put("layout/row_category_item_0", R.layout.row_category_item);
      layoutTagIds.put("layout/row_cell_filter_0", R.layout.row_cell_filter);
      // Three keys for row_chart_bar, in the same order as the tests in case 218. Worked path:
      // "layout-land/row_chart_bar_0" gives R.layout.row_chart_bar, then 218, then
      // BarChartCardBinding.
      layoutTagIds.put("layout-large/row_chart_bar_0", R.layout.row_chart_bar);
      layoutTagIds.put("layout/row_chart_bar_0", R.layout.row_chart_bar);
      layoutTagIds.put("layout-land/row_chart_bar_0", R.layout.row_chart_bar);
      // row_chart_dount also has three keys: default, landscape and large, all for the layout that
      // layoutIds maps to 219.
      layoutTagIds.put("layout/row_chart_dount_0", R.layout.row_chart_dount);
      layoutTagIds.put("layout-land/row_chart_dount_0", R.layout.row_chart_dount);
      layoutTagIds.put("layout-large/row_chart_dount_0", R.layout.row_chart_dount);
      layoutTagIds.put("layout/row_chart_legend_0", R.layout.row_chart_legend);
      // row_chart_line's three keys include "layout-sw540dp/row_chart_line_0". It must stay
      // spelled exactly as in case 221 for the round trip to work.
      layoutTagIds.put("layout/row_chart_line_0", R.layout.row_chart_line);
      layoutTagIds.put("layout-land/row_chart_line_0", R.layout.row_chart_line);
      layoutTagIds.put("layout-sw540dp/row_chart_line_0", R.layout.row_chart_line);
      layoutTagIds.put("layout/row_chart_pa_0", R.layout.row_chart_pa);
      layoutTagIds.put("layout/row_chart_pa_horizontal_0", R.layout.row_chart_pa_horizontal);
      layoutTagIds.put("layout/row_date_filter_0", R.layout.row_date_filter);
      layoutTagIds.put("layout/row_debug_drawer_expanded_trace_transaction_0", R.layout.row_debug_drawer_expanded_trace_transaction);
      layoutTagIds.put("layout/row_debug_drawer_history_0", R.layout.row_debug_drawer_history);
      layoutTagIds.put("layout/row_duration_filter_0", R.layout.row_duration_filter);
      layoutTagIds.put("layout/row_favorite_0", R.layout.row_favorite);
      layoutTagIds.put("layout/row_field_change_0", R.layout.row_field_change);
      layoutTagIds.put("layout/row_filter_value_0", R.layout.row_filter_value);
      layoutTagIds.put("layout/row_global_search_auto_complete_header_0", R.layout.row_global_search_auto_complete_header);
      layoutTagIds.put("layout/row_global_search_auto_complete_term_0", R.layout.row_global_search_auto_complete_term);
      layoutTagIds.put("layout/row_global_search_results_0", R.layout.row_global_search_results);
      layoutTagIds.put("layout/row_global_search_suggestion_0", R.layout.row_global_search_suggestion);
      layoutTagIds.put("layout/row_grid_header_0", R.layout.row_grid_header);
      layoutTagIds.put("layout/row_grid_image_cell_0", R.layout.row_grid_image_cell);
      layoutTagIds.put("layout/row_grid_text_cell_0", R.layout.row_grid_text_cell);
      layoutTagIds.put("layout/row_homepage_card_0", R.layout.row_homepage_card);
      layoutTagIds.put("layout/row_homepage_item_horizontal_0", R.layout.row_homepage_item_horizontal);
      layoutTagIds.put("layout/row_homepage_section_0", R.layout.row_homepage_section);
      layoutTagIds.put("layout/row_icon_vertical_section_0", R.layout.row_icon_vertical_section);
      layoutTagIds.put("layout/row_list_filter_0", R.layout.row_list_filter);
      layoutTagIds.put("layout/row_mention_item_0", R.layout.row_mention_item);
      layoutTagIds.put("layout/row_multi_entry_review_0", R.layout.row_multi_entry_review);
      layoutTagIds.put("layout/row_multi_entry_review_param_value_item_0", R.layout.row_multi_entry_review_param_value_item);
      layoutTagIds.put("layout/row_multiselect_0", R.layout.row_multiselect);
      layoutTagIds.put("layout/row_outbox_action_0", R.layout.row_outbox_action);
      layoutTagIds.put("layout/row_pagination_locked_0", R.layout.row_pagination_locked);
      layoutTagIds.put("layout/row_param_boolean_0", R.layout.row_param_boolean);
      layoutTagIds.put("layout/row_param_date_0", R.layout.row_param_date);
      layoutTagIds.put("layout/row_param_image_0", R.layout.row_param_image);
      layoutTagIds.put("layout/row_param_list_0", R.layout.row_param_list);
      layoutTagIds.put("layout/row_param_list_multiple_choice_0", R.layout.row_param_list_multiple_choice);
      layoutTagIds.put("layout/row_param_list_single_choice_0", R.layout.row_param_list_single_choice);
      layoutTagIds.put("layout/row_param_multi_entry_0", R.layout.row_param_multi_entry);
      layoutTagIds.put("layout/row_param_qr_code_0", R.layout.row_param_qr_code);
      layoutTagIds.put("layout/row_param_signature_0", R.layout.row_param_signature);
      layoutTagIds.put("layout/row_param_text_0", R.layout.row_param_text);
      layoutTagIds.put("layout/row_param_text_inline_0", R.layout.row_param_text_inline);
      layoutTagIds.put("layout/row_preference_switch_0", R.layout.row_preference_switch);
      layoutTagIds.put("layout/row_push_notification_0", R.layout.row_push_notification);
      layoutTagIds.put("layout/row_redirection_list_0", R.layout.row_redirection_list);
      layoutTagIds.put("layout/row_search_template_footer_0", R.layout.row_search_template_footer);
      layoutTagIds.put("layout/row_search_template_icon_0", R.layout.row_search_template_icon);
      layoutTagIds.put("layout/row_server_filter_0", R.layout.row_server_filter);
      layoutTagIds.put("layout/row_sgv_card_mock_0", R.layout.row_sgv_card_mock);
      layoutTagIds.put("layout/row_sgv_header_0", R.layout.row_sgv_header);
      // row_sgv_item's default and landscape keys both resolve to the layout that layoutIds maps
      // to 268.
      layoutTagIds.put("layout/row_sgv_item_0", R.layout.row_sgv_item);
      layoutTagIds.put("layout-land/row_sgv_item_0", R.layout.row_sgv_item);
      layoutTagIds.put("layout/row_sgv_loader_0", R.layout.row_sgv_loader);
      layoutTagIds.put("layout/row_single_score_horizontal_report_0", R.layout.row_single_score_horizontal_report);
      layoutTagIds.put("layout/row_single_score_report_0", R.layout.row_single_score_report);
      layoutTagIds.put("layout/row_slider_filter_0", R.layout.row_slider_filter);
      layoutTagIds.put("layout/row_tab_fragment_cell_0", R.layout.row_tab_fragment_cell);
      layoutTagIds.put("layout/row_text_filter_0", R.layout.row_text_filter);
      layoutTagIds.put("layout/row_unknown_type_0", R.layout.row_unknown_type);
      layoutTagIds.put("layout/row_workflow_0", R.layout.row_workflow);
      layoutTagIds.put("layout/settings_nav_header_0", R.layout.settings_nav_header);
      layoutTagIds.put("layout/toolbar_action_0", R.layout.toolbar_action);
      layoutTagIds.put("layout/toolbar_favorites_screen_0", R.layout.toolbar_favorites_screen);
      layoutTagIds.put("layout/toolbar_flat_white_0", R.layout.toolbar_flat_white);
      layoutTagIds.put("layout/toolbar_parameter_0", R.layout.toolbar_parameter);
      layoutTagIds.put("layout/toolbar_parameter_modal_0", R.layout.toolbar_parameter_modal);
      layoutTagIds.put("layout/toolbar_post_0", R.layout.toolbar_post);
      layoutTagIds.put("layout/toolbar_reference_list_0", R.layout.toolbar_reference_list);
      layoutTagIds.put("layout/toolbar_search_0", R.layout.toolbar_search);
      layoutTagIds.put("layout/toolbar_simple_0", R.layout.toolbar_simple);
      layoutTagIds.put("layout/video_unavailable_view_0", R.layout.video_unavailable_view);
      layoutTagIds.put("layout/view_bottom_sheet_action_cell_0", R.layout.view_bottom_sheet_action_cell);
      layoutTagIds.put("layout/view_bottom_sheet_form_action_cell_0", R.layout.view_bottom_sheet_form_action_cell);
      layoutTagIds.put("layout/view_download_file_0", R.layout.view_download_file);
      // view_filter_mode's key serves both getDataBinder overloads, since each tests the same
      // string for internal id 291.
      layoutTagIds.put("layout/view_filter_mode_0", R.layout.view_filter_mode);
      layoutTagIds.put("layout/view_play_video_0", R.layout.view_play_video);
      // view_preview_video maps to the layout that layoutIds gives 293; only
      // view_video_play_button, below, comes after it.
      layoutTagIds.put("layout/view_preview_video_0", R.layout.view_preview_video);
      // This is the last tag entry. Its layout id is also the key that layoutIds maps to internal
      // id 294.
      layoutTagIds.put("layout/view_video_play_button_0", R.layout.view_video_play_button);
    }
  }

  /**
   * Maps variable ids to their names for convertBrIdToString, built on first access like
   * LayoutTagLookup. The keys run from 0 to 115 with no gaps. The names follow ascending
   * code-point order: "_all" comes first because '_' (95) sorts before 'a' (97), and
   * "paScoreModel" precedes "pagesCount" because 'S' (83) sorts before 'g' (103).
   */
  private static class BindingVariableNames {
    /**
     * The capacity 116 equals the number of puts, keys 0 to 115, so the array does not grow while
     * the static block runs.
     */
    final static SparseArray<String> variableNames = new SparseArray<>(116);

    static {
      // Id 0 maps to "_all". convertBrIdToString(0) returns this string like any other entry; no
      // id is handled differently.
      variableNames.put(0, "_all");
      variableNames.put(1, "actionHandler");
      variableNames.put(2, "activityModel");
      variableNames.put(3, "activityType");
      variableNames.put(4, "alertModel");
      variableNames.put(5, "apiCount");
      variableNames.put(6, "attachedFile");
      variableNames.put(7, "attachmentCellModel");
      variableNames.put(8, "attachmentModel");
      variableNames.put(9, "backgroundColor");
      variableNames.put(10, "borderColor");
      variableNames.put(11, "boxFilter");
      variableNames.put(12, "buttonModel");
      variableNames.put(13, "cellFilter");
      variableNames.put(14, "checked");
      variableNames.put(15, "choiceActionHandler");
      variableNames.put(16, "currentListSize");
      variableNames.put(17, "currentUser");
      variableNames.put(18, "date");
      variableNames.put(19, "dateFilter");
      variableNames.put(20, "defaultValue");
      variableNames.put(21, "disabled");
      variableNames.put(22, "durationFilter");
      variableNames.put(23, "enableOkButton");
      variableNames.put(24, "environmentModel");
      variableNames.put(25, "fileVault");
      variableNames.put(26, "filtersModel");
      variableNames.put(27, "footerText");
      // Id 28 is the two-letter name "fv", which sorts between "footerText" (27) and "group" (29)
      // in code-point order.
      variableNames.put(28, "fv");
      variableNames.put(29, "group");
      variableNames.put(30, "homepageIcon");
      variableNames.put(31, "icon");
      variableNames.put(32, "input");
      variableNames.put(33, "isAccessibilityEnabled");
      variableNames.put(34, "isApplyEnabled");
      variableNames.put(35, "isClearEnabled");
      variableNames.put(36, "isDocumentModifiedOffline");
      variableNames.put(37, "isDynamicForm");
      variableNames.put(38, "isEditTextFocusable");
      variableNames.put(39, "isEnabled");
      variableNames.put(40, "isFailed");
      variableNames.put(41, "isFinished");
      variableNames.put(42, "isFirstSegmentSticky");
      variableNames.put(43, "isHorizontal");
      variableNames.put(44, "isLoading");
      variableNames.put(45, "isMultiselect");
      variableNames.put(46, "isNonPDF");
      variableNames.put(47, "isNotInline");
      variableNames.put(48, "isRange");
      variableNames.put(49, "isSaveVisible");
      variableNames.put(50, "isSectionBig");
      variableNames.put(51, "isSelected");
      variableNames.put(52, "isSingleCell");
      variableNames.put(53, "isTimeEnabled");
      variableNames.put(54, "item");
      variableNames.put(55, "itemSectionModel");
      variableNames.put(56, "label");
      variableNames.put(57, "legendColor");
      variableNames.put(58, "legendTitle");
      variableNames.put(59, "listFilter");
      variableNames.put(60, "maxLength");
      variableNames.put(61, "mediaSectionModel");
      variableNames.put(62, "mediaType");
      variableNames.put(63, "model");
      variableNames.put(64, "name");
      variableNames.put(65, "networkColor");
      variableNames.put(66, "newUpdateMessage");
      variableNames.put(67, "noneValueText");
      variableNames.put(68, "notification");
      variableNames.put(69, "offlineDisabled");
      variableNames.put(70, "offlineModeTracker");
      variableNames.put(71, "outboxItem");
      variableNames.put(72, "paScoreModel");
      variableNames.put(73, "pagesCount");
      variableNames.put(74, "param");
      variableNames.put(75, "parameterTemplateModel");
      variableNames.put(76, "parameterViewModel");
      variableNames.put(77, "participant");
      variableNames.put(78, "path");
      variableNames.put(79, "position");
      variableNames.put(80, "rankingActionHandler");
      variableNames.put(81, "redirection");
      variableNames.put(82, "referenceListActionHandler");
      variableNames.put(83, "report");
      variableNames.put(84, "reportModel");
      variableNames.put(85, "responseTime");
      variableNames.put(86, "resultCountMessage");
      variableNames.put(87, "resultCountMessageVisible");
      variableNames.put(88, "scanType");
      variableNames.put(89, "sectionModel");
      variableNames.put(90, "sectionTitle");
      variableNames.put(91, "serverColor");
      variableNames.put(92, "showToolbar");
      variableNames.put(93, "singleScoreReportModel");
      variableNames.put(94, "sliderFilter");
      variableNames.put(95, "sqlCount");
      variableNames.put(96, "startDragListener");
      variableNames.put(97, "submitButtonEnabled");
      variableNames.put(98, "tabsNeeded");
      variableNames.put(99, "text");
      variableNames.put(100, "textColor");
      variableNames.put(101, "textFilter");
      variableNames.put(102, "theme");
      variableNames.put(103, "themeColor");
      variableNames.put(104, "themeColors");
      variableNames.put(105, "title");
      variableNames.put(106, "titleText");
      variableNames.put(107, "traceDuration");
      variableNames.put(108, "traceName");
      variableNames.put(109, "transactionDetailWrapper");
      variableNames.put(110, "url");
      variableNames.put(111, "user");
      variableNames.put(112, "value");
      variableNames.put(113, "viewModel");
      // Id 114 is "vm", which sorts after "viewModel" (113) because 'm' follows 'i'.
      variableNames.put(114, "vm");
      // Id 115, "webColor", is the highest key. convertBrIdToString returns null for 116 and
      // above, since SparseArray.get yields null for absent keys.
      variableNames.put(115, "webColor");
    }
  }
}
