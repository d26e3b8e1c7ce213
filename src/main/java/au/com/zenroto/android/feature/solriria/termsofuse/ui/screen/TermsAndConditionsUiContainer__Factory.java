/*
 * Assembles the terms-and-conditions UI container for Toothpick from eight dependencies drawn from
 * the scope it is requested in, including a named coroutine scope, the manager, analytics, flow
 * state and session access. Every flag is false, so the container is not kept in any scope and
 * each request builds a new one.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.ui.screen;

import au.com.zenroto.android.feature.authentication.data.ISessionManager;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver;
import au.com.zenroto.android.feature.solriria.data.SolriRia;
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager;
import au.com.zenroto.android.feature.solriria.data.SolriRiaRepository;
import au.com.zenroto.android.feature.solriria.termsofuse.TermsAndConditionsAnalyticsTracker;
import au.com.zenroto.android.feature.solriria.termsofuse.data.TermsAndConditionsManager;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

public final class TermsAndConditionsUiContainer__Factory implements Factory<TermsAndConditionsUiContainer> {

  @Override
  public Scope getTargetScope(Scope scope) {
    // Using the requesting scope itself, not the root, lets the container see bindings installed
    // in that scope as well as those inherited from its parents.
    return scope;
  }

  @Override
  public TermsAndConditionsUiContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The name must match a binding registered under "ViewModelCoroutineScope"; an unnamed
    // CoroutineScope binding does not satisfy this lookup.
    CoroutineScope coroutineScope = targetScope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope");
    TermsAndConditionsManager termsAndConditionsManager = targetScope.getInstance(TermsAndConditionsManager.class);
    TermsAndConditionsAnalyticsTracker termsAndConditionsAnalyticsTracker = targetScope.getInstance(TermsAndConditionsAnalyticsTracker.class);
    SolriRiaFlowManager solriRiaFlowManager = targetScope.getInstance(SolriRiaFlowManager.class);
    SolriRiaRepository solriRiaRepository = targetScope.getInstance(SolriRiaRepository.class);
    ErrorToStateResolver errorToStateResolver = targetScope.getInstance(ErrorToStateResolver.class);
    SolriRia solriRia = targetScope.getInstance(SolriRia.class);
    ISessionManager iSessionManager = targetScope.getInstance(ISessionManager.class);
    // Arguments are passed by position, so their order must track the constructor's parameter list
    // if either side changes.
    return new TermsAndConditionsUiContainer(coroutineScope, termsAndConditionsManager, termsAndConditionsAnalyticsTracker, solriRiaFlowManager, solriRiaRepository, errorToStateResolver, solriRia, iSessionManager);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
