/*
 * Creates the helper with its no-arg constructor and nothing else. There is no member injector, so
 * createInstance fills no fields and never reads its scope argument.
 */
package au.com.zenroto.android.feature.base.activity.helper;

import toothpick.Factory;
import toothpick.Scope;

public final class GoogleApiClientHelper__Factory implements Factory<GoogleApiClientHelper> {

  @Override
  @SuppressWarnings("unchecked")
  public GoogleApiClientHelper createInstance(Scope scope) {
    GoogleApiClientHelper googleApiClientHelper = new GoogleApiClientHelper();
    return googleApiClientHelper;
  }

  /**
   * The target is the caller's scope and all flags below are false, so each request yields a fresh
   * instance that is not cached.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

}
