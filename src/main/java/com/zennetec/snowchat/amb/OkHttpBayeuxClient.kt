/*
 * Runs a Bayeux client over HTTP long polling, posting every request as JSON to one fixed url.
 * handshake() stores the clientId and any timeout advised by the server, rebuilds the OkHttp
 * client with that timeout, then starts the polling loop. Each polling round posts a connect
 * request and passes the returned messages to handleMessage, which forwards good ones to
 * messageEmitter and throws on failed ones. Failed rounds are retried after a delay, while a
 * "handshake" advice ends polling and starts a new handshake. disconnect() clears clientId, which
 * stops both the polling loop and the handshake retries.
 */
package com.zennetec.snowchat.amb

import android.net.ConnectivityManager
import android.util.Log
import com.zennetec.snowchat.utilities.getStackTrackString
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.reflect.ParameterizedType
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory

class OkHttpBayeuxClient(val url:HttpUrl, val okHttpClientBuilder:OkHttpClient.Builder, val moshi: Moshi, val connectivityManager: ConnectivityManager, val socketFactory: SocketFactory?) {
    val messageEmitter = PublishSubject.create<Message>()
    /**
     * Null means not connected; handshake sets it, disconnect clears it, and the polling loop and
     * handshake retries check it.
     */
    var clientId: String? = null
    var pollingDisposable: Disposable? = null
    /**
     * Starts at 45000 and is replaced by the handshake's advised timeout, but only affects
     * requests once buildOkHttpClient runs again.
     */
    var timeoutMs: Long = 45000
    var okHttpClient: OkHttpClient
    /**
     * Raised before each connect request and sent as its id, and reset to 0 on disconnect, so ids
     * restart at "1".
     */
    var connectionNum = 0

    init {
        okHttpClient = buildOkHttpClient()
    }

    private fun buildOkHttpClient(): OkHttpClient {
        // The same builder is changed and rebuilt each time, so each new client gets the current
        // timeoutMs while older clients keep their old timeouts.
        okHttpClientBuilder.readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
        okHttpClientBuilder.writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
        socketFactory?.let { okHttpClientBuilder.socketFactory(socketFactory) }
        return okHttpClientBuilder.build()
    }

    @PublishedApi
    internal fun isOffline():Boolean{
        // A null activeNetworkInfo also counts as offline, because null != true.
        return connectivityManager.activeNetworkInfo?.isConnected != true
    }

    @PublishedApi
    internal fun newRequestBuilder():Request.Builder{
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        return requestBuilder
    }

