/*
 * Builds a Toothpick module for a fragment that binds the fragment under the roles it implements
 * and falls back to default objects otherwise. As a result, ActivityErrorHandler,
 * APPermissionHelper, AnalyticsTrackCallback and Activity are always bound. The host activity is
 * read from fragment.activity during construction.
 */
package au.com.zenroto.android.feature.base.activity.injection

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.errorhandling.ActivityErrorHandler
import au.com.zenroto.android.feature.base.activity.errorhandling.UIErrorHandler
import au.com.zenroto.android.feature.base.activity.errorhandling.UIErrorHandlerProvider
import au.com.zenroto.android.feature.base.activity.errorhandling.UIHandler
import au.com.zenroto.android.feature.base.activity.helper.APPermissionHelper
import toothpick.config.Module

open class FragmentModule(fragment: Fragment) : Module() {
    init {
        if (fragment is ActivityErrorHandler) {
            bind(ActivityErrorHandler::class.java).toInstance(fragment)
        } else {
            // This no-op handler keeps ActivityErrorHandler injectable for fragments that do not
            // handle errors themselves.
            bind(ActivityErrorHandler::class.java).toInstance(ActivityErrorHandler { _, _ -> })
        }
        if (fragment.activity is LifecycleOwner) {
            bind(LifecycleOwner::class.java).toInstance(fragment.activity as LifecycleOwner)
        }
        if (fragment.activity is BaseActivity) {
            // Inside a BaseActivity the helper comes from that activity's APPermissionHelper()
            // call. Otherwise a standalone APPermissionHelper is created.
            bind(APPermissionHelper::class.java).toInstance((fragment.activity as BaseActivity).APPermissionHelper())
        } else {
            bind(APPermissionHelper::class.java).toInstance(APPermissionHelper())
        }

        if (fragment is UIErrorHandlerProvider) {
            bind(UIErrorHandlerProvider::class.java).toInstance(fragment)
            // UIHandler is bound only when the fragment is also a UIErrorHandlerProvider.
            bind(UIHandler::class.java).toProvider(UIErrorHandler::class.java)
        }
        if (fragment is AnalyticsTrackCallback) {
            bind(AnalyticsTrackCallback::class.java).toInstance(fragment)
        } else {
            // This fallback only satisfies the binding: any call to trackAction or trackState on
            // it throws NotImplementedError.
            bind(AnalyticsTrackCallback::class.java).toInstance(object : AnalyticsTrackCallback {
                override fun trackAction(vararg actionResId: Int) {
                    throw NotImplementedError("An operation is not implemented: bind to empty AnalyticsTrackCallback due to Fragment not implementing AnalyticsTrackCallback")
                }

                override fun trackState(vararg stateResId: Int) {
                    throw NotImplementedError("An operation is not implemented: bind to empty AnalyticsTrackCallback due to Fragment not implementing AnalyticsTrackCallback")
                }

            })
        }
        // This binds whatever fragment.activity returns at construction, the same host checked
        // above for the LifecycleOwner and BaseActivity bindings.
        bind(Activity::class.java).toInstance(fragment.activity)
    }
}
