/*
 * Builds a new NPSAnalyticsManager on each request, using a Context, an IAnalyticsManager and an
 * ErrorAnalyticsTracker taken from the requesting scope.
 */
package au.com.zenroto.android.feature.nps.ui;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker;

import toothpick.Factory;
import toothpick.Scope;

public final class NPSAnalyticsManager__Factory implements Factory<NPSAnalyticsManager> {
  @Override
  @SuppressWarnings("unchecked")
  public NPSAnalyticsManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The tracker is resolved first into a local variable, so it is requested before Context and
    // IAnalyticsManager. The constructor arguments still follow the constructor's parameter order.
    ErrorAnalyticsTracker errorAnalyticsTracker = targetScope.getInstance(ErrorAnalyticsTracker.class);
    return new NPSAnalyticsManager(targetScope.getInstance(Context.class),targetScope.getInstance(IAnalyticsManager.class),errorAnalyticsTracker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With no scope or singleton flag set, Toothpick creates a fresh manager each time instead of
   * reusing one.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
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
}
