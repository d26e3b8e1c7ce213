/*
 * Fills the navigationHelper field of an AppFeedbackDialog from a Toothpick scope.
 */
package au.com.zenroto.android.feature.more.view;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member injector for au.com.zenroto.android.feature.more.view.AppFeedbackDialog
 */
public final class AppFeedbackDialog__MemberInjector implements MemberInjector<AppFeedbackDialog> {
  @Override public void inject(AppFeedbackDialog target, Scope scope) {
    // The field is typed by the INavigationHelper interface, so the scope must bind an
    // implementation for it.
    target.navigationHelper = scope.getInstance(au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper.class);
  }
}
