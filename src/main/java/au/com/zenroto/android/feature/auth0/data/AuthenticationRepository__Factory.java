/*
 * Builds the single AuthenticationRepository kept in the root scope. Its empty constructor runs
 * first, then AuthenticationRepository__MemberInjector sets six fields from the root. Because both
 * annotation flags are true and the target is the root, all scopes share this repository,
 * including the Auth0SessionManager that injects it.
 */
package au.com.zenroto.android.feature.auth0.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AuthenticationRepository__Factory implements Factory<au.com.zenroto.android.feature.auth0.data.AuthenticationRepository> {
  private MemberInjector<au.com.zenroto.android.feature.auth0.data.AuthenticationRepository> memberInjector = new au.com.zenroto.android.feature.auth0.data.AuthenticationRepository__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the root means the repository and its cached instance outlive any child scope that
    // first requested it.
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
  public au.com.zenroto.android.feature.auth0.data.AuthenticationRepository createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.auth0.data.AuthenticationRepository authenticationRepository = new au.com.zenroto.android.feature.auth0.data.AuthenticationRepository();
    // The scope handed to the injector is the root, so even a request from a child scope resolves
    // the six fields against root bindings only.
    memberInjector.inject(authenticationRepository, targetScope);
    return authenticationRepository;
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
