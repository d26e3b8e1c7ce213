/*
 * Builds PlacesClientProvider objects for Toothpick: createInstance calls the no-argument
 * constructor, then hands the object to PlacesClientProvider__MemberInjector to fill its fields
 * from the scope that asked for it.
 */
package au.com.zenroto.android.feature.locations.injection;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PlacesClientProvider__Factory implements Factory<PlacesClientProvider> {
  private MemberInjector<PlacesClientProvider> memberInjector = new PlacesClientProvider__MemberInjector();

  @Override
  public PlacesClientProvider createInstance(Scope scope) {
    // getTargetScope returns its argument as-is, so the field lookups run in the requesting scope,
    // not the root.
    Scope targetScope = getTargetScope(scope);
    PlacesClientProvider placesClientProvider = new PlacesClientProvider();
    memberInjector.inject(placesClientProvider, targetScope);
    return placesClientProvider;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false, so the provider is unscoped and each request yields a new instance.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
