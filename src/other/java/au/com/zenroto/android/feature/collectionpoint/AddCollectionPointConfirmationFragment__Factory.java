/*
 * Builds AddCollectionPointConfirmationFragment instances for Toothpick. The fragment is
 * constructed with no arguments, then field-injected in the scope that asked for it. All flags are
 * false, so the container treats the class as unscoped.
 */
package au.com.zenroto.android.feature.collectionpoint;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddCollectionPointConfirmationFragment__Factory implements Factory<au.com.zenroto.android.feature.collectionpoint.AddCollectionPointConfirmationFragment> {

  private MemberInjector<au.com.zenroto.android.feature.collectionpoint.AddCollectionPointConfirmationFragment> memberInjector = new au.com.zenroto.android.feature.collectionpoint.AddCollectionPointConfirmationFragment__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // The target scope is the caller's scope, so the fragment resolves its dependencies wherever
    // it is requested.
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public au.com.zenroto.android.feature.collectionpoint.AddCollectionPointConfirmationFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.collectionpoint.AddCollectionPointConfirmationFragment addCollectionPointConfirmationFragment = new au.com.zenroto.android.feature.collectionpoint.AddCollectionPointConfirmationFragment();
    // The member injector fills the BaseFragment fields before this fragment's own field.
    memberInjector.inject(addCollectionPointConfirmationFragment, targetScope);
    return addCollectionPointConfirmationFragment;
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
