/*
 * Lets Toothpick build a WhatsNewAnalyticsManager through constructor injection. It looks up a
 * Context, an ErrorAnalyticsTracker and an IAnalyticsManager from the scope and passes them to the
 * constructor. No annotation flag is set, so each createInstance call yields a new, unscoped
 * manager.
 */
package au.com.zenroto.android.feature.intro.whatsnew.ui;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class WhatsNewAnalyticsManager__Factory implements Factory<WhatsNewAnalyticsManager> {

  @Override
  public WhatsNewAnalyticsManager createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so every lookup uses the scope the caller
    // supplied.
    scope = getTargetScope(scope);
    Context context = scope.getInstance(Context.class);
    ErrorAnalyticsTracker errorAnalyticsTracker = scope.getInstance(ErrorAnalyticsTracker.class);
    IAnalyticsManager analyticsManager = scope.getInstance(IAnalyticsManager.class);
    // The constructor takes the analytics manager before the error tracker, unlike the lookup
    // order above. No lookup uses another's result, so the lookups can be reordered freely.
    WhatsNewAnalyticsManager target = new WhatsNewAnalyticsManager(
        context,
        analyticsManager,
        errorAnalyticsTracker);
    return target;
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

}
