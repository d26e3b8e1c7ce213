/*
 * Creates the provider with its no-arg constructor and fills its fields through the member
 * injector.
 */
package au.com.zenroto.android.feature.base.activity.injection;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DataDomeSDKProvider__Factory implements Factory<DataDomeSDKProvider> {
  private MemberInjector<DataDomeSDKProvider> memberInjector = new DataDomeSDKProvider__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public DataDomeSDKProvider createInstance(Scope scope) {
    // getTargetScope returns the same scope, so ApiPrefs and Application resolve from the
    // requesting scope.
    Scope toothpickParentScope = getTargetScope(scope);
    DataDomeSDKProvider dataDomeSDKProvider = new DataDomeSDKProvider();
    memberInjector.inject(dataDomeSDKProvider, toothpickParentScope);
    return dataDomeSDKProvider;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No singleton, scope or releasable flag is set, so Toothpick builds a new provider on each
   * request and keeps none.
   */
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
