/*
 * Supplies a GoogleApiClientHelper from its no-argument constructor, declaring no scope, singleton
 * or releasable annotation and taking nothing from the container.
 */
package au.com.zenroto.android.feature.base.ui.activity.helper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class GoogleApiClientHelper__Factory implements Factory<au.com.zenroto.android.feature.base.ui.activity.helper.GoogleApiClientHelper> {

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public au.com.zenroto.android.feature.base.ui.activity.helper.GoogleApiClientHelper createInstance(Scope scope) {
    // The scope argument is ignored: getTargetScope is not called and no member injector runs, so
    // the object receives no dependencies from the container.
    au.com.zenroto.android.feature.base.ui.activity.helper.GoogleApiClientHelper googleApiClientHelper = new au.com.zenroto.android.feature.base.ui.activity.helper.GoogleApiClientHelper();
    return googleApiClientHelper;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
