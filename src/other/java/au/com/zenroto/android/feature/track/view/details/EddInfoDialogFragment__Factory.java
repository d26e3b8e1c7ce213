/*
 * Creates a new EddInfoDialogFragment per request: the no-argument constructor runs, then
 * EddInfoDialogFragment__MemberInjector sets its web browser launcher from the requesting scope.
 * The scope, singleton and releasable flags are all false and getTargetScope returns the scope
 * passed in, so Toothpick keeps no instance.
 */
package au.com.zenroto.android.feature.track.view.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class EddInfoDialogFragment__Factory implements Factory<EddInfoDialogFragment> {
  private MemberInjector<EddInfoDialogFragment> memberInjector = new EddInfoDialogFragment__MemberInjector();

  @Override
  public EddInfoDialogFragment createInstance(Scope registry) {
    Scope scope = getTargetScope(registry);
    EddInfoDialogFragment eddInfoDialogFragment = new EddInfoDialogFragment();
    // The launcher field is unset until this line.
    memberInjector.inject(eddInfoDialogFragment, scope);
    return eddInfoDialogFragment;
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
