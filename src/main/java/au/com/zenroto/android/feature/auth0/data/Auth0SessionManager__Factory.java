/*
 * Creates the single Auth0SessionManager held in the root scope. The empty constructor runs first,
 * then Auth0SessionManager__MemberInjector fills nine collaborator fields from the root. With
 * hasScopeAnnotation and hasSingletonAnnotation both true, every later request from any scope in
 * the tree gets this same instance back.
 */
package au.com.zenroto.android.feature.auth0.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class Auth0SessionManager__Factory implements Factory<au.com.zenroto.android.feature.auth0.data.Auth0SessionManager> {
  private MemberInjector<au.com.zenroto.android.feature.auth0.data.Auth0SessionManager> memberInjector = new au.com.zenroto.android.feature.auth0.data.Auth0SessionManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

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
    return true;
  }

  @Override
  public au.com.zenroto.android.feature.auth0.data.Auth0SessionManager createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.auth0.data.Auth0SessionManager auth0SessionManager = new au.com.zenroto.android.feature.auth0.data.Auth0SessionManager();
    // Fields resolve in the root scope, so the session manager never depends on bindings made only
    // in child scopes.
    memberInjector.inject(auth0SessionManager, targetScope);
    return auth0SessionManager;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
