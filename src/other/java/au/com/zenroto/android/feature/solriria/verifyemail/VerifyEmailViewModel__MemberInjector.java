/*
 * Fills the VerifyEmailViewModel's verifyEmailUiContainer and topAppBarUiContainer fields from the
 * given scope. The fields are assigned directly, so they must remain accessible from this package
 * rather than private.
 */
package au.com.zenroto.android.feature.solriria.verifyemail;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class VerifyEmailViewModel__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.solriria.verifyemail.VerifyEmailViewModel> {

  @Override
  public void inject(au.com.zenroto.android.feature.solriria.verifyemail.VerifyEmailViewModel target, Scope scope) {
    // VerifyEmailUiContainer's factory sets no caching flags, so each injection assigns a newly
    // built container.
    target.verifyEmailUiContainer = (au.com.zenroto.android.feature.solriria.verifyemail.screen.VerifyEmailUiContainer) scope.getInstance(au.com.zenroto.android.feature.solriria.verifyemail.screen.VerifyEmailUiContainer.class);
    target.topAppBarUiContainer = (au.com.zenroto.android.feature.solriria.screen.topappbar.TopAppBarUiContainer) scope.getInstance(au.com.zenroto.android.feature.solriria.screen.topappbar.TopAppBarUiContainer.class);
  }
}
