/*
 * Builds one Auth0MigrationManager for the root scope. Its empty constructor runs first, and then
 * Auth0MigrationManager__MemberInjector sets its PostAPI and CSSOCredentialStore fields. Because
 * the target is the root scope and the scope and singleton flags are true, Toothpick reuses that
 * one instance for every scope below the root.
 */
package au.com.zenroto.android.feature.auth0.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class Auth0MigrationManager__Factory implements Factory<au.com.zenroto.android.feature.auth0.data.Auth0MigrationManager> {
  private MemberInjector<au.com.zenroto.android.feature.auth0.data.Auth0MigrationManager> memberInjector = new au.com.zenroto.android.feature.auth0.data.Auth0MigrationManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // Creating and caching in the root keeps a single manager even when the request comes from a
    // child scope.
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
  public au.com.zenroto.android.feature.auth0.data.Auth0MigrationManager createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.auth0.data.Auth0MigrationManager auth0MigrationManager = new au.com.zenroto.android.feature.auth0.data.Auth0MigrationManager();
    // Injection uses the root scope rather than the caller's scope, so child-scope bindings are
    // never seen by this manager.
    memberInjector.inject(auth0MigrationManager, targetScope);
    return auth0MigrationManager;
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
