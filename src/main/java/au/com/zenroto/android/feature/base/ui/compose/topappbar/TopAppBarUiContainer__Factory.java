/*
 * Creates a TopAppBarUiContainer around a CoroutineScope that is looked up under a name in the
 * requesting scope; the result is not cached.
 */
package au.com.zenroto.android.feature.base.ui.compose.topappbar;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"rawtypes", "unchecked", "checkstyle:all"})
public final class TopAppBarUiContainer__Factory implements Factory<TopAppBarUiContainer> {
  @Override
  public TopAppBarUiContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The name is part of the lookup key, so only a CoroutineScope bound under exactly this name
    // satisfies it, and an unnamed CoroutineScope binding does not.
    CoroutineScope viewModelCoroutineScope = (CoroutineScope) targetScope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope");
    return new TopAppBarUiContainer(viewModelCoroutineScope);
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
