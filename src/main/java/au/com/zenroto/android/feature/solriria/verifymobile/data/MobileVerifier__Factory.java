/*
 * Builds a MobileVerifier through its constructor from four dependencies looked up in the
 * requesting scope: Context, AppSignatureHelper, VerifyMobileManager and
 * VerifyMobileNumberManager. Every flag is false, so a new verifier is made on each request. When
 * VerifyMobileManager is resolved through its factory, which places its product in the root scope,
 * all verifiers share one VerifyMobileManager. Their other dependencies depend on how the caller's
 * scope binds them.
 */
package au.com.zenroto.android.feature.solriria.verifymobile.data;

import android.content.Context;

import au.com.zenroto.android.feature.verifymobile.data.VerifyMobileNumberManager;
import au.com.zenroto.android.feature.verifymobile.data.utils.AppSignatureHelper;

import toothpick.Factory;
import toothpick.Scope;

public final class MobileVerifier__Factory implements Factory<MobileVerifier> {
  @Override
  public MobileVerifier createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    AppSignatureHelper appSignatureHelper = targetScope.getInstance(AppSignatureHelper.class);
    VerifyMobileManager verifyMobileManager = targetScope.getInstance(VerifyMobileManager.class);
    VerifyMobileNumberManager verifyMobileNumberManager = targetScope.getInstance(VerifyMobileNumberManager.class);
    return new MobileVerifier(context, appSignatureHelper, verifyMobileManager, verifyMobileNumberManager);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
