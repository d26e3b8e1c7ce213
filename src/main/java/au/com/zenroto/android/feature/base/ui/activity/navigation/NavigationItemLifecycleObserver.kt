/*
 * Records class names whose lifecycle lies between onCreate and onDestroy in one shared set. The
 * constructor registers the observer itself, so creating an instance is enough.
 */
package au.com.zenroto.android.feature.base.ui.activity.navigation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import java.util.HashSet

class NavigationItemLifecycleObserver(lifecycle: Lifecycle, private val className: String) :
    DefaultLifecycleObserver {

    init {
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        activeItemClasses.add(className)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activeItemClasses.remove(className)
    }

    companion object {
        /**
         * Keyed only by name, so two live instances of one class share a single entry, and
         * destroying either removes it.
         */
        val activeItemClasses = HashSet<String>()
    }
}
