/*
 * Builds parameter documents and caches one LiveData per DocumentKey for observers.
 * putRawDocuments stores raw JSON by document id. loadDocumentCompletable deserializes the
 * document matching a ParameterData id and, starting on the IO scheduler, fills default input
 * values, passes through the location permission gate, fills variable values and runs OnLoad UI
 * rules, then posts the result to that key's LiveData. Script errors from the UI rules are exposed
 * through scriptExecutionErrors, and resetDocument uses them with the template's resume flag to
 * decide which cache entries to drop. Any token store reported by the SDK clears the LiveData
 * cache and cancels pending permission waits.
 */
package com.zennetec.mobilesky.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonElement
import com.zennetec.mobilesky.parameter.ParameterPerformanceTracker
import com.zennetec.mobilesky.repository.paging.LocationPermissionGate
import com.zennetec.mobilesky.ui.utils.LocationHelper
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.SdkListener
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.events.ScriptEventType
import com.zennetec.sdk.events.UiRulesProcessor
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Location
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDataValueMap
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.VariableType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.getParameterData
import com.zennetec.sdk.scripts.ScriptExecutionException
import com.zennetec.sdk.utils.Clock

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Provider

import timber.log.Timber

import java.util.Date
import java.util.concurrent.ConcurrentHashMap

