/*
 * Fills a SmartMessageDelegate's context, delivery-preferences manager and navigation helper from
 * the scope.
 */
package au.com.zenroto.android.feature.smartmessage.service;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SmartMessageDelegate__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.smartmessage.service.SmartMessageDelegate> {
  @Override
  public void inject(au.com.zenroto.android.feature.smartmessage.service.SmartMessageDelegate target, Scope scope) {
    // The context field is resolved as Activity, not as plain Context. The scope used must
    // therefore bind an Activity, and a scope without that binding cannot inject this class.
    target.context = scope.getInstance(android.app.Activity.class);
    target.deliveryPreferencesManager = scope.getInstance(au.com.zenroto.android.feature.deliverypreferences.service.DeliveryPreferencesManager.class);
    target.navigationHelper = scope.getInstance(au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper.class);
  }
}
