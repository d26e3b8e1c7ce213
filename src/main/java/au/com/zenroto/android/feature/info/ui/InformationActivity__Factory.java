/*
 * Creates InformationActivity instances for Toothpick. createInstance constructs the activity with
 * its no-argument constructor, then runs InformationActivity__MemberInjector on it in the same
 * scope it was asked from, since getTargetScope returns that scope unchanged.
 */
package au.com.zenroto.android.feature.info.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class InformationActivity__Factory implements Factory<InformationActivity> {
  private MemberInjector<InformationActivity> memberInjector = new InformationActivity__MemberInjector();

  @Override public InformationActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    InformationActivity informationActivity = new InformationActivity();
    memberInjector.inject(informationActivity, targetScope);
    return informationActivity;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so the factory marks the activity as neither scoped, singleton nor
   * releasable.
   */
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

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
