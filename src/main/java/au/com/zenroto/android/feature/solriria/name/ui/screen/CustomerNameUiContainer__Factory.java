/*
 * Builds a CustomerNameUiContainer from six dependencies resolved in the requesting scope: the
 * SolriRia repository, the flow manager, the customer name analytics tracker, a named coroutine
 * scope, the error resolver and SolriRia. The lookups run in the same order as the constructor's
 * parameters. Unlike the mobile verified container, this one also needs the repository. All flags
 * are false, so a new container is made for each request.
 */
package au.com.zenroto.android.feature.solriria.name.ui.screen;

import toothpick.Factory;
import toothpick.Scope;

public final class CustomerNameUiContainer__Factory implements Factory<au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContainer> {
  @Override public au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.solriria.data.SolriRiaRepository repository = targetScope.getInstance(au.com.zenroto.android.feature.solriria.data.SolriRiaRepository.class);
    au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager solriRiaFlowManager = targetScope.getInstance(au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager.class);
    // Fetching the tracker here means its own four dependencies must also resolve from this scope
    // when it is built through its factory.
    au.com.zenroto.android.feature.solriria.name.ui.CustomerNameAnalyticsTracker analyticsTracker = targetScope.getInstance(au.com.zenroto.android.feature.solriria.name.ui.CustomerNameAnalyticsTracker.class);
    // Only a CoroutineScope bound under the exact name ViewModelCoroutineScope satisfies this
    // lookup. Without that named binding, the container cannot be created.
    kotlinx.coroutines.CoroutineScope viewModelScope = targetScope.getInstance(kotlinx.coroutines.CoroutineScope.class, "ViewModelCoroutineScope");
    au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver errorHandler = targetScope.getInstance(au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver.class);
    au.com.zenroto.android.feature.solriria.data.SolriRia solriRia = targetScope.getInstance(au.com.zenroto.android.feature.solriria.data.SolriRia.class);
    // Argument positions must match the constructor. Swapping two arguments of different types
    // would fail to compile, but the order still has to follow the declared signature.
    return new au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContainer(repository, solriRiaFlowManager, analyticsTracker, viewModelScope, errorHandler, solriRia);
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
