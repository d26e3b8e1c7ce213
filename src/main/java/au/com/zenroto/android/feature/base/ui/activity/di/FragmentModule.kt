/*
 * Binds fragment-level dependencies as soon as the module is constructed, so the fragment must
 * already be attached to its activity. For each interface, the fragment itself is bound when it
 * implements that interface; otherwise a fallback is bound. The permission helper is shared with a
 * BaseActivity host or built fresh for any other host.
 */
package au.com.zenroto.android.feature.base.ui.activity.di

import android.app.Activity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.ActivityErrorHandler
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.UIErrorHandler
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.UIErrorHandlerProvider
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.UIHandler
import au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper
import toothpick.config.Module

open class FragmentModule(fragment: Fragment) : Module() {
    init {
        if (fragment is ActivityErrorHandler) {
            bind(ActivityErrorHandler::class.java).toInstance(fragment)
        } else {
            // No-op handler, so ActivityErrorHandler resolves for fragments that do not implement
            // it.
            bind(ActivityErrorHandler::class.java).toInstance(object : ActivityErrorHandler {
                override fun handleUnrecoverableError(isISE: Boolean, throwable: Throwable?) {}
            })
        }

        if (fragment.activity != null) {
            // A fragment's activity is a FragmentActivity, which implements LifecycleOwner, so
            // this cast holds whenever the activity is set.
            bind(LifecycleOwner::class.java).toInstance(fragment.activity as LifecycleOwner)
        }
        if (fragment.activity is BaseActivity) {
            // Reuses the host activity's helper, so the fragment and the activity share one
            // instance.
            bind(APPermissionHelper::class.java).toInstance((fragment.activity as BaseActivity).apPermissionHelper)
        } else {
            // requireActivity throws IllegalStateException when the fragment is not attached.
            val baseActivity = fragment.requireActivity()
            bind(APPermissionHelper::class.java).toInstance(
                APPermissionHelper(
                    baseActivity,
                    NotificationManagerCompat.from(baseActivity)
                )
            )
        }

        if (fragment is UIErrorHandlerProvider) {
            bind(UIErrorHandlerProvider::class.java).toInstance(fragment)
            // UIHandler is bound only when the fragment supplies a UIErrorHandlerProvider.
            bind(UIHandler::class.java).toProvider(UIErrorHandler::class.java)
        }
        if (fragment is AnalyticsTrackCallback) {
            bind(AnalyticsTrackCallback::class.java).toInstance(fragment)
        } else {
            // Fallback for fragments that don't implement AnalyticsTrackCallback
            bind(AnalyticsTrackCallback::class.java).toInstance(object : AnalyticsTrackCallback {
                override fun trackAction(vararg actionResId: Int) {
                    TODO("bind to empty AnalyticsTrackCallback due to Fragment not implementing AnalyticsTrackCallback")
                }

                override fun trackState(vararg stateResId: Int) {
                    TODO("bind to empty AnalyticsTrackCallback due to Fragment not implementing AnalyticsTrackCallback")
                }
            })
        }
        bind(Activity::class.java).toInstance(fragment.activity)
    }
}
