/*
 * Converts a SessionContext to and from a JSON object with Moshi, handing each property to a
 * nested adapter that is looked up once when this adapter is built. Reading matches each key
 * against a fixed name table and stores the value in a local. It also clears one bit of a mask for
 * each tracked property the JSON supplied, so the mask records which constructor arguments are
 * still missing. When every tracked property was present the constructor is called directly;
 * otherwise a synthetic constructor is found by reflection, cached in a shared field, and given
 * the mask so Kotlin fills in the declared defaults. Writing emits every property in the same
 * order as the name table.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Holds one instance of each nested adapter plus the cached constructor; no other state survives
 * between calls.
 */
@Suppress("unused") // Generated adapter
class SessionContextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SessionContext>() {
  /**
   * selectName returns a key's position in this list, or -1 for any other key. This order
   * therefore fixes both the when branch and the mask bit each property uses, and inserting a name
   * would shift every later index and bit.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("systemTopicConversationId", "networkConnectionState",
      "dynamicTranslationState", "dynamicTranslationMessage", "conversationSyncState",
      "historySyncState", "isMediaUploadInProgress", "currentChatState", "currentTaskId",
      "currentConversationId", "lastSerialNumber", "lastReadSerialNumber", "sessionId",
      "liveAgentAvatar", "topButtons", "lastUpdated", "singleton", "latencyResponse",
      "spinnerState")

  /**
   * One String? adapter serves all six nullable string properties; the name argument mentions only
   * the first of them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "systemTopicConversationId")

  private val nullableNetworkConnectionStateAdapter:
      JsonAdapter<NetworkConnectionState?> = moshi.adapter(NetworkConnectionState::class.java,
      emptySet(), "networkConnectionState")

  private val dynamicTranslationStateAdapter: JsonAdapter<DynamicTranslationState> =
      moshi.adapter(DynamicTranslationState::class.java, emptySet(), "dynamicTranslationState")

  /**
   * Shared by conversationSyncState and historySyncState; fromJson throws on a JSON null for
   * either.
   */
  private val syncStateAdapter: JsonAdapter<SyncState> = moshi.adapter(SyncState::class.java,
      emptySet(), "conversationSyncState")

