/*
 * Defines named performance trace descriptors, each pairing a display name with a visible flag.
 * Most are singleton objects, so a given trace is one shared instance compared by identity.
 * ApiTrace is the exception: it is built per API name with an API_ prefix. TraceFactory wraps
 * these in TraceMetadataBundle values together with attribute maps.
 */
package com.zennetec.sdk.favorites

/**
 * name and visible are fixed at construction. There is no equals override, so two traces are equal
 * only when they are the same instance.
 */
public abstract class PerformanceTrace(public val name: String, public val visible: Boolean) {

  /** The trace itself; lets callers name a trace object as X.instance. */
  public val instance: PerformanceTrace get() = this

  /** The trace's name, as the debug drawer names a trace by it ("OpenApplet: Incidents"). */
  override fun toString(): String = name

  /**
   * Object traces carry no parameters; per-use details such as ids go into the bundle's attribute
   * map, not into the trace.
   */
  public object EnvironmentsActivityVisible : PerformanceTrace(
    name = "EnvironmentsActivityVisible",
    visible = true
  )

  public object AddEnvironmentFragmentVisible : PerformanceTrace(
    name = "AddEnvironmentFragmentVisible",
    visible = true
  )

  public object SaveAndLoginToLaunchAuthScreen : PerformanceTrace(
    name = "SaveAndLoginToLaunchAuthScreen",
    visible = true
  )

  public object AppLaunchToShimmerGone : PerformanceTrace(
    name = "AppLaunchToShimmerGone",
    visible = true
  )

  public object UserLoginToShimmerGone : PerformanceTrace(
    name = "UserLoginToShimmerGone",
    visible = true
  )

  public object LoadChartsForAlp : PerformanceTrace(
    name = "LoadChartsForAlp",
    visible = true
  )

  public object RenderChartsInAlp : PerformanceTrace(
    name = "RenderChartsInAlp",
    visible = true
  )

  public object LoadChart : PerformanceTrace(
    name = "LoadChart",
    visible = true
  )

  public object RenderChart : PerformanceTrace(
    name = "RenderChart",
    visible = true
  )

  public object OpenApplet : PerformanceTrace(
    name = "OpenApplet",
    visible = true
  )

  /**
   * Its name is "OpenALP", not the Kotlin name. RefreshAlp, RenderFormScreenUi and
   * RenderBackendFilterItemUi likewise use uppercase ALP or UI, so anything matching on toString()
   * must use these strings.
   */
  public object OpenAlp : PerformanceTrace(
    name = "OpenALP",
    visible = true
  )

  public object RefreshAlp : PerformanceTrace(
    name = "RefreshALP",
    visible = true
  )

  public object LoadWebView : PerformanceTrace(
    name = "LoadWebView",
    visible = true
  )

  /**
   * visible is false here and for RenderList, LoadMap, LoadCalendar, LoadFormScreen, both
   * item-view traces, both backend filter traces and every ApiTrace; every other trace is visible.
   */
  public object LoadList : PerformanceTrace(
    name = "LoadList",
    visible = false
  )

  public object RenderList : PerformanceTrace(
    name = "RenderList",
    visible = false
  )

  public object LoadMap : PerformanceTrace(
    name = "LoadMap",
    visible = false
  )

  public object LoadCalendar : PerformanceTrace(
    name = "LoadCalendar",
    visible = false
  )

  public object LoadFormScreen : PerformanceTrace(
    name = "LoadFormScreen",
    visible = false
  )

  public object RenderFormScreenUi : PerformanceTrace(
    name = "RenderFormScreenUI",
    visible = true
  )

  public object LoadParamScreen : PerformanceTrace(
    name = "LoadParamScreen",
    visible = true
  )

  public object RenderParamScreen : PerformanceTrace(
    name = "RenderParamScreen",
    visible = true
  )

  public object LoadWriteback : PerformanceTrace(
    name = "LoadWriteback",
    visible = true
  )

  public object RenderWriteback : PerformanceTrace(
    name = "RenderWriteback",
    visible = true
  )

  public object CreateSingleItemView : PerformanceTrace(
    name = "CreateSingleItemView",
    visible = false
  )

  public object CreateSingleSegmentItemView : PerformanceTrace(
    name = "CreateSingleSegmentItemView",
    visible = false
  )

  public object LoadSearchSuggestion : PerformanceTrace(
    name = "LoadSearchSuggestion",
    visible = true
  )

  public object ShowSearchResults : PerformanceTrace(
    name = "ShowSearchResults",
    visible = true
  )

  public object ShowNextPageSearchResults : PerformanceTrace(
    name = "ShowNextPageSearchResults",
    visible = true
  )

  public object DeleteSearchSuggestion : PerformanceTrace(
    name = "DeleteSearchSuggestion",
    visible = true
  )

  public object RenderBackendFilterItemUi : PerformanceTrace(
    name = "RenderBackendFilterItemUI",
    visible = false
  )

  public object BackendFilterRequest : PerformanceTrace(
    name = "BackendFilterRequest",
    visible = false
  )

  public object WriteBackAction : PerformanceTrace(
    name = "WriteBackAction",
    visible = true
  )

  public object RenderCampaigns : PerformanceTrace(
    name = "RenderCampaigns",
    visible = true
  )

  /**
   * A class rather than an object, so each use builds a new instance. apiName "login" gives the
   * name "API_login" with visible false, and two ApiTrace values with the same name are still
   * unequal because equality is by identity.
   */
  public class ApiTrace(
    apiName: String
  ) : PerformanceTrace(name = "API_$apiName", visible = false)

  public object PullToRefresh : PerformanceTrace(
    name = "PullToRefresh",
    visible = true
  )

  public object OpenParameterScreen : PerformanceTrace(
    name = "OpenParameterScreen",
    visible = true
  )

  public object FetchParameterScreenContent : PerformanceTrace(
    name = "FetchParameterScreenContent",
    visible = true
  )
}
