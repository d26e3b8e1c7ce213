/*
 * Produces a HeightRequirementFragment for Toothpick. createInstance constructs it with no
 * arguments, then HeightRequirementFragment__MemberInjector sets its fields, including those
 * inherited from BaseFragment, from the given scope. getTargetScope hands that scope back
 * unchanged, and all five annotation queries answer false, so nothing is cached and each call
 * creates a fresh fragment.
 */
package au.com.zenroto.android.feature.ev.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class HeightRequirementFragment__Factory implements Factory<HeightRequirementFragment> {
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
