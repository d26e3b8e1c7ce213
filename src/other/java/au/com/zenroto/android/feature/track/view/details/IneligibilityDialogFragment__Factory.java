/*
 * Supplies a new IneligibilityDialogFragment each time: the no-argument constructor runs, then
 * IneligibilityDialogFragment__MemberInjector sets its config, analytics and browser launcher
 * fields. getTargetScope returns the requesting scope and all five flags are false. No copy is
 * cached, and lookups start from the scope that asked.
 */
package au.com.zenroto.android.feature.track.view.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class IneligibilityDialogFragment__Factory implements Factory<IneligibilityDialogFragment> {
  private MemberInjector<IneligibilityDialogFragment> memberInjector = new IneligibilityDialogFragment__MemberInjector();

  @Override
  public IneligibilityDialogFragment createInstance(Scope registry) {
    Scope scope = getTargetScope(registry);
    IneligibilityDialogFragment ineligibilityDialogFragment = new IneligibilityDialogFragment();
    memberInjector.inject(ineligibilityDialogFragment, scope);
    // The fragment returned already holds all three dependencies.
    return ineligibilityDialogFragment;
  }

  @Override
  public Scope getTargetScope(Scope registry) {
    return registry;
  }

  @Override
  public boolean hasScopeAnnotation() {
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
