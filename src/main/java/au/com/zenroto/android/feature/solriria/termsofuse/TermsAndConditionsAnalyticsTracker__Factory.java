/*
 * Creates a TermsAndConditionsAnalyticsTracker by resolving an error tracker, the analytics
 * manager, SolriRia and the Android Context from the requesting scope and passing them to its
 * constructor. Because all annotation flags return false, the tracker is treated as unscoped and
 * is not held as a singleton.
 */
package au.com.zenroto.android.feature.solriria.termsofuse;

import toothpick.Factory;
import toothpick.Scope;

public final class TermsAndConditionsAnalyticsTracker__Factory implements Factory<au.com.zenroto.android.feature.solriria.termsofuse.TermsAndConditionsAnalyticsTracker> {
  @Override public au.com.zenroto.android.feature.solriria.termsofuse.TermsAndConditionsAnalyticsTracker createInstance(
      Scope scope) {
    // The target scope is the incoming scope itself, so resolution begins there and continues up
    // through parent scopes.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker errorAnalyticsTracker = targetScope.getInstance(au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker.class);
    au.com.zenroto.android.feature.analytics.data.IAnalyticsManager systemAnalyticsManager = targetScope.getInstance(au.com.zenroto.android.feature.analytics.data.IAnalyticsManager.class);
    au.com.zenroto.android.feature.solriria.data.SolriRia solriRia = targetScope.getInstance(au.com.zenroto.android.feature.solriria.data.SolriRia.class);
    android.content.Context context = targetScope.getInstance(android.content.Context.class);
    // Arguments are passed in the tracker constructor's parameter order. A failed lookup above
    // prevents this call from being reached.
    return new au.com.zenroto.android.feature.solriria.termsofuse.TermsAndConditionsAnalyticsTracker(errorAnalyticsTracker, systemAnalyticsManager, solriRia, context);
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
    // No scope annotation is reported, so the tracker is not pinned to any one scope.
    return false;
  }
}
