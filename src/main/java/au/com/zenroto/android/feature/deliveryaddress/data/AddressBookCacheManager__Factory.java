/*
 * Builds AddressBookCacheManager instances for Toothpick. createInstance calls the no-argument
 * constructor, then hands the object to AddressBookCacheManager__MemberInjector, which fills its
 * fields from the same scope. Every annotation flag returns false, so Toothpick treats the type as
 * unscoped and does not keep the result between requests.
 */
package au.com.zenroto.android.feature.deliveryaddress.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressBookCacheManager__Factory implements Factory<AddressBookCacheManager> {
  private MemberInjector<AddressBookCacheManager> memberInjector = new AddressBookCacheManager__MemberInjector();

  @Override
  public AddressBookCacheManager createInstance(Scope scope) {
    // The scope is used as given, so dependencies come from whichever scope asked. When
    // AddressBookManager's injector requests this type from the root scope, the root's Context and
    // preferences are used.
    Scope targetScope = getTargetScope(scope);
    AddressBookCacheManager addressBookCacheManager = new AddressBookCacheManager();
    memberInjector.inject(addressBookCacheManager, targetScope);
    return addressBookCacheManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
