/*
 * Builds HeightRequirementFragment instances for Toothpick. createInstance calls the no-argument
 * constructor, then passes the new fragment to a HeightRequirementFragment__MemberInjector so its
 * fields are filled from the scope that getTargetScope returns unchanged. Each annotation flag
 * returns false.
 */
package au.com.zenroto.android.feature.ev;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HeightRequirementFragment__Factory implements Factory<HeightRequirementFragment> {

  /**
   * One injector is created with the factory and reused for every fragment it creates.
   */
  private MemberInjector<HeightRequirementFragment> memberInjector = new HeightRequirementFragment__MemberInjector();

  @Override
  public HeightRequirementFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    HeightRequirementFragment heightRequirementFragment = new HeightRequirementFragment();
    memberInjector.inject(heightRequirementFragment, targetScope);
    return heightRequirementFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
