/*
 * Creates the root-scoped singleton Auth0ULPJobWaiter with its no-argument constructor. It has no
 * injected dependencies, so createInstance neither resolves a target scope nor runs a member
 * injector.
 */
package au.com.zenroto.android.feature.auth0;

public final class Auth0ULPJobWaiter__Factory implements toothpick.Factory<au.com.zenroto.android.feature.auth0.Auth0ULPJobWaiter> {
  @Override public au.com.zenroto.android.feature.auth0.Auth0ULPJobWaiter createInstance(toothpick.Scope scope) {
    return new au.com.zenroto.android.feature.auth0.Auth0ULPJobWaiter();
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    // The root scope still decides where Toothpick keeps the one shared instance.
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
