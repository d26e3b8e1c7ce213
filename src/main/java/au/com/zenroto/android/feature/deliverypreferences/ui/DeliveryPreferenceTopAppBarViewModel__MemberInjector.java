/*
 * Sets DeliveryPreferenceTopAppBarViewModel's topAppBarContainer field to the TopAppBarUiContainer
 * that the given scope resolves.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui;

import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DeliveryPreferenceTopAppBarViewModel__MemberInjector implements MemberInjector<DeliveryPreferenceTopAppBarViewModel> {

  @Override
  public void inject(DeliveryPreferenceTopAppBarViewModel target,
      Scope scope) {
    target.topAppBarContainer = scope.getInstance(TopAppBarUiContainer.class);
  }

}
