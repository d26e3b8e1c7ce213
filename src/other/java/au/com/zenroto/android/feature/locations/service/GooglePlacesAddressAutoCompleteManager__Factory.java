/*
 * Creates GooglePlacesAddressAutoCompleteManager through its constructor, fetching a PlacesClient
 * from the root scope and passing it in.
 */
package au.com.zenroto.android.feature.locations.service;

import com.google.android.libraries.places.api.net.PlacesClient;

import toothpick.Factory;
import toothpick.Scope;

public final class GooglePlacesAddressAutoCompleteManager__Factory implements Factory<GooglePlacesAddressAutoCompleteManager> {
  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolving against the root scope ties both the manager and its PlacesClient lookup to
    // application-wide bindings rather than the caller's scope.
    return scope.getRootScope();
  }

  @Override
  public GooglePlacesAddressAutoCompleteManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PlacesClient placesClient = targetScope.getInstance(com.google.android.libraries.places.api.net.PlacesClient.class);
    return new GooglePlacesAddressAutoCompleteManager(placesClient);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * Singleton and scope flags are true, so one instance is kept in the root scope and reused.
   */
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
  public boolean hasScopeAnnotation() {
    return true;
  }
}
