/*
 * Builds the one AppReviewManager shared across the app. getTargetScope sends every request to the
 * root scope, and because the singleton and scope flags are true, Toothpick keeps the first
 * instance there. createInstance injects it from that root scope rather than the caller's, so its
 * dependencies must be bound at the root.
 */
package au.com.zenroto.android.feature.base.activity.feedback;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AppReviewManager__Factory implements Factory<AppReviewManager> {

  private MemberInjector<AppReviewManager> memberInjector = new AppReviewManager__MemberInjector();

  @Override public Scope getTargetScope(Scope scope) {
    // Resolving from the root keeps the instance free of anything bound only in a child scope, so
    // it can outlive those scopes.
    return scope.getRootScope();
  }

  @Override public AppReviewManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppReviewManager appReviewManager =  new AppReviewManager();
    memberInjector.inject(appReviewManager, targetScope);
    return appReviewManager;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

}
