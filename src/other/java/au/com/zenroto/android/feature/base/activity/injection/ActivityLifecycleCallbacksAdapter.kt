/*
 * Supplies empty implementations of every activity lifecycle callback except onActivityCreated,
 * which stays abstract, so a subclass only has to react to activity creation.
 */
package au.com.zenroto.android.feature.base.activity.injection

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * An empty Application.ActivityLifecycleCallbacks so that child classes don't need to implement every method
 */
abstract class ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    /**
     * These overrides are final, so a subclass cannot hook pause, resume, start, destroy, stop or
     * state-saving events through this adapter.
     */
    final override fun onActivityPaused(activity: Activity) = Unit
    final override fun onActivityResumed(activity: Activity) = Unit
    final override fun onActivityStarted(activity: Activity) = Unit
    final override fun onActivityDestroyed(activity: Activity) = Unit
    final override fun onActivityStopped(activity: Activity) = Unit
    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
