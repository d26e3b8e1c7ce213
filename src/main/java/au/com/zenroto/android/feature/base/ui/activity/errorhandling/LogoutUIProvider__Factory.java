/*
 * Toothpick factory that creates a LogoutUIProvider and fills its fields from the requesting scope
 * through LogoutUIProvider__MemberInjector. All annotation flags are false.
 */
package au.com.zenroto.android.feature.base.ui.activity.errorhandling;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LogoutUIProvider__Factory implements Factory<LogoutUIProvider> {
  private toothpick.MemberInjector<LogoutUIProvider> memberInjector = new au.com.zenroto.android.feature.base.ui.activity.errorhandling.LogoutUIProvider__MemberInjector();

  @Override public LogoutUIProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LogoutUIProvider logoutUIProvider = new LogoutUIProvider();
    // Fields are assigned after the constructor, so the constructor cannot use the lifecycle owner
    // or the session manager.
    memberInjector.inject(logoutUIProvider, targetScope);
    return logoutUIProvider;
  }

  /**
   * The caller's scope is used as is.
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
