/*
 * Lets implementers install module bindings into a given Toothpick scope.
 */
package au.com.zenroto.android.feature.base.activity.flow

import toothpick.Scope

interface ScopeModuleBindingProvider {

    fun installScopeModule(scope: Scope)
}
