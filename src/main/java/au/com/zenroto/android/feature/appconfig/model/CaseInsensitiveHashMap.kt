/*
 * Keeps string pairs under keys lowercased with the default locale, so put, get, getOrDefault,
 * containsKey and remove(key) match keys that differ only in letter case.
 */
package au.com.zenroto.android.feature.appconfig.model

import java.util.Locale

// HashMap that lowercases keys when storing and looking them up
class CaseInsensitiveHashMap : HashMap<String, String>() {
    override fun containsKey(key: String): Boolean {
        return super.containsKey(key.lowercase(Locale.getDefault()))
    }

    override fun containsValue(value: String): Boolean {
        return super.containsValue(value)
    }

    override fun getOrDefault(key: String, defaultValue: String): String {
        return super.getOrDefault(key.lowercase(Locale.getDefault()), defaultValue)
    }

    /**
     * Keys that differ only in case overwrite each other: put("Foo", "a") then put("FOO", "b")
     * leaves one entry "foo" -> "b" and returns "a".
     */
    override fun put(key: String, value: String): String? {
        return super.put(key.lowercase(Locale.getDefault()), value)
    }

    override fun get(key: String): String? {
        return super.get(key.lowercase(Locale.getDefault()))
    }

    override fun remove(key: String): String? {
        return super.remove(key.lowercase(Locale.getDefault()))
    }

    override fun remove(key: String, value: String): Boolean {
        return super.remove(key, value)
    }
}
