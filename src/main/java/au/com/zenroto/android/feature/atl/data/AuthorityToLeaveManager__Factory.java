/*
 * Toothpick factory that makes AuthorityToLeaveManager with its no-arg constructor and then fills
 * its fields through the member injector, resolving everything in the root scope. Its flags report
 * a scope annotation and a singleton annotation, so the manager is tied to the root scope rather
 * than to whichever scope asked for it.
 */
package au.com.zenroto.android.feature.atl.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthorityToLeaveManager__Factory implements Factory<AuthorityToLeaveManager> {
  private MemberInjector<AuthorityToLeaveManager> memberInjector = new au.com.zenroto.android.feature.atl.data.AuthorityToLeaveManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the root scope means the injected PostAPI and Gson come from the app-wide scope,
    // even when a child scope makes the request.
    return scope.getRootScope();
  }

  @Override
  public AuthorityToLeaveManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthorityToLeaveManager authorityToLeaveManager = new AuthorityToLeaveManager();
    memberInjector.inject(authorityToLeaveManager, targetScope);
    return authorityToLeaveManager;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
