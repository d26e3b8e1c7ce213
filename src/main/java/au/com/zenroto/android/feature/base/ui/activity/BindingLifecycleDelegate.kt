/*
 * Holds a fragment's view binding only while its view exists. The delegate watches the fragment's
 * view lifecycle owner and registers itself on each new view lifecycle, so the stored value is
 * cleared when that view is destroyed. The top-level functions give the same delegate to fragments
 * that do not implement the interface.
 */
package au.com.zenroto.android.feature.base.ui.activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import timber.log.Timber

interface BindingLifecycleDelegate {
    fun <T : Any> Fragment.bindingLifecycle(): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {

        // Null until assigned and again after the view is destroyed, so reading it then throws.
        private var value: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            value ?: throw IllegalStateException("Called before onCreateView or after onDestroyView.")

        override fun setValue(thisRef: Fragment, property: KProperty<*>,  value: T) {
            this.value = value
        }

        override fun onDestroy(owner: LifecycleOwner) {
            Timber.d("calling onDestroy() for bindingLifeCycle");
            value = null
        }
    }.also { binding ->
        viewLifecycleOwnerLiveData.observe(this, Observer {
            // Runs once per created view, so a recreated view gets its own observer.
            it.lifecycle.addObserver(binding)
        })
    }
}

/**
 * The same binding holder for a fragment that is no BindingLifecycleDelegate itself.
 */
fun <T : Any> Fragment.bindingLifecycle(): ReadWriteProperty<Fragment, T> =
    object : BindingLifecycleDelegate {}.run { this@bindingLifecycle.bindingLifecycle() }

/**
 * Both top-level functions take one Fragment on the JVM, so this one needs a separate JVM name.
 */
@JvmName("bindingLifecycleOf")
fun <T : Any> bindingLifecycle(fragment: Fragment): ReadWriteProperty<Fragment, T> = fragment.bindingLifecycle()
