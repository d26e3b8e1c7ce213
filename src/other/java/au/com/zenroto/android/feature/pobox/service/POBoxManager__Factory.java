/*
 * Builds POBoxManager instances for the Toothpick injection library: createInstance calls the
 * no-argument constructor, then a POBoxManager__MemberInjector fills its fields. The singleton and
 * scope flags both return true, so Toothpick keeps one shared POBoxManager rather than making a
 * new one per request.
 */
package au.com.zenroto.android.feature.pobox.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class dedicated to class au.com.zenroto.android.feature.pobox.service.POBoxManager.
 * It allows to create an instance of class au.com.zenroto.android.feature.pobox.service.POBoxManager
 * with a scope and build its dependencies.
 */
public final class POBoxManager__Factory implements Factory<POBoxManager> {

  private MemberInjector<POBoxManager> memberInjector;

  public POBoxManager__Factory() {
    memberInjector = new POBoxManager__MemberInjector();
  }

  @Override
  public POBoxManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    POBoxManager POBoxManager = new POBoxManager();
    memberInjector.inject(POBoxManager, targetScope);
    return POBoxManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Any scope asking for a POBoxManager is swapped for its root scope, so the shared instance
    // and its injected fields come from the root scope's bindings.
    return scope.getRootScope();
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
