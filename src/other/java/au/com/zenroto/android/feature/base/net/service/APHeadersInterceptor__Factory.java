/*
 * Builds an APHeadersInterceptor for Toothpick by field injection. createInstance calls the
 * no-argument constructor and lets APHeadersInterceptor__MemberInjector fill its fields from the
 * given scope. getTargetScope returns that scope unchanged and every annotation flag is false, so
 * the binding is neither singleton nor scoped.
 */
package au.com.zenroto.android.feature.base.net.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class APHeadersInterceptor__Factory implements Factory<APHeadersInterceptor> {

  private MemberInjector<APHeadersInterceptor> memberInjector;

  public APHeadersInterceptor__Factory() {
    super();
    memberInjector = new APHeadersInterceptor__MemberInjector();
  }

  @Override
  public APHeadersInterceptor createInstance(Scope scope) {
    // No move to the root scope happens here, so the interceptors it depends on are looked up in
    // the caller's scope.
    Scope targetScope = getTargetScope(scope);
    APHeadersInterceptor aPHeadersInterceptor = new APHeadersInterceptor();
    memberInjector.inject(aPHeadersInterceptor, targetScope);
    return aPHeadersInterceptor;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
