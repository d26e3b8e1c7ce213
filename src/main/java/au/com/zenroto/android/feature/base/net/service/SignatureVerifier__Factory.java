/*
 * Creates a new SignatureVerifier for each request in the asking scope and fills it through the
 * base class's injector. As a result, BaseSignatureVerifier's fields are set and initPrefs runs
 * before the instance is returned.
 */
package au.com.zenroto.android.feature.base.net.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SignatureVerifier__Factory implements Factory<SignatureVerifier> {
  /**
   * Uses the BaseSignatureVerifier injector; SignatureVerifier can be passed to it because it is
   * accepted as a BaseSignatureVerifier.
   */
  private MemberInjector<BaseSignatureVerifier> memberInjector = new BaseSignatureVerifier__MemberInjector();

  @Override
  public SignatureVerifier createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SignatureVerifier signatureVerifier = new SignatureVerifier();
    memberInjector.inject(signatureVerifier, targetScope);
    return signatureVerifier;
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
    // Not a singleton, so each ExternalAPI injection receives its own verifier, already set up.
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
