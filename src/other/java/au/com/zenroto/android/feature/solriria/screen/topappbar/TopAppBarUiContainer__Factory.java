/*
 * Creates a TopAppBarUiContainer whose only dependency is the CoroutineScope bound under
 * "ViewModelCoroutineScope" in the given scope. Both view model injectors request this container,
 * so each scope that builds those view models needs that named binding.
 */
package au.com.zenroto.android.feature.solriria.screen.topappbar;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

public final class TopAppBarUiContainer__Factory implements Factory<TopAppBarUiContainer> {
  @Override
  public TopAppBarUiContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CoroutineScope coroutineScope = targetScope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope");
    // Each call returns a new container tied to whatever coroutine scope the named lookup yields.
    return new TopAppBarUiContainer(coroutineScope);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
