/*
 * Makes a LocationSearchManager through its no-argument constructor and then fills its fields with
 * the member injector, with both steps running against the root scope. The true scope and
 * singleton flags mark the manager as one shared root-scoped instance.
 */
package au.com.zenroto.android.feature.locations.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationSearchManager__Factory implements Factory<LocationSearchManager> {
  /**
   * One injector instance serves every createInstance call; it keeps no fields of its own.
   */
  private MemberInjector<LocationSearchManager> memberInjector = new LocationSearchManager__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public LocationSearchManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocationSearchManager locationSearchManager = new LocationSearchManager();
    // Injection runs only after construction, so apiPrefs, postAPI and logger are still unset
    // inside the constructor.
    memberInjector.inject(locationSearchManager, targetScope);
    return locationSearchManager;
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
  public boolean hasSingletonAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
