/*
 * Loads users page by page for a filter, where each page key is the start offset sent to
 * getImpersonateList. loadInitial requests offset 0 and passes the response's nextStart on as the
 * key for loadAfter, which repeats the request at that key. loadBefore does nothing, so the list
 * only grows forward. Every subscription goes into the shared CompositeDisposable, whose owner
 * decides when requests are cancelled. Failures are only logged through Timber and are not passed
 * to the paging callbacks.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.impersonate.users

import androidx.paging.PageKeyedDataSource
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.impersonate.ImpersonateListResponse
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class UsersPageSource constructor(
    private val compositeDisposable: CompositeDisposable,
    private val filter: String,
    private val restClient: RestClient
) : PageKeyedDataSource<Int, UsersItem>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, UsersItem>
    ) {
        compositeDisposable.add(
            restClient.getImpersonateList(0, filter)
                .subscribe(
                    InitialResponseConsumer(callback),
                    InitialErrorLogger
                )
        )
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, UsersItem>
    ) {
        // Pages are only loaded forward.
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, UsersItem>) {
        // A negative key means there are no further pages.
        if (params.key < 0) {
            callback.onResult(emptyList(), null)
            return
        }

        compositeDisposable.add(
            restClient.getImpersonateList(params.key, filter)
                .subscribe(
                    UsersResponseConsumer(callback),
                    UsersErrorLogger
                )
        )
    }

    private class UsersResponseConsumer(private val callback: LoadCallback<Int, UsersItem>) : Consumer<ImpersonateListResponse> {
        override fun accept(response: ImpersonateListResponse?) {
            // A null response produces no onResult call.
            response?.let { nnResponse ->
                val users = nnResponse.users ?: emptyList()
                callback.onResult(users, nnResponse.nextStart)
            }
        }
    }

    private object UsersErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable?) {
            timber.log.Timber.e(error)
        }
    }

    private class InitialResponseConsumer(private val callback: LoadInitialCallback<Int, UsersItem>) : Consumer<ImpersonateListResponse> {
        override fun accept(response: ImpersonateListResponse?) {
            response?.let { nnResponse ->
                // A negative next start is passed on as "no next page".
                val nextStart = nnResponse.nextStart?.takeUnless { it < 0 }
                val users = nnResponse.users ?: emptyList()
                callback.onResult(users, null, nextStart)
            }
        }
    }

    private object InitialErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable?) {
            timber.log.Timber.e(error)
        }
    }
}
