/*
 * Builds the paged user list behind the impersonation search. Each fetch makes a new data source
 * factory from the shared disposable container, the given filter and a fresh REST client from the
 * provider. Pages hold fifty users, and placeholders are off, so rows that are not yet loaded
 * never appear as nulls.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.impersonate

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.users.UsersDataSourceFactory
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

class ImpersonateListRepository(private val serviceRestProvider: Provider<RestClient>) {

    companion object {}

    private val disposables = CompositeDisposable()

    fun fetchUsers(filter: String): LiveData<PagedList<UsersItem>> {

        // Use the custom DataSourceFactory and build the PagedList
        return LivePagedListBuilder(
            UsersDataSourceFactory(disposables, filter, serviceRestProvider.get()),
            PagedList.Config.Builder()
                .setPageSize(50)
                .setEnablePlaceholders(false)
                .build())
            .build()
    }
}
