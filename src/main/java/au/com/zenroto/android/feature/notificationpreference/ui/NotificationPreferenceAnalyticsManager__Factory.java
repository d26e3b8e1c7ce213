/*
 * Constructs a NotificationPreferenceAnalyticsManager from three dependencies taken from the
 * requesting scope: an ErrorAnalyticsTracker, an IAnalyticsManager and a Context. The lookups run
 * in a different order from the constructor's parameters. Each is a separate getInstance call, and
 * the values are used only once all three are resolved. All flags are false, so every request
 * yields a fresh instance in the caller's scope.
 */
package au.com.zenroto.android.feature.notificationpreference.ui;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class NotificationPreferenceAnalyticsManager__Factory implements Factory<au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferenceAnalyticsManager> {

  @Override public au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferenceAnalyticsManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ErrorAnalyticsTracker errorAnalyticsTracker = targetScope.getInstance(ErrorAnalyticsTracker.class);
    IAnalyticsManager iAnalyticsManager = targetScope.getInstance(IAnalyticsManager.class);
    Context context = targetScope.getInstance(Context.class);
    // The arguments go in as context, analytics manager, error tracker. This order must match the
    // constructor, not the lookup order above.
    return new au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferenceAnalyticsManager(context, iAnalyticsManager, errorAnalyticsTracker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

}
