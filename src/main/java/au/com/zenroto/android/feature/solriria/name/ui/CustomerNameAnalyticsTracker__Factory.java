/*
 * Produces a CustomerNameAnalyticsTracker by fetching its error tracker, analytics manager,
 * SolriRia and Android Context from the requesting scope and calling its constructor with them.
 * All five annotation flags return false, so Toothpick neither scopes nor caches the result.
 */
package au.com.zenroto.android.feature.solriria.name.ui;

import toothpick.Factory;
import toothpick.Scope;

public final class CustomerNameAnalyticsTracker__Factory implements Factory<au.com.zenroto.android.feature.solriria.name.ui.CustomerNameAnalyticsTracker> {
  @Override public au.com.zenroto.android.feature.solriria.name.ui.CustomerNameAnalyticsTracker createInstance(Scope scope) {
    // getTargetScope hands back the scope that was passed in, so each lookup starts there and
    // falls back to parent scopes.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker errorAnalyticsTracker = targetScope.getInstance(au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker.class);
    au.com.zenroto.android.feature.analytics.data.IAnalyticsManager systemAnalyticsManager = targetScope.getInstance(au.com.zenroto.android.feature.analytics.data.IAnalyticsManager.class);
    au.com.zenroto.android.feature.solriria.data.SolriRia solriRia = targetScope.getInstance(au.com.zenroto.android.feature.solriria.data.SolriRia.class);
    android.content.Context context = targetScope.getInstance(android.content.Context.class);
    // The tracker cannot be built unless all four values resolve. The arguments follow the
    // constructor's parameter order.
    return new au.com.zenroto.android.feature.solriria.name.ui.CustomerNameAnalyticsTracker(errorAnalyticsTracker, systemAnalyticsManager, solriRia, context);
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

  /**
   * False here means the tracker is not bound to a particular scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
