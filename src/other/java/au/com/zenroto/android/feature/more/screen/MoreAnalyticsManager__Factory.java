/*
 * Builds a MoreAnalyticsManager for Toothpick. It looks up an error analytics tracker and an
 * analytics manager in the given scope and passes them to the constructor. The factory itself
 * keeps no instance between calls.
 */
package au.com.zenroto.android.feature.more.screen;

import toothpick.Factory;
import toothpick.Scope;

public final class MoreAnalyticsManager__Factory implements Factory<au.com.zenroto.android.feature.more.screen.MoreAnalyticsManager> {
  @Override public au.com.zenroto.android.feature.more.screen.MoreAnalyticsManager createInstance(Scope scope) {
    // getTargetScope hands the scope back unchanged, so both dependencies resolve from the
    // caller's scope and its parents.
    Scope toothpick_scope = getTargetScope(scope);
    au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker errorAnalyticsTracker = toothpick_scope.getInstance(au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker.class);

    au.com.zenroto.android.feature.analytics.service.IAnalyticsManager analyticsManager = toothpick_scope.getInstance(au.com.zenroto.android.feature.analytics.service.IAnalyticsManager.class);

    // The argument order must match the constructor: tracker first, analytics manager second. Both
    // types are resolved by class alone, with no name qualifier.
    return new au.com.zenroto.android.feature.more.screen.MoreAnalyticsManager(errorAnalyticsTracker, analyticsManager);
  }

  /**
   * Every flag below returns false, so Toothpick sees no scope, singleton or releasable annotation
   * on this type.
   */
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
