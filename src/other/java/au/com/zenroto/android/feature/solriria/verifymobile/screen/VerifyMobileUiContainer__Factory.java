/*
 * Builds a VerifyMobileUiContainer from the caller's scope by resolving eight dependencies. These
 * include a view-model coroutine scope, the solriria repository and flow manager, an analytics
 * tracker, a Context, a MobileVerifier and an error-to-state resolver. The MobileVerifier factory
 * is unscoped, so each container gets a new verifier, which still shares the root-scoped
 * VerifyMobileManager. This factory caches nothing itself, like the other UI-container factories
 * here.
 */
package au.com.zenroto.android.feature.solriria.verifymobile.screen;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class VerifyMobileUiContainer__Factory implements Factory<au.com.zenroto.android.feature.solriria.verifymobile.screen.VerifyMobileUiContainer> {

  @Override
  public au.com.zenroto.android.feature.solriria.verifymobile.screen.VerifyMobileUiContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The qualifier restricts the match to a CoroutineScope bound under "ViewModelCoroutineScope",
    // the same name the terms and verify-email containers use.
    kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) targetScope.getInstance(kotlinx.coroutines.CoroutineScope.class, "ViewModelCoroutineScope");
    au.com.zenroto.android.feature.solriria.data.SolriRiaRepository solriRiaRepository = (au.com.zenroto.android.feature.solriria.data.SolriRiaRepository) targetScope.getInstance(au.com.zenroto.android.feature.solriria.data.SolriRiaRepository.class);
    au.com.zenroto.android.feature.solriria.verifymobile.VerifyMobileAnalyticsTracker verifyMobileAnalyticsTracker = (au.com.zenroto.android.feature.solriria.verifymobile.VerifyMobileAnalyticsTracker) targetScope.getInstance(au.com.zenroto.android.feature.solriria.verifymobile.VerifyMobileAnalyticsTracker.class);
    android.content.Context context = (android.content.Context) targetScope.getInstance(android.content.Context.class);
    // Resolving the verifier runs MobileVerifier__Factory, which resolves its own Context and
    // managers from this same scope.
    au.com.zenroto.android.feature.solriria.verifymobile.MobileVerifier mobileVerifier = (au.com.zenroto.android.feature.solriria.verifymobile.MobileVerifier) targetScope.getInstance(au.com.zenroto.android.feature.solriria.verifymobile.MobileVerifier.class);
    au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver errorToStateResolver = (au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver) targetScope.getInstance(au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver.class);
    au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager solriRiaFlowManager = (au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager) targetScope.getInstance(au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager.class);
    au.com.zenroto.android.feature.solriria.SolriRia solriRia = (au.com.zenroto.android.feature.solriria.SolriRia) targetScope.getInstance(au.com.zenroto.android.feature.solriria.SolriRia.class);
    return new au.com.zenroto.android.feature.solriria.verifymobile.screen.VerifyMobileUiContainer(coroutineScope, solriRiaRepository, verifyMobileAnalyticsTracker, context, mobileVerifier, errorToStateResolver, solriRiaFlowManager, solriRia);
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  /**
   * No singleton or scope flag is set, so every injection builds a fresh container along with
   * fresh instances of its unscoped dependencies.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
