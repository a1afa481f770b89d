/*
 * Builds a fresh UsersPageSource each time the paging library asks for one, and gives every source
 * the same disposable container, filter text and REST client, so an invalidated list reloads with
 * the same inputs.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.impersonate.users

import androidx.paging.DataSource
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import io.reactivex.disposables.CompositeDisposable

class UsersDataSourceFactory constructor(
    private val compositeDisposable: CompositeDisposable,
    private val filter: String,
    private val restClient: RestClient
) : DataSource.Factory<Int, UsersItem>() {

    override fun create(): DataSource<Int, UsersItem> {
        return UsersPageSource(compositeDisposable, filter, restClient)
    }
}
