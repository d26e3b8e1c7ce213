/*
 * Creates an AttemptedDeliveryCardAnalyticsManager through its constructor, taking a Context, an
 * error analytics tracker and an analytics manager from the root scope. The flags mark the class
 * as scoped and a singleton, with no provides or releasable annotations.
 */
package au.com.zenroto.android.feature.attempteddelivery.ui;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AttemptedDeliveryCardAnalyticsManager__Factory implements Factory<AttemptedDeliveryCardAnalyticsManager> {

  @Override
  public Scope getTargetScope(Scope scope) {
    // Whatever scope requests the manager, its dependencies are resolved from the root.
    return scope.getRootScope();
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public AttemptedDeliveryCardAnalyticsManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object param1 = targetScope.getInstance(android.content.Context.class);
    Object param2 = targetScope.getInstance(au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker.class);
    Object param3 = targetScope.getInstance(au.com.zenroto.android.feature.analytics.data.IAnalyticsManager.class);
    // Fetch order and constructor order differ: the analytics manager (param3) is the second
    // argument and the error tracker (param2) is the third.
    return new au.com.zenroto.android.feature.attempteddelivery.ui.AttemptedDeliveryCardAnalyticsManager((android.content.Context) param1, (au.com.zenroto.android.feature.analytics.data.IAnalyticsManager) param3, (au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker) param2);
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
