/*
 * Creates the address autocomplete manager from a PlacesClient and always resolves in the root
 * scope. Because getTargetScope returns the root scope and both the scope and singleton flags are
 * true, Toothpick keeps one shared manager there instead of one per requesting scope.
 */
package au.com.zenroto.android.feature.locations.data;

import com.google.android.libraries.places.api.net.PlacesClient;

import toothpick.Factory;
import toothpick.Scope;

public final class GooglePlacesAddressAutoCompleteManager__Factory implements Factory<GooglePlacesAddressAutoCompleteManager> {
  @Override
  @SuppressWarnings("unchecked")
  public GooglePlacesAddressAutoCompleteManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The PlacesClient must be reachable from the root scope; a binding made only in a child scope
    // is not visible from here.
    PlacesClient placesClient = targetScope.getInstance(PlacesClient.class);
    GooglePlacesAddressAutoCompleteManager googlePlacesAddressAutoCompleteManager = new GooglePlacesAddressAutoCompleteManager(placesClient);
    return googlePlacesAddressAutoCompleteManager;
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
