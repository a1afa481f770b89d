/*
 * Extension helpers that read and write booleans, strings, string lists, enums and Gson JSON
 * elements on an Android Parcel. Each read must come in the same order as its matching write.
 */
package com.zennetec.sdk.utils

import android.os.Parcel
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * Any int other than 1 reads as false, which matches writeBooleanValue's 1/0 encoding.
 */
internal fun Parcel.readBooleanValue(): Boolean = readInt() == 1

internal fun Parcel.readStringOrEmpty(): String = readString() ?: ""

internal fun Parcel.writeBooleanValue(bool: Boolean) {
  writeInt(if (bool) 1 else 0)
}

/**
 * A null enum is written as a null string.
 */
internal fun <T : Enum<T>?> Parcel.writeEnum(t: T) {
  writeString(t?.name)
}

internal fun Parcel.readStringList(): List<String> {
  val theList = mutableListOf<String>()
  readStringList(theList)
  return theList
}

internal fun Parcel.readJsonElement(): JsonElement {
  val jsonAsStr = this.readStringOrEmpty()
  // A null written by writeJsonElement reads back as "", which Gson parses as JsonNull rather than
  // failing.
  val jsonElement = JsonParser().parse(jsonAsStr)

  return jsonElement
}

internal fun Parcel.writeJsonElement(json: JsonElement?) {
  // The JSON text is written as it is, so readJsonElement parses back the same element.
  writeString(json?.toString())
}
