package au.com.zenroto.android.feature.collectiondelegation.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates delegation view model instances for a Toothpick scope. getTargetScope returns the given
 * scope unchanged. createInstance builds the view model with its no-argument constructor, and the
 * member injector fills its fields from that scope before it is returned. All flag methods answer
 * false, so every request yields a new, unscoped instance.
 */
public final class CollectionDelegationViewModel__Factory implements Factory<CollectionDelegationViewModel> {

  private MemberInjector<CollectionDelegationViewModel> memberInjector =
      new CollectionDelegationViewModel__MemberInjector();

  @Override
  public CollectionDelegationViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CollectionDelegationViewModel collectionDelegationViewModel = new CollectionDelegationViewModel();
    memberInjector.inject(collectionDelegationViewModel, scope);
    return collectionDelegationViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
