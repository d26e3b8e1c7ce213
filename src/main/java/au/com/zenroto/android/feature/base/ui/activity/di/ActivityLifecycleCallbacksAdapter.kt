/*
 * Base for lifecycle callbacks that only react to activity creation: every other callback is an
 * empty final method, so subclasses implement onActivityCreated alone.
 */
package au.com.zenroto.android.feature.base.ui.activity.di

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    final override fun onActivityStarted(activity: Activity) {}
    final override fun onActivityResumed(activity: Activity) {}
    final override fun onActivityPaused(activity: Activity) {}
    final override fun onActivityStopped(activity: Activity) {}
    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    final override fun onActivityDestroyed(activity: Activity) {}
}
