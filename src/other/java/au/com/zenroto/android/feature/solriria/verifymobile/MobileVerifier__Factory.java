/*
 * Creates a MobileVerifier from the caller's scope using an Android Context, an AppSignatureHelper
 * and two mobile-verification managers. One manager is from this feature's package and one from
 * the shared verifymobile service package. Every flag is false, so each lookup returns a new
 * verifier.
 */
package au.com.zenroto.android.feature.solriria.verifymobile;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class MobileVerifier__Factory implements Factory<au.com.zenroto.android.feature.solriria.verifymobile.MobileVerifier> {

  @Override
  public au.com.zenroto.android.feature.solriria.verifymobile.MobileVerifier createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    android.content.Context context = (android.content.Context) targetScope.getInstance(android.content.Context.class);
    au.com.zenroto.android.feature.verifymobile.service.utils.AppSignatureHelper appSignatureHelper = (au.com.zenroto.android.feature.verifymobile.service.utils.AppSignatureHelper) targetScope.getInstance(au.com.zenroto.android.feature.verifymobile.service.utils.AppSignatureHelper.class);
    // VerifyMobileManager resolves through its own factory, which builds it once in the root
    // scope. Verifiers created in different scopes therefore share one manager instance.
    au.com.zenroto.android.feature.solriria.verifymobile.VerifyMobileManager verifyMobileManager = (au.com.zenroto.android.feature.solriria.verifymobile.VerifyMobileManager) targetScope.getInstance(au.com.zenroto.android.feature.solriria.verifymobile.VerifyMobileManager.class);
    au.com.zenroto.android.feature.verifymobile.service.VerifyMobileNumberManager verifyMobileNumberManager = (au.com.zenroto.android.feature.verifymobile.service.VerifyMobileNumberManager) targetScope.getInstance(au.com.zenroto.android.feature.verifymobile.service.VerifyMobileNumberManager.class);
    return new au.com.zenroto.android.feature.solriria.verifymobile.MobileVerifier(context, appSignatureHelper, verifyMobileManager, verifyMobileNumberManager);
  }

  /**
   * Keeping the caller's scope means the Context and helper are found from the requesting scope
   * outward, not only from the root.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
