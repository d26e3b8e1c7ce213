/*
 * Builds AddCollectionPointMapFragment objects for Toothpick. createInstance calls the no-argument
 * constructor, then AddCollectionPointMapFragment__MemberInjector fills the APMapFragment fields
 * and the collection point search manager. All annotation flags are false, so each call yields a
 * new fragment.
 */
package au.com.zenroto.android.feature.collectionpoint.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// Factory for AddCollectionPointMapFragment
public final class AddCollectionPointMapFragment__Factory implements Factory<AddCollectionPointMapFragment> {
  private MemberInjector<AddCollectionPointMapFragment> memberInjector = new AddCollectionPointMapFragment__MemberInjector();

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

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument keeps injection in the requesting scope.
    return scope;
  }

  @Override
  public AddCollectionPointMapFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AddCollectionPointMapFragment addCollectionPointMapFragment = new AddCollectionPointMapFragment();
    memberInjector.inject(addCollectionPointMapFragment, targetScope);
    return addCollectionPointMapFragment;
  }

}
