/*
 * Builds AuthorityToLeaveManager instances for the Toothpick dependency injector. createInstance
 * picks the root scope, calls the no-argument constructor, then hands the object to
 * AuthorityToLeaveManager__MemberInjector to fill its fields from that scope. The flag methods
 * mark the type as a scoped singleton that is never released.
 */
package au.com.zenroto.android.feature.atl.service;

public final class AuthorityToLeaveManager__Factory implements toothpick.Factory<au.com.zenroto.android.feature.atl.service.AuthorityToLeaveManager> {
  private toothpick.MemberInjector<au.com.zenroto.android.feature.atl.service.AuthorityToLeaveManager> memberInjector = new au.com.zenroto.android.feature.atl.service.AuthorityToLeaveManager__MemberInjector();

  @Override public au.com.zenroto.android.feature.atl.service.AuthorityToLeaveManager createInstance(toothpick.Scope scope) {
    // Resolving from the root scope means PostAPI and Gson come from the application-wide scope,
    // whatever child scope made the request.
    toothpick.Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.atl.service.AuthorityToLeaveManager MAuthorityToLeaveManager = new au.com.zenroto.android.feature.atl.service.AuthorityToLeaveManager();
    memberInjector.inject(MAuthorityToLeaveManager, targetScope);
    return MAuthorityToLeaveManager;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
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
