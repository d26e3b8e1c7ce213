/*
 * Supplies SystemWrapper as a singleton kept in the root scope, created by its no-argument
 * constructor with nothing injected.
 */
package au.com.zenroto.android.feature.base.helper.system;

import toothpick.Factory;
import toothpick.Scope;

public final class SystemWrapper__Factory implements Factory<SystemWrapper> {
  @Override
  public SystemWrapper createInstance(Scope scope) {
    return
        new SystemWrapper()
    ;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Singleton in the root scope, so child scopes share the one wrapper instead of making their
    // own.
    return true;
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
    return true;
  }
}
