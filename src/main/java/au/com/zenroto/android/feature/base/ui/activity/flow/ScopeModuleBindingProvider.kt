package au.com.zenroto.android.feature.base.ui.activity.flow

import toothpick.Scope

/**
 * Use this to install modules that bind value within certain scope.
 */
interface ScopeModuleBindingProvider {
    /**
     * Installs modules that bind values into the given scope, which may be null.
     */
    fun installScopeModule(scope: Scope?)
}
