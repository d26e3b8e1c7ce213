/*
 * Runs on each activity creation to build that activity's Toothpick scope, install its modules and
 * inject it. Scopes sit below rootscope and appscope. Activities in a flow get an extra scope in
 * between, which holds the FlowManager binding and any custom module the activity installs. The
 * activity scope then receives the factory modules plus ActivityModule and closes on destroy when
 * the activity is a LifecycleOwner. The activity's fields are injected last, after every binding
 * is in place.
 */
package au.com.zenroto.android.feature.base.activity.injection

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import au.com.zenroto.android.feature.base.activity.flow.FlowManager
import au.com.zenroto.android.feature.base.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchScopeAnnotation
import au.com.zenroto.android.feature.base.activity.flow.ScopeModuleBindingProvider
import au.com.zenroto.android.feature.base.activity.helper.LeprechaunViewProvider
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module
import toothpick.ktp.KTP
import toothpick.ktp.binding.module
import toothpick.smoothie.lifecycle.closeOnDestroy

/**
 * Installs a ActivityModule/[moduleFactory] and starts dependency injection
 *
 * @param moduleFactory - A function that provides the custom modules for the Activity's toothpick scope
 */
class BaseActivityDependencyInjector(
    private val moduleFactory: (Activity) -> Array<Module>
) : ActivityLifecycleCallbacksAdapter() {

    /**
     * These are the parent scope names that prefix every scope path opened here.
     */
    private val scopeNames = arrayOf("rootscope", "appscope")

    @Suppress("UNCHECKED_CAST")
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        var activityScope: Scope? = null
        // allow injections at activity level
        val bindCustomModule = { scope: Scope ->
            if (activity is ScopeModuleBindingProvider) activity.installScopeModule(scope)
        }
        activity.let {
            if (it is FlowScope) {
                // Reset the flow scope unless it is a singleton
                if (it !is FlowScope.SingletonFlowScope) {
                    // Resetting the previous flow scope gives a non-singleton flow fresh bindings
                    // on each activity creation. A singleton flow keeps its scope and the
                    // instances in it.
                    Toothpick.reset(KTP.openScopes(*scopeNames, it.scopeAnnotation))
                }
                activityScope = KTP.openScopes(*scopeNames, it.scopeAnnotation)
                    .supportScopeAnnotation(it.scopeAnnotation)
                    .installModules(module {
                        if (activity is FlowScope.SingletonFlowScope) {
                            // A singleton flow keeps one releasable FlowManager in the scope that
                            // survives across activities.
                            bind(FlowManager::class.java).to(it.getFlowManger()).singleton()
                                .releasable()
                        } else {
                            bind(FlowManager::class.java).to(it.getFlowManger())
                        }
                    })
                // For flow activities the custom module goes into the flow scope rather than the
                // activity scope, so its bindings are shared by every activity opened under the
                // same flow annotation.
                bindCustomModule(activityScope!!)
                activityScope =
                    KTP.openScopes(*scopeNames, it.scopeAnnotation, activity)
            } else {
                activityScope = KTP.openScopes(*scopeNames, activity)
                bindCustomModule(activityScope!!)
            }
        }

        val modulesScope = activityScope!!.installModules(
            *(moduleFactory(activity) + ActivityModule(activity))
        )
            .supportScopeAnnotation(FragmentDispatchScopeAnnotation::class.java)
        if (activity is LifecycleOwner) {
            // This closes the activity scope when the activity is destroyed. Activities that are
            // not LifecycleOwners get no automatic close here.
            modulesScope.closeOnDestroy(activity)
        }

        // A separate scope named after the activity class is reset and reopened, so only the
        // newest instance of that class is bound as LeprechaunViewProvider.
        if (activity is LeprechaunViewProvider) {
            //ensure previous one is gone
            Toothpick.reset(Toothpick.openScopes(*scopeNames, activity::class.java.name))
            Toothpick.openScopes(*scopeNames, activity::class.java.name)
                .installModules(module {
                    bind(LeprechaunViewProvider::class.java).toInstance(activity)
                })
        }

        // Injection runs last, so every module above is already installed.
        activityScope!!.inject(activity)
    }
}
