/*
 * Builds a MobileVerifiedAnalyticsTracker for Toothpick by pulling its four constructor
 * dependencies from the requesting scope and passing them in straight away. Every annotation flag
 * below reports false, so Toothpick treats the tracker as unscoped and does not keep it as a
 * singleton.
 */
package au.com.zenroto.android.feature.solriria.mobileverified.ui;

import toothpick.Factory;
import toothpick.Scope;

public final class MobileVerifiedAnalyticsTracker__Factory implements Factory<au.com.zenroto.android.feature.solriria.mobileverified.ui.MobileVerifiedAnalyticsTracker> {
  @Override public au.com.zenroto.android.feature.solriria.mobileverified.ui.MobileVerifiedAnalyticsTracker createInstance(Scope scope) {
    // Dependencies are resolved in the scope returned by getTargetScope, which is the caller's own
    // scope. Lookups therefore see that scope's bindings and those of its parents.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker errorAnalyticsTracker = targetScope.getInstance(au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker.class);
    au.com.zenroto.android.feature.analytics.data.IAnalyticsManager systemAnalyticsManager = targetScope.getInstance(au.com.zenroto.android.feature.analytics.data.IAnalyticsManager.class);
    au.com.zenroto.android.feature.solriria.data.SolriRia solriRia = targetScope.getInstance(au.com.zenroto.android.feature.solriria.data.SolriRia.class);
    android.content.Context context = targetScope.getInstance(android.content.Context.class);
    // The argument order must match the tracker's constructor. If any lookup above fails, creation
    // stops before this constructor runs.
    return new au.com.zenroto.android.feature.solriria.mobileverified.ui.MobileVerifiedAnalyticsTracker(errorAnalyticsTracker, systemAnalyticsManager, solriRia, context);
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
    // Returning false means no scope annotation ties the tracker to one particular scope.
    return false;
  }
}
