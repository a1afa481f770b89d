/*
 * Converts Option objects to and from JSON objects with seven named fields, one delegate adapter
 * per field type. When reading, fromJson collects the fields in any order, skips unknown names and
 * records in a bitmask which optional fields were present. It then calls Kotlin's synthetic
 * defaults constructor, found once by reflection and cached, so absent fields take their declared
 * defaults. When writing, toJson always emits all seven fields in a fixed order.
 */
package com.zennetec.snowchat.ui.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
class OptionJsonAdapter<T> internal constructor(moshi: Moshi, types: Array<Type>) : JsonAdapter<Option<T>>() {
  /**
   * The index of each name here is the branch number that selectName returns in fromJson;
   * reordering this list breaks that mapping.
   */
  private val options = JsonReader.Options.of("displayValue", "value", "selected", "priority",
      "attachment", "description", "promoted")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "displayValue")

  /**
   * Resolves the payload adapter from the first type argument, so an Option<String> reads "value"
   * with the String adapter.
   */
  private val tNullableAnyAdapter = moshi.adapter<T>(types[0], emptySet(), "value")

  private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "selected")

  private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "priority")

  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
      "attachment")

  private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "promoted")

  @Volatile
  private var constructorRef: Constructor<Option<T>>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"Option"})"

  override fun fromJson(reader: JsonReader): Option<T> {
    var selected: Boolean? = false
    var priority: Double? = null
    var attachment: String? = null
    var description: String? = null
    var promoted: Boolean? = null
    var displayValue0: String? = null
    var value_0: Any? = null
    // Every bit starts set, which tells the synthetic constructor to use defaults. Bits 2 to 6
    // match selected, priority, attachment, description and promoted, and each is cleared when its
    // field is read. For example, JSON with only selected and priority gives 0xFFFFFFFB and
    // 0xFFFFFFF7, which is 0xFFFFFFF3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          displayValue0 = stringAdapter.fromJson(reader) ?: throw unexpectedNull("displayValue",
              "displayValue", reader)
        }
        1 -> {
          // A JSON null for value is rejected here even though the payload type is generic.
          value_0 = tNullableAnyAdapter.fromJson(reader) ?: throw unexpectedNull("value_", "value",
              reader)
        }
        2 -> {
          selected = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("selected",
              "selected", reader)
          // This branch and the four below clear their field's bit so the value that was read is
          // used instead of the default.
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          priority = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          attachment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          promoted = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively read the synthetic constructor exposed by Kotlin.
    @Suppress("LocalVariableName")
    var localConstructorRef = constructorRef
    if (localConstructorRef == null) {
      // The parameter list is the seven declared parameters, followed by the Int bitmask and
      // Moshi's marker type, as the synthetic defaults constructor expects.
      localConstructorRef = Option::class.java.getDeclaredConstructor(String::class.java,
          Any::class.java, Boolean::class.javaPrimitiveType, Double::class.javaObjectType,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<Option<T>>
      this.constructorRef = localConstructorRef
    }
    // displayValue and value have no defaults, so if either never appeared, reading fails with
    // missingProperty. The trailing null fills the marker parameter.
    return localConstructorRef.newInstance(displayValue0 ?: throw missingProperty("displayValue",
        "displayValue", reader), value_0 ?: throw missingProperty("value_", "value", reader),
        selected, priority, attachment, description, promoted, mask0, null)
  }

  /**
   * A null option is refused, so callers that need null support must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, option_: Option<T>?) {
    if (option_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayValue")
    stringAdapter.toJson(writer, option_.displayValue)
    writer.name("value")
    tNullableAnyAdapter.toJson(writer, option_.value)
    writer.name("selected")
    booleanAdapter.toJson(writer, option_.selected)
    writer.name("priority")
    nullableDoubleAdapter.toJson(writer, option_.priority)
    writer.name("attachment")
    nullableStringAdapter.toJson(writer, option_.attachment)
    writer.name("description")
    nullableStringAdapter.toJson(writer, option_.description)
    writer.name("promoted")
    nullableBooleanAdapter.toJson(writer, option_.promoted)
    writer.endObject()
  }
}
