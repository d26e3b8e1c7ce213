/*
 * Field-injects the bootstrap view model by resolving a SolriRiaBootstrapUiContainer from the
 * given scope and assigning it directly, so the uiContainer field must not be private.
 */
package au.com.zenroto.android.feature.solriria.bootstrap.ui;

import au.com.zenroto.android.feature.solriria.bootstrap.ui.screen.SolriRiaBootstrapUiContainer;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SolriRiaBootstrapViewModel__MemberInjector implements MemberInjector<SolriRiaBootstrapViewModel> {
    @Override // toothpick.MemberInjector
    public void inject(SolriRiaBootstrapViewModel solriRiaBootstrapViewModel, Scope scope) {
        solriRiaBootstrapViewModel.uiContainer = scope.getInstance(SolriRiaBootstrapUiContainer.class);
    }
}
