package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Defines the attributes of an input.
 *
 * @property min Minimum value of the numeric input.
 * @property max Maximum value of the numeric input.
 * @property maxLength Maximum number of characters allowed for the input.
 */
class Attributes @JvmOverloads constructor(val backingMap: HashMap<String, Any?> = HashMap()) {
    /**
     * This map is copied once from backingMap when the object is built, so later changes to
     * backingMap are not seen by lookups. Keys that differ only in case merge into one entry, and
     * which value survives depends on HashMap iteration order. Being transient, Gson neither
     * writes nor reads this copy. Because get lowercases its key, "MaxLength" and "maxlength" find
     * the same entry. The typed getters return null when an entry is missing or has another type.
     * getStringAsBoolean returns true only for a string equal to "true", ignoring case. For
     * example, "TRUE" gives true, "yes" gives false, and a Boolean true gives null.
     */
    @Transient
    private val lowercaseKeyMap = backingMap.mapKeysTo(mutableMapOf()) { it.key.lowercase() }

    /**
     * Returns a value from its key.
     *
     * @param key Key that identifies the value returned.
     * @return The value associated with the key as an Any.
     */
    operator fun get(key: String) = lowercaseKeyMap[key.lowercase()]

    /**
     * Returns a value from its key.
     *
     * @param key Key that identifies the value returned.
     * @return The value associated with the key as the defined type
     * (typically a string, boolean or RenderType).
     */
    private inline fun <reified T> getAs(key: String) = get(key) as? T

    /**
     * Gets a value from its key as a boolean, if it can be converted.
     *
     * @param key Key of the value being returned and converted to a Boolean.
     * @return The value as a Boolean, otherwise null.
     */
    fun getStringAsBoolean(key: String) = getAs<String>(key)?.toBoolean()

    /**
     * List of attribute types
     *
     * @return attribute types
     */
    companion object {
        // These keys are lowercase so that they match the lowercased lookups made by the getters.
        val attributeTypes: Map<String, Type> = mapOf(
            "rendertype" to RenderType::class.java,
            "value" to JsonElement::class.java
        )
    }

    /**
     * Gets the render type of the attribute.
     *
     * @return RenderType that describes the way the attribute looks in the UI.
     */
    val renderType get() = getAs<RenderType>("rendertype")

    /**
     * Gets the value that describes the render type of this attribute.
     *
     * @return The value that defines how this attribute looks in the UI.
     */
    val descriptionRenderType get() = getAs<String>("descriptionrendertype")

    /**
     * Gets a value indicating whether this attribute uses locally processed entries.
     *
     * @return An indicator of whether this attribute uses locally processed entries,
     *         or `true` the entries are processed locally, `false` otherwise, or `null`.
     */
    val inline get() = getStringAsBoolean("inline")

    /**
     * Gets a value indicating whether multiple values may be selected.
     *
     * @return `true` if multiple values can be selected, `false` if only one value may be selected.
     */
    val multiSelect get() = getStringAsBoolean("multiselect")

    /**
     * Gets a value indicating whether to enable search.
     *
     * @return `true` if the user can search values, `false` otherwise.
     */
    val enableSearch get() = getStringAsBoolean("enablesearch")

    /**
     * Gets a value indicating whether this attribute has no search qualifier.
     *
     * @return An indicator of whether this attribute has no search qualifier,
     *         or `true` if the search qualifier isn't applied to search, `false` otherwise,
     *         or `null`.
     */
    val useReferenceQualifier get() = getAs<String>("usereferencequalifier")

    /**
     * Gets a value displayed in the search bar.
     *
     * @return The value displayed in the search bar.
     */
    val searchPlaceHolder get() = getAs<String>("searchplaceholder")

    /**
     * Gets minimum value of the attribute.
     *
     * @return The minimum value of the attribute, if it is defined.
     */
    val min get() = getAs<String>("min")

    /**
     * Gets maximum value of the attribute.
     *
     * @return The maximum value of the attribute, if it is defined
     */
    val max get() = getAs<String>("max")

    /**
     * Gets maximum number of characters allowed for the attribute.
     *
     * @return The maximum number of characters allowed for the attribute, if it is defined.
     */
    val maxLength get() = getAs<String>("maxlength")

    /**
     * Gets maximum number of entries allowed for the attribute.
     *
     * @return The maximum number of entries allowed for the attribute, if it is defined.
     */
    val maxEntries get() = getAs<String>("maxentries")

    /**
     * Gets picture source table.
     *
     * @return The table for the UI Pictures associated with the images
     *         displayed when selecting the attribute.
     */
    val sourceTable get() = getAs<String>("sourcetable")

    /**
     * Gets source field for the picture.
     *
     * @return The field containing an image for each record of the attribute’s table.
     */
    val sourceFieldName get() = getAs<String>("sourcefieldname")

    /**
     * Gets cascade filter.
     *
     * @return The field to trigger list and range filtering. When this field has a valid choice,
     *         all child inputs that have a terms property associated with this field update
     *         their values depending on the change.
     */
    val dependentInputId get() = getAs<String>("dependentinputid")

    /**
     * Gets default query condition for seeding choices based on a reference field.
     *
     * @return The default query condition for seeding choices based on a reference field.
     *         Returns a default query condition more specific than the query condition
     *         included in the referenceConditionKey when there are multiple stacked query conditions.
     */
    val conditions get() = getAs<String>("conditions")

    /**
     * Gets table to the reference field used to get same table references.
     *
     * @return The table to the reference field used to get same table references.
     */
    val targetTable get() = getAs<String>("targettable")

    /**
     * Gets reference task mobile view id use to launch task.
     *
     * @return The reference task mobile view id use to launch task.
     */
    val mobileViewId get() = getAs<String>("mobileviewid")

    /**
     * Gets document template parameters value.
     *
     * @return The document template parameters value.
     */
    val value get() = getAs<JsonElement>("value")

    /**
     * Hashing uses the original keys, so it stays consistent with equals. Two instances whose keys
     * differ only in case are unequal, even though every lookup on them returns the same values.
     */
    override fun hashCode() = backingMap.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only exactly the same class compares equal. This check also makes the cast below
        // succeed.
        if (other == null || javaClass != other.javaClass) return false
        return backingMap == (other as Attributes).backingMap
    }
}
