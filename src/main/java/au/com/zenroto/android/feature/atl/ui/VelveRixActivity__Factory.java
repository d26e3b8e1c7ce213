/*
 * Toothpick factory for VelveRixActivity in whatever scope asks for it. Every flag is false, so
 * nothing is cached and each call returns a new activity with both its inherited and its own
 * fields injected.
 */
package au.com.zenroto.android.feature.atl.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates the activity with its no-arg constructor, then injects it through
 * VelveRixActivity__MemberInjector.
 */
public final class VelveRixActivity__Factory implements Factory<VelveRixActivity> {
  /**
   * One injector is reused for all calls; it runs the BaseActivity injector first and then sets
   * webBrowserLauncher.
   */
  private MemberInjector<VelveRixActivity> memberInjector = new au.com.zenroto.android.feature.atl.ui.VelveRixActivity__MemberInjector();

  @Override
  public VelveRixActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VelveRixActivity velveRixActivity = new VelveRixActivity();
    memberInjector.inject(velveRixActivity, targetScope);
    return velveRixActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolving in the caller's scope lets a screen-level scope supply the activity's
    // dependencies.
    return scope;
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
  public boolean hasScopeAnnotation() {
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
