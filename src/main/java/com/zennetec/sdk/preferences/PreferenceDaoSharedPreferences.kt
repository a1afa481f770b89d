/*
 * Adapts a PreferenceDao to the SharedPreferences interface and scopes every read and write to
 * nameSpace. Reads go straight to the DAO and fall back to the caller's default when it returns
 * null. DaoEditor writes at once, so commit and apply add nothing. When the first listener
 * registers, the class subscribes to each reader in PreferenceDao.readers, compares consecutive
 * emissions of that reader and reports the keys that changed. These subscriptions are disposed
 * when the last listener leaves.
 */
package com.zennetec.sdk.preferences

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

private typealias FlowableProducer = (PreferenceDao, String) -> Flowable<out List<PreferenceEntity<Any>>>

open class PreferenceDaoSharedPreferences(
    private val preferenceDao: PreferenceDao,
    val nameSpace: String
) : SharedPreferences {
    
    private val listeners = mutableListOf<OnSharedPreferenceChangeListener>()
    private var disposables = CompositeDisposable()

    private fun notifyKeyChanged(key: String) {
        listeners.forEach { listener ->
            listener.onSharedPreferenceChanged(this, key)
        }
    }

    // Compares two consecutive emissions of one reader and reports each key that changed. For
    // example, keys [a, b] followed by [b, c] report a as removed and c as added, and report b
    // only if its value differs. A key whose previous value is null is never reported as changed.
    private fun <E: Any> notifyListeners(
        previousPreferences: List<PreferenceEntity<out E>>,
        nextPreferences: List<PreferenceEntity<out E>>
    ): Boolean {
        val previousKeys = previousPreferences.map(PreferenceEntity<out E>::key)
        val nextKeys = nextPreferences.map(PreferenceEntity<out E>::key)

        (previousKeys - nextKeys).forEach(::notifyKeyChanged)
        (nextKeys - previousKeys).forEach(::notifyKeyChanged)

        val allKeys = previousKeys.intersect(nextKeys)
        val previousMap = previousPreferences.toMap()
        val nextMap = nextPreferences.toMap()
        allKeys.forEach { key ->
            if (previousMap[key]?.equals(nextMap[key]) == false) {
                notifyKeyChanged(key)
            }
        }

        // never report the lists as equal, so every emission is passed on
        return false
    }

    // Subscribes to one reader for this namespace. The comparator passed to distinctUntilChanged
    // is what sends the notifications. An error is logged and ends the stream for that reader
    // only.
    private fun observeChanges(getter: FlowableProducer) {
        disposables.add(
            getter(preferenceDao, nameSpace)
                .distinctUntilChanged {
                        previousItems: List<PreferenceEntity<out Any>>,
                        nextItems: List<PreferenceEntity<out Any>> ->
                    notifyListeners(
                        previousItems,
                        nextItems
                    )
                }
                .subscribe({}, { t -> timber.log.Timber.e(t) })
        )
    }

    // Blocks on the first emission of every reader and merges the results. If a key appears in
    // more than one typed table, the reader later in PreferenceDao.readers overwrites the earlier
    // value.
    override fun getAll(): MutableMap<String, *> {
        val map = LinkedHashMap<String, Any?>()
        PreferenceDao.readers.forEach { getter ->
            // this contains values from all preference DAO getters
            map.putAll(
                getter(preferenceDao, nameSpace).blockingFirst().toMap()
            )
        }
        return map
    }


    override fun getString(key: String, defValue: String?): String? =
        preferenceDao.getString(nameSpace, key = key) ?: defValue

    override fun getStringSet(
        key: String,
        defValues: MutableSet<String>?
    ): MutableSet<String>? =
        preferenceDao.getStringSet(nameSpace, key = key)?.value?.toMutableSet() ?: defValues

    override fun getInt(key: String, defValue: Int): Int =
        preferenceDao.getInt(nameSpace, key = key) ?: defValue

    override fun getLong(key: String, defValue: Long): Long =
        preferenceDao.getLong(nameSpace, key = key) ?: defValue

    override fun getFloat(key: String, defValue: Float): Float =
        preferenceDao.getFloat(nameSpace, key = key) ?: defValue

    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        preferenceDao.getBoolean(nameSpace, key = key) ?: defValue

    // Builds the full map through getAll, so every call blocks on every reader.
    override fun contains(key: String): Boolean =
        all.contains(key)

    override fun edit(): SharedPreferences.Editor = DaoEditor()

    override fun registerOnSharedPreferenceChangeListener(
        listener: OnSharedPreferenceChangeListener
    ) {
        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one is
        // needed after the last listener has unregistered.
        if (listeners.isEmpty()) {
            // renew disposables
            disposables = CompositeDisposable()
        }
        // A listener registered twice is notified twice.
        listeners.add(listener)

        // Only the first registration subscribes, once per getter.
        if (listeners.size == 1) {
            PreferenceDao.readers.forEach {
                this.observeChanges(it)
            }
        }
    }

    override fun unregisterOnSharedPreferenceChangeListener(
        listener: OnSharedPreferenceChangeListener?
    ) {
        listeners.remove(listener)
        // This also runs when the list was already empty and the listener was never registered.
        if (listeners.isEmpty()) {
            disposables.dispose()
        }
    }

    // Each put first removes the key from all typed tables, so a key keeps only its latest type.
    // Every write reaches the DAO immediately.
    inner class DaoEditor: SharedPreferences.Editor {
        /**
         * Always true, because each put or remove has already written through to the DAO.
         */
        override fun commit(): Boolean = true

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            if (contains(key)) {
                remove(key)
            }
            // A null value is stored as an empty string instead of removing the key.
            preferenceDao.insertString(NamespacedPreferenceEntry(nameSpace, key, value ?: ""))
            return this
        }

        override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor {
            if (contains(key)) {
                remove(key)
            }
            // A null set is stored as an empty set.
            preferenceDao.insertStringSet(
                StringSetPreferenceEntity(nameSpace, key, values ?: setOf())
            )
            return this
        }

        @SuppressLint("CheckResult")
        override fun clear(): SharedPreferences.Editor {
            // Removes every key returned by getAll from all typed tables, one key at a time.
            all.keys.forEach(::remove)

            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            if (contains(key)) {
                remove(key)
            }
            preferenceDao.insertInt(IntPreferenceEntity(nameSpace, key, value))
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            if (contains(key)) {
                remove(key)
            }
            preferenceDao.insertLong(LongPreferenceEntity(nameSpace, key, value))
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            if (contains(key)) {
                remove(key)
            }
            preferenceDao.insertFloat(FloatPreferenceEntity(nameSpace, key, value))
            return this
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            if (contains(key)) {
                remove(key)
            }
            preferenceDao.insertBoolean(BooleanPreferenceEntity(nameSpace, key, value))
            return this
        }

        /**
         * Clears the key from every typed table, because the type of the stored value is not known
         * here.
         */
        override fun remove(key: String): SharedPreferences.Editor {
            preferenceDao.removeStringSet(nameSpace, key)
            preferenceDao.removeLong(nameSpace, key)
            preferenceDao.removeBoolean(nameSpace, key)
            preferenceDao.removeString(nameSpace, key)
            preferenceDao.removeFloat(nameSpace, key)
            preferenceDao.removeInt(nameSpace, key)
            return this
        }

        /**
         * Does nothing, because each edit was already written by its put or remove call.
         */
        override fun apply() {}

    }
}
