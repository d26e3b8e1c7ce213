/*
 * Adds bindings to a Toothpick module when invoked. Mode 0 binds LeprechaunViewProvider to the
 * activity itself. Any other mode binds FlowManager to the manager the activity returns through
 * FlowScope, as a releasable singleton when the activity is a SingletonFlowScope.
 */
package app.flow.di

import android.app.Activity
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowManager
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.ui.activity.helper.LeprechaunViewProvider
import toothpick.config.Module

/**
 * Toothpick module for given activity
 */
class ActivityFlowModule(private val activity: Activity?,
                         private val flowModule: Int) : (Module) -> Any {

    override fun invoke(module: Module): Any {
        when(flowModule) {
            0 -> {
                // A null activity binds a null instance, and an activity that does not implement
                // LeprechaunViewProvider throws ClassCastException here.
                module.bind(LeprechaunViewProvider::class.java).toInstance(activity as LeprechaunViewProvider?)
            }
            else -> {
                if (activity is FlowScope.SingletonFlowScope) {
                    module.bind(FlowManager::class.java).to((activity as FlowScope).getFlowManger())
                        .singleton().releasable()
                } else {
                    module.bind(FlowManager::class.java).to((activity as FlowScope).getFlowManger())
                }
            }
        }
        return Unit
    }
}
