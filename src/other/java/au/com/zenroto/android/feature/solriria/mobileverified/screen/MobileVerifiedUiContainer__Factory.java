/*
 * Builds a MobileVerifiedUiContainer from five scope lookups and passes them to its constructor in
 * a fixed order. The coroutine scope is the one bound under the name "ViewModelCoroutineScope",
 * which the top app bar and customer name containers also request.
 */
package au.com.zenroto.android.feature.solriria.mobileverified.screen;

import au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver;
import au.com.zenroto.android.feature.solriria.SolriRia;
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager;
import au.com.zenroto.android.feature.solriria.mobileverified.MobileVerifiedAnalyticsTracker;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

public final class MobileVerifiedUiContainer__Factory implements Factory<MobileVerifiedUiContainer> {
  @Override
  public MobileVerifiedUiContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The name is part of the key, so an unnamed CoroutineScope binding in the scope does not
    // satisfy this lookup.
    CoroutineScope coroutineScope = targetScope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope");
    SolriRiaFlowManager solriRiaFlowManager = targetScope.getInstance(SolriRiaFlowManager.class);
    // If the scope builds the tracker through MobileVerifiedAnalyticsTracker__Factory, that
    // factory's four dependencies must also be reachable from here.
    MobileVerifiedAnalyticsTracker mobileVerifiedAnalyticsTracker = targetScope.getInstance(MobileVerifiedAnalyticsTracker.class);
    ErrorToStateResolver errorToStateResolver = targetScope.getInstance(ErrorToStateResolver.class);
    SolriRia solriRia = targetScope.getInstance(SolriRia.class);
    // The coroutine scope comes first here, while the customer name container takes it fourth, so
    // argument lists cannot be copied between the two.
    return new MobileVerifiedUiContainer(coroutineScope, solriRiaFlowManager, mobileVerifiedAnalyticsTracker, errorToStateResolver, solriRia);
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
