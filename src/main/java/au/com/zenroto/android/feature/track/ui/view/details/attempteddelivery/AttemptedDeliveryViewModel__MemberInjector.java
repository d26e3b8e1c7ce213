/*
 * Sets the view model's attemptedDeliveryUiContract field to the AttemptedDeliveryCardUiContainer
 * that the given scope resolves. The factory calls this right after construction.
 */
package au.com.zenroto.android.feature.track.ui.view.details.attempteddelivery;

import au.com.zenroto.android.feature.attempteddelivery.ui.view.AttemptedDeliveryCardUiContainer;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AttemptedDeliveryViewModel__MemberInjector implements MemberInjector<AttemptedDeliveryViewModel> {
  @Override
  public void inject(AttemptedDeliveryViewModel target, Scope scope) {
    target.attemptedDeliveryUiContract = scope.getInstance(AttemptedDeliveryCardUiContainer.class);
  }
}
