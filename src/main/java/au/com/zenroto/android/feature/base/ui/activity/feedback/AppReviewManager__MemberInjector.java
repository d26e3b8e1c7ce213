/*
 * Fills the two dependency fields of an AppReviewManager that has already been built, asking the
 * given scope for each one.
 */
package au.com.zenroto.android.feature.base.ui.activity.feedback;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AppReviewManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.base.ui.activity.feedback.AppReviewManager> {

  @Override
  public void inject(au.com.zenroto.android.feature.base.ui.activity.feedback.AppReviewManager target, Scope scope) {
    // If the first lookup throws, neither field is set, because the lookups run in order.
    target.reviewManager = scope.getInstance(com.google.android.play.core.review.ReviewManager.class);
    target.appReviewPreference = scope.getInstance(au.com.zenroto.android.feature.base.data.sharedprefs.AppReviewPreference.class);

  }
}
