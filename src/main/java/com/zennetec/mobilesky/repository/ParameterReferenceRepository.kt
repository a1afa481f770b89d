/*
 * Builds paged, observable lists of reference items for a reference input and keeps one list per
 * input id so that later calls can hand back the same list. Each list is backed by a
 * ReferenceListDataSourceFactory that shares this repository's disposables and error stream, so
 * failures from any list surface through errors. clear() drops every cached list and disposes all
 * in-flight requests together.
 */
package com.zennetec.mobilesky.repository

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.zennetec.mobilesky.repository.paging.ReferenceListDataSourceFactory
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

class ParameterReferenceRepository(private val restClientProvider: Provider<RestClient>) {

    /**
     * Shared by every data source created here, so clear() cancels the requests of all lists at
     * once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Keyed by referenceInputId and holds at most one list per id: the one most recently built or
     * reused.
     */
    private val pagedListCache = mutableMapOf<String, LiveData<PagedList<ReferenceListItem>>>()

    private val errorEvents = SingleEventLiveData<Throwable>()
    /**
     * Read-only view of errorEvents, where data sources post request failures and a missing
     * RestClient.
     */
    val errors = errorEvents as LiveData<Throwable>

    fun clear() {
        pagedListCache.clear()
        disposables.clear()
    }

    /**
     * With reuseCache true, the cached list for the id is returned and one is built only when
     * absent, so the search query, attributes and reference value of later calls are ignored for
     * that id. Otherwise a fresh list is always built and overwrites the cache entry, for example
     * after the search query changed.
     */
    fun pagedListFor(
        referenceInputId: String,
        reuseCache: Boolean,
        searchQuery: String?,
        attributes: Attributes?,
        referenceValue: String?
    ): LiveData<PagedList<ReferenceListItem>> {
        return when {
            reuseCache -> {
                pagedListCache.getOrPut(referenceInputId) {
                    val dataSourceFactory = ReferenceListDataSourceFactory(
                        searchQuery, restClientProvider, attributes, referenceValue, disposables, errorEvents
                    )
                    // Requests pages of 20 with placeholders off, so the list grows only as pages
                    // arrive.
                    val config = PagedList.Config.Builder()
                        .setPageSize(20)
                        .setEnablePlaceholders(false)
                        .build()
                    LivePagedListBuilder(dataSourceFactory, config).build()
                }
            }
            else -> {
                val dataSourceFactory = ReferenceListDataSourceFactory(
                    searchQuery, restClientProvider, attributes, referenceValue, disposables, errorEvents
                )
                val config = PagedList.Config.Builder()
                    .setPageSize(20)
                    .setEnablePlaceholders(false)
                    .build()
                LivePagedListBuilder(dataSourceFactory, config).build()
                    .also {
                        pagedListCache[referenceInputId] = it
                    }
            }
        }
    }

    companion object
}
