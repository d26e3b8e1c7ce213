/*
 * Creates WhatsNewAnalyticsManager through constructor injection: createInstance resolves a
 * Context, an ErrorAnalyticsTracker and an IAnalyticsManager from the scope and passes them to the
 * constructor. getTargetScope returns the caller's scope unchanged, and every annotation flag is
 * false, so each request builds a new manager rather than reusing a cached one.
 */
package au.com.zenroto.android.feature.intro.whatsnew.screen;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker;

import toothpick.Factory;
import toothpick.Scope;

public final class WhatsNewAnalyticsManager__Factory implements Factory<WhatsNewAnalyticsManager> {
  @Override public WhatsNewAnalyticsManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    ErrorAnalyticsTracker errorAnalyticsTracker = targetScope.getInstance(ErrorAnalyticsTracker.class);
    IAnalyticsManager iAnalyticsManager = targetScope.getInstance(IAnalyticsManager.class);
    // The lookups fetch the tracker before the analytics manager, but the constructor takes them
    // in the order context, analytics manager, tracker.
    return new WhatsNewAnalyticsManager(context, iAnalyticsManager, errorAnalyticsTracker);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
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
}