    private fun setupPolling() {
        pollingDisposable = Single
            .create<List<Message>>({ emitter ->
            try {
                var messages:List<Message>? = null
                // With no clientId nothing is sent, messages stays null, and the round fails with
                // the "Null response" error below.
                clientId?.let {
                    connectionNum++
                    val messageJson = moshi.adapter(List::class.java).toJson(listOf(ConnectRequest(it, id = "$connectionNum")))
                    val requestBody =  messageJson.toRequestBody("application/json".toMediaType())
                    val response = okHttpClient.newCall(newRequestBuilder().post(requestBody).build()).execute()
                    response.body?.let {
                        // A failed HTTP status closes the body and leaves messages null, so the
                        // round ends in an error.
                        if (response.isSuccessful) {
                            val type: ParameterizedType =
                                Types.newParameterizedType(List::class.java, Message::class.java)
                            messages = moshi.adapter<List<Message>>(type).fromJson(it.string())
                        } else {
                            it.close()
                        }
                    }
                }
                if (messages != null) {
                    emitter.onSuccess(messages!!)
                } else {
                    emitter.onError(Throwable("Null response posting to server"))
                }
            } catch (e: Throwable) {
                // tryOnError does not report the error if the subscriber has already been
                // disposed.
                emitter.tryOnError(e)
            }
        })
            .doOnSuccess { messages ->
                messages?.forEach {
                    // A throw from handleMessage here turns the round into an error, which then
                    // goes to retryWhen below.
                    handleMessage(it)
                }
            }
            // Keep long polling until disconnected
            .repeatUntil { clientId == null }
            .retryWhen { errorFlowable ->
                errorFlowable.flatMap { throwable ->
                    // A handshake reconnect advice ends the polling
                    if (throwable is BayeuxMessageUnsuccessfulThrowable &&
                        throwable.bayeuxMessage.advice?.reconnect == "handshake") {
                        // Returning an error ends retrying, so the error goes to the subscribe
                        // error handler, which handshakes again.
                        Flowable.error<Long>(throwable)
                    } else if (throwable is SocketTimeoutException) {
                        // Retry a read timeout at once
                        Log.v("OkHttpBayeuxClient", "Timeout - reconnect")
                        // Emitting at once resubscribes, so the next poll goes out with no delay.
                        Flowable.just(1L)
                    } else {
                        // Wait 1 second, or 5 seconds when offline or the host can't be reached
                        val delay = if (isOffline() || throwable is ConnectException || throwable is UnknownHostException) {
                            // For example, a ConnectException waits 5 seconds, while a JSON parse
                            // error on a live network waits 1 second.
                            5L
                        } else {
                            1L
                        }
                        Log.w("OkHttpBayeuxClient", "Error! Delaying $delay secs\n${throwable.getStackTrackString()}")
                        Flowable.timer(delay, TimeUnit.SECONDS)
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Logged once for each completed polling round.
                Log.v("OkHttpBayeuxClient", "Long poll!")
            },{
                // The handshake retry below stops once clientId is null, and onErrorComplete drops
                // its final error.
                Log.v("OkHttpBayeuxClient", "Long poll error! ${it.javaClass.name} ${it.message}")
                // Handshake again to build a new okhttp client. A failed handshake (e.g. while
                // offline) is tried again every 5 seconds until disconnect() clears clientId.
                handshake()
                    .retryWhen { errors -> errors.flatMap { Flowable.timer(5, TimeUnit.SECONDS) }.takeWhile { clientId != null } }
                    .onErrorComplete().subscribe()
            })
    }

    fun disconnect(){
        Log.v("OkHttpBayeuxClient", "Disconnecting")
        // clientId is cleared first so that repeatUntil and the handshake retry both see null and
        // stop.
        clientId = null
        pollingDisposable?.dispose()
        pollingDisposable = null
        connectionNum = 0
    }

    fun getChannel(channelName: String):Channel{
        return Channel(channelName, this)
    }

    internal fun handleMessage(message: Message){
        // A null successful field counts as success, so only an explicit false is rejected.
        if (message.successful != null && !message.successful!!){
            Log.w("OkHttpBayeuxClient", String.format("Message unsuccessful %s", message.data.toString()))
            // The message is not emitted, and callers inside Rx chains receive this as an error.
            throw BayeuxMessageUnsuccessfulThrowable(message)
        } else {
            messageEmitter.onNext(message)
        }
    }

    /**
     * Nothing is sent until the Completable is subscribed, and it fails with "Error connecting"
     * when no message comes back.
     */
    fun handshake():Completable {
        return Completable.fromCallable {
            val handshakeRequest = HandshakeRequest()
            val jsonHandshakeRequest = moshi.adapter(HandshakeRequest::class.java).toJson(handshakeRequest)
            val requestBody =  jsonHandshakeRequest.toRequestBody("application/json".toMediaType())
            val response = okHttpClient.newCall(newRequestBuilder().post(requestBody).build()).execute()
            val streamType: ParameterizedType = Types.newParameterizedType(List::class.java, Message::class.java)
            val messages = response.body?.let {
                if (response.isSuccessful) {
                    moshi.adapter<List<Message>>(streamType).fromJson(it.string())
                } else {
                    it.close()
                    null
                }
            }

            // Only the first returned message is read, so an advised timeout of 30000 sets read
            // and write timeouts to 30000 ms.
            messages?.firstOrNull()?.let { handshake ->
                clientId = handshake.clientId
                handshake.advice?.let { advice ->
                    advice.timeout?.let { timeout ->
                        timeoutMs = timeout.toLong()
                    }
                }
                // This must come after timeoutMs is updated and before polling starts, so that
                // polling uses the new timeouts.
                okHttpClient = buildOkHttpClient()
                setupPolling()
                true
            } ?: throw Throwable("Error connecting")
        }
    }

    /**
     * Blocks the calling thread, and a missing body and a failed status both throw the same "Null
     * response" Throwable.
     */
    internal inline fun <reified Req> post(body: Req):List<Message> {
        val messageJson = moshi.adapter(Req::class.java).toJson(body)
        val requestBody = messageJson.toRequestBody("application/json".toMediaType())
        val response = okHttpClient.newCall(newRequestBuilder().post(requestBody).build()).execute()
        val type: ParameterizedType = Types.newParameterizedType(List::class.java, Message::class.java)
        return response.body?.let {
            if (response.isSuccessful) {
                moshi.adapter<List<Message>>(type).fromJson(it.string())
            } else {
                it.close()
                null
            }
        } ?: throw Throwable("Null response posting to server")
    }
}
