/*
 * Builds AppReviewManager objects for the Toothpick container. createInstance first moves to the
 * root scope, calls the no-argument constructor, then hands the object to
 * AppReviewManager__MemberInjector, which fills its fields from that same root scope. The flag
 * methods report scope and singleton annotations but no releasable ones.
 */
package au.com.zenroto.android.feature.base.ui.activity.feedback;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AppReviewManager__Factory implements Factory<au.com.zenroto.android.feature.base.ui.activity.feedback.AppReviewManager> {
  /**
   * One injector object is held and reused for every instance this factory creates.
   */
  private MemberInjector<au.com.zenroto.android.feature.base.ui.activity.feedback.AppReviewManager> memberInjector = new au.com.zenroto.android.feature.base.ui.activity.feedback.AppReviewManager__MemberInjector();

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public au.com.zenroto.android.feature.base.ui.activity.feedback.AppReviewManager createInstance(Scope scope) {
    // Moving to the root first means the object's dependencies are looked up from the root, not
    // from whichever child scope asked for it.
    scope = getTargetScope(scope);
    au.com.zenroto.android.feature.base.ui.activity.feedback.AppReviewManager appReviewManager = new au.com.zenroto.android.feature.base.ui.activity.feedback.AppReviewManager();
    memberInjector.inject(appReviewManager, scope);
    return appReviewManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      // Root scope, whatever the depth of the scope passed in.
      return scope.getRootScope();
    }

}
