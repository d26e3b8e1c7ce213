/*
 * Creates a CustomerNameAnalyticsTracker by resolving an error tracker, the analytics manager,
 * SolriRia and an Android Context, then passing them to the constructor. It matches the
 * mobile-verified tracker factory in every step except the type it builds. All five flag methods
 * return false, so no singleton, releasable or scope annotation behaviour applies.
 */
package au.com.zenroto.android.feature.solriria.name;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker;
import au.com.zenroto.android.feature.solriria.SolriRia;

import toothpick.Factory;
import toothpick.Scope;

public final class CustomerNameAnalyticsTracker__Factory implements Factory<CustomerNameAnalyticsTracker> {
  @Override
  public CustomerNameAnalyticsTracker createInstance(Scope scope) {
    // Resolution uses the caller's scope unchanged, so ErrorAnalyticsTracker, IAnalyticsManager,
    // SolriRia and Context must all be available there.
    Scope targetScope = getTargetScope(scope);
    ErrorAnalyticsTracker errorAnalyticsTracker = targetScope.getInstance(ErrorAnalyticsTracker.class);
    IAnalyticsManager iAnalyticsManager = targetScope.getInstance(IAnalyticsManager.class);
    SolriRia solriRia = targetScope.getInstance(SolriRia.class);
    Context context = targetScope.getInstance(Context.class);
    // Each call constructs a new tracker; any sharing would have to come from how the scope binds
    // this type.
    return new CustomerNameAnalyticsTracker(errorAnalyticsTracker, iAnalyticsManager, solriRia, context);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope means this factory never moves resolution to a parent or child
    // scope.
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
