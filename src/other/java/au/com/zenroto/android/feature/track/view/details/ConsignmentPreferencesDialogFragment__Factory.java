/*
 * Hands out a new ConsignmentPreferencesDialogFragment per request: the no-argument constructor
 * runs, then ConsignmentPreferencesDialogFragment__MemberInjector sets its preferences, input
 * method manager and analytics fields from the requesting scope. All flags are false and
 * getTargetScope returns the scope passed in. No instance is kept, so each caller gets its own
 * dialog.
 */
package au.com.zenroto.android.feature.track.view.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ConsignmentPreferencesDialogFragment__Factory implements Factory<ConsignmentPreferencesDialogFragment> {
  private MemberInjector<ConsignmentPreferencesDialogFragment> memberInjector = new ConsignmentPreferencesDialogFragment__MemberInjector();

  @Override
  public ConsignmentPreferencesDialogFragment createInstance(Scope registry) {
    Scope scope = getTargetScope(registry);
    ConsignmentPreferencesDialogFragment consignmentPreferencesDialogFragment = new ConsignmentPreferencesDialogFragment();
    // Injection happens before the fragment is returned, so it holds its dependencies before any
    // caller can use it.
    memberInjector.inject(consignmentPreferencesDialogFragment, scope);
    return consignmentPreferencesDialogFragment;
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
