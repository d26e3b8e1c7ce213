/*
 * Builds a MobileVerifiedAnalyticsTracker for Toothpick by taking its four collaborators from the
 * scope it is handed and passing them to the constructor. Every flag method returns false, so
 * Toothpick adds no singleton, releasable or scope handling for this type.
 */
package au.com.zenroto.android.feature.solriria.mobileverified;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker;
import au.com.zenroto.android.feature.solriria.SolriRia;

import toothpick.Factory;
import toothpick.Scope;

public final class MobileVerifiedAnalyticsTracker__Factory implements Factory<MobileVerifiedAnalyticsTracker> {
  @Override
  public MobileVerifiedAnalyticsTracker createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so the lookups below all run against the
    // caller's scope, and ErrorAnalyticsTracker, IAnalyticsManager, SolriRia and Context must all
    // be resolvable there.
    Scope targetScope = getTargetScope(scope);
    ErrorAnalyticsTracker errorAnalyticsTracker = targetScope.getInstance(ErrorAnalyticsTracker.class);
    IAnalyticsManager iAnalyticsManager = targetScope.getInstance(IAnalyticsManager.class);
    SolriRia solriRia = targetScope.getInstance(SolriRia.class);
    Context context = targetScope.getInstance(Context.class);
    // A new tracker is built on every call, and the arguments follow the constructor's parameter
    // order.
    return new MobileVerifiedAnalyticsTracker(errorAnalyticsTracker, iAnalyticsManager, solriRia, context);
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
