/*
 * Builds AddressBookCacheManager objects for Toothpick: createInstance resolves the target scope,
 * constructs the object with its no-argument constructor, then hands it to
 * AddressBookCacheManager__MemberInjector to fill its fields from that scope. Every annotation
 * flag reports false, so Toothpick treats the class as neither scoped nor a singleton.
 */
package au.com.zenroto.android.feature.deliveryaddress.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressBookCacheManager__Factory implements Factory<AddressBookCacheManager> {
  private MemberInjector<AddressBookCacheManager> memberInjector = new au.com.zenroto.android.feature.deliveryaddress.service.AddressBookCacheManager__MemberInjector();

  @Override
  public AddressBookCacheManager createInstance(Scope scope) {
    // Resolving the scope first keeps the injector reading dependencies from the same scope that
    // getTargetScope reports.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.deliveryaddress.service.AddressBookCacheManager addressBookCacheManager = new au.com.zenroto.android.feature.deliveryaddress.service.AddressBookCacheManager();
    memberInjector.inject(addressBookCacheManager, targetScope);
    return addressBookCacheManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the caller's scope unchanged, so dependencies come from whichever scope requested
    // the instance, not the root.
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
