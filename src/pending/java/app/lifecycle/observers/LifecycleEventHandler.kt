/*
 * Lets one LifecycleEventObserver class serve five kinds of owner, chosen by type, with target
 * cast to the matching kind. Every event from source is handed to that branch. The NavController
 * branch copies an event-derived value onto the controller and, when c_2 is set, onto each entry
 * of g. The FragmentNavigator branch acts only on ON_DESTROY. The SavedStateRegistry branch
 * toggles f on start and stop. GoogleApiClientHelper delegates to its static handler, and any
 * other type acts only on ON_DESTROY.
 */
package app.lifecycle.observers

import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.savedstate.SavedStateRegistry
import au.com.zenroto.android.feature.base.ui.activity.helper.GoogleApiClientHelper

class LifecycleEventHandler(
    private val target: Any,
    private val type: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // type and target must agree, or the cast throws ClassCastException on the first event
        // that reaches it.
        when (type) {
            0 -> { // NavController
                val controller = target as NavController
                controller.s = event.d()
                // While c_2 is null, only the controller's own field changes. Otherwise every
                // entry in g gets the same value and then has c called, one entry at a time.
                if (controller.c_2 != null) {
                    for (entry in controller.g) {
                        entry.j = event.d()
                        entry.c()
                    }
                }
            }
            1 -> { // FragmentNavigator
                val navigator = target as FragmentNavigator
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The cast assumes the observed owner is a Fragment. Its tag is matched
                    // against each entry's l.
                    val fragment = source as Fragment
                    // lastOrNull picks the last matching entry when several share the tag. It
                    // gives null when none matches, and then nothing happens.
                    val entryForDestroyedFragment = navigator.b().f.value.lastOrNull { entry ->
                        entry.l == fragment.tag
                    }
                    if (entryForDestroyedFragment != null) {
                        if (FragmentNavigator.n()) {
                            entryForDestroyedFragment.toString()
                            source.toString()
                        }
                        navigator.b().b(entryForDestroyedFragment)
                    }
                }
            }
            2 -> { // SavedStateRegistry
                val registry = target as SavedStateRegistry
                if (event == Lifecycle.Event.ON_START) {
                    // f is true from ON_START until ON_STOP. Other events, such as ON_RESUME,
                    // leave it unchanged.
                    registry.f = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    registry.f = false
                }
            }
            3 -> { // GoogleApiClientHelper
                val helper = target as GoogleApiClientHelper
                GoogleApiClientHelper.handleLifecycleEvent(helper, source, event)
            }
            else -> { // AbstractComposeView
                // The cast happens only on ON_DESTROY, so a mismatched target goes unnoticed until
                // then.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val composeView = target as AbstractComposeView
                    composeView.d()
                }
            }
        }
    }
}
