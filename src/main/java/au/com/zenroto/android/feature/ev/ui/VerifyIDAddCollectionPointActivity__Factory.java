/*
 * Creates VerifyIDAddCollectionPointActivity instances for Toothpick. createInstance builds a new
 * activity with the no-argument constructor, then the member injector fills its fields from the
 * target scope, which getTargetScope takes as the scope passed in.
 */
package au.com.zenroto.android.feature.ev.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyIDAddCollectionPointActivity__Factory implements Factory<VerifyIDAddCollectionPointActivity> {
  private MemberInjector<VerifyIDAddCollectionPointActivity> memberInjector = new au.com.zenroto.android.feature.ev.ui.VerifyIDAddCollectionPointActivity__MemberInjector();

  @Override
  public VerifyIDAddCollectionPointActivity createInstance(Scope scope) {
    // getTargetScope returns its argument, so the activity is injected in the requesting scope.
    Scope targetScope = getTargetScope(scope);
    VerifyIDAddCollectionPointActivity verifyIDAddCollectionPointActivity = new VerifyIDAddCollectionPointActivity();
    // The activity is fully injected before it is returned.
    memberInjector.inject(verifyIDAddCollectionPointActivity, targetScope);
    return verifyIDAddCollectionPointActivity;
  }

  /**
   * All five annotation checks return false, so the class has no scope, singleton or releasable
   * marking, and each call to createInstance builds a separate object.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
