/*
 * Creates an NPSManager with its no-argument constructor, then fills its fields through
 * NPSManager__MemberInjector, resolving everything against the root scope.
 */
package au.com.zenroto.android.feature.nps.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NPSManager__Factory implements Factory<NPSManager> {
  private MemberInjector<NPSManager> memberInjector = new NPSManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // Because the target is the root scope, the manager and its dependencies come from the
    // application-wide scope, whichever child scope requested it.
    return scope.getRootScope();
  }

  @Override
  @SuppressWarnings("unchecked")
  public NPSManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NPSManager npsManager = new NPSManager();
    memberInjector.inject(npsManager, targetScope);
    return npsManager;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Returning true here and from hasSingletonAnnotation marks the type as scoped and single, so
    // Toothpick reuses one instance in the root scope.
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
