/*
 * Loads reference-list pages from the REST client for the paging library, moving forward only.
 * Each response's item groups are flattened and paired with view definitions, and the first
 * group's pagination context becomes the key of the next page. Subscriptions go into the shared
 * CompositeDisposable and failures into the shared error LiveData. On failure the paging callback
 * is never called, so that page stays unloaded.
 */
package com.zennetec.mobilesky.repository.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.google.gson.JsonElement
import com.zennetec.mobilesky.repository.ReferenceListItem
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Provider
import timber.log.Timber

class ReferenceListDataSource(
    private val searchQueryString: String?,
    private val restClientProvider: Provider<RestClient>,
    private val attributes: Attributes?,
    private val referenceValue: String?,
    private val disposables: CompositeDisposable,
    private val errors: MutableLiveData<Throwable>
) : PageKeyedDataSource<JsonElement, ReferenceListItem>() {

    /**
     * Items from all groups, in order, are each matched to the item view whose id equals their
     * viewId. An unmatched id falls back to the last item view: with views A and B, an item whose
     * viewId is C gets B. Without any item view the page is empty even if items came back.
     */
    private fun buildItems(response: ParameterReferenceListResponse): List<ReferenceListItem> {
        val responseItems = response.document
            ?.content
            ?.template
            ?.groups
            ?.map { it.items }
            ?.flatten()
            ?: listOf()
        val itemViews = response.document
            ?.content
            ?.template
            ?.itemViews
        return when {
            itemViews.isNullOrEmpty() -> {
                Timber.e("No itemview!")
                listOf()
            }
            else -> {
                // If two views share an id, the later one wins in the map.
                val viewMappings = itemViews.map { it.id to it }.toMap()
                responseItems.map { item ->
                    ReferenceListItem(item, viewMappings[item.viewId] ?: itemViews.last())
                }
            }
        }
    }

    private fun loadPage(
        params: JsonElement?,
        callback: (List<ReferenceListItem>, JsonElement?) -> Unit
    ) {

        // The provider is asked again on every page request.
        val restClient = restClientProvider.get()
        // Returns without calling the callback, so the list keeps its current size and only the
        // error is reported.
        if (restClient == null) {
            Timber.e("Unable to get RestClient for reference list request")
            errors.postValue(IllegalStateException("Unable to get RestClient for reference list request"))
            return
        }

        // params is null for the first page and the previous response's key afterwards. A null
        // paginationContext passed on as the next key ends paging.
        restClient
            .getParameterReferences(params, attributes, referenceValue, searchQueryString)
            .subscribeBy(
                onError = { errors.postValue(it) },
                onSuccess = { response ->
                    callback(buildItems(response),
                        response.document?.content?.template?.groups?.firstOrNull()?.paginationContext
                    )
                }
            )
            .addTo(disposables)
    }

    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<JsonElement>,
        callback: PageKeyedDataSource.LoadCallback<JsonElement, ReferenceListItem>
    ) {
        // Nothing before the first page is ever loaded, and the null key stops backward paging.
        callback.onResult(listOf(), null)
    }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<JsonElement>,
        callback: PageKeyedDataSource.LoadCallback<JsonElement, ReferenceListItem>
    ) {
        loadPage(params.key) { items, key -> callback.onResult(items, key) }
    }

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<JsonElement>,
        callback: PageKeyedDataSource.LoadInitialCallback<JsonElement, ReferenceListItem>
    ) {
        // Starts from no key with a null previous key, so the list always begins at the server's
        // first page.
        loadPage(null) { items: List<ReferenceListItem>, key ->
            callback.onResult(
                items,
                null,
                key
            )
        }
    }
}
