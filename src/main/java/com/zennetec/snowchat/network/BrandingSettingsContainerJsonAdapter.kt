/*
 * Converts a BrandingSettingsContainer to and from a JSON object with two optional keys,
 * virtualAgentProfile and contactSettings. Each value is handed to the adapter Moshi supplies for
 * its type. Reading accepts the keys in any order and builds the object once the closing brace is
 * consumed. Writing always emits both keys in a fixed order.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrandingSettingsContainerJsonAdapter(moshi: Moshi) :
    JsonAdapter<BrandingSettingsContainer>() {
        /**
         * Positions here are the indices selectName returns, so 0 is virtualAgentProfile and 1 is
         * contactSettings; reordering the keys means renumbering the when branches.
         */
        private val options = JsonReader.Options.of("virtualAgentProfile", "contactSettings")
        private val nullableVirtualAgentProfileAdapter: JsonAdapter<VirtualAgentProfile?> = moshi.adapter(
            VirtualAgentProfile::class.java, emptySet(), "virtualAgentProfile"
        )
        private val nullableContactSettingsAdapter: JsonAdapter<ContactSettings?> =
            moshi.adapter(ContactSettings::class.java, emptySet(), "contactSettings")

        override fun toString(): String {
            return buildString(47) {
                // Capacity 47 is the exact length: 21 characters of prefix, 25 of type name and
                // one closing parenthesis.
                append("GeneratedJsonAdapter(").append("BrandingSettingsContainer").append(')')
            }
        }

        override fun fromJson(reader: JsonReader): BrandingSettingsContainer {
            reader.beginObject()
            var virtualAgentProfile: VirtualAgentProfile? = null
            var contactSettings: ContactSettings? = null
            while (reader.hasNext()) {
                // A key seen twice keeps its last value. A missing key or a JSON null leaves that
                // property null, because the plain constructor is called and no defaults apply.
                when (reader.selectName(options)) {
                    0 -> virtualAgentProfile = nullableVirtualAgentProfileAdapter.fromJson(reader)
                    1 -> contactSettings = nullableContactSettingsAdapter.fromJson(reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            return BrandingSettingsContainer(
                virtualAgentProfile = virtualAgentProfile,
                contactSettings = contactSettings
            )
        }

        override fun toJson(writer: JsonWriter, value: BrandingSettingsContainer?) {
            if (value == null) {
                throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("virtualAgentProfile")
            nullableVirtualAgentProfileAdapter.toJson(writer, value.virtualAgentProfile)
            writer.name("contactSettings")
            nullableContactSettingsAdapter.toJson(writer, value.contactSettings)
            writer.endObject()
        }
    }
