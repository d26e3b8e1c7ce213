/*
 * Supplies AddressSearchManager as a root-scoped singleton: createInstance first redirects the
 * requesting scope to its root, builds the manager, then injects its fields through
 * AddressSearchManager__MemberInjector.
 */
package au.com.zenroto.android.feature.deliveryaddress.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressSearchManager__Factory implements Factory<AddressSearchManager> {
  private MemberInjector<AddressSearchManager> memberInjector = new au.com.zenroto.android.feature.deliveryaddress.service.AddressSearchManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // Redirecting to the root lets one instance be shared by every child scope instead of one per
    // scope.
    return scope.getRootScope();
  }

  @Override
  public AddressSearchManager createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    AddressSearchManager addressSearchManager;
    addressSearchManager = new AddressSearchManager();
    memberInjector.inject(addressSearchManager, targetScope);
    return addressSearchManager;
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
    // Marks the class as scoped, which pairs with the singleton flag below.
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
