package com.zennetec.nowchat.amb

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.utilities.getStackTrackString
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory

/**
 * Bayeux long-polling client on top of OkHttp
 */
@SuppressLint("CheckResult")
class OkHttpBayeuxClient(val url: HttpUrl,
                         val okHttpClientBuilder: OkHttpClient.Builder,
                         val moshi: Moshi,
                         val connectivityManager: ConnectivityManager,
                         val socketFactory: SocketFactory?
) {

	companion object {
		// Buffer added to the server's polling timeout for the client's timeouts
		private const val TIMEOUT_BUFFER = 500
	}

	// Polling interval in milliseconds, as advised by the bayeux server
	var interval = 0L
	// Maximum amount of time the server holds a connection, as advised by the bayeux server on handshake
	var timeoutMs = 45000L
	// ClientId of the currently connected client
	var clientId: String? = null
	// Count of how many times we've connected
	var connectionNum = 0
	// Disposable object associated with long-polling connection
	var pollingDisposable : Disposable? = null
	// okHttpClient - holder of the object so we can refresh it as needed.
	// NOTE: We're changing the externally defined okHttpClientBuilder
	// so its timeouts equal the timeout the server is expecting + TIMEOUT_BUFFER.
	var okHttpClient: OkHttpClient = buildOkHttpClient()

	// Local message emitter
	val messageEmitter = PublishSubject.create<Message>()

	/**
	 * Build the okHttpClient to with the timeout we're expecting from the server
	 */
	private fun buildOkHttpClient(): OkHttpClient {
		// The read timeout must outlast the server's hold time, or an idle long poll fails before
		// the server answers; the default gives 45000 + 500 = 45500 ms.
		val milliseconds = timeoutMs + TIMEOUT_BUFFER
		// This changes the shared builder passed in, so every rebuild keeps its other settings and
		// overwrites only these timeouts and the socket factory.
		return okHttpClientBuilder
			.readTimeout(milliseconds, TimeUnit.MILLISECONDS)
			.connectTimeout(milliseconds, TimeUnit.MILLISECONDS)
			.run { if(socketFactory != null) socketFactory(socketFactory) else this }
			.build()
	}

	internal val isOffline: Boolean get() {
		val nInfo = connectivityManager.activeNetworkInfo
		return nInfo == null || !nInfo.isConnected
	}

	/**
	 * Convenience function - generate a new request builder with the current url set.
	 */
	internal fun newRequestBuilder() = Request.Builder().url(url)

	/**
	 * Setup background polling process to maintain long-polling connection to bayeux server.
	 * Note: This is called for a successful handshake response.
	 */
	private fun setupPolling() {
		this.pollingDisposable = Single
			.create<List<Message>> {
				try {
					val messages = clientId?.let {
						// Pre-increment makes the first connect id "1"; disconnect resets the
						// count to 0.
						post(listOf(ConnectRequest(clientId = it, id=(++connectionNum).toString())))
					}
					if(messages != null)
						it.onSuccess(messages)
					else
						it.onError(Throwable("Null response posting to server"))
				}
				catch (t: Throwable) {
					it.tryOnError(t)
				}
			}
			.doOnSuccess(Consumer { it?.let {
				// A throw from handleMessage becomes an error of this chain and is handled by
				// retryWhen below.
				list -> list.forEach {
					it.let { m -> handleMessage(m) }
				}
			} })
			.repeatWhen {
				it.flatMap {
					// A cleared clientId ends the repeat cycle with an error, which then reaches
					// retryWhen.
					return@flatMap when(clientId) {
						null -> Flowable.error(Throwable("Client null"))
						else -> when {
							// A positive advised interval waits that many milliseconds before the
							// next connect; otherwise it reconnects at once.
							interval > 0 ->
							{
								NowChatLog.d("INTERVAL: interval $interval")
								Flowable.timer(interval, TimeUnit.MILLISECONDS)
							}
							else -> Flowable.just(1)
						}
					}
				}
			}
			.retryWhen {
				it.flatMap {e ->
					if(e is BayeuxMessageUnsuccessfulThrowable && e.bayeuxMessage.advice?.reconnect=="handshake") {
						Flowable.error(e) // Handshake - throw error to refresh handshake
					} else if(e is SocketTimeoutException) {
						NowChatLog.d("OkHttpBayeuxClient: Timeout - reconnect")
						Flowable.just(1L) // Timeout - reconnect
					} else {
						// Log the error and pause briefly before retrying
						val r = if(isOffline || e is ConnectException || e is UnknownHostException) 5L else 1L
						NowChatLog.i("OkHttpBayeuxClient: Error! Delaying $r secs\n${e.getStackTrackString()}")
						Flowable.timer(r, TimeUnit.SECONDS)
					}

				}
			}
			.subscribeOn(Schedulers.io())
			.subscribe(
				{ NowChatLog.d("OkHttpBayeuxClient: Long poll!") },
				{
					// Only handshake reconnect advice ends the chain here; every other error is
					// retried above.
					NowChatLog.e("OkHttpBayeuxClient: Long poll error! ${it::class.java.name} ${it.message}")
					handshake()
						.subscribeOn(Schedulers.io())
						.subscribe({}, { e -> NowChatLog.e("OkHttpBayeuxClient: Handshake error! ${e::class.java.name} ${e.message}") })
				}
			)
	}

	/**
	 * Disconnect connection if connected
	 */
	@Throws(IOException::class)
	fun disconnect() {
		NowChatLog.i("OkHttpBayeuxClient: Disconnecting")
		clientId?.let {
			val disconnectRequestJSON = moshi.adapter(DisconnectRequest::class.java).toJson(DisconnectRequest(it))
			val requestBody = disconnectRequestJSON.toRequestBody("application/json".toMediaTypeOrNull())
			FirebasePerfOkHttpClient.execute(okHttpClient.newCall(newRequestBuilder().post(requestBody).build())).use { response ->
				response.body?.takeIf { response.isSuccessful }?.let {
					val messages = moshi.adapter<List<Message>>(Types.newParameterizedType(List::class.java, Message::class.java)).fromJson(it.source())
					messages?.forEach {
						// A missing interval in advice resets interval to 0.
						it.advice?.let { advice -> interval = advice.interval ?: 0L }
					}
				}
			}
		}
		// State is cleared even when no clientId was set or the request failed to parse.
		clientId = null
		pollingDisposable?.dispose()
		pollingDisposable = null
		connectionNum = 0
		// Pooled connections are dropped, so a later handshake opens a new connection.
		okHttpClient.connectionPool.evictAll()
	}

	/**
	 * Generate a channel abstract object for performing various tasks on
	 */
	fun getChannel(channelName:String) = Channel(
		channelName,
		this
	)

	/**
	 * Raise error if fail or process/publish message
	 */
	internal fun handleMessage(message:Message) {
		when {
			// A null successful counts as success and is emitted.
			message.successful == false -> {
				val m = String.format("OkHttpBayeuxClient: Message unsuccessful %s", message.data.toString())
				NowChatLog.e(m)
				throw BayeuxMessageUnsuccessfulThrowable(
					message
				)
			}
			else -> messageEmitter.onNext(message)
		}
	}

	/**
	 * Initiate connection to bayeux server
	 */
	fun handshake():Completable {
		// Nothing is sent until the Completable is subscribed, and the blocking call runs on the
		// subscriber's thread.
		return Completable.fromCallable {
			moshi.adapter<HandshakeRequest>(HandshakeRequest::class.java).toJson(
				HandshakeRequest()
			).let {
				val requestBody = it.toRequestBody("application/json".toMediaTypeOrNull())
				val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(newRequestBuilder().post(requestBody).build()))
				response.use {
				response.body
					?.takeIf { response.isSuccessful }
					?.let {
						return@let moshi
							.adapter<List<Message>>(Types.newParameterizedType(List::class.java, Message::class.java))
							.fromJson(it.source())
							?.let {
								it.forEach { message ->
									message.advice?.let { advice -> interval = advice.interval ?: 0L }
								}
								it
							}
					}
				}
			}?.firstOrNull()?.let {
				clientId = it.clientId
				// Change timeoutMs according to advice
				it.advice?.timeout?.let { timeout -> timeoutMs = timeout.toLong() }
				okHttpClient = buildOkHttpClient()
				// Polling starts only after clientId is set, because each connect request carries
				// it.
				setupPolling()
				true
			} ?: throw Throwable("Error connecting")
		}
	}

	/**
	 * Post a request to the bayeux server and parse the returned messages,
	 * or return null if the response is unsuccessful or has no body.
	 */
	internal inline fun <reified Req> post(request: Req):List<Message>? =
		moshi.adapter(Req::class.java).toJson(request)
			.let { it.toRequestBody("application/json".toMediaTypeOrNull()) }
			.let { FirebasePerfOkHttpClient.execute(okHttpClient.newCall(newRequestBuilder().post(it).build())) }
			.use { response -> response.body?.takeIf { response.isSuccessful }
			?.let { moshi.adapter<List<Message>>(Types.newParameterizedType(List::class.java, Message::class.java)).fromJson(it.source()) } }
			?.also { it.forEach { message ->
				message.advice?.let { advice -> interval = advice.interval ?: 0L }
			} }

}
