/*
 * Sets the uiContainer field of a SolriRiaBootstrapViewModel from the given scope. It assigns the
 * field directly, so it must not be private. A new container is built on each call.
 */
package au.com.zenroto.android.feature.solriria.bootstrap;

import au.com.zenroto.android.feature.solriria.bootstrap.screen.SolriRiaBootstrapUiContainer;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SolriRiaBootstrapViewModel__MemberInjector implements
    MemberInjector<SolriRiaBootstrapViewModel> {
  @Override
  public void inject(SolriRiaBootstrapViewModel target, Scope scope) {
    target.uiContainer = scope.getInstance(SolriRiaBootstrapUiContainer.class);
  }
}
