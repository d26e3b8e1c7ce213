/*
 * Builds a CaptureMobileUiContainer from six dependencies fetched from the requesting scope. These
 * are the named view-model coroutine scope, a new CaptureMobileAnalyticsTracker, the repository,
 * the flow manager, an ErrorToStateResolver and the shared SolriRia. No flag is set, so each
 * request yields a new container with its own tracker.
 */
package au.com.zenroto.android.feature.solriria.capturemobile.screen;

import au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver;
import au.com.zenroto.android.feature.solriria.SolriRia;
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager;
import au.com.zenroto.android.feature.solriria.data.SolriRiaRepository;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

public final class CaptureMobileUiContainer__Factory implements Factory<CaptureMobileUiContainer> {
  @Override
  public CaptureMobileUiContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CoroutineScope coroutineScope = targetScope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope");
    // Requesting the tracker runs CaptureMobileAnalyticsTracker__Factory in this same scope,
    // unless a binding replaces it.
    CaptureMobileAnalyticsTracker captureMobileAnalyticsTracker = targetScope.getInstance(CaptureMobileAnalyticsTracker.class);
    SolriRiaRepository solriRiaRepository = targetScope.getInstance(SolriRiaRepository.class);
    SolriRiaFlowManager solriRiaFlowManager = targetScope.getInstance(SolriRiaFlowManager.class);
    ErrorToStateResolver errorToStateResolver = targetScope.getInstance(ErrorToStateResolver.class);
    // This is the root-scoped SolriRia, so this container and its tracker hold the same
    // instance.
    SolriRia solriRia = targetScope.getInstance(SolriRia.class);
    // The arguments follow the constructor's parameter order, which differs from the order in
    // which they were fetched above.
    return new CaptureMobileUiContainer(coroutineScope, captureMobileAnalyticsTracker, solriRiaRepository, solriRiaFlowManager, errorToStateResolver, solriRia);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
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
}
