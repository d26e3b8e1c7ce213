/*
 * Toothpick factory for CollectionDelegationViewModel. It constructs the view model with no
 * arguments and fills its fields through the member injector, resolving against the scope passed
 * in. All annotation flags are false, so each request yields a new view model.
 */
package au.com.zenroto.android.feature.collectiondelegation;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDelegationViewModel__Factory implements Factory<CollectionDelegationViewModel> {
  private MemberInjector<CollectionDelegationViewModel> memberInjector = new CollectionDelegationViewModel__MemberInjector();

  @Override
  public CollectionDelegationViewModel createInstance(Scope scope) {
    // The scope is used as given; getTargetScope picks no other scope.
    scope = getTargetScope(scope);
    CollectionDelegationViewModel collectionDelegationViewModel = new CollectionDelegationViewModel();
    // Fields are assigned after the constructor returns, so the constructor cannot read them.
    memberInjector.inject(collectionDelegationViewModel, scope);
    return collectionDelegationViewModel;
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
