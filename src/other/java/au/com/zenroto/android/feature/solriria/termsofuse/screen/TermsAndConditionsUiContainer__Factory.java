/*
 * Builds a TermsAndConditionsUiContainer for the Toothpick injector. It resolves the container's
 * eight constructor dependencies from the scope it is given and passes them to the constructor in
 * parameter order. Nothing is cached: all five flags report false, so each request through this
 * factory gives a new container rather than a shared or scope-bound one.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.screen;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class TermsAndConditionsUiContainer__Factory implements Factory<au.com.zenroto.android.feature.solriria.termsofuse.screen.TermsAndConditionsUiContainer> {

  @Override
  public au.com.zenroto.android.feature.solriria.termsofuse.screen.TermsAndConditionsUiContainer createInstance(Scope scope) {
    // getTargetScope returns the passed scope unchanged, so every lookup below searches that scope
    // and, through Toothpick's normal resolution, its parents.
    Scope targetScope = getTargetScope(scope);
    // The name qualifier means only a CoroutineScope bound under "ViewModelCoroutineScope"
    // satisfies this lookup; an unnamed CoroutineScope binding is not used here.
    kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) targetScope.getInstance(kotlinx.coroutines.CoroutineScope.class, "ViewModelCoroutineScope");
    au.com.zenroto.android.feature.solriria.termsofuse.data.TermsAndConditionsManager termsAndConditionsManager = (au.com.zenroto.android.feature.solriria.termsofuse.data.TermsAndConditionsManager) targetScope.getInstance(au.com.zenroto.android.feature.solriria.termsofuse.data.TermsAndConditionsManager.class);
    au.com.zenroto.android.feature.solriria.termsofuse.TermsAndConditionsAnalyticsTracker termsAndConditionsAnalyticsTracker = (au.com.zenroto.android.feature.solriria.termsofuse.TermsAndConditionsAnalyticsTracker) targetScope.getInstance(au.com.zenroto.android.feature.solriria.termsofuse.TermsAndConditionsAnalyticsTracker.class);
    au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager solriRiaFlowManager = (au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager) targetScope.getInstance(au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager.class);
    au.com.zenroto.android.feature.solriria.data.SolriRiaRepository solriRiaRepository = (au.com.zenroto.android.feature.solriria.data.SolriRiaRepository) targetScope.getInstance(au.com.zenroto.android.feature.solriria.data.SolriRiaRepository.class);
    au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver errorToStateResolver = (au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver) targetScope.getInstance(au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver.class);
    au.com.zenroto.android.feature.solriria.SolriRia solriRia = (au.com.zenroto.android.feature.solriria.SolriRia) targetScope.getInstance(au.com.zenroto.android.feature.solriria.SolriRia.class);
    au.com.zenroto.android.feature.authentication.service.ISessionManager sessionManager = (au.com.zenroto.android.feature.authentication.service.ISessionManager) targetScope.getInstance(au.com.zenroto.android.feature.authentication.service.ISessionManager.class);
    // Argument order must match the constructor's parameter order. The locals are resolved in that
    // same order, so every dependency exists before the container is built.
    return new au.com.zenroto.android.feature.solriria.termsofuse.screen.TermsAndConditionsUiContainer(coroutineScope, termsAndConditionsManager, termsAndConditionsAnalyticsTracker, solriRiaFlowManager, solriRiaRepository, errorToStateResolver, solriRia, sessionManager);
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

  /**
   * All five flags are false, so Toothpick does not treat this class as singleton, scoped or
   * releasable and does not keep the instance in the scope after creating it.
   */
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
