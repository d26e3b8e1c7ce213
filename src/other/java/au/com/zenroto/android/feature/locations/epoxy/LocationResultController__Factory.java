/*
 * Builds LocationResultController instances for Toothpick. createInstance calls the no-argument
 * constructor, then runs the member injector against the target scope to fill injected fields
 * before returning the object.
 */
package au.com.zenroto.android.feature.locations.epoxy;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationResultController__Factory implements Factory<au.com.zenroto.android.feature.locations.epoxy.LocationResultController> {
  /**
   * Created once per factory and reused for every createInstance call.
   */
  private MemberInjector<au.com.zenroto.android.feature.locations.epoxy.LocationResultController> memberInjector = new au.com.zenroto.android.feature.locations.epoxy.LocationResultController__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public au.com.zenroto.android.feature.locations.epoxy.LocationResultController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.locations.epoxy.LocationResultController locationResultController = new au.com.zenroto.android.feature.locations.epoxy.LocationResultController();
    memberInjector.inject(locationResultController, targetScope);
    return locationResultController;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // All annotation queries return false, so Toothpick treats the controller as unscoped and not
    // a singleton, and each createInstance call builds a new object.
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
