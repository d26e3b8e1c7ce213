/*
 * Toothpick factory for VerifyIDAddCollectionPointActivity. It builds the activity with its
 * no-argument constructor, then fills its fields through the member injector, using the scope it
 * was given.
 */
package au.com.zenroto.android.feature.ev;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyIDAddCollectionPointActivity__Factory implements Factory<VerifyIDAddCollectionPointActivity> {
  private MemberInjector<VerifyIDAddCollectionPointActivity> memberInjector = new au.com.zenroto.android.feature.ev.VerifyIDAddCollectionPointActivity__MemberInjector();

  @Override
  public VerifyIDAddCollectionPointActivity createInstance(Scope scope) {
    // getTargetScope returns its argument, so injection always uses the caller's scope.
    scope = getTargetScope(scope);
    // A new object is built on each call; nothing here caches or reuses an instance.
    VerifyIDAddCollectionPointActivity target = new VerifyIDAddCollectionPointActivity();
    memberInjector.inject(target, scope);
    return target;
  }

  /**
   * All five annotation flags report false: no scope, singleton or releasable marking is declared
   * for this type.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
