/*
 * Sets a view model's verify-email UI container and top app bar container from the given scope.
 * Both are therefore present only after inject has run on that instance.
 */
package au.com.zenroto.android.feature.solriria.verifyemail.ui;

import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer;
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailUiContainer;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyEmailViewModel__MemberInjector implements MemberInjector<VerifyEmailViewModel> {
  @Override
  public void inject(VerifyEmailViewModel target, Scope scope) {
    target.verifyEmailUiContainer = scope.getInstance(VerifyEmailUiContainer.class);
    target.topAppBarUiContainer = scope.getInstance(TopAppBarUiContainer.class);
  }
}
