/*
 * Toothpick factory that builds a DataDomeSDKProvider with its no-argument constructor. It then
 * fills the new object's fields through DataDomeSDKProvider__MemberInjector, using the scope the
 * request came from. Every annotation query answers false, so the instance is not tied to a scope
 * or kept as a singleton.
 */
package au.com.zenroto.android.feature.base.ui.activity.di;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DataDomeSDKProvider__Factory implements Factory<DataDomeSDKProvider> {
  private toothpick.MemberInjector<DataDomeSDKProvider> memberInjector = new au.com.zenroto.android.feature.base.ui.activity.di.DataDomeSDKProvider__MemberInjector();

  @Override public DataDomeSDKProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DataDomeSDKProvider dataDomeSDKProvider = new DataDomeSDKProvider();
    // Fields are set only after construction, so the constructor cannot rely on apiPrefs or
    // application.
    memberInjector.inject(dataDomeSDKProvider, targetScope);
    return dataDomeSDKProvider;
  }

  /**
   * The caller's scope is returned unchanged, so dependencies resolve from the scope that asked.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
