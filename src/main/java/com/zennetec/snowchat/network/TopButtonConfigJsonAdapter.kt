/*
 * Converts TopButtonConfig to and from JSON with four optional keys. Reading collects the values
 * and records in a bit mask whether enabled was present. It then builds the object through the
 * Kotlin default-argument constructor, so a missing enabled still gets its declared default. That
 * constructor is found by reflection on first use and cached in constructorRef. Writing passes all
 * four properties to the writer in a fixed order.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopButtonConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopButtonConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayText", "label", "value", "enabled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "displayText")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "enabled")

  @Volatile
  private var constructorRef: Constructor<TopButtonConfig>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TopButtonConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): TopButtonConfig {
    var displayText: String? = null
    var label: String? = null
    var value: String? = null
    var enabled: Boolean? = null
    // Bit 3 (value 8) stands for enabled, the fourth parameter. Starting at -1 leaves that bit
    // set, so an absent enabled key makes the constructor apply the default false.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayText = nullableStringAdapter.fromJson(reader)
        1 -> label = nullableStringAdapter.fromJson(reader)
        2 -> value = nullableStringAdapter.fromJson(reader)
        3 -> {
          enabled = nullableBooleanAdapter.fromJson(reader)
          // -1 and 0xfffffff7 gives -9, which clears bit 3, so the value read here is used instead
          // of the default, even when it is an explicit null.
          mask0 = mask0 and 0xfffffff7L.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The signature is the four property types followed by the int mask and the
    // default-constructor marker; the trailing null below fills the marker slot.
    val localConstructor: Constructor<TopButtonConfig> = this.constructorRef ?:
        TopButtonConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
        displayText,
        label,
        value,
        enabled,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: TopButtonConfig?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayText")
    nullableStringAdapter.toJson(writer, value_.displayText)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("enabled")
    nullableBooleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }
}
