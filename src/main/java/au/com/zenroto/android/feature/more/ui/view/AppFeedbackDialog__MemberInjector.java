/*
 * Fills an AppFeedbackDialog's navigationHelper field with the INavigationHelper resolved from the
 * given scope, so the dialog must be injected before that field is read.
 */
package au.com.zenroto.android.feature.more.ui.view;

import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({
  "unchecked",
  "deprecation"
})
public final class AppFeedbackDialog__MemberInjector
    implements MemberInjector<AppFeedbackDialog> {

  @Override
  public void inject(AppFeedbackDialog target, Scope scope) {
    target.navigationHelper = (INavigationHelper) scope.getInstance(INavigationHelper.class);
  }
}
