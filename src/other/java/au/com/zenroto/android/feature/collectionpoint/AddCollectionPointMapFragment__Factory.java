/*
 * Builds AddCollectionPointMapFragment instances for Toothpick. The fragment is constructed with
 * no arguments, then field-injected in the scope that asked for it. Every flag returns false, so
 * nothing marks it as scoped, singleton or releasable.
 */
package au.com.zenroto.android.feature.collectionpoint;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddCollectionPointMapFragment__Factory implements Factory<au.com.zenroto.android.feature.collectionpoint.AddCollectionPointMapFragment> {

  private MemberInjector<au.com.zenroto.android.feature.collectionpoint.AddCollectionPointMapFragment> memberInjector = new au.com.zenroto.android.feature.collectionpoint.AddCollectionPointMapFragment__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // No scope annotation applies, so the requesting scope is used unchanged.
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public au.com.zenroto.android.feature.collectionpoint.AddCollectionPointMapFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.collectionpoint.AddCollectionPointMapFragment addCollectionPointMapFragment = new au.com.zenroto.android.feature.collectionpoint.AddCollectionPointMapFragment();
    // The injector runs the APMapFragment injector before setting this class's own field.
    memberInjector.inject(addCollectionPointMapFragment, targetScope);
    return addCollectionPointMapFragment;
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
