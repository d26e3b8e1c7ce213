/*
 * Creates a new BaseSignatureVerifier on each request in the asking scope, then fills it through
 * BaseSignatureVerifier__MemberInjector. That injector also calls initPrefs, so the returned
 * object is already set up.
 */
package au.com.zenroto.android.feature.base.net.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseSignatureVerifier__Factory implements Factory<BaseSignatureVerifier> {
  private MemberInjector<BaseSignatureVerifier> memberInjector = new BaseSignatureVerifier__MemberInjector();

  @Override
  public BaseSignatureVerifier createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseSignatureVerifier baseSignatureVerifier = new BaseSignatureVerifier();
    // Injection uses the asking scope, so each verifier takes its context, preferences and
    // security helper from wherever it was requested.
    memberInjector.inject(baseSignatureVerifier, targetScope);
    return baseSignatureVerifier;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
