/*
 * Builds a SolriRiaBootstrapUiContainer from a named coroutine scope, the shared SolriRia and an
 * ErrorToStateResolver, all fetched from the requesting scope. Every flag is false, so each
 * request gets a new container.
 */
package au.com.zenroto.android.feature.solriria.bootstrap.screen;

import au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver;
import au.com.zenroto.android.feature.solriria.SolriRia;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

public final class SolriRiaBootstrapUiContainer__Factory implements
    Factory<SolriRiaBootstrapUiContainer> {
  @Override
  public SolriRiaBootstrapUiContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This uses the binding named "ViewModelCoroutineScope", so that named CoroutineScope binding
    // must be reachable from this scope.
    CoroutineScope coroutineScope = targetScope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope");
    // This is the shared root-level SolriRia, whichever scope builds this container.
    SolriRia solriRia = targetScope.getInstance(SolriRia.class);
    ErrorToStateResolver errorToStateResolver = targetScope.getInstance(ErrorToStateResolver.class);
    return new SolriRiaBootstrapUiContainer(coroutineScope, solriRia, errorToStateResolver);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
