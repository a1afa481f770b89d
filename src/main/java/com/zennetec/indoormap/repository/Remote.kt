/*
 * Fetches indoor-map data from a remote instance over HTTP with OkHttp and decodes the JSON
 * replies with Gson. That data covers initialization, campuses, floors, single map objects and
 * directions. Each request starts from the instance URL plus a fixed path, gains icon-scaling
 * query parameters in buildUrl, and goes out through one OkHttpClient cached in the companion
 * object. initialize reports through a callback, while the suspending fetches bridge OkHttp's
 * asynchronous enqueue into a Result with suspendCoroutine. For requests aimed at the instance
 * URL, the shared client adds authorization headers and, on a 401, refreshes the token and retries
 * a bounded number of times.
 */
package com.zennetec.indoormap.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.zennetec.indoormap.auth.AuthCallback
import com.zennetec.indoormap.auth.Credential
import com.zennetec.indoormap.data.model.CampusResultEntity
import com.zennetec.indoormap.data.model.Coordinates
import com.zennetec.indoormap.data.model.CampusResponse
import com.zennetec.indoormap.data.model.Direction
import com.zennetec.indoormap.data.model.DirectionBody
import com.zennetec.indoormap.data.model.DirectionMode
import com.zennetec.indoormap.data.model.DirectionPoint
import com.zennetec.indoormap.data.model.FloorBody
import com.zennetec.indoormap.data.model.GeojsonLayerEntity
import com.zennetec.indoormap.data.model.GetOneBody
import com.zennetec.indoormap.data.model.InitializationBody
import com.zennetec.indoormap.data.model.LayerEntity
import com.zennetec.indoormap.data.model.MapBuildingEntity
import com.zennetec.indoormap.data.model.MapCampusEntity
import com.zennetec.indoormap.data.model.MapFloorEntity
import com.zennetec.indoormap.data.model.MapObjectEntity
import com.zennetec.indoormap.data.model.MapPlaceEntity
import com.zennetec.indoormap.data.model.RasterLayerEntity
import com.zennetec.indoormap.map.MapViewOptions
import com.zennetec.indoormap.repository.RemoteDataSource
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.internal.typeadapters.RuntimeTypeAdapterFactory
import timber.log.Timber
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Serves as the RemoteDataSource for one instance URL. density scales icon query parameters on
 * every request, and unit is sent only in direction request bodies.
 */
