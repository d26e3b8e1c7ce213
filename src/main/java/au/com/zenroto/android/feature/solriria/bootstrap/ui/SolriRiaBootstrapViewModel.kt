/*
 * Holds the UI container that carries this screen's state and event dispatch; the field is filled
 * by injection, not the constructor.
 */
package au.com.zenroto.android.feature.solriria.bootstrap.ui

import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.solriria.bootstrap.ui.screen.SolriRiaBootstrapUiContainer
import javax.inject.Inject

class SolriRiaBootstrapViewModel: BaseViewModel() {
    @Inject
    lateinit var uiContainer: SolriRiaBootstrapUiContainer
}
