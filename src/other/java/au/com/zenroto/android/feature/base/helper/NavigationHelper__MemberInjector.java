package au.com.zenroto.android.feature.base.helper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NavigationHelper__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.base.helper.NavigationHelper> {
  /**
   * Both fields come from the same scope as the constructor arguments, and must stay non-private.
   */
  @Override public void inject(au.com.zenroto.android.feature.base.helper.NavigationHelper target, Scope scope) {
    target.mdRegChecker = scope.getInstance(au.com.zenroto.android.feature.collectionpoint.helper.MDRegChecker.class);
    target.appUtil = scope.getInstance(au.com.zenroto.android.feature.base.helper.app.AppUtil.class);
  }
}
