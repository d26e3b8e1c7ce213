/*
 * Tells Toothpick how to build a MoreAnalyticsManager by constructor injection. It resolves an
 * error analytics tracker and an analytics manager from the caller's scope and passes them to the
 * constructor. All flags are false, so each request builds a new instance in whichever scope asked
 * for it.
 */
package au.com.zenroto.android.feature.more.ui;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MoreAnalyticsManager__Factory implements Factory<au.com.zenroto.android.feature.more.ui.MoreAnalyticsManager> {
  public au.com.zenroto.android.feature.more.ui.MoreAnalyticsManager createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The tracker is looked up first but passed second. The constructor expects the analytics
    // manager before the tracker, so lookup order is not argument order.
    au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker errorAnalyticsTracker = (au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker)targetScope.getInstance(au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker.class);
    au.com.zenroto.android.feature.analytics.data.IAnalyticsManager analyticsManager = (au.com.zenroto.android.feature.analytics.data.IAnalyticsManager)targetScope.getInstance(au.com.zenroto.android.feature.analytics.data.IAnalyticsManager.class);
    return new au.com.zenroto.android.feature.more.ui.MoreAnalyticsManager(
      analyticsManager//au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
      ,
      errorAnalyticsTracker//au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker
      );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Using the given scope unchanged lets a child scope supply its own bindings for both
    // dependencies.
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
