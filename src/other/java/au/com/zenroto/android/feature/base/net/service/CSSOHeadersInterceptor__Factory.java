/*
 * Builds a CSSOHeadersInterceptor for Toothpick by field injection. createInstance calls the
 * no-argument constructor and then lets CSSOHeadersInterceptor__MemberInjector set its fields from
 * the given scope. getTargetScope returns that scope unchanged and every annotation flag is false,
 * so the binding is neither singleton nor scoped.
 */
package au.com.zenroto.android.feature.base.net.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CSSOHeadersInterceptor__Factory implements Factory<CSSOHeadersInterceptor> {

  private MemberInjector<CSSOHeadersInterceptor> memberInjector;

  public CSSOHeadersInterceptor__Factory() {
    super();
    memberInjector = new CSSOHeadersInterceptor__MemberInjector();
  }

  @Override
  public CSSOHeadersInterceptor createInstance(Scope scope) {
    // Resolution stays in the caller's scope, so the Context injected afterwards is whatever that
    // scope binds.
    Scope targetScope = getTargetScope(scope);
    CSSOHeadersInterceptor cSSOHeadersInterceptor = new CSSOHeadersInterceptor();
    memberInjector.inject(cSSOHeadersInterceptor, targetScope);
    return cSSOHeadersInterceptor;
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
