/*
 * Creates the single VerifyMobileNumberManager kept in the root scope: the object is built with
 * its no-arg constructor, then VerifyMobileNumberManager__MemberInjector fills its api field from
 * the root scope. The scope and singleton flags both return true, so Toothpick keeps that one
 * instance for every lookup.
 */
package au.com.zenroto.android.feature.verifymobile.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyMobileNumberManager__Factory implements Factory<VerifyMobileNumberManager> {
    private MemberInjector<VerifyMobileNumberManager> memberInjector = new au.com.zenroto.android.feature.verifymobile.service.VerifyMobileNumberManager__MemberInjector();

  @Override
  public VerifyMobileNumberManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VerifyMobileNumberManager verifyMobileNumberManager = new VerifyMobileNumberManager();
    memberInjector.inject(verifyMobileNumberManager, targetScope);
    return verifyMobileNumberManager;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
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
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Root scope, so the api is resolved there even when a child scope makes the request.
    return scope.getRootScope();
  }
}
