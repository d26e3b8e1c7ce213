/*
 * Sets the uiContainer field of a MoreViewModel from a Toothpick scope, after the object has been
 * constructed.
 */
package au.com.zenroto.android.feature.more.screen;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member injector for au.com.zenroto.android.feature.more.screen.MoreViewModel
 */
public final class MoreViewModel__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.more.screen.MoreViewModel> {
  @Override public void inject(au.com.zenroto.android.feature.more.screen.MoreViewModel target, Scope scope) {
    // Resolved by class, so the scope's MoreUiContainer binding, or its factory, decides which
    // container is used.
    target.uiContainer = scope.getInstance(au.com.zenroto.android.feature.more.screen.MoreUiContainer.class);
  }
}