internal class Remote(
  val instanceUrl: String,
  val authCallback: AuthCallback?,
  private val density: Float,
  private val unit: String
) : RemoteDataSource {
  /**
   * These paths are appended directly to instanceUrl, so instanceUrl must not end with a slash or
   * the URL gets a double slash.
   */
  private val initPath = "/api/sn_map_core/sdk/init"
  private val campusPath = "/api/sn_map_core/sdk/campus"
  private val floorPath = "/api/sn_map_core/sdk/floor"
  private val getOnePath = "/api/sn_map_core/sdk/get_one"
  private val directionsPath = "/api/sn_map_core/directions"

  /**
   * The single Gson used for every response. A MapObjectEntity is decoded as the subclass named by
   * its "object_class" field, and a LayerEntity by its "content_type" field, so a JSON object
   * whose tag value is not registered fails to parse.
   */
  private val gson: Gson = GsonBuilder()
    .registerTypeAdapter(
      FeatureCollection::class.java,
      object : JsonDeserializer<FeatureCollection?> {
        @Throws(JsonParseException::class)
        override fun deserialize(
          json: JsonElement,
          typeOfT: Type?,
          context: JsonDeserializationContext?
        ): FeatureCollection {
          // Turns the already-parsed element back into text so that MapLibre's own GeoJSON parser
          // builds the FeatureCollection, instead of Gson's reflection.
          return FeatureCollection.fromJson(json.toString())
        }
      })
    .registerTypeAdapterFactory(
      RuntimeTypeAdapterFactory.of(MapObjectEntity::class.java, "object_class")
        .registerSubtype(MapCampusEntity::class.java, "Campus")
        .registerSubtype(MapBuildingEntity::class.java, "Building")
        .registerSubtype(MapPlaceEntity::class.java, "Place")
        .registerSubtype(MapFloorEntity::class.java, "Floor")
    )
    .registerTypeAdapterFactory(
      RuntimeTypeAdapterFactory.of(LayerEntity::class.java, "content_type")
        .registerSubtype(RasterLayerEntity::class.java, "raster_tiles")
        .registerSubtype(GeojsonLayerEntity::class.java, "geojson")
    )
    .serializeNulls()
    .create()

  companion object {
    // Shared by every Remote instance in the process, together with clientUrl, which records the
    // instance URL the cached client was built for.
    private var client: OkHttpClient? = null
    private var clientUrl: String? = null

    // Reuses the cached client while the instance URL matches; otherwise it builds and caches a
    // new one. For example, calls with A, A, B, A build three clients, because switching to B
    // replaces the cache. The authCallback argument is only captured when a client is built.
    fun getClient(authCallback: AuthCallback?, instanceUrl: String): OkHttpClient {
      // Return the existing client if the instance URL is unchanged
      if (client != null && instanceUrl == clientUrl) {
        return client!!
      }
      clientUrl = instanceUrl
      client = OkHttpClient.Builder()
        .addAuthHeader(authCallback, instanceUrl)
        .addAuthenticator(authCallback, instanceUrl)
        .applyTimeouts()
        .build()
      return client!!
    }

    /** Adds the authorization token to the request */
    private fun OkHttpClient.Builder.addAuthHeader(
      authCallback: AuthCallback?,
      instanceUrl: String
    ) = addInterceptor { chain ->
      runBlocking {
        // Uses runBlocking because OkHttp interceptors are synchronous while the token lookup is a
        // suspend function, so the OkHttp worker thread blocks until credentials arrive.
        val request = chain.request()
        // Requests whose URL does not start with the instance URL pass through without any auth
        // headers.
        if (!request.url.toString().startsWith(instanceUrl)) {
          return@runBlocking chain.proceed(request)
        }

        var credential: Credential? = null
        // get the authentication credentials (if set)
        authCallback?.getCredentials()?.let {
          // A failed credential result is ignored, and the request still goes out without the
          // extra header.
          if (it.isSuccess) credential = it.getOrNull()
        }

        val requestBuilder = request.newBuilder()
        // Swallows a missing callback or a failed token, so the request is sent without
        // Authorization; the 401 that may follow is handled by authenticate.
        runCatching { authorizationHeader(authCallback) }.getOrNull()?.let {
          requestBuilder.addHeader("Authorization", it)
        }

        // set the additional authentication credentials (if set)
        credential?.run {
          // Adds the credential's own header name and value alongside Authorization.
          requestBuilder.addHeader(this.name, this.value)
        }

        val newRequest = requestBuilder.build()
        return@runBlocking chain.proceed(newRequest)
      }
    }

    /** Returns the full string value of the Authorization Header if a token can be provided */
    private suspend fun authorizationHeader(authCallback: AuthCallback?): String {
      // Returns the token's raw value as the whole header value. It throws when there is no
      // callback or the token result failed, and both callers catch that with runCatching.
      val token = authCallback?.getAuthorizationToken()
      if (token?.isSuccess == true) {
        return token.getOrThrow().value
      } else {
        throw IllegalStateException("AuthCallback and Authorization Token must not be null")
      }
    }

    // OkHttp calls this authenticator when a response is 401. Returning null hands that 401 back
    // to the caller, and returning a request retries with it.
    private fun OkHttpClient.Builder.addAuthenticator(
      authCallback: AuthCallback?,
      instanceUrl: String
    ) = authenticator { _, response ->
      authenticate(instanceUrl, authCallback, response)
    }

    private fun authenticate(
      instanceUrl: String,
      authCallback: AuthCallback?,
      response: Response
    ): Request? {
      // Stops after the third response in a chain. The first 401 counts 1 and retries, the second
      // counts 2 and retries, and the third counts 3 and returns null, so there are at most two
      // retries.
      if (responseCount(response) >= 3) return null
      // Never retries with credentials for hosts outside the instance URL.
      if (!response.request.url.toString().startsWith(instanceUrl)) return null

      return runBlocking {
        // if we get a 401 response refresh the Authorization Token.
        authCallback?.refreshToken()

        // Copies the failed request so the retry keeps its URL, method and body, with only the
        // Authorization header changed.
        val request = response.request.newBuilder()
        // If no token can be had even after refreshing, this gives up and the 401 is delivered as
        // is.
        val header = runCatching { authorizationHeader(authCallback) }.getOrNull() ?: return@runBlocking null
        // header() replaces any Authorization already set by the interceptor rather than adding a
        // second one.
        request.header("Authorization", header)

        return@runBlocking request.build()
      }
    }

    /** Returns the number of calls in this response chain */
    private fun responseCount(response: Response): Int {
      // Counts the given response plus each earlier response linked through priorResponse, so a
      // first attempt counts as 1.
      var result = 1
      var resp = response.priorResponse
      while (resp != null) {
        result++
        resp = resp.priorResponse
      }
      return result
    }

    private fun OkHttpClient.Builder.applyTimeouts() = apply {
      // A slow connect or read fails after 10 seconds and reaches the callers as an IOException in
      // onFailure.
      connectTimeout(10, TimeUnit.SECONDS)
      readTimeout(10, TimeUnit.SECONDS)
      writeTimeout(30, TimeUnit.SECONDS)
    }
  }

  /**
   * Returns null when the string is not a valid http or https URL, and every caller turns that
   * into a failure. With density 2.0 it adds icon_scale=2.0 and icon_size=60.0.
   */
  private fun buildUrl(url: String): HttpUrl.Builder? {
    return url.toHttpUrlOrNull()?.newBuilder()
      ?.addQueryParameter("icon_scale", density.toString())
      ?.addQueryParameter("icon_size", (density * 30f).toString())
  }

  /**
   * Builds the POST body for directions, with campus and mode nested as {"sys_id": …} objects. A
   * null from or to is stored by Gson as a JSON null, so the key is still sent.
   */
  private fun directionBody(campusSysId: String, directionModeSysId: String, from: JsonObject?, to: JsonObject?): String {
    return JsonObject().apply {
      add("campus", JsonObject().apply { addProperty("sys_id", campusSysId) })
      add("direction_mode", JsonObject().apply { addProperty("sys_id", directionModeSysId) })
      add("from", from)
      add("to", to)
      addProperty("unit", unit)
    }.toString()
  }

  /**
   * A Place becomes {"place":{"sys_id":id}}. Coordinates become {"coordinates":{latitude,
   * longitude, floor}}, where floor is {"sys_id":…} or null. Any other DirectionPoint type gives
   * null.
   */
  private fun directionPointJson(directionPoint: DirectionPoint): JsonObject? {
    return when(directionPoint) {
      is Direction.Place -> JsonObject().apply { add("place", JsonObject().apply { addProperty("sys_id", directionPoint.id) }) }
      is Coordinates -> JsonObject().apply {  add(
        "coordinates",
        JsonObject().apply {
          addProperty("latitude", directionPoint.latitude)
          addProperty("longitude", directionPoint.longitude)
          add("floor", directionPoint.floor?.let { floor -> JsonObject().apply { addProperty("sys_id", floor.sysId) } })
        }
      ) }
      else -> null
    }

  }

  /**
   * An invalid URL makes the callback run at once on the caller's thread. Otherwise it runs later
   * on an OkHttp worker thread, so callers must switch threads before touching UI.
   */
  override fun initialize(mapViewOptions: MapViewOptions, callback: (result: InitializationBody?, e: Exception?) -> Unit) {

    val url = buildUrl(instanceUrl + initPath)?.apply {
      addQueryParameter("view_type_id", mapViewOptions.viewTypeId)
      mapViewOptions.centerOnCampusId?.let { addQueryParameter("center_on_campus_id", it) }
      mapViewOptions.centerOnBuildingId?.let { addQueryParameter("center_on_building_id", it) }
      mapViewOptions.centerOnFloorId?.let { addQueryParameter("center_on_floor_id", it) }
      mapViewOptions.centerOnPlaceId?.let { addQueryParameter("center_on_place_id", it) }
      // Adds one campus_id parameter per id, repeating the key instead of joining the values.
      mapViewOptions.campusIds?.forEach { addQueryParameter("campus_id", it) }
      addQueryParameter("instance_url", instanceUrl)
    } ?: return callback(null, IllegalArgumentException("Invalid url given"))

    val request = Request.Builder()
      .url(url.build())
      .build()

    FirebasePerfOkHttpClient.enqueue(getClient(authCallback, instanceUrl).newCall(request), object : Callback {
      override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
          val body = try {
            // A missing body passes null to Gson, which returns null, so the callback can get
            // neither a body nor an error.
            gson.fromJson(response.body?.string(), InitializationBody::class.java)
          } catch (e: Exception) {
            Timber.d("Failed: %s", e.message)
            return callback(null, e)
          }
          return callback(body, null)
        } else {
          Timber.d("Failed: %s", response.message)
          // On a non-2xx status, the server's error body text becomes the exception message.
          return callback(null, IOException(response.body?.string()))
        }
      }
      // Covers connection errors, timeouts and cancellation, all reported as IOException.
      override fun onFailure(call: Call, e: IOException) {
        Timber.w(e, "Failed")
        callback(null, e)
      }
    })

  }

  /**
   * Fetches one map object by sys_id and class, suspending until the asynchronous call completes.
   */
  override suspend fun fetchObject(viewTypeId: String, sysId: String, objectClass: String): Result<GetOneBody> {

    val url = buildUrl(instanceUrl + getOnePath)
      ?.addQueryParameter("view_type_id", viewTypeId)
      ?.addQueryParameter("sys_id", sysId)
      ?.addQueryParameter("object_class", objectClass)
      ?: return Result.failure(IllegalArgumentException("Invalid url given"))

    val request = Request.Builder()
      .url(url.build())
      .build()

    // Each path through the callbacks below resumes the continuation exactly once.
    // suspendCoroutine does not react to coroutine cancellation, so the caller waits until OkHttp
    // calls back.
    return suspendCoroutine { cont ->
      FirebasePerfOkHttpClient.enqueue(getClient(authCallback, instanceUrl).newCall(request), object : Callback {

        override fun onResponse(call: Call, response: Response) {
          if (response.isSuccessful) {
            val body = response.body?.string()
            try {
              val parsedBody = gson.fromJson(body, GetOneBody::class.java)
              cont.resume(Result.success(parsedBody))
            } catch (e: Exception) {
              Timber.e(e)
              cont.resume(Result.failure(e))
            }

          } else {
            Timber.d("Failed: %s", response.message)
            cont.resume(Result.failure(IOException(response.body?.string())))
          }
        }

        override fun onFailure(call: Call, e: IOException) {
          Timber.w(e, "Failed")
          cont.resume(Result.failure(e))
        }
      })
    }
  }

  /**
   * Posts a JSON body built from the campus, the mode and the two direction points, and parses the
   * reply as DirectionBody.
   */
  override suspend fun fetchDirection(campus: Direction.Campus, directionMode: DirectionMode, from: DirectionPoint, to: DirectionPoint): Result<DirectionBody> {
    val url = buildUrl(instanceUrl + directionsPath)

    val mediaType = "application/json; charset=utf-8".toMediaType()
    val directionPointFrom = directionPointJson(from)
    val directionPointTo = directionPointJson(to)
    // The body is built before the URL check, so an invalid URL still costs the JSON construction.
    val body = directionBody(campus.id, directionMode.id, directionPointFrom, directionPointTo).toRequestBody(mediaType)

    if (url == null) {
      return Result.failure(IllegalArgumentException("Invalid url given"))
    }

    val request = Request.Builder()
      .url(url.build())
      .post(body)
      .build()

    // Uses the same success, parse-failure and HTTP-error handling as fetchObject.
    return suspendCoroutine { cont ->
      FirebasePerfOkHttpClient.enqueue(getClient(authCallback, instanceUrl).newCall(request), object : Callback {
        override fun onResponse(call: Call, response: Response) {
          if (response.isSuccessful) {
            val body = response.body?.string()
            try {
              var parsedBody = gson.fromJson(body, DirectionBody::class.java)
              cont.resume(Result.success(parsedBody))
            } catch (e: Exception) {
              Timber.e(e)
              cont.resume(Result.failure(e))
            }
          } else {
            Timber.d("Failed: %s", response.message)
            cont.resume(Result.failure(IOException(response.body?.string())))
          }
        }
        override fun onFailure(call: Call, e: IOException) {
          Timber.w(e, "Failed")
          cont.resume(Result.failure(e))
        }
      })
    }
  }

  /**
   * Puts campusId into the path as a raw segment after a slash. The response is first parsed as
   * CampusResultEntity, then converted.
   */
  override suspend fun fetchCampusResponse(viewTypeId: String, campusId: String): Result<CampusResponse> {

    val url = buildUrl(instanceUrl + campusPath + "/" + campusId)
      ?.addQueryParameter("view_type_id", viewTypeId)
      ?: return Result.failure(IllegalArgumentException("Invalid url given"))

    val request: Request = Request.Builder()
      .url(url.build())
      .build()

    // The type argument is spelled out because this continuation yields the intermediate entity,
    // not the returned CampusResponse.
    val result = suspendCoroutine<Result<CampusResultEntity>> { cont ->
      FirebasePerfOkHttpClient.enqueue(getClient(authCallback, instanceUrl).newCall(request), object : Callback {

        override fun onResponse(call: Call, response: Response) {
          if (response.isSuccessful) {
            val body = response.body?.string()
            try {
              val parsedBody = gson.fromJson(body, CampusResultEntity::class.java)
              cont.resume(Result.success(parsedBody))
            } catch (e: Exception) {
              Timber.e(e)
              cont.resume(Result.failure(e))
            }

          } else {
            Timber.d("Failed: %s", response.message)
            cont.resume(Result.failure(IOException(response.body?.string())))
          }
        }

        override fun onFailure(call: Call, e: IOException) {
          Timber.w(e, "Failed")
          cont.resume(Result.failure(e))
        }

      })
    }

    // mapCatching turns any exception thrown while converting the entity's result into a failure,
    // and leaves earlier failures unchanged.
    return result.mapCatching { CampusResponse.fromResult(it.result) }

  }

  /**
   * Fetches one floor by id, putting the id into the path the same way fetchCampusResponse puts
   * the campus id.
   */
  override suspend fun fetchFloorResponse(viewTypeId: String, floorId: String): Result<FloorBody> {
    val url = buildUrl(instanceUrl + floorPath + "/" + floorId)
      ?.addQueryParameter("view_type_id", viewTypeId)

    // Gives a different failure message from the other fetches for the same invalid-URL case.
    if (url == null) {
      return Result.failure(IllegalArgumentException("Failed to get UrlBuilder. UrlBuilder was null."))
    }

    val request = Request.Builder()
      .url(url.build())
      .build()

    // The response body is read once with string(), since OkHttp bodies can only be consumed a
    // single time.
    return suspendCoroutine { cont ->
      FirebasePerfOkHttpClient.enqueue(getClient(authCallback, instanceUrl).newCall(request), object : Callback {

        override fun onResponse(call: Call, response: Response) {
          if (response.isSuccessful) {
            val body = response.body?.string()
            try {
              val parsedBody = gson.fromJson(body, FloorBody::class.java)
              cont.resume(Result.success(parsedBody))
            } catch (e: Exception) {
              Timber.e(e)
              cont.resume(Result.failure(e))
            }

          } else {
            Timber.d("Failed: %s", response.message)
            cont.resume(Result.failure(IOException(response.body?.string())))
          }

        }

        override fun onFailure(call: Call, e: IOException) {
          Timber.w(e, "Failed")
          cont.resume(Result.failure(e))
        }
      })
    }

  }
}
