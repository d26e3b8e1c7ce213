/*
 * Holds the bootstrap screen's UI container as an injected lateinit property, which the view model
 * factory subscribes and then initialises with screenArg.
 */
package au.com.zenroto.android.feature.solriria.bootstrap

import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.solriria.bootstrap.screen.SolriRiaBootstrapUiContainer
import javax.inject.Inject

internal class SolriRiaBootstrapViewModel : BaseViewModel() {

    @Inject
    override lateinit var uiContainer: SolriRiaBootstrapUiContainer
}
