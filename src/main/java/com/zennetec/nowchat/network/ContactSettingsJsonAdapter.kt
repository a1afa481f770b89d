/*
 * Converts ContactSettings to and from a JSON object. The object holds a nullable boolean "status"
 * and four nested objects: "email", "phone", "link" and "text". All four nested objects go through
 * one ContactSettingsField adapter obtained from Moshi. fromJson fills local variables while it
 * scans the keys and builds the result only after endObject. Unknown keys are skipped, so extra
 * fields do not make parsing fail. toJson writes all five keys in a fixed order, nulls included.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@kotlin.Suppress("NAMED_ARGUMENTS_NOT_ALLOWED", "REDUNDANT_VISIBILITY_MODIFIER")
public class ContactSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<ContactSettings>() {
  /**
   * Indices 0 to 4 must line up with the when branches in fromJson; reordering this list alone
   * would send values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "email",
      "phone",
      "link",
      "text")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "status")

  /**
   * The "email" name is only passed for error reporting; this same instance also reads and writes
   * phone, link and text.
   */
  private val nullableContactSettingsFieldAdapter: JsonAdapter<ContactSettingsField?> =
      moshi.adapter(ContactSettingsField::class.java, emptySet(), "email")

  @ExperimentalStdlibApi
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ContactSettings").append(')') }

  public override fun fromJson(reader: JsonReader): ContactSettings {
    var status: Boolean? = null
    var email: ContactSettingsField? = null
    var phone: ContactSettingsField? = null
    var link: ContactSettingsField? = null
    var text: ContactSettingsField? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null or an absent key leaves status null, because no default is applied here.
        0 -> status = nullableBooleanAdapter.fromJson(reader)
        1 -> email = nullableContactSettingsFieldAdapter.fromJson(reader)
        2 -> phone = nullableContactSettingsFieldAdapter.fromJson(reader)
        3 -> link = nullableContactSettingsFieldAdapter.fromJson(reader)
        4 -> text = nullableContactSettingsFieldAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Values are held until the whole object has been consumed, so keys may arrive in any order.
    reader.endObject()
    return ContactSettings(
        status = status,
        email = email,
        phone = phone,
        link = link,
        text = text
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContactSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are emitted in declaration order regardless of the order they were read in.
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.name("email")
    nullableContactSettingsFieldAdapter.toJson(writer, value_.email)
    writer.name("phone")
    nullableContactSettingsFieldAdapter.toJson(writer, value_.phone)
    writer.name("link")
    nullableContactSettingsFieldAdapter.toJson(writer, value_.link)
    writer.name("text")
    nullableContactSettingsFieldAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
