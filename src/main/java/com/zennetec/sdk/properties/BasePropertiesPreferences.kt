package com.zennetec.sdk.properties

import android.text.TextUtils
import com.zennetec.sdk.utils.BasePreferences
import com.zennetec.sdk.utils.PreferencesProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Base for stores that flatten a properties object into separate preference keys, one per constant
 * of an enum. save walks every enum constant and asks the subclass writeProperty to write that
 * field. It collects the constants whose stored value changed and, if any did, pushes one
 * PropertyChange listing them to observers. writeProperty is expected to call updateProperty,
 * which dispatches on the runtime type to compare-then-write helpers.
 */
abstract class BasePropertiesPreferences<Properties, PropertyEnum: Enum<PropertyEnum>>(
        preferenceProvider: PreferencesProvider,
        private val propertyEnumClass: Class<PropertyEnum>
): BasePreferences(preferenceProvider) {

    /**
     * A PublishSubject delivers only to current subscribers; changes emitted before someone
     * subscribes are not replayed.
     */
    private val changesSubject: Subject<PropertyChange<PropertyEnum>> = PublishSubject.create()
    fun observeChanges(): Observable<PropertyChange<PropertyEnum>> = changesSubject

    protected fun updateProperty(prop: String, o: Any?): Boolean {
        when (o) {
            is Long -> return updateLong(prop, o)
            is Boolean -> return updateBoolean(prop, o)
            is String -> return updateString(prop, o)
            else -> {
                // Null or any other type removes the key and still reports a change, even if
                // nothing was stored before.
                timber.log.Timber.e("Unknown object type for %s! Removing...", prop)
                removeValue(prop)
            }
        }
        return true
    }

    private fun updateLong(key: String, value: Long): Boolean {
        // -1 stands for absent: storing -1 removes the key, and an absent key compared with -1
        // reports no change. For example, stored 5 and new -1 is a change that removes the key.
        val hasChanges = value != preferences.getLong(key, -1)
        if (hasChanges) {
            if (value == -1L) {
                removeValue(key)
            }
            else {
                putLong(key, value)
            }
        }
        return hasChanges
    }

    private fun updateString(key: String, value: String): Boolean {
        // An absent key reads as empty, so writing an empty string over an absent key reports no
        // change, while going from non-empty to empty removes the key.
        val hasChanges = !TextUtils.equals(preferences.getString(key, ""), value)
        if (hasChanges) {
            if (TextUtils.isEmpty(value)) {
                removeValue(key)
            }
            else {
                putString(key, value)
            }
        }
        return hasChanges
    }

    private fun updateBoolean(key: String, value: Boolean): Boolean {
        // An absent key always counts as changed, so even false gets written; the Long and String
        // helpers have no such rule.
        val hasChanges = if (preferences.contains(key)) {
            value != preferences.getBoolean(key, false)
        }
        else {
            true
        }
        if (hasChanges) {
            putBoolean(key, value)
        }
        return hasChanges
    }

    protected abstract fun writeProperty(propertyEnum: PropertyEnum, properties: Properties): Boolean

    /**
     * Nothing is written until the returned Completable is subscribed.
     */
    fun save(properties: Properties?): Completable {
        return Completable.fromAction {
            // A null argument clears the store and emits no change event.
            if (properties == null) {
                clear()
                return@fromAction
            }
            val changed = mutableListOf<PropertyEnum>()
            propertyEnumClass.enumConstants?.forEach {
                if (writeProperty(it, properties)) {
                    changed.add(it)
                }
            }
            if (changed.size > 0) {
                changesSubject.onNext(PropertyChange(changed))
            }
        }
    }
}
