/*
 * Builds TraceMetadataBundle values, each pairing one trace with an attribute map keyed by
 * FavoriteAttribute, with the arguments turned into strings. Nullable arguments become empty
 * strings, so every map value is non-null and each key is present even when its value is absent.
 * Methods with no arguments rely on the bundle's empty default map. Every call returns a fresh
 * bundle, and createApiTrace also builds a new ApiTrace each time.
 */
package com.zennetec.sdk.favorites

public object TraceFactory {

  /** The one instance, under the name Java and Kotlin callers use. */
  @JvmField
  public val instance: TraceFactory = this

  /**
   * No attributes are given, so the bundle's map defaults to empty, as in the other argument-free
   * methods here.
   */
  public fun createEnvironmentsActivityVisibleTrace(): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.EnvironmentsActivityVisible
    )
  }

  public fun createAddEnvironmentFragmentTrace(): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.AddEnvironmentFragmentVisible
    )
  }

  public fun createSaveAndLoginTrace(): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.SaveAndLoginToLaunchAuthScreen
    )
  }

  public fun createAppLaunchToShimmerGoneTrace(): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.AppLaunchToShimmerGone
    )
  }

  public fun createUserLoginTrace(): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.UserLoginToShimmerGone
    )
  }

  public fun createLoadChartsForAlpTrace(
    chartReportIds: List<String>
  ): TraceMetadataBundle {
    // The list is flattened with List.toString, so ["12", "34"] is stored as "[12, 34]" and an
    // empty list as "[]".
    return TraceMetadataBundle(
      PerformanceTrace.LoadChartsForAlp,
      mapOf(FavoriteAttribute.ChartReportIds to chartReportIds.toString())
    )
  }

  public fun createRenderChartsInAlpTrace(
    name: String,
    reportId: String,
    type: String?
  ): TraceMetadataBundle {
    // A null type is stored as "" under Type rather than left out, so the map always holds all
    // three keys; createRenderChartTrace and createOpenAppletTrace do the same.
    return TraceMetadataBundle(
      PerformanceTrace.RenderChartsInAlp,
      mapOf(
        FavoriteAttribute.ReportName to name,
        FavoriteAttribute.ReportId to reportId,
        FavoriteAttribute.Type to (type ?: "")
      )
    )
  }

  /**
   * Takes one report id and stores it under ChartReportId, unlike createLoadChartsForAlpTrace,
   * which stores a list under ChartReportIds.
   */
  public fun createLoadChartTrace(
    chartReportId: String
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.LoadChart,
      mapOf(FavoriteAttribute.ChartReportId to chartReportId)
    )
  }

  public fun createRenderChartTrace(
    name: String,
    reportId: String,
    type: String?
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.RenderChart,
      mapOf(
        FavoriteAttribute.ReportName to name,
        FavoriteAttribute.ReportId to reportId,
        FavoriteAttribute.Type to (type ?: "")
      )
    )
  }

  public fun createOpenAppletTrace(
    name: String,
    documentId: String,
    type: String?
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.OpenApplet,
      mapOf(
        FavoriteAttribute.Name to name,
        FavoriteAttribute.DocumentId to documentId,
        FavoriteAttribute.Type to (type ?: "")
      )
    )
  }

  /**
   * Both arguments are required and stored unchanged under AlpId and AlpName.
   */
  public fun createOpenAlpTrace(
    alpId: String,
    alpName: String
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.OpenAlp,
      mapOf(
        FavoriteAttribute.AlpId to alpId,
        FavoriteAttribute.AlpName to alpName
      )
    )
  }

  public fun createRefreshAlpTrace(): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.RefreshAlp
    )
  }

  /**
   * A null title is stored as an empty Title, never left out.
   */
  public fun createLoadWebViewTrace(
    title: String?
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.LoadWebView,
      mapOf(FavoriteAttribute.Title to (title ?: ""))
    )
  }

  public fun createLoadListTrace(
    name: String?,
    documentId: String?
  ): TraceMetadataBundle {
    // orEmpty() has the same effect as the ?: "" used elsewhere: name = null with documentId =
    // "d1" gives Name to "" and DocumentId to "d1".
    return TraceMetadataBundle(
      PerformanceTrace.LoadList,
      mapOf(
        FavoriteAttribute.Name to name.orEmpty(),
        FavoriteAttribute.DocumentId to documentId.orEmpty()
      )
    )
  }

  public fun createRenderListTrace(
    documentId: String?
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.RenderList,
      mapOf(
        FavoriteAttribute.DocumentId to documentId.orEmpty()
      )
    )
  }

  public fun createLoadMapTrace(
    name: String?,
    documentId: String?
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.LoadMap,
      mapOf(
        FavoriteAttribute.Name to name.orEmpty(),
        FavoriteAttribute.DocumentId to documentId.orEmpty()
      )
    )
  }

  public fun createLoadCalendarTrace(
    name: String?,
    documentId: String?
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.LoadCalendar,
      mapOf(
        FavoriteAttribute.Name to name.orEmpty(),
        FavoriteAttribute.DocumentId to documentId.orEmpty()
      )
    )
  }

  /**
   * LoadFormScreen and RenderFormScreenUi share the FormScreenName key; when the name is null,
   * both store an empty name.
   */
  public fun createLoadFormScreenTrace(
    formScreenName: String?
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.LoadFormScreen,
      mapOf(FavoriteAttribute.FormScreenName to (formScreenName ?: ""))
    )
  }

  public fun createRenderFormScreenTrace(
    formScreenName: String?
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.RenderFormScreenUi,
      mapOf(FavoriteAttribute.FormScreenName to (formScreenName ?: ""))
    )
  }

  /**
   * The load and render methods for param screens and writebacks share the ActionId and ActionName
   * keys, so only the trace tells the four apart.
   */
  public fun createLoadParamScreenTrace(
    id: String,
    name: String
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.LoadParamScreen,
      mapOf(
        FavoriteAttribute.ActionId to id,
        FavoriteAttribute.ActionName to name
      )
    )
  }

  public fun createRenderParamScreenTrace(
    id: String,
    name: String
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.RenderParamScreen,
      mapOf(
        FavoriteAttribute.ActionId to id,
        FavoriteAttribute.ActionName to name
      )
    )
  }

  public fun createLoadWritebackTrace(
    id: String,
    name: String
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.LoadWriteback,
      mapOf(
        FavoriteAttribute.ActionId to id,
        FavoriteAttribute.ActionName to name
      )
    )
  }

  public fun createRenderWritebackTrace(
    id: String,
    name: String
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.RenderWriteback,
      mapOf(
        FavoriteAttribute.ActionId to id,
        FavoriteAttribute.ActionName to name
      )
    )
  }

  public fun createListTemplateItemViewTrace(
    listTemplateItemId: String?
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.CreateSingleItemView,
      mapOf(FavoriteAttribute.ListTemplateItemId to (listTemplateItemId ?: ""))
    )
  }

  public fun createSingleSegmentItemViewTrace(
    dynamicSegmentItemId: String?
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.CreateSingleSegmentItemView,
      mapOf(
        FavoriteAttribute.DynamicSegmentItemId to (dynamicSegmentItemId ?: "")
      )
    )
  }

  public fun createLoadSearchSuggestionTrace(
    query: String
  ): TraceMetadataBundle {
    // Search suggestion traces store the text under Query, while createShowSearchResultsTrace and
    // createNextPageSearchTrace use SearchTerm; anything reading these attributes must look under
    // the matching key.
    return TraceMetadataBundle(
      PerformanceTrace.LoadSearchSuggestion,
      mapOf(
        FavoriteAttribute.Query to query
      )
    )
  }

  /**
   * Accepts a null query and stores it as an empty SearchTerm, whereas the suggestion methods
   * require a non-null query.
   */
  public fun createShowSearchResultsTrace(
    query: String?
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.ShowSearchResults,
      mapOf(
        FavoriteAttribute.SearchTerm to query.orEmpty()
      )
    )
  }

  public fun createNextPageSearchTrace(
    query: String?
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.ShowNextPageSearchResults,
      mapOf(
        FavoriteAttribute.SearchTerm to query.orEmpty()
      )
    )
  }

  /**
   * documentId is required here, so unlike the list, map and calendar methods there is no
   * empty-string fallback.
   */
  public fun createFetchParameterScreenContentTrace(
    documentId: String
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.FetchParameterScreenContent,
      mapOf(
        FavoriteAttribute.DocumentId to documentId
      )
    )
  }

  /**
   * Matches createLoadSearchSuggestionTrace, with the same Query key; only the trace differs.
   */
  public fun createDeleteSearchSuggestionTrace(
    query: String
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.DeleteSearchSuggestion,
      mapOf(
        FavoriteAttribute.Query to query
      )
    )
  }

  /**
   * filterDisplayType is stored under FilterType; both arguments are non-null and stored
   * unchanged.
   */
  public fun createRenderBackendFilterItemTrace(
    filterDisplayType: String,
    filterId: String
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.RenderBackendFilterItemUi,
      mapOf(
        FavoriteAttribute.FilterType to filterDisplayType,
        FavoriteAttribute.FilterId to filterId
      )
    )
  }

  /**
   * Uses DocumentIdForFilterRequest, not DocumentId, so this id is kept apart from the DocumentId
   * on list, map and calendar traces.
   */
  public fun createBackendFilterRequestTrace(
    documentId: String
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.BackendFilterRequest,
      mapOf(
        FavoriteAttribute.DocumentIdForFilterRequest to documentId
      )
    )
  }

  /**
   * The id goes under ApiActionId, not the ActionId used by the param-screen and writeback
   * methods.
   */
  public fun createWriteBackActionTrace(
    actionId: String
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.WriteBackAction,
      mapOf(
        FavoriteAttribute.ApiActionId to actionId
      )
    )
  }

  /**
   * Shares the AlpId key with createOpenAlpTrace, so campaign traces and open traces for the same
   * alpId carry the same value.
   */
  public fun createRenderCampaignsTrace(
    alpId: String,
    sectionId: String
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.RenderCampaigns,
      mapOf(
        FavoriteAttribute.AlpId to alpId,
        FavoriteAttribute.SectionId to sectionId
      )
    )
  }

  /**
   * The caller's map becomes the bundle's attributes as given. A new ApiTrace is built per call,
   * so two bundles made from identical arguments are unequal.
   */
  public fun createApiTrace(
    apiName: String,
    attributes: Map<FavoriteAttribute, String>
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.ApiTrace(apiName),
      attributes
    )
  }

  public fun createPullToRefreshTrace(): TraceMetadataBundle {
    return TraceMetadataBundle(
      PerformanceTrace.PullToRefresh
    )
  }

  /**
   * Both favorite methods store a single FavoriteId attribute. This one pairs it with
   * RenderFavoriteListScreenContentAction.INSTANCE, and the next pairs it with
   * FetchFavoriteScreenContentAction.INSTANCE, rather than a nested PerformanceTrace object.
   */
  public fun createFavoriteItemViewTrace(
    favoriteId: String
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      RenderFavoriteListScreenContentAction.INSTANCE,
      mapOf(
        FavoriteAttribute.FavoriteId to favoriteId
      )
    )
  }

  public fun createFavoriteAppLaunchTrace(
    favoriteId: String
  ): TraceMetadataBundle {
    return TraceMetadataBundle(
      FetchFavoriteScreenContentAction.INSTANCE,
      mapOf(
        FavoriteAttribute.FavoriteId to favoriteId
      )
    )
  }
}
