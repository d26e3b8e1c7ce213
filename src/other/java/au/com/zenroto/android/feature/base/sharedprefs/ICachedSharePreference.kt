/*
 * Declares a keyed object cache, read back by reflective type and cleared as a whole.
 */
package au.com.zenroto.android.feature.base.sharedprefs

interface ICachedSharePreference {
    operator fun <T> get(key: String, type: java.lang.reflect.Type): T?
    fun put(`object`: Any?, key: String?)
    fun clearAll()
}
