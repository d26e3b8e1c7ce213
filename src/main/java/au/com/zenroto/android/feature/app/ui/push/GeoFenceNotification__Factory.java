/*
 * Supplies GeoFenceNotification through Toothpick as a singleton tied to the root scope.
 * hasScopeAnnotation and hasSingletonAnnotation return true, and getTargetScope climbs to the
 * root. createInstance uses the no-argument constructor, then has
 * GeoFenceNotification__MemberInjector fill the fields from the root scope rather than from the
 * caller's.
 */
package au.com.zenroto.android.feature.app.ui.push;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceNotification__Factory implements Factory<GeoFenceNotification> {
  private MemberInjector<GeoFenceNotification> memberInjector = new GeoFenceNotification__MemberInjector();

  @Override
  public GeoFenceNotification createInstance(Scope scope) {
    GeoFenceNotification geoFenceNotification = new GeoFenceNotification();
    // Because resolution happens against the root scope, bindings that exist only in a child scope
    // are not seen here.
    Scope toothpickParentScope = getTargetScope(scope);
    memberInjector.inject(geoFenceNotification, toothpickParentScope);
    return geoFenceNotification;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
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
    // Together with the root target scope, true here lets Toothpick keep one instance in the root
    // scope and reuse it for later requests.
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
