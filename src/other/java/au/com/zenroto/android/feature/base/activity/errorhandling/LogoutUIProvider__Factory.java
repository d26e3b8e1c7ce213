/*
 * Creates LogoutUIProvider objects for Toothpick. createInstance builds one with the no-argument
 * constructor and then fills it through LogoutUIProvider__MemberInjector, using the scope the
 * request arrived on. All annotation flags are false, so nothing is cached and each lookup returns
 * a new provider.
 */
package au.com.zenroto.android.feature.base.activity.errorhandling;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class LogoutUIProvider__Factory implements Factory<LogoutUIProvider> {

  private MemberInjector<LogoutUIProvider> memberInjector = new LogoutUIProvider__MemberInjector();

  @Override public LogoutUIProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LogoutUIProvider logoutUIProvider =  new LogoutUIProvider();
    // Fields are unset until this returns.
    memberInjector.inject(logoutUIProvider, targetScope);
    return logoutUIProvider;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

}
