/*
 * Builds BaseAuth0HeadersInterceptor for Toothpick in two steps: the no-argument constructor runs,
 * then the paired member injector fills fields from the requesting scope. Every annotation flag is
 * false, so the result is neither cached nor tied to a particular scope.
 */
package au.com.zenroto.android.feature.base.net.service.interceptor;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseAuth0HeadersInterceptor__Factory implements Factory<BaseAuth0HeadersInterceptor> {
  private MemberInjector<BaseAuth0HeadersInterceptor> memberInjector = new BaseAuth0HeadersInterceptor__MemberInjector();

  @Override
  public BaseAuth0HeadersInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseAuth0HeadersInterceptor baseAuth0HeadersInterceptor = new BaseAuth0HeadersInterceptor();
    // Injection must follow construction, and it also runs initPrefs, which therefore sees its
    // fields already filled.
    memberInjector.inject(baseAuth0HeadersInterceptor, targetScope);
    return baseAuth0HeadersInterceptor;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
