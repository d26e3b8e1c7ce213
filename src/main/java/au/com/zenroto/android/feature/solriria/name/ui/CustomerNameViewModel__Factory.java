/*
 * Creates a CustomerNameViewModel with its no-argument constructor, then lets the member injector
 * set its uiContainer, topAppBarContainer and solriRiaFlowManager fields from the same scope.
 * Injection happens after construction, so those fields are still unset while the constructor
 * runs. Because every flag is false, Toothpick does not cache the view model.
 */
package au.com.zenroto.android.feature.solriria.name.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerNameViewModel__Factory implements Factory<au.com.zenroto.android.feature.solriria.name.ui.CustomerNameViewModel> {
  private MemberInjector<au.com.zenroto.android.feature.solriria.name.ui.CustomerNameViewModel> memberInjector =
      new au.com.zenroto.android.feature.solriria.name.ui.CustomerNameViewModel__MemberInjector();

  @Override public au.com.zenroto.android.feature.solriria.name.ui.CustomerNameViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.solriria.name.ui.CustomerNameViewModel customerNameViewModel = new au.com.zenroto.android.feature.solriria.name.ui.CustomerNameViewModel();
    // Injection uses targetScope, which is the same scope that was given to createInstance.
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
