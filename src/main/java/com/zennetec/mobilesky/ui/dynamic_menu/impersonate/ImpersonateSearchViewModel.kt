/*
 * Loads filtered user lists through the repository and runs impersonation requests for a chosen
 * user name. A flag blocks new requests while one is running, and each outcome is posted to
 * result, which the fragment observes. Subscriptions are disposed when the view model is cleared.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.impersonate

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.zennetec.mobilesky.utils.defaultSchedulers
import com.zennetec.sdk.factory.ImpersonationManager
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData
import io.reactivex.disposables.CompositeDisposable

class ImpersonateSearchViewModel(
    private val listRepository: ImpersonateListRepository,
    private val impersonationService: ImpersonationManager?
) : ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * True means a new request may start; impersonate sets it to false, and termination or a null
     * chain sets it back to true.
     */
    private var impersonationInProgress = true
    /**
     * Receives success or the thrown error from each finished request.
     */
    val result = SingleEventLiveData<Result<Unit>>()

    fun loadUsers(filter: String): LiveData<PagedList<UsersItem>> = listRepository.fetchUsers(filter)

    fun impersonate(userName: String) {
        // A second tap while a request is running is logged and ignored.
        if(!impersonationInProgress) {
            timber.log.Timber.d("Impersonation in progress - ignoring click")
            return
        }
        impersonationInProgress = false
        // With a null manager nothing happens and no result is posted, and the flag is set back
        // to true. Completion or failure sets the flag back to true.
        impersonationService?.performImpersonation(userName)
            ?.defaultSchedulers()
            ?.doOnTerminate { setImpersonationInProgress(true) }
            ?.subscribe(
                { result.postValue(Result.success(Unit)) },
                { result.postValue(Result.failure(it)) }
            )?.let { disposables.add(it) } ?: setImpersonationInProgress(true)
    }

    fun setImpersonationInProgress(b: Boolean) {
        impersonationInProgress = b
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
