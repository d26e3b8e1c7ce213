package au.com.zenroto.android.feature.homeaddress.ui.adapter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory used by Toothpick to create new instance of AddressSearchAdapter.
 * It also contains method to define whether this instance could be
 * taken from other scope or not.
 */
public final class AddressSearchAdapter__Factory implements Factory<AddressSearchAdapter> {
  private MemberInjector<AddressSearchAdapter> memberInjector = new AddressSearchAdapter__MemberInjector();

  @Override
  public AddressSearchAdapter createInstance(Scope scope) {
    // The caller's scope is used unchanged since no scope annotation is declared.
    Scope targetScope = getTargetScope(scope);
    AddressSearchAdapter addressSearchAdapter = new AddressSearchAdapter();
    memberInjector.inject(addressSearchAdapter, targetScope);
    return addressSearchAdapter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All annotation flags are false: every call builds a new adapter and none is shared or
   * releasable.
   */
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
