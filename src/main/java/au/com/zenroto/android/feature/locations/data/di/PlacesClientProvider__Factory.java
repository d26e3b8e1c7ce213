/*
 * Constructs a PlacesClientProvider with its empty constructor and immediately injects its fields
 * from the caller's scope. Unlike the autocomplete manager's factory, it does not redirect to the
 * root scope, and it reports no scope or singleton flag, so each call yields a new provider.
 */
package au.com.zenroto.android.feature.locations.data.di;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PlacesClientProvider__Factory implements Factory<PlacesClientProvider> {
  private MemberInjector<PlacesClientProvider> memberInjector = new PlacesClientProvider__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public PlacesClientProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PlacesClientProvider placesClientProvider = new PlacesClientProvider();
    // The provider's fields are only set here, after construction.
    memberInjector.inject(placesClientProvider, targetScope);
    return placesClientProvider;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
