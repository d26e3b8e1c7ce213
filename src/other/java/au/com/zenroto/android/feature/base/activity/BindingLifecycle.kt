/*
 * Holds one Fragment view binding as a property delegate and drops it when the lifecycle it
 * observes reaches onDestroy. Reads are only valid between a set and that destroy; outside that
 * window they throw instead of returning a stale binding.
 */
package au.com.zenroto.android.feature.base.activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import timber.log.Timber

/**
 * Property delegate holding a Fragment's view binding that releases it
 * once the observed lifecycle is destroyed.
 */
class BindingLifecycle : ReadWriteProperty<Fragment, Any>, DefaultLifecycleObserver {
    private var value: Any? = null
    override fun getValue(thisRef: Fragment, property: KProperty<*>): Any {
        // Reading fails with an exception when no binding is held, rather than returning null.
        return value ?: throw IllegalStateException("Called before onCreateView or after onDestroyView.")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Any) {
        this.value = value
    }

    /**
     * Takes effect only if this object is added as an observer on a lifecycle.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        Timber.d("calling onDestroy() for bindingLifeCycle")
        this.value = null
    }
}
