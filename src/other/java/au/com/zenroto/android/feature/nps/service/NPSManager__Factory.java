/*
 * Creates the NPSManager for Toothpick: it constructs the manager, then injects its fields from
 * the root scope. The scope and singleton flags are true, so one instance is shared across the
 * app.
 */
package au.com.zenroto.android.feature.nps.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NPSManager__Factory implements Factory<NPSManager> {
  private MemberInjector<NPSManager> memberInjector = new NPSManager__MemberInjector();

  @Override
  public NPSManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NPSManager npsManager = new NPSManager();
    memberInjector.inject(npsManager, targetScope);
    return npsManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolving from the root scope means the manager's dependencies, such as Application, must be
    // bound there and not only in a child scope.
    return scope.getRootScope();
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
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
