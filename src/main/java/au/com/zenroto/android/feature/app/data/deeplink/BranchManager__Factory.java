/*
 * Provides BranchManager for the Toothpick container, one instance per root scope, because both
 * the singleton and scope flags return true. createInstance constructs it with no arguments and
 * lets the member injector fill its fields.
 */
package au.com.zenroto.android.feature.app.data.deeplink;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BranchManager__Factory implements Factory<au.com.zenroto.android.feature.app.data.deeplink.BranchManager> {
  private MemberInjector<au.com.zenroto.android.feature.app.data.deeplink.BranchManager> memberInjector = new au.com.zenroto.android.feature.app.data.deeplink.BranchManager__MemberInjector();

  public au.com.zenroto.android.feature.app.data.deeplink.BranchManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.app.data.deeplink.BranchManager instance = new au.com.zenroto.android.feature.app.data.deeplink.BranchManager();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  public Scope getTargetScope(Scope scope) {
    // Redirecting to the root scope means the manager and its dependencies are resolved there even
    // when a child scope asks, so child scopes share the root's instance rather than each making
    // their own.
    return(Scope) scope.getRootScope();
  }

  public boolean hasSingletonAnnotation() {
    return true;
  }

  public boolean hasScopeAnnotation() {
    return true;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
