/*
 * Assembles a MobileVerifiedUiContainer from five dependencies found in the requesting scope and
 * passes them to its constructor in the order they are fetched. The view model's member injector
 * asks the scope for this container type. When the scope resolves that type through this factory,
 * this is the container the view model receives. Every flag is false, leaving the container
 * unscoped.
 */
package au.com.zenroto.android.feature.solriria.mobileverified.ui.screen;

import toothpick.Factory;
import toothpick.Scope;

public final class MobileVerifiedUiContainer__Factory implements Factory<MobileVerifiedUiContainer> {
  @Override public MobileVerifiedUiContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The coroutine scope is looked up by the name ViewModelCoroutineScope. Only a binding
    // registered under exactly that name satisfies this lookup; an unnamed CoroutineScope binding
    // does not.
    kotlinx.coroutines.CoroutineScope viewModelScope = targetScope.getInstance(kotlinx.coroutines.CoroutineScope.class, "ViewModelCoroutineScope");
    au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager solriRiaFlowManager = targetScope.getInstance(au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager.class);
    // When the tracker is built through its own factory, its four dependencies must also be
    // resolvable from this scope.
    au.com.zenroto.android.feature.solriria.mobileverified.ui.MobileVerifiedAnalyticsTracker analyticsTracker = targetScope.getInstance(au.com.zenroto.android.feature.solriria.mobileverified.ui.MobileVerifiedAnalyticsTracker.class);
    au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver errorHandler = targetScope.getInstance(au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver.class);
    au.com.zenroto.android.feature.solriria.data.SolriRia solriRia = targetScope.getInstance(au.com.zenroto.android.feature.solriria.data.SolriRia.class);
    return new MobileVerifiedUiContainer(viewModelScope, solriRiaFlowManager, analyticsTracker, errorHandler, solriRia);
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
