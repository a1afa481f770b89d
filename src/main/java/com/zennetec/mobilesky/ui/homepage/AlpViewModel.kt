/*
 * Backs the homepage ALP screen by watching repository data and handing user actions and analytics
 * on to helpers. initialize must run first. It stores the ALP id, builds the ActionManager and
 * registers three forever-observers, for load status, the ALP model and the ALP data. onCleared
 * removes those observers. Each observer copies its value into a private field and a public
 * LiveData. Model and data updates are also applied to the shared AlpScreenModel on an IO
 * coroutine, which then re-posts it. The remaining methods either pass work to ActionManager or
 * send events to the optional analytics trackers.
 */
package com.zennetec.mobilesky.ui.homepage

import android.content.Intent
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.firebase.FirebaseApp
import com.zennetec.mobilesky.OfflineModeController
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.repository.AlpRepository
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.UserClientRepository
import com.zennetec.mobilesky.ui.documents.PhoneNumberOptionsFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen
import com.zennetec.mobilesky.ui.search.GlobalSearchFragment
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.mobilesky.utils.UserRole
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.mobilesky.utils.toAppseeAppName
import com.zennetec.mobilesky.utils.launchWithErrorHandler
import com.zennetec.mobilesky.utils.createCoroutineBlock
import com.zennetec.requestor.R
import com.zennetec.sdk.ReleaseVersion
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.AppProperties
import com.zennetec.sdk.properties.UserRepository
import com.zennetec.sdk.requests.results.LoadState
import com.zennetec.sdk.requests.results.RequestStatus
import com.zennetec.sdk.rest.models.GlobalSearchConfigModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.TemplateActionModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.clp.AlpModel
import com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel
import com.zennetec.sdk.rest.models.general.IconType
import com.zennetec.sdk.rest.models.general.Phone
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.general.UserModel
import com.zennetec.sdk.rest.responces.AlpData
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers

