/*
 * Keeps preferences in a HashMap behind the SharedPreferences interface, so nothing is written to
 * disk and the values last only as long as the instance. Reads go straight to the map. Writes are
 * staged in the editor from edit() and reach the map only on commit() or apply(), which clear,
 * write, remove and then notify listeners per changed key.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs

import android.content.Context
import android.content.SharedPreferences

class TempSharePreference(context: Context) : SharedPreferences {

    /**
     * Shared by the getters and every editor; a key stored with a null value still counts as
     * present for contains().
     */
    private val values = HashMap<String, Any?>()
    /**
     * Used as an ordered set: the Boolean is ignored, registering twice keeps one entry, and
     * callbacks run in registration order.
     */
    private val listeners = LinkedHashMap<SharedPreferences.OnSharedPreferenceChangeListener, Boolean>()

    override fun contains(key: String): Boolean = values.containsKey(key)

    override fun edit(): SharedPreferences.Editor = InMemoryEditor()

    override fun getAll(): MutableMap<String, *> = HashMap(values)

    /**
     * Reading a key that holds another type fails with a cast exception; the default is returned
     * only when the key is absent.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        val result = values.getOrDefault(key, defValue)
        return result as Boolean
    }

    override fun getFloat(key: String, defValue: Float): Float {
        val result = values.getOrDefault(key, defValue)
        return result as Float
    }

    override fun getInt(key: String, defValue: Int): Int {
        val result = values.getOrDefault(key, defValue)
        return result as Int
    }

    override fun getLong(key: String, defValue: Long): Long {
        val result = values.getOrDefault(key, defValue)
        return result as Long
    }

    override fun getString(key: String, defValue: String?): String? {
        val result = values.getOrDefault(key, defValue)
        return result as String?
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        val result = values.getOrDefault(key, defValues)
        // Unlike the other getters, a stored value that is not a set gives null instead of an
        // exception.
        return result as? MutableSet<String>
    }

    override fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener,
    ) {
        listeners[listener] = true
    }

    override fun unregisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener,
    ) {
        listeners.remove(listener)
    }

    private inner class InMemoryEditor : SharedPreferences.Editor {
        private val pending = HashMap<String, Any?>()
        private var clearRequested = false
        private val removedKeys = ArrayList<String>()

        /**
         * Runs synchronously through commit(), so the change is visible and listeners have run
         * when apply() returns.
         */
        override fun apply() {
            commit()
        }

        override fun clear(): SharedPreferences.Editor {
            clearRequested = true
            return this
        }

        /**
         * A clear takes effect before this editor's puts, so clear().putInt("a", 1) leaves only
         * "a"; a clear with no puts or removes notifies no listener. Always returns true.
         */
        override fun commit(): Boolean {
            if (clearRequested) {
                values.clear()
                clearRequested = false
            }
            values.putAll(pending)
            // Removals run after puts, so a key removed and then put again in the same editor ends
            // up absent.
            removedKeys.forEach { key -> values.remove(key) }
            (pending.keys + removedKeys).forEach { key ->
                listeners.keys.toList().forEach { it.onSharedPreferenceChanged(this@TempSharePreference, key) }
            }
            // Listeners get one call per key in pending plus removed keys, iterating a copy so a
            // callback may unregister itself; resetting the staged state lets the editor be
            // reused.
            pending.clear()
            removedKeys.clear()
            return true
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            pending[key] = value as Boolean
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            pending[key] = value as Float
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            pending[key] = value as Int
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
            values: MutableSet<String>?,
        ): SharedPreferences.Editor {
            pending[key] = values
            return this
        }

        override fun remove(key: String): SharedPreferences.Editor {
            // Also drops a put for this key that was staged earlier in the same editor.
            pending.remove(key)
            removedKeys.add(key)
            return this
        }
    }
}
