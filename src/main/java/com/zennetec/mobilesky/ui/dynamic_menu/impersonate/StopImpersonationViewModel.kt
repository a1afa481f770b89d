/*
 * Ends impersonation through the manager and exposes whether impersonation is active. Completion
 * or error is posted to resultLiveData; with no manager, nothing runs and no result is posted.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.impersonate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.utils.defaultSchedulers
import com.zennetec.sdk.factory.ImpersonationManager
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class StopImpersonationViewModel(
    private val service: ImpersonationManager?
) : ViewModel() {
    val resultLiveData = MutableLiveData<Result<Unit>>()
    private val disposables = CompositeDisposable()

    /**
     * subscribeBy takes the error handler first, then the completion handler.
     */
    private fun runAction(completable: Completable?) {
        completable
            ?.defaultSchedulers()
            ?.subscribeBy(
                { resultLiveData.postValue(Result.failure(it)) },
                { resultLiveData.postValue(Result.success(Unit)) })
            ?.let { disposables.add(it) }
    }

    fun stopImpersonation() {
        runAction(service?.endImpersonation())
    }

    /**
     * Without a manager, this returns a new LiveData that never emits.
     */
    fun isImpersonating() : LiveData<Boolean> = service?.impersonatingLiveData ?: MutableLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
