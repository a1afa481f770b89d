/*
 * Reads and edits the input values of parameter documents kept in ParameterDocumentStore and
 * reruns the document's UI rules after each change. updateInput writes the new value into the
 * store's current document, then runs OnChange rules on the IO scheduler and posts the result
 * back. If the rules fail, it posts the edited document without rule changes and exposes script
 * errors through scriptErrorLiveData. Rule runs still in flight are held in a CompositeDisposable
 * that a session listener clears whenever the SDK stores a token. release drops a document only
 * while a script error is pending.
 */
package com.zennetec.mobilesky.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.SdkListener
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.events.ScriptEventType
import com.zennetec.sdk.events.UiRulesProcessor
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDataValueMap
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.parameterData
import com.zennetec.sdk.scripts.ScriptExecutionException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Class that encapsulates the management of parameter document inputs and interaction with
 * the UI Rules Processor.
 */
class ParameterInputStore(
    private val parameterDocumentRepository: ParameterDocumentStore,
    private val uiRulesRepositoryProvider: javax.inject.Provider<UiRulesProcessor>,
    serviceNow: ServiceNowSdk
) {
    /**
     * Written with postValue because rule callbacks run off the main thread; release reads it and
     * clears it synchronously.
     */
    private val mutableScriptError = MutableLiveData<ScriptExecutionException>()
    private val scriptError: LiveData<ScriptExecutionException> = mutableScriptError

    /**
     * Registered in init below; clearing disposes every rule run still in flight, so its result is
     * never posted.
     */
    private val sessionListener = object : SdkListener {
        /** Drops pending UI rule subscriptions. */
        override fun storeToken(type: String?, forOnlyOrLast: Boolean) {
            disposables.clear()
        }
    }

    init {
        serviceNow.addListener(sessionListener)
    }

    private val disposables = CompositeDisposable()

    /**
     * Maps input name to a validity flag. Nothing in this class writes to it; inputStatesMap hands
     * out the mutable map itself.
     */
    private val inputStates = mutableMapOf<String, Boolean>()
    val inputStatesMap get() = inputStates

    companion object MandatoryInputChecker {
        /**
         * An input counts as filled when its value is non-null and, for a String, not blank; names
         * are matched ignoring case. Example: mandatory inputs A and B with values {a: "x", B: "
         * "} give false, because B is blank. A null model, or a template that is not a
         * ParameterTemplateModel, has no mandatory inputs and yields true.
         */
        fun areMandatoryInputsFilled(model: FullDocumentNetworkModel?): Boolean {
            val filledInputNames = model?.parameterData?.inputValues?.entries
                ?.mapNotNull { entry ->
                    entry.key.takeUnless {
                        val value = entry.value
                        (value is String && value.isBlank()) || value == null
                    }
                }
                .orEmpty()
            val mandatoryInputs = (model?.content?.template as? ParameterTemplateModel)?.allInputs
                .orEmpty()
                .filter { it.mandatory }
            if (mandatoryInputs.isEmpty()) return true
            return mandatoryInputs.all { inp ->
                filledInputNames.any { it.equals(inp.name, ignoreCase = true) }
            }
        }
    }

    /**
     * Returns true only when the document was actually changed, and false for a null name, missing
     * parameterData or an unchanged value.
     */
    private fun setInputValue(
        document: FullDocumentNetworkModel,
        input: Input,
        value: Any?
    ): Boolean {
        val name = input.name
        if (name == null) {
            timber.log.Timber.e("Input name is null")
            return false
        }
        val parameterData = document.parameterData
        if (parameterData == null) {
            timber.log.Timber.e("ParameterScreenData missing or null")
            return false
        }
        // A missing key reads as null, so setting null on an input that has no entry counts as
        // unchanged.
        if (parameterData.inputValues?.get(name) == value) {
            return false
        }
        // Builds a new ParameterDataValueMap from the old entries and swaps it in, instead of
        // putting into the existing map.
        val inputValues = parameterData.inputValues?.let { ParameterDataValueMap(it) } ?: ParameterDataValueMap()
        inputValues.put(name, value)
        parameterData.inputValues = inputValues
        return true
    }

    val scriptErrorLiveData: LiveData<ScriptExecutionException>
        get() = scriptError

    /**
     * Returns the current value of an input.
     */
    fun getInputValue(documentKey: DocumentKey, input: Input): Any? {
        val inputValues = getInputValues(documentKey)
        return inputValues[input.name]
    }

    fun getInputValues(documentKey: DocumentKey): Map<out String?, Any?> {
        return parameterDocumentRepository.observeDocument(documentKey).value?.parameterData?.inputValues
            ?: mapOf()
    }

    /**
     * Returns `true` if every tracked input state is valid.
     */
    fun allInputsValid(): Boolean {
        // Returns true when no states are tracked, since all on an empty collection is true.
        return inputStates.values.all { isValid -> isValid }
    }

    fun updateInput(
        documentKey: DocumentKey,
        input: Input,
        newValue: Any?
    ) {
        val document = parameterDocumentRepository.observeDocument(documentKey).value

        if (document == null) {
            timber.log.Timber.v("Updating document that doesn't currently exist. " +
                    "This should only happen if leaving a non-resumable screen")
            return
        }

        // Read before setInputValue changes the document, so the log below shows the previous
        // value.
        val oldValue = getInputValue(documentKey, input)
        if (!setInputValue(document, input, newValue)) {
            timber.log.Timber.v("Input ${input.name}, value '$newValue' unchanged; not updating document")
            return
        }
        // Next, OnChange rules for this input run on the IO scheduler; toSingle(document) emits
        // the edited document if the rules produce none.
        timber.log.Timber.v("Applying ${input.name} from '$oldValue' to '$newValue' on ${document.id}")

            (
                uiRulesRepositoryProvider.get()
                    .runParameterRules(document, ScriptEventType.OnChange, input.name)
                    .toSingle(document)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())).subscribeBy(
                { throwable ->
                    timber.log.Timber.e(
                        throwable,
                        "Error with document sent to UI rules"
                    )
                    // The new value is already on document, so it is posted even when the rules
                    // fail; only a ScriptExecutionException reaches scriptErrorLiveData.
                    parameterDocumentRepository.postDocument(documentKey, document)
                    val error = throwable as? ScriptExecutionException ?: return@subscribeBy
                    mutableScriptError.postValue(error)
                }
            ) { doc: FullDocumentNetworkModel ->
                timber.log.Timber.v("Parameter rules run on %s", documentKey.documentId)
                // Posts the document emitted by the rules, which may be a different object from
                // the one edited above.
                parameterDocumentRepository.postDocument(documentKey, doc)
            }.addTo(disposables)
    }

    /**
     * Removes the document and clears the error only when a script error is pending; otherwise
     * does nothing. It assigns value directly, so it must be called on the main thread.
     */
    fun release(documentKey: DocumentKey) {
        val error = mutableScriptError.value
        if (error == null) {
            return
        }

        parameterDocumentRepository.removeDocument(documentKey)
        mutableScriptError.value = null
    }
}
