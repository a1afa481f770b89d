/*
 * Retrofit interface that declares the chat backend's HTTP endpoints, each returning an RxJava
 * Single or Completable that callers subscribe to in order to run the request. Some calls return a
 * raw Response so callers can inspect the status code.
 */
package com.zennetec.snowchat.network

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PlatformService {

    /**
     * A leading slash resolves against the host root of the base URL, unlike the relative paths
     * without one. This only matters if the base URL has a path.
     */
    @POST("/api/now/v2/cs/session")
    fun startSession(@Body request: StartSessionRequest): Single<StartSessionInformation>

    /**
     * The conversation id travels in the amb-channel header; Retrofit leaves the header out when
     * the value is null.
     */
    @POST("api/now/v1/cs_message")
    fun postMessage(@Header("amb-channel") conversationId: String?,
                    @Body message: ChatMessage): Completable

    @GET("api/now/v1/cs/consumerAccount/{consumerAccountId}/sync")
    fun syncMessages(
        @Path("consumerAccountId") consumerAccountId: String,
        @Query("sessionId") sessionId: String,
        @Query("serialNumber") serialNumber: Int
    ): Single<MessageSyncResponse>

    /**
     * Null query values are left out of the URL, so with the defaults only the limit of 50 is
     * sent. Default arguments apply only to Kotlin callers.
     */
    @GET("api/now/v1/cs/consumerAccount/{consumerAccountId}/message")
    fun fetchConversationHistory(@Path("consumerAccountId") consumerAccountId: String,
                                 @Query("lastMessageId") lastMessageId: String? = null,
                                 @Query("sysparm_limit") limit: Int = CONVERSATION_HISTORY_LIMIT,
                                 @Query("sysparm_sort") sort: String? = null
    ): Single<ConversationHistoryResponse>

    @GET("api/now/v1/ui/user/current_user")
    fun fetchCurrentUser(): Single<Response<ResultResponse<User>>>

    @GET("/api/now/v1/cs/topics/tree")
    fun fetchAllTopics(): Single<Response<TopicResponse>>

    @GET("api/now/v1/cs/topics/suggest")
    fun fetchTopicSuggestions(@Query("sysparm_message") message: String?,
                              @Query("sysparm_deviceId") deviceId: String,
                              @Query("sysparm_consumerAccountId") consumerAccountId: String
    ): Single<Response<TopicResponse>>

    @GET("api/now/v1/cs/console/admin/settings")
    fun fetchBranding(): Single<BrandingSettings>

    companion object {
        const val CONVERSATION_HISTORY_LIMIT = 50
    }
}
