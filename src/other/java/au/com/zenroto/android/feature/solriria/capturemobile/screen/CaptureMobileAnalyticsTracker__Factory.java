/*
 * Builds a CaptureMobileAnalyticsTracker from the error tracker, the analytics manager, the
 * root-level SolriRia and an Android Context, all resolved from the requesting scope. Since every
 * flag is false, the UI container factory gets a new tracker each time it asks for one.
 */
package au.com.zenroto.android.feature.solriria.capturemobile.screen;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker;
import au.com.zenroto.android.feature.solriria.SolriRia;

import toothpick.Factory;
import toothpick.Scope;

public final class CaptureMobileAnalyticsTracker__Factory implements
    Factory<CaptureMobileAnalyticsTracker> {
  @Override
  public CaptureMobileAnalyticsTracker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ErrorAnalyticsTracker errorAnalyticsTracker = targetScope.getInstance(ErrorAnalyticsTracker.class);
    IAnalyticsManager iAnalyticsManager = targetScope.getInstance(IAnalyticsManager.class);
    // SolriRia resolves to the shared root instance, the same one the UI containers receive.
    SolriRia solriRia = targetScope.getInstance(SolriRia.class);
    // A Context must be bound somewhere in this scope chain.
    Context context = targetScope.getInstance(Context.class);
    return new CaptureMobileAnalyticsTracker(errorAnalyticsTracker, iAnalyticsManager, solriRia, context);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
