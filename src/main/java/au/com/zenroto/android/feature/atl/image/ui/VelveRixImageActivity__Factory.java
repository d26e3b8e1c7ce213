/*
 * Toothpick factory that makes VelveRixImageActivity with its no-arg constructor and then injects
 * its web browser launcher and permission helper through the member injector. It resolves in the
 * caller's scope and reports no scope, singleton or releasable annotation, so each call gives a
 * new instance.
 */
package au.com.zenroto.android.feature.atl.image.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VelveRixImageActivity__Factory implements Factory<VelveRixImageActivity> {
  private MemberInjector<VelveRixImageActivity> memberInjector = new au.com.zenroto.android.feature.atl.image.ui.VelveRixImageActivity__MemberInjector();

  @Override
  public VelveRixImageActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VelveRixImageActivity velveRixImageActivity = new VelveRixImageActivity();
    memberInjector.inject(velveRixImageActivity, targetScope);
    return velveRixImageActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope means the activity's dependencies come from whichever scope
    // requested it.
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