  /**
   * Primitive Boolean adapter for isMediaUploadInProgress; a JSON null read for it is rejected in
   * fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isMediaUploadInProgress")

  private val chatStateAdapter: JsonAdapter<ChatState> = moshi.adapter(ChatState::class.java,
      emptySet(), "currentChatState")

  /**
   * Int::class.javaObjectType asks for the boxed Integer type, so lastSerialNumber and
   * lastReadSerialNumber can hold JSON null; intAdapter below uses the primitive type instead.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "lastSerialNumber")

  private val nullableTopButtonsAdapter: JsonAdapter<TopButtons?> =
      moshi.adapter(TopButtons::class.java, emptySet(), "topButtons")

  /**
   * Primitive long adapter; lastUpdated, like singleton below, throws in fromJson on a JSON null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "lastUpdated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "singleton")

  private val nullableLatencyResponseAdapter: JsonAdapter<LatencyResponse?> =
      moshi.adapter(LatencyResponse::class.java, emptySet(), "latencyResponse")

  private val spinnerStateAdapter: JsonAdapter<SpinnerState> = moshi.adapter(SpinnerState::class.java,
      emptySet(), "spinnerState")

  @Volatile
  private var constructorRef: Constructor<SessionContext>? = null

  /**
   * Locals for absent keys keep their initial values. They reach the constructor either all
   * together on the direct call, or alongside mask bits that tell it to ignore them.
   */
  public override fun fromJson(reader: JsonReader): SessionContext {
    var systemTopicConversationId: String? = null
    var networkConnectionState: NetworkConnectionState? = null
    var dynamicTranslationState: DynamicTranslationState? = null
    var dynamicTranslationMessage: String? = null
    var conversationSyncState: SyncState? = null
    var historySyncState: SyncState? = null
    // Non-null placeholders are needed because the synthetic constructor takes primitive boolean,
    // long and int for isMediaUploadInProgress, lastUpdated and singleton. Passing null into a
    // primitive slot by reflection throws, even where the mask marks the value as unused.
    var isMediaUploadInProgress: Boolean? = false
    var currentChatState: ChatState? = null
    var currentTaskId: String? = null
    var currentConversationId: String? = null
    var lastSerialNumber: Int? = null
    var lastReadSerialNumber: Int? = null
    var sessionId: String? = null
    var liveAgentAvatar: String? = null
    var topButtons: TopButtons? = null
    var lastUpdated: Long? = 0L
    var singleton: Int? = 0
    var latencyResponse: LatencyResponse? = null
    var spinnerState: SpinnerState? = null
    // -1 sets all 32 bits. Bit i is cleared once the JSON supplies parameter i, for i from 1 to
    // 18, while bit 0 and bits 19 to 31 are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and the later value wins; its bit is already clear, so the
      // mask does not change.
      when (reader.selectName(options)) {
        // No bit is cleared here, so an absent systemTopicConversationId reaches the constructor
        // as null on both paths.
        0 -> systemTopicConversationId = nullableStringAdapter.fromJson(reader)
        1 -> {
          // A JSON null is accepted and still clears the bit, so an explicit null replaces the
          // default while a missing key keeps it.
          networkConnectionState = nullableNetworkConnectionStateAdapter.fromJson(reader)
          // 0xfffffffd is every bit except bit 1 (value 2), so only networkConnectionState's bit
          // is cleared. Each later branch clears the next bit the same way; for example,
          // 0xfffffffb clears bit 2 (value 4).
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A present key holding JSON null throws through Util.unexpectedNull; only an absent key
          // lets the default apply. The bit is cleared after the throw point, so a cleared bit for
          // a non-null property always means a non-null value was stored.
          dynamicTranslationState = dynamicTranslationStateAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("dynamicTranslationState", "dynamicTranslationState", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          dynamicTranslationMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          conversationSyncState = syncStateAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("conversationSyncState", "conversationSyncState", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          historySyncState = syncStateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("historySyncState", "historySyncState", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          isMediaUploadInProgress = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isMediaUploadInProgress", "isMediaUploadInProgress", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          currentChatState = chatStateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("currentChatState", "currentChatState", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          currentTaskId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          currentConversationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          lastSerialNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          lastReadSerialNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          liveAgentAvatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          topButtons = nullableTopButtonsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          lastUpdated = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdated",
              "lastUpdated", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          singleton = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("singleton",
              "singleton", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          latencyResponse = nullableLatencyResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          spinnerState = spinnerStateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("spinnerState", "spinnerState", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Closing the object here leaves the reader just past the closing brace for the caller.
    reader.endObject()
    // 0xfff80001 has bit 0 and bits 19 to 31 set and bits 1 to 18 clear, which happens only when
    // all 18 tracked keys were read. For example, JSON holding only dynamicTranslationState leaves
    // 0xfffffffb, so the reflective path runs. The !! below cannot fail here, because each
    // non-null property clears its bit only after storing a value.
    if (mask0 == 0xfff80001.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SessionContext(
          systemTopicConversationId = systemTopicConversationId,
          networkConnectionState = networkConnectionState,
          dynamicTranslationState = dynamicTranslationState!!,
          dynamicTranslationMessage = dynamicTranslationMessage,
          conversationSyncState = conversationSyncState!!,
          historySyncState = historySyncState!!,
          isMediaUploadInProgress = isMediaUploadInProgress!!,
          currentChatState = currentChatState!!,
          currentTaskId = currentTaskId,
          currentConversationId = currentConversationId,
          lastSerialNumber = lastSerialNumber,
          lastReadSerialNumber = lastReadSerialNumber,
          sessionId = sessionId,
          liveAgentAvatar = liveAgentAvatar,
          topButtons = topButtons,
          lastUpdated = lastUpdated!!,
          singleton = singleton!!,
          latencyResponse = latencyResponse,
          spinnerState = spinnerState!!
      )
    } else {
      // Reflectively invoke the synthetic constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: SessionContext::class.java.getDeclaredConstructor(String::class.java, NetworkConnectionState::class.java, DynamicTranslationState::class.java, String::class.java, SyncState::class.java,
          SyncState::class.java, Boolean::class.java, ChatState::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, TopButtons::class.java, Long::class.java, Int::class.java, LatencyResponse::class.java,
          SpinnerState::class.java, Int::class.java, DefaultConstructorMarker::class.java).also {
          // The lookup lists isMediaUploadInProgress, lastUpdated and singleton as primitives and
          // the two serial numbers as boxed Integer, then a trailing int mask and
          // DefaultConstructorMarker. If this list does not match the class's synthetic
          // constructor, getDeclaredConstructor throws NoSuchMethodException on the first read
          // that lacks a tracked property.
          this.constructorRef = it
        }
      // Arguments follow the 19 parameters, then the mask, whose set bits make the constructor use
      // its declared default for that parameter, then null for the marker slot.
      return localConstructor.newInstance(
      /* systemTopicConversationId = */  systemTopicConversationId,
      /* networkConnectionState = */  networkConnectionState,
      /* dynamicTranslationState = */  dynamicTranslationState,
      /* dynamicTranslationMessage = */  dynamicTranslationMessage,
      /* conversationSyncState = */  conversationSyncState,
      /* historySyncState = */  historySyncState,
      /* isMediaUploadInProgress = */  isMediaUploadInProgress,
      /* currentChatState = */  currentChatState,
      /* currentTaskId = */  currentTaskId,
      /* currentConversationId = */  currentConversationId,
      /* lastSerialNumber = */  lastSerialNumber,
      /* lastReadSerialNumber = */  lastReadSerialNumber,
      /* sessionId = */  sessionId,
      /* liveAgentAvatar = */  liveAgentAvatar,
      /* topButtons = */  topButtons,
      /* lastUpdated = */  lastUpdated,
      /* singleton = */  singleton,
      /* latencyResponse = */  latencyResponse,
      /* spinnerState = */  spinnerState,
      /* mask = */  mask0,
      /* DefaultConstructorMarker = */  null)
    }
  }

  /**
   * Requires a non-null value; callers that may pass null wrap this adapter with nullSafe(). All
   * 19 names are written in table order, and for null properties the writer's serializeNulls
   * setting decides whether the name and null appear.
   */
  public override fun toJson(writer: JsonWriter, value: SessionContext?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("systemTopicConversationId")
    nullableStringAdapter.toJson(writer, value.systemTopicConversationId)
    writer.name("networkConnectionState")
    nullableNetworkConnectionStateAdapter.toJson(writer, value.networkConnectionState)
    writer.name("dynamicTranslationState")
    dynamicTranslationStateAdapter.toJson(writer, value.dynamicTranslationState)
    writer.name("dynamicTranslationMessage")
    nullableStringAdapter.toJson(writer, value.dynamicTranslationMessage)
    writer.name("conversationSyncState")
    syncStateAdapter.toJson(writer, value.conversationSyncState)
    writer.name("historySyncState")
    syncStateAdapter.toJson(writer, value.historySyncState)
    writer.name("isMediaUploadInProgress")
    booleanAdapter.toJson(writer, value.isMediaUploadInProgress)
    writer.name("currentChatState")
    chatStateAdapter.toJson(writer, value.currentChatState)
    writer.name("currentTaskId")
    nullableStringAdapter.toJson(writer, value.currentTaskId)
    writer.name("currentConversationId")
    nullableStringAdapter.toJson(writer, value.currentConversationId)
    writer.name("lastSerialNumber")
    nullableIntAdapter.toJson(writer, value.lastSerialNumber)
    writer.name("lastReadSerialNumber")
    nullableIntAdapter.toJson(writer, value.lastReadSerialNumber)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value.sessionId)
    writer.name("liveAgentAvatar")
    nullableStringAdapter.toJson(writer, value.liveAgentAvatar)
    writer.name("topButtons")
    nullableTopButtonsAdapter.toJson(writer, value.topButtons)
    writer.name("lastUpdated")
    longAdapter.toJson(writer, value.lastUpdated)
    writer.name("singleton")
    intAdapter.toJson(writer, value.singleton)
    writer.name("latencyResponse")
    nullableLatencyResponseAdapter.toJson(writer, value.latencyResponse)
    writer.name("spinnerState")
    spinnerStateAdapter.toJson(writer, value.spinnerState)
    writer.endObject()
  }

  /**
   * 36 is the exact length of GeneratedJsonAdapter(SessionContext): 21 + 14 + 1 characters.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SessionContext").append(')')
    }
}
