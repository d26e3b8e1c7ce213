// Stand-in for Toothpick KTP's EagerDelegateProvider (toothpick ktp is not served here): a
// property delegate whose value comes from the Toothpick scope named by the property's owner,
// over the served Toothpick 3.1.0 runtime.
package toothpick.ktp.delegate

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import toothpick.Toothpick

/**
 * The owner opens its scope under itself as the name (as BaseFragment does) before the property
 * is read; the instance is taken from that scope on the first read and kept.
 */
class EagerDelegateProvider<T : Any>(private val clazz: Class<T>) {

    operator fun provideDelegate(thisRef: Any, property: KProperty<*>): ReadOnlyProperty<Any, T> =
        object : ReadOnlyProperty<Any, T> {
            private var instance: T? = null

            override fun getValue(thisRef: Any, property: KProperty<*>): T {
                instance?.let { return it }
                check(Toothpick.isScopeOpen(thisRef)) { "No scope open for $thisRef to inject ${property.name}" }
                // KTP fills eager delegates at injection; this stub fetches from the owner-named
                // scope on first read.
                return Toothpick.openScope(thisRef).getInstance(clazz).also { instance = it }
            }
        }
}
