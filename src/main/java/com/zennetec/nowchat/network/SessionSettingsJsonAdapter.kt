/*
 * Converts SessionSettings to and from a JSON object with Moshi, using nested adapters looked up
 * once when this adapter is built. Reading stores each recognised key's value in a local and
 * always calls the constructor directly. Every property is nullable and none has a default, so
 * absent keys simply become null and no mask or reflection is needed. Writing emits all five names
 * in a fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused") // Generated adapter
class SessionSettingsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SessionSettings>() {
  /**
   * Index order must match the when branches in fromJson; any other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("virtualAgentProfile", "contactSettings", "voiceEnabled", "textDirection",
      "liveAgentEnabled")

  private val nullableVirtualAgentProfileAdapter: JsonAdapter<VirtualAgentProfile?> =
      moshi.adapter(VirtualAgentProfile::class.java, emptySet(), "virtualAgentProfile")

  private val nullableContactSettingsAdapter: JsonAdapter<ContactSettings?> =
      moshi.adapter(ContactSettings::class.java, emptySet(), "contactSettings")

  /**
   * The boxed Boolean type lets JSON null through; one adapter serves both voiceEnabled and
   * liveAgentEnabled.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "voiceEnabled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "textDirection")

  public override fun fromJson(reader: JsonReader): SessionSettings {
    var virtualAgentProfile: VirtualAgentProfile? = null
    var contactSettings: ContactSettings? = null
    var voiceEnabled: Boolean? = null
    var textDirection: String? = null
    var liveAgentEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and the later value wins; a JSON null simply stores null.
      when (reader.selectName(options)) {
        0 -> virtualAgentProfile = nullableVirtualAgentProfileAdapter.fromJson(reader)
        1 -> contactSettings = nullableContactSettingsAdapter.fromJson(reader)
        2 -> voiceEnabled = nullableBooleanAdapter.fromJson(reader)
        3 -> textDirection = nullableStringAdapter.fromJson(reader)
        4 -> liveAgentEnabled = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SessionSettings(
        virtualAgentProfile = virtualAgentProfile,
        contactSettings = contactSettings,
        voiceEnabled = voiceEnabled,
        textDirection = textDirection,
        liveAgentEnabled = liveAgentEnabled,
    )
  }

  /**
   * Requires a non-null value, else wrap with nullSafe(); null properties follow the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: SessionSettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("virtualAgentProfile")
    nullableVirtualAgentProfileAdapter.toJson(writer, value.virtualAgentProfile)
    writer.name("contactSettings")
    nullableContactSettingsAdapter.toJson(writer, value.contactSettings)
    writer.name("voiceEnabled")
    nullableBooleanAdapter.toJson(writer, value.voiceEnabled)
    writer.name("textDirection")
    nullableStringAdapter.toJson(writer, value.textDirection)
    writer.name("liveAgentEnabled")
    nullableBooleanAdapter.toJson(writer, value.liveAgentEnabled)
    writer.endObject()
  }

  /**
   * 37 is the exact length of GeneratedJsonAdapter(SessionSettings): 21 + 15 + 1 characters.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SessionSettings").append(')')
    }
}
