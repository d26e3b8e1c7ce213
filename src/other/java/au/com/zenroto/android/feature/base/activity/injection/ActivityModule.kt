/*
 * Builds a Toothpick module for one activity that binds the activity itself under each interface
 * it implements, so scoped objects can depend on those roles without knowing the concrete
 * activity. Context and Activity are always bound. ActivityErrorHandler also always resolves,
 * falling back to a handler that ignores its arguments. All bindings are registered in the init
 * block, when the module is constructed.
 */
package au.com.zenroto.android.feature.base.activity.injection

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import au.com.zenroto.android.feature.base.activity.errorhandling.ActivityErrorHandler
import au.com.zenroto.android.feature.base.activity.errorhandling.UIErrorHandler
import au.com.zenroto.android.feature.base.activity.errorhandling.UIErrorHandlerProvider
import au.com.zenroto.android.feature.base.activity.errorhandling.UIHandler
import au.com.zenroto.android.feature.base.activity.flow.FragmentScreenDispatcher
import au.com.zenroto.android.feature.base.activity.rxjava.AsyncLoadingTransformerProvider
import au.com.zenroto.android.feature.base.activity.rxjava.AutoDisposeConverterProvider
import toothpick.config.Module

/**
 * Binds the activity and the interfaces it implements into the activity's scope
 */
open class ActivityModule @JvmOverloads constructor(activity: Activity) : Module() {
    init {
        if (activity is AutoDisposeConverterProvider) {
            bind(AutoDisposeConverterProvider::class.java).toInstance(activity)
        }
        if (activity is AsyncLoadingTransformerProvider) {
            bind(AsyncLoadingTransformerProvider::class.java).toInstance(activity)
        }

        if (activity is FragmentScreenDispatcher) {
            bind(FragmentScreenDispatcher::class.java).toInstance(activity)
        }

        bind(Context::class.java).toInstance(activity)
        bind(Activity::class.java).toInstance(activity)

        if (activity is UIErrorHandlerProvider) {
            bind(UIErrorHandlerProvider::class.java).toInstance(activity)
            // UIHandler is bound only when the activity is also a UIErrorHandlerProvider, so other
            // activities get no UIHandler binding from this module.
            bind(UIHandler::class.java).toProvider(UIErrorHandler::class.java)
        }

        if (activity is ActivityErrorHandler) {
            bind(ActivityErrorHandler::class.java).toInstance(activity)
        } else {
            // This do-nothing lambda keeps ActivityErrorHandler injectable for every activity,
            // even one that handles no errors.
            bind(ActivityErrorHandler::class.java).toInstance(ActivityErrorHandler { _, _ -> })
        }
        if (activity is androidx.lifecycle.LifecycleOwner) {
            bind(LifecycleOwner::class.java).toInstance(activity)
        }
    }
}
