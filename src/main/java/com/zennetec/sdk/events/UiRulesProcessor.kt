/*
 * Runs documents and item lists through the "mobile-ui-rules" script environment and returns what
 * the scripts changed. Each input is serialized with Gson and passed as JSON text into a
 * runUIRules call. The parsed ScriptResult then decides whether new JSON is emitted, nothing
 * changes, or an error is raised. Documents take two passes: first the whole document, then each
 * embedded form template that needs no separate fetch. ScriptExecutionException failures go to the
 * errors stream, and every entry point except runParameterRules falls back to its input so callers
 * still receive a value.
 */
package com.zennetec.sdk.events

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SearchGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.scripts.ScriptEnvironmentManager
import com.zennetec.sdk.scripts.ScriptError
import com.zennetec.sdk.scripts.ScriptErrorCode
import com.zennetec.sdk.scripts.ScriptExecutionException
import com.zennetec.sdk.scripts.ScriptResult
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Its fetchDocument hook gives RestClient.DocumentFetcher the same JSON pipeline as
 * processDocumentJson, returning the parsed, rule-processed document.
 */
class UiRulesProcessor internal constructor(
    private val scriptRepository: ScriptEnvironmentManager,
    private val gson: Gson
) : RestClient.DocumentFetcher {
    /**
     * Only ScriptExecutionException failures land here; postScriptExecutionError drops every other
     * throwable.
     */
    private val postedErrors = SingleEventLiveData<ScriptExecutionException>()
    val errors: SingleEventLiveData<ScriptExecutionException> = postedErrors

    // Runs the UI rules of every embedded template that is not fetched separately and stores the result in it.
    private fun FormScreenTemplateModel.processEmbeddedTemplates(): List<Completable> {
        // Templates with any other fetch type are left untouched, and a null template list yields
        // no work.
        return (embeddedTemplates?.filter { it.fetchType == EmbeddedTemplate.FetchType.NotRequired } ?: emptyList())
            .map { embeddedTemplate ->
                embeddedTemplate.document?.let { document ->
                    Single.just(document)
                        .map(::fullDocumentNetworkModelToJsonString)
                        .flatMapCompletable { embeddedTemplateJson ->
                            processRules(
                                embeddedTemplateJson,
                                ScriptEventType.OnLoad,
                                ScriptTargetType.Document
                            ).doOnError(::postScriptExecutionError)
                                .map(::jsonStringToFullDocumentNetworkModel)
                                .flatMapCompletable { updated ->
                                    Completable.fromRunnable { embeddedTemplate.updateDocument(updated) }
                                }
                                .onErrorComplete()
                        }
                } ?: Completable.complete()
            }
    }

    private fun runUiRulesScript(
        json: String,
        eventType: ScriptEventType,
        targetType: ScriptTargetType,
        parameters: String? = null
    ): String {
        // The JSON is inserted raw, the target and event names are quoted, and parameters are
        // appended only when given, giving runUIRules(<json>, "<target>", "<event>",
        // <parameters>).
        return "runUIRules($json, \"${targetType.asString}\", \"${eventType.asString}\"" +
                (if (parameters == null) "" else ", $parameters") +
                ")"
    }

    private fun jsonStringToFullDocumentNetworkModel(json: String): FullDocumentNetworkModel {
        return gson.fromJson(json, FullDocumentNetworkModel::class.java)
    }

    private fun fullDocumentNetworkModelToJsonString(fullDocumentNetworkModel: FullDocumentNetworkModel): String =
        gson.toJson(fullDocumentNetworkModel, FullDocumentNetworkModel::class.java) ?: ""

    private fun postScriptExecutionError(throwable: Throwable) {
        (throwable as? ScriptExecutionException)?.let(postedErrors::postValue)
    }

    private fun isMobileUiRulesEnabled() = scriptRepository.hasEnvironment("mobile-ui-rules")

    // Emits the changed JSON; completes empty when UI rules are unavailable or leave the input unchanged.
    private fun processRules(
        json: String,
        eventType: ScriptEventType,
        targetType: ScriptTargetType,
        parameters: String? = null
    ): Maybe<String> {
        // takeUnless yields false only when the environment is missing, so the script is skipped
        // with an empty Maybe; when it is present, takeUnless yields null and the elvis branch
        // runs the script.
        return isMobileUiRulesEnabled().takeUnless { it }?.let { Maybe.empty<String>() }
            ?: runUiRulesScript(json, eventType, targetType, parameters).let {
                scriptRepository.evaluateScript("mobile-ui-rules", it).flatMapMaybe<String> { res ->
                    gson.fromJson(res, ScriptResult::class.java)?.run {
                        when (status) {
                            // The result field is stringified and emitted as the new JSON text.
                            ScriptResult.ResultStatus.Success -> Maybe.just("$result")
                            ScriptResult.ResultStatus.Error ->
                                Maybe.error(ScriptExecutionException(error))
                            ScriptResult.ResultStatus.Unchanged -> {
                                Maybe.empty()
                            }
                        }
                    }
                        ?: Maybe.error(
                            ScriptExecutionException(
                                ScriptError(
                                    "Script Error",
                                    "Null script result object",
                                    ScriptErrorCode.General
                                )
                            )
                        )
                }
            }
    }

    /**
     * Errors here are neither posted nor replaced, and an unchanged or disabled run completes
     * empty, so the caller must handle both cases.
     */
    fun runParameterRules(
        fullDocumentNetworkModel: FullDocumentNetworkModel,
        trigger: ScriptEventType,
        jsonParams: String?
    ): Maybe<FullDocumentNetworkModel> {
        // A params string {"a":1} is sent as the one-string array ["{\"a\":1}"], not as an object.
        return processRules(
            fullDocumentNetworkModelToJsonString(fullDocumentNetworkModel),
            trigger,
            ScriptTargetType.ParameterScreen,
            jsonParams?.let { gson.toJson(listOf(it), List::class.java) }
        ).map(::jsonStringToFullDocumentNetworkModel)
    }

    // Falls back to the unchanged document when the embedded templates cannot be processed.
    private fun FullDocumentNetworkModel.processContent(): Single<FullDocumentNetworkModel> {
        // Only form screen templates carry embedded templates; any other document passes through
        // as is.
        val formScreenTemplateModel =
            (content?.template as? FormScreenTemplateModel) ?: return Single.just(this)

        // Concat runs the templates one after another. The same instance is then emitted, so
        // template changes reach the caller only through updateDocument on its templates.
        return Completable.concat(formScreenTemplateModel.processEmbeddedTemplates())
            .andThen(Single.just(this))
            .onErrorResumeNext { Single.just(this) }
            .doOnError(::postScriptExecutionError)
    }

    private fun processFormScreenEmbeddedTemplatesUIRules(json: String): Single<FullDocumentNetworkModel> {
        // The JSON is parsed when this method is called, not on subscription.
        return Single.just(jsonStringToFullDocumentNetworkModel(json)).flatMap {
            it.processContent()
        }
    }

    /**
     * Gson names the fields ItemViews and Groups; item views go out with the groups, but callers
     * get back only the groups.
     */
    data class ItemsAndItemViews<E : SGVGroup<*>>(
        @SerializedName("ItemViews") private val itemViews: List<ItemView>,
        @SerializedName("Groups") val groups: List<E>
    ) {
        fun toJson(gson: Gson): String = gson.toJson(this)

        companion object ItemsFactory {
            fun <E : SGVGroup<*>> fromJson(
                gson: Gson,
                json: String,
                typeToken: TypeToken<ItemsAndItemViews<E>>
            ): ItemsAndItemViews<E> {
                return gson.fromJson(json, typeToken.type)
            }
        }
    }

    class ItemsTypeToken<E : SGVGroup<*>> : TypeToken<ItemsAndItemViews<E>>()


    /**
     * A concrete subclass keeps the full generic type at runtime, where Gson can read it.
     */
    private class SearchItemsTypeToken : TypeToken<ItemsAndItemViews<SearchGroup<ListTemplateItem>>>()

    private fun <E : SGVGroup<*>> processRules(
        itemsAndItemViews: ItemsAndItemViews<E>,
        typeToken: TypeToken<ItemsAndItemViews<E>>
    ): Single<List<E>> {
        /**
         * An empty result fails in toSingle with NoSuchElementException, and that, like any script
         * or parse failure, resumes with the original groups.
         */
        return processRules(itemsAndItemViews.toJson(gson), ScriptEventType.OnLoad, ScriptTargetType.Items)
            .doOnError { postScriptExecutionError(it) }
            .map { ItemsAndItemViews.fromJson(gson, it, typeToken) }
            .toSingle()
            .onErrorResumeNext(Single.just(itemsAndItemViews))
            .map(ItemsAndItemViews<E>::groups)
    }

    fun <E : SGVGroup<*>> processItems(
        itemViews: List<ItemView>,
        groups: List<E>
    ): Single<List<E>> {
        // Gson refuses a TypeToken that captures the type variable E (ItemsTypeToken): the groups' own class stands for it.
        @Suppress("UNCHECKED_CAST")
        val typeToken = TypeToken.getParameterized(ItemsAndItemViews::class.java, groups.firstOrNull()?.javaClass ?: SGVGroup::class.java) as TypeToken<ItemsAndItemViews<E>>
        return processRules(ItemsAndItemViews(itemViews, groups), typeToken)
    }

    fun processSearchItems(
        itemViews: List<ItemView>,
        groups: List<SearchGroup<ListTemplateItem>>
    ): Single<List<SearchGroup<ListTemplateItem>>> {
        return processRules(ItemsAndItemViews(itemViews, groups), SearchItemsTypeToken())
    }

    fun processDocumentJson(fullDocumentNetworkModelJson: String): Single<FullDocumentNetworkModel> {
        // An unchanged result or a missing environment makes flatMapSingle fail with
        // NoSuchElementException. Like script and parse failures, this resumes with the original
        // JSON, so embedded templates are processed either way.
        return processRules(fullDocumentNetworkModelJson, ScriptEventType.OnLoad, ScriptTargetType.Document)
            .doOnError { postScriptExecutionError(it) }
            .flatMapSingle { processFormScreenEmbeddedTemplatesUIRules(it) }
            .onErrorResumeNext { processFormScreenEmbeddedTemplatesUIRules(fullDocumentNetworkModelJson) }
    }

    fun processDocument(fullDocumentNetworkModel: FullDocumentNetworkModel): Single<FullDocumentNetworkModel> {
        return processDocumentJson(fullDocumentNetworkModelToJsonString(fullDocumentNetworkModel))
    }

    override fun fetchDocument(fullDocumentNetworkModelJson: String) = processDocumentJson(fullDocumentNetworkModelJson)
}
