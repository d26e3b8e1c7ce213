package au.com.zenroto.android.feature.authentication.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthManager__Factory implements Factory<au.com.zenroto.android.feature.authentication.service.AuthManager> {
  private MemberInjector<au.com.zenroto.android.feature.authentication.service.AuthManager> memberInjector = new au.com.zenroto.android.feature.authentication.service.AuthManager__MemberInjector();

  @Override public au.com.zenroto.android.feature.authentication.service.AuthManager createInstance(Scope scope) {
    // Root scope is used whichever scope asked, so the manager never holds bindings from a
    // short-lived child scope.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.authentication.service.AuthManager authManager = new au.com.zenroto.android.feature.authentication.service.AuthManager();
    // Fields are set only after construction, so the AuthManager constructor must not touch any
    // injected member.
    memberInjector.inject(authManager, targetScope);
    return authManager;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasSingletonAnnotation() {
    // With root targeting, one instance is shared across the application.
    return true;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }
}
