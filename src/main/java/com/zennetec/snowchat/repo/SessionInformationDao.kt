/*
 * Stores session information as a single object and exposes its support queue three ways: as a
 * current value, as a Flowable and as LiveData built on that Flowable.
 */
package com.zennetec.snowchat.repo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import com.zennetec.snowchat.network.StartSessionInformation
import com.zennetec.snowchat.network.SupportQueue
import io.reactivex.Flowable

abstract class SessionInformationDao : SingleObjectDao<StartSessionInformation>() {

    abstract fun getFlowable(): Flowable<StartSessionInformation>

    abstract override fun get(): StartSessionInformation?

    fun getSupportQueue(): SupportQueue? = get()?.supportQueue

    /**
     * Emits only when the queue itself changes, not on every update to the session row.
     */
    fun getSupportQueueFlowable(): Flowable<SupportQueue?> =
        getFlowable().map { it.supportQueue }.distinctUntilChanged()

    fun getSupportQueueLiveData(): LiveData<SupportQueue?> =
        LiveDataReactiveStreams.fromPublisher(getSupportQueueFlowable().onErrorReturn {
            Log.e("ChatDatabase", it.toString())
            // On an error, observers get a placeholder queue with a false flag and null fields,
            // and the stream then completes.
            SupportQueue(null, false, null, null, null)
        })

    abstract fun deleteAll()
}
