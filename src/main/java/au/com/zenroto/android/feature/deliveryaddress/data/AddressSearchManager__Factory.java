/*
 * Builds the one shared AddressSearchManager for Toothpick. getTargetScope returns the root scope
 * and the scope and singleton flags are true, so the first request creates the instance in the
 * root and later requests reuse it. createInstance runs the no-argument constructor first and
 * injects fields only afterwards, so the constructor cannot use them.
 */
package au.com.zenroto.android.feature.deliveryaddress.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressSearchManager__Factory implements Factory<AddressSearchManager> {
  private MemberInjector<AddressSearchManager> memberInjector = new AddressSearchManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public AddressSearchManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AddressSearchManager addressSearchManager = new AddressSearchManager();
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
