/*
 * Fills the delegate's context, delivery preferences and navigation fields from the scope. The
 * context field receives whatever the scope binds to android.app.Activity, so injection only
 * succeeds in a scope that holds an Activity binding; otherwise the first lookup throws and no
 * field is set.
 */
package au.com.zenroto.android.feature.app.data.smartmessage;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SmartMessageDelegate__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.app.data.smartmessage.SmartMessageDelegate> {
  @Override
  public void inject(au.com.zenroto.android.feature.app.data.smartmessage.SmartMessageDelegate target, Scope scope) {
    target.context = scope.getInstance(android.app.Activity.class);
    target.deliveryPreferencesManager = scope.getInstance(au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager.class);
    target.navigationHelper = scope.getInstance(au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper.class);
  }
}
