/*
 * Gives an AppReviewManager the Play Core ReviewManager and the AppReviewPreference, both fetched
 * from the scope passed in. The factory always passes the root scope.
 */
package au.com.zenroto.android.feature.base.activity.feedback;

import au.com.zenroto.android.feature.base.sharedprefs.AppReviewPreference;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AppReviewManager__MemberInjector implements MemberInjector<AppReviewManager> {
  @Override public void inject(AppReviewManager target, Scope scope) {    target.reviewManager = scope.getInstance(com.google.android.play.core.review.ReviewManager.class);
    target.appReviewPreference = scope.getInstance(AppReviewPreference.class);
  }
}
