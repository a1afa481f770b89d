/*
 * Wraps one named channel on a shared OkHttpBayeuxClient. Reading filters the client's shared
 * message stream by channel name. Publish, subscribe and unsubscribe each build a JSON body with
 * the client's Moshi, POST it through a request builder from the client, and parse the reply as a
 * list of Message. Each network method runs inside an Rx fromCallable, so nothing is sent until
 * the returned Completable or Single is subscribed, and the request then blocks the subscribing
 * thread. All three read the client's clientId at that moment.
 */
package com.zennetec.snowchat.amb

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.squareup.moshi.Types
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class Channel(val channelName: String, val bayeuxClient: OkHttpBayeuxClient) {
  fun channelObservable(): Observable<Message> {
    // Filters the client's shared stream; messages for other channels are dropped, so several
    // Channel objects can share one client.
    return bayeuxClient.messageEmitter.filter { it.channel == channelName }
  }

  /**
   *  Publishes event data to a channel.
   */
  fun publish(data: Any): Completable {
    return Completable.fromCallable {
      // With no clientId the block is skipped and the Completable still completes normally;
      // nothing is sent and no error reaches the caller.
      bayeuxClient.clientId?.let { clientId ->
        val publishJson = bayeuxClient.moshi.
            adapter(PublishMessage::class.java).
            toJson(PublishMessage(channelName, clientId, data))

        val request = bayeuxClient.newRequestBuilder()
            .post(publishJson.toRequestBody("application/json".toMediaType()))
            .build()

        // A non-success response or a missing body gives null instead of throwing; use closes the
        // response after the body has been read.
        val jsonResponse: List<Message>? = FirebasePerfOkHttpClient.execute(bayeuxClient.okHttpClient.newCall(request))
            .use { response -> response.takeIf { it.isSuccessful }?.body?.let { responseBody ->
          val type = Types.newParameterizedType(MutableList::class.java, Message::class.java)
          bayeuxClient.moshi.adapter<List<Message>>(type).fromJson(responseBody.string())
        } }

        // Each reply message is handed to the client's handleMessage; a null or empty reply does
        // nothing.
        jsonResponse?.forEach {
          bayeuxClient.handleMessage(it)
        }
      }
    }
  }

  fun publishSubscribe(): Single<Message> {
    return Single.fromCallable {
      bayeuxClient.clientId?.let { clientId ->

        val subscribeJson = bayeuxClient.moshi
            .adapter(SubscribeRequest::class.java)
            .toJson(SubscribeRequest(clientId, channelName))

        val request = bayeuxClient.newRequestBuilder()
            .post(subscribeJson.toRequestBody("application/json".toMediaType()))
            .build()

        val jsonResponse: List<Message>? = FirebasePerfOkHttpClient.execute(bayeuxClient.okHttpClient.newCall(request))
            .use { response -> response.takeIf { it.isSuccessful }?.body?.let { responseBody ->
          val type = Types.newParameterizedType(MutableList::class.java, Message::class.java)
          bayeuxClient.moshi.adapter<List<Message>>(type).fromJson(responseBody.string())
        } }

        // Only the first reply message is returned; an empty list, a failed response or a missing
        // clientId all fall through to the exception below.
        jsonResponse?.firstOrNull()?.let {
          return@fromCallable it
        }
      }
      throw Exception("Unable to subscribe; not connected")
    }
  }

  fun unsubscribe(): Completable {
    return Completable.fromCallable {
      var result: Boolean? = null

      bayeuxClient.clientId?.let { clientId ->
        val subscribeJson = bayeuxClient.moshi
            .adapter(UnsubscribeRequest::class.java)
            .toJson(UnsubscribeRequest(clientId, channelName))

        val request = bayeuxClient.newRequestBuilder()
            .post(subscribeJson.toRequestBody("application/json".toMediaType()))
            .build()

          val jsonResponse: List<Message>? =
              FirebasePerfOkHttpClient.execute(bayeuxClient.okHttpClient.newCall(request))
                  .use { response -> response.takeIf { it.isSuccessful }?.body?.let { responseBody ->
                  val type = Types.newParameterizedType(MutableList::class.java, Message::class.java)
                  bayeuxClient.moshi.adapter<List<Message>>(type).fromJson(responseBody.string())
              } }

          // The successful flag of the first reply decides the outcome; a missing clientId, a
          // failed response or an empty list leaves result null.
          result = jsonResponse?.firstOrNull()?.successful
      }

      // Any value other than true, null included, fails the Completable, so skipping the request
      // is never reported as success.
      if (result != true) {
        throw Exception("Unsubscribe unsuccessful!")
      }

      result

    }
  }
}
