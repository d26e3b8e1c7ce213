/*
 * Tracks live activities by name. Each instance observes the given lifecycle and keeps its name in
 * the shared activeActivities set from onCreate to onDestroy. NavigationActivity reads this set to
 * pick how long to delay its navigation.
 */
package au.com.zenroto.android.feature.base.activity.navigation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class NavigationItemLifecycleObserver(lifecycle: Lifecycle, private val activityName: String) : DefaultLifecycleObserver {

    companion object {
        val activeActivities = HashSet<String>()
    }

    init {
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        activeActivities.add(activityName)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activeActivities.remove(activityName)
    }
}
