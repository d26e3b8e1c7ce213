/*
 * Produces a CustomerNameViewModel by building it empty, then letting
 * CustomerNameViewModel__MemberInjector fill its fields from the same scope that createInstance
 * received.
 */
package au.com.zenroto.android.feature.solriria.name;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerNameViewModel__Factory implements Factory<CustomerNameViewModel> {
  /**
   * The injector is created once per factory and shared by every createInstance call.
   */
  private MemberInjector<CustomerNameViewModel> memberInjector = new CustomerNameViewModel__MemberInjector();

  @Override
  public CustomerNameViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CustomerNameViewModel customerNameViewModel = new CustomerNameViewModel();
    // Injection finishes before the instance is returned, so callers receive the view model with
    // its three fields already assigned.
    memberInjector.inject(customerNameViewModel, targetScope);
    return customerNameViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
