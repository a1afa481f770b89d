/*
 * Backs the parameter form screen. initialize builds a document key, starts loading the document
 * and wires mediators that derive the template, the attachments and whether submit is enabled from
 * the observed document and from script errors. The view opens modals through the show methods,
 * which store the edited input in pendingInput and switch fragmentState; values come back through
 * applyInputValue, applyDate or saveInputValue into inputValueRepository. handleBack closes modals
 * or, on the template screen, publishes whether the document can be resumed. submit checks errors
 * and mandatory inputs before launching the redirection, and uploadAllAttachments uploads stored
 * files one at a time while showing a loading message and disabling submit.
 */
package com.zennetec.mobilesky.parameter

import android.app.Application
import android.content.res.Resources
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.paging.PagedList
import com.zennetec.mobilesky.parameter.input.signature.ParameterSignatureBottomSheetFragment
import com.zennetec.mobilesky.repository.ParameterAttachmentRepository
import com.zennetec.mobilesky.repository.ParameterDocumentStore
import com.zennetec.mobilesky.repository.ParameterInputStore
import com.zennetec.mobilesky.repository.ParameterReferenceRepository
import com.zennetec.mobilesky.repository.ReferenceListItem
import com.zennetec.mobilesky.repository.paging.LocationPermissionGate
import com.zennetec.mobilesky.ui.cabrillo.CabrilloUploadViewModel
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.mobilesky.utils.DocumentKeyFactory
import com.zennetec.requestor.R
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.events.ScriptEventType
import com.zennetec.sdk.network.EventLogger
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PaginationType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.UploadAttachmentContext
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.parameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.scripts.ScriptExecutionException
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData
import io.reactivex.rxkotlin.subscribeBy
import java.util.Calendar
import java.util.LinkedList
import java.util.Queue

