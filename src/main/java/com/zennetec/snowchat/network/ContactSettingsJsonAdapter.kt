/*
 * Converts ContactSettings to and from a JSON object with an optional boolean "status" and two
 * nested members, "email" and "phone". The nested objects go to the adapter that the same Moshi
 * instance gives for ContactSettingsField. fromJson accepts members in any order, skips unknown
 * names and leaves missing ones null. toJson writes all three names each time.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ContactSettings JSON Adapter class
 */
@Suppress("unused")
class ContactSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<ContactSettings>() {
  /**
   * Positions 0, 1 and 2 map to status, email and phone in the when of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "email", "phone")

  /**
   * javaObjectType asks for the boxed Boolean, so that a JSON null can be held as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

  /**
   * One adapter serves both email and phone, since they share a type.
   */
  private val nullableContactSettingsFieldAdapter: JsonAdapter<ContactSettingsField?> =
      moshi.adapter(ContactSettingsField::class.java, emptySet(), "email")

  public override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ContactSettings").append(')')
  }

  public override fun fromJson(reader: JsonReader): ContactSettings {
    reader.beginObject()
    var status: Boolean? = null
    var email: ContactSettingsField? = null
    var phone: ContactSettingsField? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = nullableBooleanAdapter.fromJson(reader)
        // For example, "email": {"label":"Work","value":null} gives ContactSettingsField("Work",
        // null).
        1 -> email = nullableContactSettingsFieldAdapter.fromJson(reader)
        2 -> phone = nullableContactSettingsFieldAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"status":true} gives ContactSettings(true, null, null).
    return ContactSettings(status, email, phone)
  }

  public override fun toJson(writer: JsonWriter, value: ContactSettings?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value.status)
    writer.name("email")
    nullableContactSettingsFieldAdapter.toJson(writer, value.email)
    writer.name("phone")
    // With the writer's serializeNulls setting off, a null phone drops both the name and the
    // value.
    nullableContactSettingsFieldAdapter.toJson(writer, value.phone)
    writer.endObject()
  }
}
