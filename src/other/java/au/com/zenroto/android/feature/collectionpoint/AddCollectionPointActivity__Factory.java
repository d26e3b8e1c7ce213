/*
 * Builds AddCollectionPointActivity instances for Toothpick. createInstance constructs the
 * activity with no arguments and then hands it to the member injector. That injector fills the
 * base activity fields before this class's own managers. All flags are false, so nothing asks the
 * container to keep the instance.
 */
package au.com.zenroto.android.feature.collectionpoint;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddCollectionPointActivity__Factory implements Factory<au.com.zenroto.android.feature.collectionpoint.AddCollectionPointActivity> {

  private MemberInjector<au.com.zenroto.android.feature.collectionpoint.AddCollectionPointActivity> memberInjector = new au.com.zenroto.android.feature.collectionpoint.AddCollectionPointActivity__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // The activity is injected in the very scope passed in, with no walk up to a parent or root
    // scope.
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public au.com.zenroto.android.feature.collectionpoint.AddCollectionPointActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.collectionpoint.AddCollectionPointActivity addCollectionPointActivity = new au.com.zenroto.android.feature.collectionpoint.AddCollectionPointActivity();
    // The injected activity is returned as is; any later setup depends on the code that requested
    // it.
    memberInjector.inject(addCollectionPointActivity, targetScope);
    return addCollectionPointActivity;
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
