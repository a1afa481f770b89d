/*
 * Converts RichControl objects to and from JSON objects with nine named fields, handing each field
 * to a Moshi adapter obtained once in the constructor. fromJson accepts names in any order and
 * records in a bit mask which of the defaulted fields it saw. It then builds the object with the
 * plain constructor, or with a reflected constructor that takes that mask when some fields were
 * absent. toJson writes all nine fields in a fixed order, and the cached constructor is the only
 * mutable state.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.network.RichControl.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RichControlJsonAdapter(moshi: Moshi) : JsonAdapter<RichControl>() {
  /**
   * The indexes 0 to 8 of these names are what selectName returns below, and each defaulted field
   * clears the mask bit with the same index.
   */
  private val options = JsonReader.Options.of("uiType", "type", "value", "model",
      "uiMetaData", "progressMessages", "header", "files", "defaultHeader")

  /**
   * Shared by uiType and value, while header and defaultHeader share the non-null stringAdapter,
   * so all four pass through only two adapters.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "uiType")

  private val nullableTypeAdapter: JsonAdapter<Type?> = moshi.adapter<Type?>(Type::class.java,
      emptySet(), "type")

  private val nullableModelAdapter: JsonAdapter<Model?> = moshi.adapter<Model?>(Model::class.java,
      emptySet(), "model")

  private val nullableUIMetadataControlAdapter: JsonAdapter<UIMetadataControl?> =
      moshi.adapter<UIMetadataControl?>(UIMetadataControl::class.java, emptySet(), "uiMetaData")

  private val listOfProgressMessageAdapter: JsonAdapter<List<ProgressMessage>> =
      moshi.adapter<List<ProgressMessage>>(Types.newParameterizedType(List::class.java,
      ProgressMessage::class.java), emptySet(), "progressMessages")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "header")

  private val nullableListOfFileMetadataAdapter: JsonAdapter<List<FileMetadata>?> =
      moshi.adapter<List<FileMetadata>?>(Types.newParameterizedType(List::class.java,
      FileMetadata::class.java), emptySet(), "files")

  /**
   * Looked up by reflection on first need and then reused, and Volatile makes a stored value
   * visible to other threads; two threads racing here both look it up and store an equal
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RichControl>? = null

  override fun fromJson(reader: JsonReader): RichControl {
    // Starts with every bit set, and reading a defaulted field clears its bit, so reading value
    // clears bit 2. uiType and type never clear a bit.
    var mask0 = -1
    var uiType: String? = null
    var type: Type? = null
    var value: String? = null
    var model: Model? = null
    var uiMetaData: UIMetadataControl? = null
    var progressMessages: List<ProgressMessage>? = null
    var header: String? = null
    var files: List<FileMetadata>? = null
    var defaultHeader: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Names not in options are skipped along with their values, so extra fields are ignored;
          // a repeated known name overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> uiType = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableTypeAdapter.fromJson(reader)
        2 -> {
          value = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so null is passed to the constructor
          // instead of the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          model = nullableModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          uiMetaData = nullableUIMetadataControlAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // A JSON null here throws, while an absent name falls back to the default.
          progressMessages = listOfProgressMessageAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("progressMessages", "progressMessages", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          header = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header",
              reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          files = nullableListOfFileMetadataAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          defaultHeader = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultHeader",
              "defaultHeader", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // Every parameter with a default was read, so the primary constructor can be used directly
    return if (mask0 == 0xfffffe03.toInt()) {
      // 0xfffffe03 has bits 2 through 8 clear, so all seven defaulted fields were read. The casts
      // hold because those three bits clear only after a non-null value is stored.
      RichControl(
          uiType = uiType,
          type = type,
          value = value,
          model = model,
          uiMetaData = uiMetaData,
          progressMessages = progressMessages as List<ProgressMessage>,
          header = header as String,
          files = files,
          defaultHeader = defaultHeader as String
      )
    } else {
      // Missing values fall back to their defaults via the synthetic constructor
      val localConstructor = constructorRef ?:
          RichControl::class.java.getDeclaredConstructor(String::class.java, Type::class.java,
          String::class.java, Model::class.java, UIMetadataControl::class.java, List::class.java,
          String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
            constructorRef = it
          }
      // Set bits tell the constructor which arguments to replace with defaults. If only header was
      // missing, bit 6 stays set and mask0 is 0xfffffe43, so header is defaulted and the rest are
      // used as read. The trailing null fills the marker parameter.
      localConstructor.newInstance(
          uiType,
          type,
          value,
          model,
          uiMetaData,
          progressMessages,
          header,
          files,
          defaultHeader,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RichControl?) {
    if (value_ == null) {
      // Null is rejected here; wrapping with nullSafe() writes JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All nine names are written in the options order, including those whose values are null.
    writer.name("uiType")
    nullableStringAdapter.toJson(writer, value_.uiType)
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value_.type)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("model")
    nullableModelAdapter.toJson(writer, value_.model)
    writer.name("uiMetaData")
    nullableUIMetadataControlAdapter.toJson(writer, value_.uiMetaData)
    writer.name("progressMessages")
    listOfProgressMessageAdapter.toJson(writer, value_.progressMessages)
    writer.name("header")
    stringAdapter.toJson(writer, value_.header)
    writer.name("files")
    nullableListOfFileMetadataAdapter.toJson(writer, value_.files)
    writer.name("defaultHeader")
    stringAdapter.toJson(writer, value_.defaultHeader)
    writer.endObject()
  }

  /**
   * The capacity of 33 is the exact length of the built string.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RichControl").append(')') }
}
