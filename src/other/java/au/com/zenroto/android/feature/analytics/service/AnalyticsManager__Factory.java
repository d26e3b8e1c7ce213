/*
 * Produces AnalyticsManager instances for Toothpick from the root scope. Unlike the no-argument
 * managers, its constructor needs an Application. That Application is fetched from the root scope
 * before the object exists. After construction, AnalyticsManager__MemberInjector sets the
 * remaining fields from the same scope. The true scope and singleton flags let Toothpick treat the
 * result as one shared instance.
 */
package au.com.zenroto.android.feature.analytics.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AnalyticsManager__Factory implements Factory<au.com.zenroto.android.feature.analytics.service.AnalyticsManager> {

  private MemberInjector<au.com.zenroto.android.feature.analytics.service.AnalyticsManager> memberInjector = new au.com.zenroto.android.feature.analytics.service.AnalyticsManager__MemberInjector();

  @Override public au.com.zenroto.android.feature.analytics.service.AnalyticsManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The constructor argument is resolved before construction, so an Application binding has to
    // be reachable from the root scope.
    android.app.Application application = (android.app.Application) targetScope.getInstance(android.app.Application.class);
    au.com.zenroto.android.feature.analytics.service.AnalyticsManager instance = new au.com.zenroto.android.feature.analytics.service.AnalyticsManager(application);
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  /**
   * Redirects to the root scope, so a child scope never gets its own AnalyticsManager.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}
