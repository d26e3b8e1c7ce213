/*
 * Builds a Toothpick scope for each created activity and then injects the activity. A FlowScope
 * activity gets a flow scope named by its scope annotation, so the activities of one flow share
 * it. Other activities sit directly under appscope. The activity scope receives the reducer's
 * modules plus an ActivityModule built from the interfaces the activity implements, and injection
 * runs only after all of these are installed.
 */
package au.com.zenroto.android.feature.base.ui.activity.di

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleOwner
import app.flow.di.ActivityFlowModule
import app.ui.reducers.ScreenStateReducer
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.ActivityErrorHandler
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.UIErrorHandler
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.UIErrorHandlerProvider
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.UIHandler
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchScopeAnnotation
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentScreenDispatcher
import au.com.zenroto.android.feature.base.ui.activity.flow.ScopeModuleBindingProvider
import au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper
import au.com.zenroto.android.feature.base.ui.activity.helper.LeprechaunViewProvider
import au.com.zenroto.android.feature.base.ui.activity.rxjava.AsyncLoadingTransformerProvider
import au.com.zenroto.android.feature.base.ui.activity.rxjava.AutoDisposeConverterProvider
import toothpick.Toothpick
import toothpick.config.Module
import toothpick.ktp.KTP
import toothpick.ktp.binding.module
import toothpick.smoothie.lifecycle.closeOnDestroy

class BaseActivityDependencyInjector(private val scopeAnnotationProvider: ScreenStateReducer<Activity, Any>) :
    ActivityLifecycleCallbacksAdapter() {
    /**
     * Parent path of every scope opened here; the flow, activity and per-class scopes all sit
     * below appscope.
     */
    private val scopeNames: Array<String> = arrayOf("rootscope", "appscope")

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val scope = if (activity is FlowScope) {
            if (activity !is FlowScope.SingletonFlowScope) {
                // A flow that is not a SingletonFlowScope has its flow scope reset on each
                // activity creation, so it starts fresh; a singleton flow keeps its scope across
                // activities.
                Toothpick.reset(KTP.openScopes(*scopeNames, activity.getScopeAnnotation<Annotation>()))
            }
            // Supporting the flow's own annotation lets classes marked with it be created and kept
            // in this flow scope.
            KTP.openScopes(
                *scopeNames,
                activity.getScopeAnnotation<Annotation>()
            ).supportScopeAnnotation(activity.getScopeAnnotation<Annotation>())
                .installModules(module {
                    // Objects in the flow scope can reach the activity that opened it, and the
                    // flow's dispatch manager gets the activity's flow manager.
                    bind(FlowScope::class.java).toInstance(activity)
                    ActivityFlowModule(activity, 1)(this)
                })
                .also {
                    // The activity may add its own bindings to the shared flow scope here.
                    if (activity is ScopeModuleBindingProvider) {
                        activity.installScopeModule(it)
                    }
                }
            // The activity scope is a child of the flow scope, so it sees the flow bindings
            // installed above.
            KTP.openScopes(*scopeNames, activity.getScopeAnnotation<Annotation>(), activity)
        } else {
            KTP.openScopes(*scopeNames, activity)
                .also {
                    // Without a flow, the activity installs its extra module on its own scope
                    // instead.
                    if (activity is ScopeModuleBindingProvider) {
                        activity.installScopeModule(it)
                    }
                }
        }
        // The reducer returns Any for an activity, and the code relies on that value being an
        // array of modules.
        @Suppress("UNCHECKED_CAST")
        val activityModules = scopeAnnotationProvider(activity) as Array<Module>
        // Capability interfaces are bound only when the activity implements them.
        val mActivityModule = ActivityModule().apply {
            (activity as? AutoDisposeConverterProvider<*>)?.let {
                bind(AutoDisposeConverterProvider::class.java).toInstance(it)
            }
            (activity as? AsyncLoadingTransformerProvider)?.let {
                bind(AsyncLoadingTransformerProvider::class.java).toInstance(it)
            }
            (activity as? FragmentScreenDispatcher)?.let {
                bind(FragmentScreenDispatcher::class.java).toInstance(it)
            }
            bind(Context::class.java).toInstance(activity)
            bind(Activity::class.java).toInstance(activity)

            (activity as? UIErrorHandlerProvider)?.let {
                bind(UIErrorHandlerProvider::class.java).toInstance(it)
                // UIHandler is bound only alongside UIErrorHandlerProvider, and it is obtained
                // through UIErrorHandler used as a provider class.
                bind(UIHandler::class.java).toProvider(UIErrorHandler::class.java)
            }

            if (activity is ActivityErrorHandler) {
                bind(ActivityErrorHandler::class.java).toInstance(activity)
            } else {
                // No-op fallback, so ActivityErrorHandler resolves even when the activity does not
                // implement it.
                bind(ActivityErrorHandler::class.java).toInstance(object : ActivityErrorHandler {
                    override fun handleUnrecoverableError(isISE: Boolean, throwable: Throwable?) {}
                })
            }

            bind(APPermissionHelper::class.java).toInstance(
                APPermissionHelper(
                    activity,
                    NotificationManagerCompat.from(activity)
                )
            )

            if (activity is LifecycleOwner) {
                bind(LifecycleOwner::class.java).toInstance(activity)
            }
        }
        // Classes annotated with FragmentDispatchScopeAnnotation are kept in the activity scope;
        // for LifecycleOwner activities, the scope closes when the lifecycle is destroyed.
        scope.installModules(*activityModules, mActivityModule)
            .supportScopeAnnotation(FragmentDispatchScopeAnnotation::class.java).apply {
                if (activity is LifecycleOwner) closeOnDestroy(activity)
            }
        // A separate scope named by the activity class sits under appscope; it is reset on each
        // creation, so it binds only the newest instance of that class.
        if (activity is LeprechaunViewProvider) {
            // Reset the Leprechaun scope of this activity
            Toothpick.reset(Toothpick.openScopes(*scopeNames, activity::class.java.name))
            Toothpick.openScopes(*scopeNames, activity::class.java.name)
                .installModules(module {
                    bind(LeprechaunViewProvider::class.java).toInstance(activity)
                })
        }
        // Injection comes last so the activity's fields can use every binding installed above.
        scope.inject(activity)
    }
}
