/*
 * Creates a new Auth0HeadersInterceptor on each request, in whichever scope asks. It fills the
 * interceptor through the injector of its base class, BaseAuth0HeadersInterceptor, so only members
 * that class declares get injected.
 */
package au.com.zenroto.android.feature.base.net.service;

import au.com.zenroto.android.feature.base.net.service.interceptor.BaseAuth0HeadersInterceptor;
import au.com.zenroto.android.feature.base.net.service.interceptor.BaseAuth0HeadersInterceptor__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class Auth0HeadersInterceptor__Factory implements Factory<Auth0HeadersInterceptor> {
  /**
   * Typed to the base class; this works because Auth0HeadersInterceptor can be passed where a
   * BaseAuth0HeadersInterceptor is expected.
   */
  private MemberInjector<BaseAuth0HeadersInterceptor> memberInjector = new BaseAuth0HeadersInterceptor__MemberInjector();

  @Override
  public Auth0HeadersInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Auth0HeadersInterceptor auth0HeadersInterceptor = new Auth0HeadersInterceptor();
    memberInjector.inject(auth0HeadersInterceptor, targetScope);
    return auth0HeadersInterceptor;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Uses the asking scope itself, unlike the root-scoped helpers, so dependencies resolve from
    // that scope and its parents.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Not a singleton: every request builds and injects a fresh interceptor.
    return false;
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
    return false;
  }
}
