package com.zennetec.sdk.preferences

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.ServiceNowSdk
import javax.inject.Inject

/**
 * This class provides conversions between Set<String> object and json string
 */

class StringSetConverter {

    @Inject
    lateinit var gson: Gson

    /**
     * Room builds this converter itself, so gson is injected here; ServiceNowSdk must exist first.
     */
    init {
        ServiceNowSdk.getInstance().sdkComponent.injectPreferences(this)
    }

    @TypeConverter
    fun serialize(value: Set<String>): String = gson.toJson(value)

    @TypeConverter
    fun deserialize(value: String): Set<String> {
        // TypeToken keeps the generic Set<String> type, which a class literal would erase.
        val type = object : TypeToken<Set<String>>() {}.type

        return gson.fromJson(value, type)
    }
}