class AlpViewModel internal constructor(
    private val application: SkyNowApp,
    private val alpRepository: AlpRepository,
    private val mainRepository: UserClientRepository,
    private val userRepositoryProvider: Provider<UserRepository>,
    val documentRepository: DocumentRepository,
    val offlineModeTracker: OfflineModeController,
    private val imageRecognitionFirebaseAppProvider: Provider<FirebaseApp>,
    private val serverPropertiesRepoProvider: Provider<AppProperties>,
    val themeColors: ThemeColors,
    private val appPreferenceManager: AppPreferences,
    private val intentFactory: IntentFactory,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>,
    private val analyticsHelper: AnalyticsTracker?,
    val apiVersion: ReleaseVersion
) : AndroidViewModel(application) {

    /**
     * Assigned only in initialize. Every method that uses it throws
     * UninitializedPropertyAccessException if called before initialize. bindFragment re-attaches
     * it to a new fragment without rebuilding it.
     */
    lateinit var actionManager: ActionManager
    /**
     * Stays null until initialize. hasAlpId, requestRefresh and trackEvent do nothing useful while
     * it is null.
     */
    private var alpId: String? = null
    private var alpModel: AlpModel? = null
    private var alpData: AlpData? = null
    /**
     * Chooses the refresh path in requestRefresh. It keeps the value true unless initialize is
     * given false.
     */
    private var isFromCache: Boolean = true
    /**
     * The model and data fields are still null when these initializers run, so both LiveData
     * objects start out holding null rather than being unset.
     */
    val alpModelLiveData = MutableLiveData<AlpModel>(alpModel)
    val alpDataLiveData = MutableLiveData<AlpData>(alpData)
    /**
     * A single instance is changed by both the model and the data observer. The same object is
     * re-posted after each change so that observers read it again.
     */
    val alpUpdater = AlpScreenModel(documentRepository)
    val alpUpdaterLiveData = MutableLiveData(alpUpdater)

    private val userIconLiveData = BooleanLiveData()
    private val loadingLiveData = BooleanLiveData()
    private val emptyLiveData = BooleanLiveData()
    val voiceSearchLiveData = BooleanLiveData()
    private val fontIconLiveData = BooleanLiveData()
    val visionApiLiveData = BooleanLiveData()
    val userLiveData = MediatorLiveData<UserModel>()
    /**
     * Read through the provider on every access. It is never cached, so it may be null at one
     * point and present later.
     */
    private val appProperties: AppProperties?
        get() = serverPropertiesRepoProvider.get()
    /**
     * Uses the server-provided message when one exists, and otherwise the bundled string resource.
     */
    val noEventsText: String
        get() = appProperties?.getNoEventsMessage() ?: application.getString(R.string.no_events)
    /**
     * Each read looks up the repository LiveData for the current alpId. It is only meaningful
     * after initialize.
     */
    val requestStatus: LiveData<RequestStatus>
        get() = alpRepository.getChartReportLiveData(alpId)
    val tabBarModels: LiveData<TabBarModel>
        get() = mainRepository.tabBarLiveData
    fun getFontIconLiveData() = fontIconLiveData
    fun getUserIconLiveData() = userIconLiveData
    fun getLoadingLiveData() = loadingLiveData
    fun getEmptyLiveData() = emptyLiveData

    val hasAlpId: Boolean
        get() = alpId != null
    val isLoading: Boolean
        get() = loadingLiveData.isTrue()
    val isOffline: Boolean
        get() = offlineModeTracker.isOffline
    val offlineLiveData: LiveData<Boolean>
        get() = offlineModeTracker.offlineState
    val offlineStatusLiveData: LiveData<Boolean>
        get() = offlineModeTracker.offlineState

    val analyticsTracker: AppseeAnalyticsTracker?
        get() = appseeAnalyticsTrackerProvider.get()

    val globalSearchConfig: GlobalSearchConfigModel?
        get() = alpModel?.alpHeaderModel?.globalSearchConfigModel

    val actionButton: ActionButtonModel?
        get() = alpModel?.alpHeaderModel?.actionButtonModel

    /**
     * Holds the header badge count from AlpScreenModel, set after each data update on the IO
     * coroutine.
     */
    val searchResultCount: ObservableField<Int> = ObservableField(0)

    /**
     * Read by the collapsed homepage header (homepage_header_collapse): its search button shows
     * while search is enabled, its photo-search button also needs the vision API.
     */
    val showEditorialScreen: BooleanLiveData get() = voiceSearchLiveData
    /**
     * Worked out again on each read from the current model and Firebase provider. It is not
     * observable.
     */
    val showEditorialIcon get() = hasVisionApi()

    val documentMessage: LiveData<String>
        get() = documentRepository.observeUpdateMessage(alpId)

    /**
     * Loading is true only when the status is identical to LOADING. A null status, or any other
     * state, posts false.
     */
    private val requestStatusObserver = Observer<RequestStatus?> {
        loadingLiveData.postValue(it?.status === LoadState.LOADING)
    }
    /**
     * A null model is ignored, so the field and the LiveData keep the last non-null model.
     */
    private val alpModelObserver = Observer<AlpModel?> {
        if (it != null) {
            //set updated model
            alpModel = it
            alpModelLiveData.postValue(it)

            // AlpScreenModel is updated off the main thread. The re-post happens only after the
            // update finishes.
            viewModelScope.launchWithErrorHandler(Dispatchers.IO) {
                alpUpdater.updateAlpModel(it)
                alpUpdaterLiveData.postValue(alpUpdater)
            }

            // The screen counts as empty when the body is missing or empty and loading is not
            // flagged. For example, an empty body while loading posts false.
            emptyLiveData.postValue((it.alpBodyModel?.isEmpty() ?: true) && !isLoading)
            userIconLiveData.postValue(it.isUserIcon)
            fontIconLiveData.postValue(it.isFontIcon)

            val header = it.alpHeaderModel
            // From the Paris release on, at least one global search source is needed. Earlier
            // releases only need the config object. So a config with no sources gives false on
            // Paris or later, but true before it.
            val voiceSearchEnabled = if (apiVersion.isParisOrLater) {
                header?.globalSearchConfigModel?.getGlobalSearchSources()?.isNotEmpty() ?: false
            } else {
                header?.globalSearchConfigModel != null
            }
            voiceSearchLiveData.postValue(voiceSearchEnabled)
            visionApiLiveData.postValue(header?.globalSearchConfigModel?.isVisionApiEnabled() ?: false)
        }
    }
    /**
     * Unlike the model observer, this one also forwards null data to the field, the LiveData and
     * AlpScreenModel.
     */
    private val alpDataObserver = Observer<AlpData?> {
        alpData = it
        alpDataLiveData.postValue(it)
        // Any failure in the IO block goes to FailureLogger instead of escaping the coroutine.
        viewModelScope.createCoroutineBlock(Dispatchers.IO) {
            alpUpdater.updateAlpData(it)
            alpUpdaterLiveData.postValue(alpUpdater)
            searchResultCount.set(alpUpdater.headerBadgeCount)
        }.withErrorHandler(FailureLogger).launch()
    }

    /**
     * False whenever the header, the action button or the icon model is missing. The same holds
     * for isUserIcon.
     */
    private val AlpModel?.isFontIcon: Boolean
        get() = this?.alpHeaderModel?.actionButtonModel?.iconModel?.getType() == IconType.FONT

    private val AlpModel?.isUserIcon: Boolean
        get() = this?.alpHeaderModel?.actionButtonModel?.iconModel?.getType() == IconType.USER

    /**
     * The id and cache flag are stored before the observers are registered, so the LiveData
     * lookups by alpId resolve to this ALP. An explicit model refresh is requested only on Orlando
     * or Quebec releases.
     */
    fun initialize(alpId: String, isFromCache: Boolean, fragment: Fragment) {
        this.alpId = alpId
        this.isFromCache = isFromCache
        if (apiVersion.isOrlandoOrQuebec) {
            alpRepository.refreshAlpModel(alpId)
        }
        actionManager = ActionManager(fragment, fragment.tag)
        actionManager.setSessionContext(alpId, null, null)
        alpRepository.getChartReportLiveData(alpId).observeForever(requestStatusObserver)
        alpRepository.getAlpModelLiveData(alpId).observeForever(alpModelObserver)
        alpRepository.getAlpData(alpId).observeForever(alpDataObserver)

        // The user LiveData is bridged through the mediator. If the provider returns null,
        // userLiveData never emits.
        userRepositoryProvider.get()?.getUserLiveData()?.let { liveData ->
            userLiveData.addSource(liveData) { userLiveData.postValue(it) }
        }
    }

    /**
     * Elvis binds tighter than &&. The result is therefore true only when the header config
     * enables the vision API and the Firebase provider returns an app. The provider is not queried
     * if the first part is false.
     */
    fun hasVisionApi() = alpModel?.alpHeaderModel
        ?.globalSearchConfigModel
        ?.isVisionApiEnabled() ?: false && imageRecognitionFirebaseAppProvider.get() != null

    /**
     * Reads the body properties, not the header search config that drives voiceSearchLiveData. The
     * two can disagree.
     */
    fun isVoiceSearchEnabled() = alpModel?.alpBodyModel
        ?.properties?.voiceSearchEnabled ?: false

    fun trackSearch(searchType: GlobalSearchFragment.SearchInputType) {
        if (searchType == GlobalSearchFragment.SearchInputType.VOICE) {
            this.analyticsHelper?.trackVoiceSearch()
        } else {
            this.analyticsHelper?.trackTextSearch()
        }
    }

    fun isVoiceEnabled() = appPreferenceManager.isSwipeFromEdgeEnabled()

    /**
     * Passes this ALP's id so the action runs in the session context set in initialize.
     */
    fun executeAction(actionModel: ActionModel?, fragmentTag: String?) {
        actionManager.launchAction(actionModel, fragmentTag, null, alpId)
    }

    fun openRedirection(redirectionModel: Redirection?) {
        actionManager.performRedirection(redirectionModel, null, alpId)
    }

    fun cancelAction() {
        actionManager.proceedAcknowledged()
    }

    fun runWriteBack(action: ActionManager.WriteBackAction?) {
        actionManager.submitWriteBack(action, true)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        actionManager.onActivityResult(requestCode, resultCode, data)
    }

    fun onOptionSelected(option: Int) {
        actionManager.onPermissionDenied(option)
    }

    fun openUrl(link: String?) {
        actionManager.fetchCredentialsValidation(link)
    }

    fun handlePermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        actionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun applyParamValue(paramValue: ParamValue<*>?) {
        actionManager.onParamUpdated(paramValue)
    }

    fun openStaticScreen(staticScreen: StaticDestinationScreen?) {
        actionManager.openDestination(staticScreen)
    }

    /**
     * Does nothing while alpId is null.
     */
    fun requestRefresh() {
        // ALPs opened from cache, or on newer releases, reload through the main repository
        alpId?.let {
            if (isFromCache || apiVersion.isNewYorkOrMadrid) {
                mainRepository.refreshTabs(it)
            } else {
                alpRepository.refreshAlpModel(it)
            }
        }
    }

    /**
     * Always goes through alpRepository, whatever the cache flag or release.
     */
    fun refreshAlp() {
        alpRepository.refreshAlpInBackground(alpId)
    }

    /**
     * Returns true only when all three are present: an id, a model in the repository for that id,
     * and a tracker. The model it reports is the repository's copy, not the alpModel field.
     */
    fun trackEvent(eventName: String?): Boolean {
        alpId?.let { id ->
            alpRepository.getAlpModel(id)?.let { model ->
                appseeAnalyticsTrackerProvider.get()?.let { tracker ->
                    tracker.trackCampaignsOpenTab(UserRole.getDefault().toAppseeAppName(), eventName, model)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Only replaces the private field. Nothing is posted, and the next observer emission
     * overwrites it.
     */
    fun setAlpData(alpData: AlpData?) {
        this.alpData = alpData
    }

    /**
     * Writes the tab name and the header title into the caller's map, using empty strings for
     * null. Nothing happens when no tracker is available.
     */
    fun trackAnalytics(trackName: String, analyticsProperties: MutableMap<String, Any>, tabName: String?) {
        analyticsTracker?.let { tracker ->
            analyticsProperties[AppseeAnalyticsTracker.AppseeKey.TAB_NAME.getKeyString()] = tabName ?: ""
            analyticsProperties[AppseeAnalyticsTracker.AppseeKey.APPLET_LAUNCHER_NAME.getKeyString()] = alpModel?.alpHeaderModel?.title ?: ""
            tracker.addEvent(trackName, analyticsProperties)
        }
    }

    /**
     * Same as setAlpData: only the private field changes until the observer delivers a new model.
     */
    fun setAlpModel(alpModel: AlpModel?) {
        this.alpModel = alpModel
    }

    fun bindFragment(fragment: Fragment) {
        actionManager.attachToFragment(fragment, fragment.tag)
    }

    /**
     * Only two kinds of action are tracked: redirections with a valid destination, and templates.
     * Anything else, or a null model, records nothing.
     */
    fun trackAction(model: ActionModel?, title: String?, tabName: String?) {
        model?.let { action ->
            if (action.type == ActionType.REDIRECTION) {
                (action as? RedirectionActionModel)?.redirection?.takeIf {
                    it.hasValidDestination()
                }?.let { redirection ->

                    when (redirection.type) {
                        Redirection.RedirectionType.TO_ALP -> {
                            analyticsHelper?.trackAlpOpened(alpId, tabName)
                        }
                        Redirection.RedirectionType.TO_DOCUMENT -> {
                            analyticsHelper?.trackDocumentOpened(alpId, tabName, redirection.destinationDocumentId, title)
                        }
                        else -> {
                            // Empty on purpose
                        }
                    }

                    analyticsTracker?.let { tracker ->
                        val actionName = title.takeUnless { it.isNullOrEmpty() } ?: redirection.title
                        tracker.trackAction(actionName)
                        val properties = mutableMapOf<String, Any>(
                            AppseeAnalyticsTracker.AppseeKey.TAB_NAME.getKeyString() to (tabName ?: ""),
                            AppseeAnalyticsTracker.AppseeKey.APPLET_NAME.getKeyString() to (actionName ?: "")
                        )
                        tracker.addEvent(AppseeAnalyticsTracker.AppseeEvent.OPEN_APPLET.getEventString(), properties)
                        tracker.setAppletName(actionName)
                    }
                }
            } else if (action.type == ActionType.TEMPLATE) {
                analyticsTracker?.let { tracker ->
                    tracker.setAppletName((action as? TemplateActionModel)?.templateModel?.title)
                }
            }
        }
    }

    /**
     * DIAL_NUMBER, compared by identity, gives a dial intent. Any other option gives an SMS
     * intent. The factory may throw MAMBlockedException.
     */
    @Throws(IntentFactory.MAMBlockedException::class)
    fun getPhoneIntent(phone: Phone, phoneNumberOption: PhoneNumberOptionsFragment.OptionType): Intent? {
        return if (phoneNumberOption === PhoneNumberOptionsFragment.OptionType.DIAL_NUMBER) intentFactory.createDialIntent(phone)
        else intentFactory.createSmsIntent(phone)
    }

    fun trackFunction(functionName: String, acceptance: String) {
        analyticsTracker?.trackActionConfirmation(functionName, acceptance)
    }

    fun trackDismiss() {
        analyticsTracker?.trackPhoneCall()
    }

    /**
     * Matches the redirection branch of trackAction, with two differences. The destination is not
     * checked, and redirection.title is always used as the name.
     */
    fun trackRedirection(redirection: Redirection?, tabName: String?) {
        redirection?.let { redirection ->

            if (redirection.type == Redirection.RedirectionType.TO_ALP) {
                analyticsHelper?.trackAlpOpened(alpId, tabName)
            } else if (redirection.type == Redirection.RedirectionType.TO_DOCUMENT) {
                analyticsHelper?.trackDocumentOpened(alpId, tabName, redirection.destinationDocumentId, redirection.title)
            }

            analyticsTracker?.let { tracker ->
                tracker.trackAction(redirection.title)
                val properties = mutableMapOf<String, Any>(
                    AppseeAnalyticsTracker.AppseeKey.TAB_NAME.getKeyString() to (tabName ?: ""),
                    AppseeAnalyticsTracker.AppseeKey.APPLET_NAME.getKeyString() to (redirection.title ?: "")
                )
                tracker.addEvent(AppseeAnalyticsTracker.AppseeEvent.OPEN_APPLET.getEventString(), properties)
                tracker.setAppletName(redirection.title)
            }
        }
    }

    /**
     * Looks up the three LiveData objects by the current alpId. This removes the same observer
     * instances that initialize registered.
     */
    override fun onCleared() {
        alpRepository.getChartReportLiveData(alpId).removeObserver(requestStatusObserver)
        alpRepository.getAlpModelLiveData(alpId).removeObserver(alpModelObserver)
        alpRepository.getAlpData(alpId).removeObserver(alpDataObserver)
    }

    /**
     * Always passes false to the repository's cache clear.
     */
    fun clearCache() {
        alpRepository.clearCache(false)
    }
}