class ParameterViewModel(
    application: Application,
    private val referenceListRepository: ParameterReferenceRepository,
    private val documentRepository: ParameterDocumentStore,
    private val inputValueRepository: ParameterInputStore,
    private val attachmentRepository: ParameterAttachmentRepository,
    private val documentKeyBuilder: DocumentKeyFactory,
    private val calendarProvider: javax.inject.Provider<Calendar>,
    private val locationPermissionHelper: LocationPermissionGate,
    private val errorHandler: ParameterValidationLiveData,
    private val resources: Resources,
    private val performanceTracker: ParameterPerformanceTracker,
    private val mainThreadHandler: Handler,
    appseeAnalyticsTrackerProvider: javax.inject.Provider<AppseeAnalyticsTracker>
) : CabrilloUploadViewModel(application) {


    // =========== public interface for view class ===========
    val fragmentState: LiveData<ParameterFragmentType>
        get() = fragmentStateLiveData
    /**
     * Read once from inputValueRepository.inputStatesMap when the view model is constructed.
     */
    val inputValidity: MutableMap<String, Boolean> = inputValueRepository.inputStatesMap
    val displayValues = mutableMapOf<String, String>()
    /**
     * Edited values keyed by input name: pendingInputValue reads and writes it, saveInputValue
     * copies the pending entry into the repository and clearPendingInput removes it.
     */
    val inputValues = mutableMapOf<String, Any?>()
    val inputFlags = mutableMapOf<String, Boolean>()

    var searchQuery: String? = null
    var pageNumber: Int? = null
    var isEdited: Boolean = false
    var attachItemLabel: String? = null

    val saveResult: LiveData<Boolean>
        get() = saveResultMutable

    val refreshTrigger: LiveData<Any>
        get() = refreshTriggerMutable

    val attachmentsByInput: LiveData<Map<String, List<AttachedFile>>>
        get() = attachmentsMediator

    val templateModel: LiveData<ParameterTemplateModel?>
        get() = templateMediator


    /**
     * State of loading the document and uploading attachments, including errors.
     */
    val uploadState: LiveData<InputState>
        get() = uploadStateMutable


    /**
     * Holds the uploading-attachments text while uploadAttachments still has files in its queue,
     * and null once the queue is drained.
     */
    val uploadMessage: LiveData<String?>
        get() = uploadMessageMediator

    /**
     * True while attachments upload, that is while the upload message is shown.
     */
    val isLoading: LiveData<Boolean> by lazy { uploadMessageMediator.map { it != null } }

    /**
     * Enable user interaction in screen
     */
    val submitEnabled: LiveData<Boolean>
        get() = submitEnabledMediator


    /**
     * Events issued when the activity should be finished.
     */
    val finishEvents: LiveData<Unit> = locationPermissionHelper.permissionRequestsView


    /**
     * Errors from requests to get reference lists
     */
    val referenceListErrors: LiveData<Throwable>
        get() = referenceListRepository.errors


    /**
     * Indicates whether a script execution error is present.
     */
    val hasTemplate = documentRepository.scriptExecutionErrors.map(HasScriptErrorMapper::apply)



    /**
     * Script execution errors
     */
    val scriptErrors: LiveData<Pair<ScriptExecutionException, ScriptEventType>> = errorHandler.errors

    // ========== private helpers ===========
    private var documentKey: DocumentKey? = null
    /**
     * Assigned only by initialize, so writeBack called before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var actionManager: ActionManager
    /**
     * The input that the open modal or signature sheet edits; the show methods set it and
     * applyDate and clearPendingInput clear it.
     */
    var pendingInput: Input? = null

    /**
     * Item that addAttachment and replaceAttachment act on; while it is null both of them only log
     * an error.
     */
    var attachItemName: String? = null

    /**
     * Starts on the template screen, which is also the state that handleBack returns the modals
     * to.
     */
    private val fragmentStateLiveData: MutableLiveData<ParameterFragmentType> =
        MutableLiveData(ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT)

    /**
     * Set by handleBack on the template screen to the result of isDocumentResumable, or to null
     * when initialize never set a key.
     */
    private val saveResultMutable = SingleEventLiveData<Boolean>()

    /**
     * Receives a new Any instance on each notifyRefresh, so every refresh is a distinct value.
     */
    private val refreshTriggerMutable = SingleEventLiveData<Any>()

    private val attachmentsMediator = MediatorLiveData<Map<String, List<AttachedFile>>>()

    private val templateMediator = MediatorLiveData<ParameterTemplateModel?>()

    /**
     * Starts as ParameterStateSelected, the loading state, until the first template emission or a
     * load error replaces it.
     */
    private val uploadStateMutable = MutableLiveData<InputState>(ParameterStateSelected)

    private val uploadMessageMediator = MediatorLiveData<String?>()

    /**
     * Combines the mandatory-input, script-error and validity checks set up in initialize;
     * uploadAttachments also forces it off during uploads and back on afterwards.
     */
    private val submitEnabledMediator = MediatorLiveData<Boolean>()

    /**
     * Stored by initialize and read by submit; submit only logs an error while it is null.
     */
    private var redirection: Redirection? = null

    /**
     * Written only by showChoiceModal and showReferenceListModal, so it keeps the last value from
     * either modal.
     */
    var isMultiSelect: Boolean = false
        private set

    /**
     * Get pendingInputValue, returns typeless value. Caller is responsible for casting
     */
    var pendingInputValue : Any?
        get() = pendingInput?.name?.let { inputValues[it]}
        set(value) {
            // Ignored when there is no pending input or that input has no name, so the value is
            // dropped rather than stored under a missing key.
            pendingInput?.let { input ->
                input.name?.let {
                    inputValues[it] = value
                }
            }
        }

    init {
        // The provider may return null, in which case no screen-opened event is tracked.
        appseeAnalyticsTrackerProvider.get()?.trackEvent(AppseeAnalyticsTracker.AppseeEvent.PARAMETER_SCREEN_OPENED.getEventString())
    }

    /**
     * Acts only for templates with PaginationType.ALL: a REFERENCE or CHOICE input without
     * multiSelect schedules a refresh 500 ms later on mainThreadHandler. For example, a REFERENCE
     * input whose attributes are null counts as single-select and triggers the refresh, while a
     * CHOICE input with multiSelect true does not.
     */
    private fun applyPagination(input: Input) {
        val pagination = templateModel.value?.paginationType
        val attributes = input.attributes
        // Missing attributes or a missing flag count as single-select.
        val multi = attributes?.multiSelect ?: false

        val isReferenceMultiSelect = input.type == InputType.REFERENCE && !multi
        val isChoiceSingleSelect = input.type == InputType.CHOICE && !multi
        val isEnabled = isReferenceMultiSelect || isChoiceSingleSelect

        when (pagination) {
            PaginationType.ALL ->
                if (isEnabled) {
                  // Posting through the handler means the refresh fires only after applyInputValue
                  // has returned and its repository updates are done.
                  mainThreadHandler.postDelayed({
                      notifyRefresh()
                  }, 500)
                }
            else -> {} // paging no pagination
        }
    }

    private fun notifyRefresh() {
        // postValue hands the value over to the main thread; several posts made before it runs
        // collapse into the last one.
        refreshTriggerMutable.postValue(Any()) // force trigger
    }

    /**
     * Runs a series of uploads one after another, reporting if at least one of them fails.
     */
    private fun uploadAttachments(
        queue: Queue<UploadAttachmentContext>,
        failedFileKeys: MutableList<String>,
        finishedCallback: () -> Unit
    ) {
        // Each call removes one context, and the uploader's success or error callback calls this
        // method again, so files upload strictly one after another and the else branch runs once
        // the queue is empty. With two queued files where the second fails, the first call uploads
        // one file, its success callback uploads the second, that file's error callback records
        // its key, and the third call reports the error.
        if (queue.isNotEmpty()) {
            // Re-posted for every file, so the busy state, message and disabled submit stay in
            // place across the whole chain.
            uploadStateMutable.postValue(ParameterStateSelected)
            uploadMessageMediator.value = resources.getString(R.string.uploading_attachments)
            submitEnabledMediator.value = false
            val context = queue.remove()
            uploader.uploadFile(
                context.fileKey,
                context.contentType,
                context.urlModel,
                null,
                object : EventLogger {
                    // Only logs progress; it does not change any state.
                    override fun onStatusCode(progress: Int) {
                        timber.log.Timber.d("Parameter Screen attachment ${context.fileKey} upload in progress $progress%")
                    }

                    override fun logMessage(
                        logInfo: String?,
                        fileName: String?
                    ) {
                        // Reaching logMessage counts as success, and the chain continues with the
                        // next file.
                        timber.log.Timber.d("Parameter Screen attachment ${context.fileKey} upload success.")
                        uploadAttachments(queue, failedFileKeys, finishedCallback)
                    }

                    override fun logError(
                        absolutePath: String,
                        error: Exception?
                    ) {
                        timber.log.Timber.d("Parameter Screen attachment ${context.fileKey} upload failed.")
                        // A failure is recorded but does not stop the chain, so the remaining
                        // files are still uploaded.
                        failedFileKeys.add(context.fileKey)
                        uploadAttachments(queue, failedFileKeys, finishedCallback)
                    }
                },
                true
            )
        } else {
            if (failedFileKeys.isEmpty()) {
                uploadStateMutable.postValue(ParameterStateNone)
            } else {
                // For example, failed keys a and b produce a message built with "a, b", because
                // joinToString separates items with a comma and a space.
                uploadStateMutable.postValue(
                    ErrorState(
                        Throwable(
                            resources.getString(
                                R.string.attachment_upload_failed,
                                failedFileKeys.joinToString()
                            )
                        )
                    )
                )
            }
            // Clearing the message also turns isLoading false.
            uploadMessageMediator.value = null // remove progress
            submitEnabledMediator.value = true
            // Runs after both success and failure, so callers must check uploadState to tell the
            // two apart.
            finishedCallback()
        }
    }

    /**
     * Forcefully retries the given write-back action.
     */
    fun writeBack(action: ActionManager.WriteBackAction) {
        // Uses the ActionManager stored by initialize, not one passed in by the caller.
        actionManager.retryAction(action, true)
    }

    /**
     * Only the string modal saves its pending value on back, through clearPendingInput; the
     * reference list, choice, ranking and attachment modals just return to the template screen and
     * leave pendingInput as it is. On the template screen itself, fragmentState does not change,
     * and saveResult publishes whether the document can be resumed, or null when there is no key.
     */
    fun handleBack() {
        when(fragmentStateLiveData.value) {
            ParameterFragmentType.PARAMETER_STRING_MODAL_FRAGMENT -> {
                clearPendingInput()
                fragmentStateLiveData.value = ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT
            }
            ParameterFragmentType.PARAMETER_REFERENCE_LIST_MODAL_FRAGMENT,
            ParameterFragmentType.PARAMETER_CHOICE_MODAL_FRAGMENT,
            ParameterFragmentType.PARAMETER_RANKING_MODAL_FRAGMENT,
            ParameterFragmentType.PARAMETER_ATTACHMENT_MODAL_FRAGMENT ->
                fragmentStateLiveData.value = ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT
            ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT -> {
                saveResultMutable.value = documentKey?.let {
                    documentRepository.isDocumentResumable(
                        it
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Removes the document stored under the key from documentRepository; without a key nothing
     * happens.
     */
    fun saveDraft() {
        documentKey?.let {
            documentRepository.removeDocument(it)
        }
    }

    fun showAttachmentModal() {
        fragmentStateLiveData.value = ParameterFragmentType.PARAMETER_ATTACHMENT_MODAL_FRAGMENT
    }

    /**
     * pendingInput and isMultiSelect are set before fragmentState changes, so observers of the new
     * state already see them.
     */
    fun showChoiceModal(input: Input, isMultiSelect: Boolean) {
        pendingInput = input
        this.isMultiSelect = isMultiSelect
        fragmentStateLiveData.value = ParameterFragmentType.PARAMETER_CHOICE_MODAL_FRAGMENT
    }

    fun showRankingModal(input: Input) {
        pendingInput = input
        fragmentStateLiveData.value = ParameterFragmentType.PARAMETER_RANKING_MODAL_FRAGMENT
    }

    fun showReferenceListModal(input: Input, isMultiSelect: Boolean) {
        pendingInput = input
        this.isMultiSelect = isMultiSelect
        fragmentStateLiveData.value = ParameterFragmentType.PARAMETER_REFERENCE_LIST_MODAL_FRAGMENT
    }

    /**
     * With a null activity nothing happens and pendingInput stays unchanged. The stored value is
     * passed as initialPath only when it is a String; any other type gives null.
     */
    fun showSignatureSheet(activity: FragmentActivity?, input: Input) {
        activity?.let {
            pendingInput = input
            ParameterSignatureBottomSheetFragment.show(
                fragmentManager = it.supportFragmentManager,
                title = input.label,
                initialPath = getInputValueFor(input) as? String
            )
        }
    }

    fun showStringModal(input: Input) {
        pendingInput = input
        fragmentStateLiveData.value = ParameterFragmentType.PARAMETER_STRING_MODAL_FRAGMENT
    }

    /**
     * Removes the given attachment from those stored under attachItemName for the current
     * document; the document key and attachItemName must both be set, otherwise only an error is
     * logged.
     */
    fun replaceAttachment(attachment: AttachedFile) {
        val key = documentKey
        val itemName = attachItemName
        if (key != null && itemName != null) {
            attachmentRepository.removeAttachment(key, itemName, attachment)
        } else {
            timber.log.Timber.e("DocumentKey or attachItemName null")
        }
    }

    fun requestLocationPermission() {
        locationPermissionHelper.resolvePending()
    }

    /**
     * Wraps the file's key, content type and size in an AttachedFile and stores it under
     * attachItemName for the current document; like replaceAttachment, it needs both documentKey
     * and attachItemName.
     */
    fun addAttachment(fileKey: String, contentType: String?, size: Long) {
        val file = AttachedFile(fileKey = fileKey, contentType = contentType, fileSize = size)
        val key = documentKey
        val itemName = attachItemName
        if (key != null && itemName != null) {
            attachmentRepository.addAttachment(key, itemName, file)
        } else {
            timber.log.Timber.e("DocumentKey or attachItemName null")
        }
    }

    /**
     * Validates the document and launches the redirection with its parameter data.
     */
    fun submit(actionManager: ActionManager, source: String?) {
        // A true result means an error was published to the view, so submission stops here.
        if (errorHandler.publishCurrentError()) {
            return
        }
        documentKey?.let {
            // Reads the current LiveData value without observing it, so this may be null when no
            // document has been emitted yet.
            val document = documentRepository.observeDocument(it).value

            // The same check also drives submitEnabled; here a failure only logs an error and
            // returns.
            if (!ParameterInputStore.areMandatoryInputsFilled(document)) {
                timber.log.Timber.e("Mandatory field(s) not populated!")
                return
            }

            val parameterData = document?.parameterData
            val redirection = redirection
            // Launches through the actionManager argument, not the one stored by initialize.
            if (parameterData != null && redirection != null) {
                actionManager.launchRedirectionWithData(
                    redirection,
                    parameterData,
                    source
                )
            } else {
                timber.log.Timber.e("Null parameter screen data or redirection!")
            }
        }
    }

    /**
     * Builds the queue from stored attachments grouped by input name. It keeps only inputs that
     * appear in the response and files that have both an upload URL and a content type; all others
     * are skipped without notice. For example, an input with two files, one of which lacks a
     * content type, queues one upload. Without a document key, finishedCallback is never called.
     */
    fun uploadAllAttachments(
        attachments: Map<String, AlertResponse.AttachmentResponse>,
        finishedCallback: () -> Unit
    ) {
        val queue = LinkedList<UploadAttachmentContext>()
        documentKey?.let {
            for ((inputName, files) in attachmentRepository.getAttachments(it)) {
                attachments[inputName]?.let {
                    for (file in files) {
                        val fileKey = file.fileKey
                        // The upload URL belongs to the input's response entry, so every file of
                        // that input uses the same URL.
                        val uploadUrl = it.attachmentUploadUrl
                        val contentType = file.contentType
                        if (uploadUrl != null && contentType != null) {
                            queue.offer(UploadAttachmentContext(fileKey, contentType, uploadUrl))
                        }
                    }
                }
            }
            // An empty queue still goes through uploadAttachments, which then reports success and
            // calls finishedCallback at once.
            uploadAttachments(queue, ArrayList(), finishedCallback)
        }
    }

    /**
     * Returns null until initialize has set a document key.
     */
    fun getInputValueFor(input: Input): Any? {
        val key = documentKey ?: return null
        return inputValueRepository.getInputValue(key, input)
    }

    fun applyDate(
        year: Int,
        month: Int,
        day: Int,
        hour: Int? = null,
        minute: Int? = null
    ) {
        // pendingInput is taken and cleared before the null check, so a second call without
        // reopening a modal logs an error and does nothing.
        val input = pendingInput
        pendingInput = null
        if (input == null) {
            timber.log.Timber.e("No pendingDateInput to apply date to")
            return
        }
        // The month follows java.util.Calendar and is zero-based, so 0 means January. set changes
        // only the given fields, so the seconds and milliseconds, and without hour and minute also
        // the time of day, keep whatever the provided Calendar held.
        val calendar = calendarProvider.get()
        if (hour != null && minute != null) {
            calendar.set(year, month, day, hour, minute)
        } else {
            calendar.set(year, month, day)
        }
        // Goes through applyInputValue, so dependent inputs are cleared and the pagination refresh
        // rule applies.
        applyInputValue(input, calendar.time)
    }

    /**
     * Save pending input value to the updated Now document
     */
    fun saveInputValue() {
        val pendingInput = pendingInput ?: return
        val key = documentKey ?: return
        // Writes whatever inputValues holds for the pending input, including null when nothing was
        // entered, which wipes the value as in applyInputValue.
        inputValueRepository.updateInput(key, pendingInput, inputValues[pendingInput.name])
    }

    fun clearPendingInput() {
        // Saving must come before the removal below; the other order would save null.
        saveInputValue()
        pendingInput?.let { inputValues.remove(it.name) }
        pendingInput = null
    }


    /**
     * Stores the value for the input and clears the inputs that depend on it.
     */
    fun applyInputValue(input: Input, value: Any?) {
        val key = documentKey
        if (key != null) {
            // Wipe dependent inputs if we have changed their parent value
            inputValueRepository.updateInput(key, input, value)
            // Only direct dependents are cleared: if input B's dependentInputId equals the id of
            // input A, setting A sets B to null, but an input that depends on B keeps its value.
            templateModel.value?.allInputs?.filter {
                it.attributes?.dependentInputId == input.id
            }?.forEach {
                inputValueRepository.updateInput(key, it, null)
            }
        }
        // Runs even without a document key, in which case nothing was stored.
        applyPagination(input)
    }


    /**
     * Loads the document and initializes the mediator live datas; does nothing when already
     * initialized.
     */
    fun initialize(redirection: Redirection, initialParameterData: ParameterData, paramValues: List<ParamValue<*>>?, actionManager: ActionManager) {

        // documentKey doubles as the initialized flag. It is set only after the id check passes,
        // so a call with a null id leaves the view model uninitialized and a later call can try
        // again.
        if (documentKey != null) {
            // Already initialized
            timber.log.Timber.v("ParameterViewModel already initialized - skipping reinitialization")
            return
        }

        val id = initialParameterData.id
        if (id==null) {
            timber.log.Timber.e("Null parameter document id")
            return
        }

        this.redirection = redirection
        // The key combines the document id with the redirection's request context.
        val key = documentKeyBuilder.createDocumentKeyWithContext(id, redirection.requestContext)
        documentKey = key
        actionManager.setSessionContext(id, paramValues, redirection.requestContext)
        this.actionManager = actionManager

        // Every template emission also posts ParameterStateNone, which ends the initial loading
        // state.
        templateMediator.addSource(documentRepository.observeDocument(key).map(ParameterTemplateMapper::apply), object : Observer<ParameterTemplateModel?> {
            override fun onChanged(template: ParameterTemplateModel?) {
                templateMediator.value = template
                uploadStateMutable.postValue(ParameterStateNone)
            }
        })

        // On each document change the attachments are reread from attachmentRepository; the
        // emitted document itself is not used.
        attachmentsMediator.addSource(documentRepository.observeDocument(key),
            object : Observer<FullDocumentNetworkModel?> {
                override fun onChanged(fullDocumentNetworkModel: FullDocumentNetworkModel?) {
                    attachmentsMediator.value = attachmentRepository.getAttachments(key)
                }
            })

        // Recomputed on every document change: submit is enabled only when mandatory inputs are
        // filled, no script error is current and every input is valid.
        submitEnabledMediator.addSource(documentRepository.observeDocument(key),
            object : Observer<FullDocumentNetworkModel?> {
                override fun onChanged(fullDocumentNetworkModel: FullDocumentNetworkModel?) {
                    submitEnabledMediator.value =
                        ParameterInputStore.areMandatoryInputsFilled(fullDocumentNetworkModel) &&
                        documentRepository.scriptExecutionErrors.value == null &&
                        inputValueRepository.allInputsValid()
                }
            })

        // This source can only turn submit off; after the error clears, submit turns back on only
        // with the next document emission or at the end of an upload.
        submitEnabledMediator.addSource(documentRepository.scriptExecutionErrors,
            object : Observer<ScriptExecutionException?> {
                override fun onChanged(it: ScriptExecutionException?) {
                    if (it != null) {
                        // disable submit button
                        submitEnabledMediator.value = false
                    }
                }
            })

        // An error replaces the loading state with ErrorState; completion only stops the input
        // performance trace, because the template observer already updates the state.
        val disposable =
            documentRepository.loadDocumentCompletable(key, initialParameterData).subscribeBy(
            onError = {
                timber.log.Timber.e(it)
                uploadStateMutable.postValue(ErrorState(it))
            },
            onComplete = {
                performanceTracker.stopInputTrace()
            }
        )
        // Stored in the inherited disposables container.
        disposables.add(disposable)
    }

    /**
     * Resets and releases the per-document data only when initialize set a key; reference lists
     * are cleared and error observation is stopped in every case.
     */
    override fun onCleared() {
        super.onCleared()
        documentKey?.let {
            documentRepository.resetDocument(it)
            inputValueRepository.release(it)
        }
        referenceListRepository.clear()
        errorHandler.stopObserving()
    }

    /**
     * Looks up the input whose id equals this input's dependentInputId. If that input's stored
     * value is a ReferenceListSelection, the selection's value is passed to the repository along
     * with the query and refresh flag. Returns null when the reference list input has no id.
     */
    fun getReferenceListPage(
        referenceListInput: Input,
        query: String?,
        refresh: Boolean
    ): LiveData<PagedList<ReferenceListItem>>? {
        val dependentInput = templateModel.value?.allInputs?.firstOrNull {
            it.id == referenceListInput.attributes?.dependentInputId
        }

        val dependentInputValue = dependentInput?.let {
            (getInputValueFor(it) as? ReferenceListSelection)?.value
        }

        val referenceListInputId = referenceListInput.id
        val attributes = referenceListInput.attributes
        return referenceListInputId?.let {
            referenceListRepository.pagedListFor(
                it,
                refresh,
                query,
                attributes,
                dependentInputValue
            )
        }
    }

}
