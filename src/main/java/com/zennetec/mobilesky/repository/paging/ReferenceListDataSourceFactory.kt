/*
 * Hands the paging library a new ReferenceListDataSource with the same query, attributes,
 * reference value, shared disposables and error LiveData each time it asks for a source, for
 * example after invalidation. Because these arguments are fixed at construction, a different
 * search needs a new factory, which ParameterReferenceRepository builds when not reusing its
 * cache.
 */
package com.zennetec.mobilesky.repository.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.google.gson.JsonElement
import com.zennetec.mobilesky.repository.ReferenceListItem
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

class ReferenceListDataSourceFactory(
    private val searchQuery: String?,
    private val restClientProvider: Provider<RestClient>,
    private val attributes: Attributes?,
    private val referenceValue: String?,
    private val disposables: CompositeDisposable,
    private val errors: MutableLiveData<Throwable>
) : DataSource.Factory<JsonElement, ReferenceListItem>() {
    override fun create(): DataSource<JsonElement, ReferenceListItem> {
        return ReferenceListDataSource(searchQuery, restClientProvider, attributes, referenceValue, disposables, errors)
    }
}