class ParameterDocumentStore(
    private val uiRulesRepositoryProvider: Provider<UiRulesProcessor>,
    serviceNow: ServiceNowSdk,
    private val currentTimeProvider: Clock,
    private val locationUtils: LocationHelper,
    private val parameterDocumentLocationPermissionHelper: LocationPermissionGate,
    private val fullDocumentNetworkModelJsonDeserializer: FullDocumentNetworkModelJsonDeserializer,
    private val parameterPerformanceTracker: ParameterPerformanceTracker
) {
    /**
     * Any token callback clears the cache, whatever the token or authenticated flag, so later
     * observeDocument calls get new LiveData instances.
     */
    private val serviceNowListener = object : SdkListener {
        override fun storeToken(s: String?, authenticated: Boolean) {
            clearCaches()
        }
    }

    /**
     * Written from any thread with postValue in processWithUiRules. resetDocument clears it with
     * the value setter, which LiveData only allows on the main thread.
     */
    private val mutableExecutionError: MutableLiveData<ScriptExecutionException> = MutableLiveData()
    private val executionError: LiveData<ScriptExecutionException> = mutableExecutionError

    /**
     * Kotlin's getOrPut on a ConcurrentMap stores through putIfAbsent, so concurrent callers for
     * one key all end up with the same LiveData.
     */
    private val documentLiveDataByKey =
        ConcurrentHashMap<DocumentKey, MutableLiveData<FullDocumentNetworkModel>>()

    val scriptExecutionErrors
        get() = executionError

    init {
        serviceNow.addListener(serviceNowListener)
    }

    /**
     * Deserialization runs only when the Single is subscribed. If deserializeDocument returns
     * null, RxJava 2 fails the Single, so loadDocumentCompletable completes with an error.
     */
    private fun fetchDocumentSingle(
        parameterData: ParameterData
    ): Single<FullDocumentNetworkModel> {
        return Single.fromCallable {
            deserializeDocument(parameterData)
        }
    }

    /**
     * observeDocument, postDocument and the load pipeline share this lookup, so a value posted by
     * a load reaches observers that subscribed before it.
     */
    private fun getOrCreateDocumentLiveData(
        documentKey: DocumentKey
    ): MutableLiveData<FullDocumentNetworkModel> {
        return documentLiveDataByKey.getOrPut(documentKey) { MutableLiveData() }
    }

    /**
     * Copies any existing variable values first, so entries not produced here survive, while a
     * variable with the same name is overwritten. Example: a DATE variable "when" with now()
     * returning 1000 stores Date(1000) under "when".
     */
    private fun populateInitialVariableValues(
        fullDocumentNetworkModel: FullDocumentNetworkModel
    ): Single<FullDocumentNetworkModel> {
        return Single.fromCallable {
            fullDocumentNetworkModel.content?.template?.let { it as? ParameterTemplateModel }
                ?.let { jsonModel ->
                    jsonModel.variables?.let { variables ->
                        val parameterData = getParameterData(fullDocumentNetworkModel)
                        val variableValues =
                            parameterData?.variableValues?.let { ParameterDataValueMap(it) }
                                ?: ParameterDataValueMap()

                        variables.toList().forEach { variable ->
                            variable.name?.let { variableName ->
                                // Variables without a type, constants without a value and other types are skipped
                                val variableType = variable.type ?: return@let
                                val value = when (variableType) {
                                    VariableType.CONSTANT -> {
                                        // A constant without a value leaves any earlier entry for
                                        // that name untouched.
                                        variable.attributes?.value ?: return@let
                                    }
                                    VariableType.DATE -> Date(currentTimeProvider.now())
                                    // With no last known location this stores null under the
                                    // variable name, rather than skipping it as the constant case
                                    // does. Location takes longitude before latitude.
                                    VariableType.GPS -> {
                                        locationUtils.getLastKnownLocation()?.let {
                                            Location(
                                                it.longitude.toString(),
                                                it.latitude.toString()
                                            )
                                        }
                                    }
                                    else -> return@let
                                }
                                variableValues[variableName] = value
                            }
                        }

                        // Writes the merged map back. If getParameterData returns null here, no
                        // values are stored.
                        getParameterData(fullDocumentNetworkModel)?.variableValues = variableValues
                    }
                }

            fullDocumentNetworkModel
        }
    }

    /**
     * The UI rules result can never fail the load: every error is turned back into the unchanged
     * model.
     */
    private fun processWithUiRules(
        fullDocumentNetworkModel: FullDocumentNetworkModel
    ): Single<FullDocumentNetworkModel> {
        val uiRulesEngine = uiRulesRepositoryProvider.get()
        // If the provider returns null, or runParameterRules returns null, the model passes
        // through untouched.
        return uiRulesEngine?.runParameterRules(
            fullDocumentNetworkModel,
            ScriptEventType.OnLoad,
            null
        )
            ?.doOnSuccess {
                Timber.v("UI Rules processed %s", fullDocumentNetworkModel.id)
            }
            ?.onErrorResumeNext { error: Throwable ->
                if (error is ScriptExecutionException)
                    mutableExecutionError.postValue(error)
                Maybe.just(fullDocumentNetworkModel)
            }
            ?.toSingle(fullDocumentNetworkModel)
            ?: Single.just(fullDocumentNetworkModel)
    }

    /**
     * Inputs from every category are flattened in order. Existing values are normalized, and
     * missing ones get defaults: false for BOOLEAN, orderedChoices for RANKING, an empty string
     * for the listed types, and null for any other or missing type. Example: input "agree" of type
     * BOOLEAN holding "true" becomes true; with no entry it becomes false.
     */
    private fun transformAndPopulateDefaultInputValues(
        fullDocumentNetworkModel: FullDocumentNetworkModel
    ): Single<FullDocumentNetworkModel> {
        return Single.fromCallable {
            val parameterData = getParameterData(fullDocumentNetworkModel)
            val inputValues =
                parameterData?.inputValues?.let { ParameterDataValueMap(it) }
                    ?: ParameterDataValueMap()

            val inputs = fullDocumentNetworkModel.content?.template?.let { it as? ParameterTemplateModel }
                ?.categories
                ?.map { category -> category.inputs?.toList().orEmpty() }
                ?.flatten()
                ?: listOf()

            inputs.forEach { input ->
                input.name?.let { inputName ->
                    val currentValue = inputValues[inputName]
                    // When two inputs share a name, the second finds the key already present and
                    // only converts the first one's value.
                    if (inputValues.containsKey(inputName)) {
                        inputValues[inputName] = convertInputValue(input, currentValue)
                    } else {
                        val newValue = input.type?.let { inputType ->
                            when (inputType) {
                                InputType.BOOLEAN -> {
                                    false
                                }
                                InputType.RANKING -> {
                                    input.orderedChoices
                                }
                                InputType.NUMBER,
                                InputType.STRING,
                                InputType.DATE_TIME,
                                InputType.CHOICE,
                                InputType.REFERENCE,
                                InputType.ATTACHMENT,
                                InputType.SIGNATURE -> {
                                    ""
                                }
                                else -> null
                            }
                        }
                        // The key is added even when the value is null, including for inputs
                        // without a type.
                        inputValues[inputName] = newValue
                    }
                }
            }

            getParameterData(fullDocumentNetworkModel)?.inputValues = inputValues

            fullDocumentNetworkModel
        }
    }

    /**
     * Leaves every value unchanged except two cases. Strings for BOOLEAN inputs are parsed with
     * toBoolean, so only a case-insensitive "true" gives true; "yes" gives false.
     * ReferenceListSelection values for multi-select REFERENCE inputs become asMultiSelectList.
     */
    private fun convertInputValue(
        input: Input,
        inputValue: Any?
    ): Any? {
        var localInputValue = inputValue

        when (input.type) {
            InputType.BOOLEAN -> {
                if (localInputValue is String) {
                    localInputValue = localInputValue.toBoolean() as Any
                }
            }
            InputType.REFERENCE -> {
                if (input.attributes?.multiSelect == true && localInputValue is ReferenceListSelection) {
                    localInputValue = localInputValue.asMultiSelectList()
                }
            }
            else -> localInputValue
        }

        return localInputValue
    }

    /**
     * Replaces the cached model directly, skipping the load pipeline, and creates the LiveData if
     * needed.
     */
    fun postDocument(documentKey: DocumentKey, fullDocumentNetworkModel: FullDocumentNetworkModel) {
        getOrCreateDocumentLiveData(documentKey).postValue(fullDocumentNetworkModel)
    }

    // <Document Id, Raw JSON Document>
    private val rawDocumentsById = mutableMapOf<String, JsonElement>()

    /**
     * A null map is ignored, and ids already present are overwritten.
     */
    fun putRawDocuments(documentsById: Map<String, JsonElement>?) {
        documentsById?.let { idToDocument ->
            rawDocumentsById.putAll(idToDocument)
        }
    }

    /**
     * Fetch the raw document JSON and convert to a full document network model
     */
    fun deserializeDocument(parameterData: ParameterData?): FullDocumentNetworkModel? {
        // Returns null when parameterData, its id or the raw JSON for that id is missing.
        // Otherwise it attaches the caller's ParameterData to the template when the template is a
        // ParameterTemplateModel.
        return parameterData?.id?.let { rawDocumentsById[it] }
            ?.let {
                fullDocumentNetworkModelJsonDeserializer.deserialize(it)
            }?.also {
                parameterData?.let { localParameterData ->
                    it.content?.template?.let { template ->
                        (template as? ParameterTemplateModel)?.parameterData = localParameterData
                    }
                }
            }
    }

    /**
     * Only the LiveData cache is cleared; raw JSON remains available for later loads.
     */
    fun clearCaches() {
        documentLiveDataByKey.clear()
        parameterDocumentLocationPermissionHelper.cancelPending()
    }

    fun removeDocument(documentKey: DocumentKey) {
        documentLiveDataByKey.remove(documentKey)
    }

    /**
     * The resumable check runs first, so a resumable document is kept unless a script error is
     * pending.
     */
    fun resetDocument(documentKey: DocumentKey) {
        // Only allow documents that have been fetched and have the resume property
        // set to true to be kept in the cache.
        if (!isDocumentResumable(documentKey)) {
            removeDocument(documentKey)
        }
        parameterDocumentLocationPermissionHelper.cancelPending()

        // Remove document from the cache if a script execution error was recorded.
        executionError.value?.let {
            removeDocument(documentKey)
            // Clearing the error means only the next reset after an error drops its document.
            mutableExecutionError.value = null
        }
    }

    /**
     * defer makes the trace start and the resumable check run on every subscription, not once at
     * creation. A resumable cached document completes at once and keeps its current model.
     * populateInitialVariableValues comes after the permission step, so its GPS lookup only
     * happens once that step emits.
     */
    fun loadDocumentCompletable(
        documentKey: DocumentKey,
        parameterData: ParameterData
    ): Completable {
        return Completable.defer {
            parameterPerformanceTracker.startDocumentTrace(documentKey.documentId)
            if (isDocumentResumable(documentKey))
                Completable.complete()
            else
                fetchDocumentSingle(parameterData)
                    .subscribeOn(Schedulers.io())
                    .flatMap(::transformAndPopulateDefaultInputValues)
                    .flatMap(parameterDocumentLocationPermissionHelper::awaitLocationPermission)
                    .flatMap(::populateInitialVariableValues)
                    .flatMap(::processWithUiRules)
                    .doOnSuccess { getOrCreateDocumentLiveData(documentKey).postValue(it) }
                    .ignoreElement()
        }
    }

    /**
     * Creates the entry on demand, so observing can start before loading. After clearCaches or
     * removeDocument, a LiveData obtained earlier no longer receives loads.
     */
    fun observeDocument(documentKey: DocumentKey): LiveData<FullDocumentNetworkModel> =
        getOrCreateDocumentLiveData(documentKey)

    /**
     * Returns false when there is no entry, no posted value, a template that is not a
     * ParameterTemplateModel, or a null resume flag.
     */
    fun isDocumentResumable(documentKey: DocumentKey): Boolean {
        return documentLiveDataByKey[documentKey]?.value?.getTemplate()?.let { it as? ParameterTemplateModel }?.resume
            ?: false
    }
}
