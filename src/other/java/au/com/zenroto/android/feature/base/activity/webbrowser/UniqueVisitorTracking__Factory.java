/*
 * Builds UniqueVisitorTracking by constructor injection. createInstance takes an
 * IAnalyticsManager, an ILogger and the CoroutineDispatcher bound under the name "main" from the
 * requesting scope, and passes them to the constructor in that order. No scope or singleton flag
 * is set, so each request yields a new instance resolved from whichever scope asked.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link au.com.zenroto.android.feature.base.activity.webbrowser.UniqueVisitorTracking}.
 */
public final class UniqueVisitorTracking__Factory implements Factory<au.com.zenroto.android.feature.base.activity.webbrowser.UniqueVisitorTracking> {
  @Override public au.com.zenroto.android.feature.base.activity.webbrowser.UniqueVisitorTracking createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.analytics.service.IAnalyticsManager analyticsManager = (au.com.zenroto.android.feature.analytics.service.IAnalyticsManager) targetScope.getInstance(au.com.zenroto.android.feature.analytics.service.IAnalyticsManager.class);
    au.com.zenroto.android.feature.logging.service.ILogger logger = (au.com.zenroto.android.feature.logging.service.ILogger) targetScope.getInstance(au.com.zenroto.android.feature.logging.service.ILogger.class);
    // Only a dispatcher bound with the "main" name matches this lookup; an unnamed
    // CoroutineDispatcher binding does not.
    kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = (kotlinx.coroutines.CoroutineDispatcher) targetScope.getInstance(kotlinx.coroutines.CoroutineDispatcher.class, "main");
    return new au.com.zenroto.android.feature.base.activity.webbrowser.UniqueVisitorTracking(analyticsManager, logger, coroutineDispatcher);
  }

  @Override public Scope getTargetScope(Scope scope) {
    // The requesting scope is used as it is, so bindings declared in a child scope are visible to
    // the constructor arguments.
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
