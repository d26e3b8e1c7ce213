/*
 * Implements SharedPreferences entirely in a HashMap, so values last only as long as the instance,
 * and the context argument is unused. Edits are staged in an InMemoryEditor and reach the map only
 * on commit. apply calls commit synchronously, and then every registered listener hears about each
 * changed key.
 */
package au.com.zenroto.android.feature.base.sharedprefs

import android.content.Context
import android.content.SharedPreferences

class TempSharePreference(context: Context) : SharedPreferences {

    private val data = hashMapOf<String, Any?>()

    /**
     * Listeners are map keys, so registering one twice keeps a single entry, and notifications
     * follow registration order.
     */
    private val listeners =
        linkedMapOf<SharedPreferences.OnSharedPreferenceChangeListener?, Boolean>()

    override fun contains(key: String?) = data.containsKey(key)

    override fun edit(): SharedPreferences.Editor = InMemoryEditor()

    /**
     * Returns a copy, so changing the result does not touch the stored data.
     */
    override fun getAll(): MutableMap<String, *> = HashMap<String, Any?>(data)

    /**
     * Each typed getter casts whatever is stored, so reading a key stored under another type
     * throws instead of returning defValue.
     */
    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return data.getOrDefault(key, defValue) as Boolean
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        return data.getOrDefault(key, defValue) as Float
    }

    override fun getInt(key: String?, defValue: Int): Int {
        return data.getOrDefault(key, defValue) as Int
    }

    override fun getLong(key: String?, defValue: Long): Long {
        return data.getOrDefault(key, defValue) as Long
    }

    /**
     * getOrDefault uses defValue only when the key is absent: after putString(k, null),
     * getString(k, "x") returns null.
     */
    override fun getString(key: String?, defValue: String?): String? {
        return data.getOrDefault(key, defValue) as String?
    }

    @Suppress("UNCHECKED_CAST")
    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? {
        // The safe cast returns null, not defValues, when the stored value is not a set.
        return data.getOrDefault(key, defValues) as? MutableSet<String>
    }

    override fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) {
        listeners[listener] = true
    }

    override fun unregisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) {
        listeners.remove(listener)
    }

    inner class InMemoryEditor : SharedPreferences.Editor {

        private val pending = hashMapOf<String, Any?>()
        private val removedKeys = arrayListOf<String>()
        private var cleared = false

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            pending[key] = value
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            pending[key] = value
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            pending[key] = value
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            pending[key] = value
            return this
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            pending[key] = value
            return this
        }

        override fun putStringSet(
            key: String,
            values: MutableSet<String>?
        ): SharedPreferences.Editor {
            pending[key] = values
            return this
        }

        override fun commit(): Boolean {
            // Order matters: clear runs first, then puts, then removals, so a key both put and
            // removed through one editor ends up removed, whichever call came first.
            if (cleared) {
                data.clear()
                cleared = false
            }
            data.putAll(pending)
            removedKeys.forEach { data.remove(it) }
            // Adding the list to the key set yields a set, so a key both put and removed is
            // announced only once; keys wiped only by clear are not announced.
            val changedKeys = pending.keys + removedKeys
            changedKeys.forEach { key ->
                listeners.keys.toList().forEach {
                    it?.onSharedPreferenceChanged(this@TempSharePreference, key)
                }
            }
            pending.clear()
            removedKeys.clear()
            return true
        }

        override fun apply() {
            commit()
        }

        override fun remove(key: String): SharedPreferences.Editor {
            pending.remove(key)
            removedKeys.add(key)
            return this
        }

        override fun clear(): SharedPreferences.Editor {
            cleared = true
            return this
        }
    }
}
