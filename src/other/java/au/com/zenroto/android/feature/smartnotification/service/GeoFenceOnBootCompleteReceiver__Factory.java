/*
 * Creates GeoFenceOnBootCompleteReceiver objects for Toothpick in whatever scope the caller
 * passes, then fills their fields through the member injector. Every flag returns false, so the
 * receiver is neither scoped nor a singleton.
 */
package au.com.zenroto.android.feature.smartnotification.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class GeoFenceOnBootCompleteReceiver__Factory implements Factory<GeoFenceOnBootCompleteReceiver> {
  private MemberInjector<GeoFenceOnBootCompleteReceiver> memberInjector = new GeoFenceOnBootCompleteReceiver__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the caller's scope unchanged, so the receiver's dependencies are looked up starting
    // from that scope rather than from the root.
    return scope;
  }

  @Override
  public GeoFenceOnBootCompleteReceiver createInstance(Scope scope) {
    scope = getTargetScope(scope);
    GeoFenceOnBootCompleteReceiver geoFenceOnBootCompleteReceiver = new GeoFenceOnBootCompleteReceiver();
    memberInjector.inject(geoFenceOnBootCompleteReceiver, scope);
    return geoFenceOnBootCompleteReceiver;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
