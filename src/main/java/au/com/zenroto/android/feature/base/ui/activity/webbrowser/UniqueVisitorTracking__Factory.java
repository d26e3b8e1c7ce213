/*
 * Toothpick factory that builds a UniqueVisitorTracking by pulling an analytics manager, a logger
 * and the dispatcher named "main" from the requesting scope and passing them to the constructor.
 */
package au.com.zenroto.android.feature.base.ui.activity.webbrowser;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.logging.data.ILogger;

import kotlinx.coroutines.CoroutineDispatcher;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("MethodParameterNamingConvention")
public final class UniqueVisitorTracking__Factory implements Factory<UniqueVisitorTracking> {
  /**
   * All five annotation flags are false, so the type is bound to no particular scope and is not
   * kept as a singleton.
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public UniqueVisitorTracking createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    IAnalyticsManager analyticsManager = targetScope.getInstance(IAnalyticsManager.class);
    ILogger logger = targetScope.getInstance(ILogger.class);
    // The "main" qualifier selects a named dispatcher binding; an unnamed CoroutineDispatcher
    // binding would not match.
    CoroutineDispatcher coroutineDispatcher = targetScope.getInstance(CoroutineDispatcher.class, "main");

    UniqueVisitorTracking uniqueVisitorTracking =
        new UniqueVisitorTracking(analyticsManager, logger, coroutineDispatcher);
    return uniqueVisitorTracking;
  }
}
