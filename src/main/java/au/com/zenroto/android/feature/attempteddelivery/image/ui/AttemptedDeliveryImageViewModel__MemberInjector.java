/*
 * Sets the four injectable fields of an AttemptedDeliveryImageViewModel, covering a date helper,
 * the Application and the screen and top bar UI containers, each looked up in the scope passed to
 * inject.
 */
package au.com.zenroto.android.feature.attempteddelivery.image.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AttemptedDeliveryImageViewModel__MemberInjector implements MemberInjector<AttemptedDeliveryImageViewModel> {
  @Override public void inject(AttemptedDeliveryImageViewModel target, Scope scope) {
    target.dateUtil = scope.getInstance(au.com.zenroto.android.feature.base.helper.format.DateUtil.class);
    target.application = scope.getInstance(android.app.Application.class);
    // The screen container is requested from this same scope, so its own factory's lookups start
    // here too.
    target.screenUiContainer = scope.getInstance(au.com.zenroto.android.feature.attempteddelivery.image.ui.screen.AttemptedDeliveryImageUiContainer.class);
    target.topAppBarContainer = scope.getInstance(au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer.class);
  }
}
