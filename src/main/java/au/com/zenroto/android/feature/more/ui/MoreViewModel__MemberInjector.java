/*
 * Sets a MoreViewModel's uiContainer from the given scope, which the factory passes unchanged. No
 * superclass injector runs first, so only this one field is touched.
 */
package au.com.zenroto.android.feature.more.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector for {@link au.com.zenroto.android.feature.more.ui.MoreViewModel}
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MoreViewModel__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.more.ui.MoreViewModel> {

  @Override
  public void inject(au.com.zenroto.android.feature.more.ui.MoreViewModel target, Scope scope) {
    target.uiContainer = scope.getInstance(au.com.zenroto.android.feature.more.ui.screen.MoreUiContainer.class);
  }

}
