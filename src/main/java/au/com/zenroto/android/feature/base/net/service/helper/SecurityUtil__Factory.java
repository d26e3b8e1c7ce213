/*
 * Tells the Toothpick injector to build SecurityUtil with its no-argument constructor and no field
 * injection, marked as a scoped singleton.
 */
package au.com.zenroto.android.feature.base.net.service.helper;

import toothpick.Factory;
import toothpick.Scope;

public final class SecurityUtil__Factory implements Factory<SecurityUtil> {
  @Override
  public SecurityUtil createInstance(Scope scope) {
    return new SecurityUtil();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Always the root scope, whatever scope asked, so child scopes share the one instance held
    // there.
    return scope.getRootScope();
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

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
