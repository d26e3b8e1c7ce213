/*
 * Sets the receiver's two dependency fields by looking up each key in the given scope, writing
 * them directly, so those fields cannot be private. If the second lookup throws, the first field
 * stays set and the second stays null.
 */
package au.com.zenroto.android.feature.app.data.broadcastreceiver;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnAppUpgradedReceiver__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.app.data.broadcastreceiver.OnAppUpgradedReceiver> {
  @Override
  public void inject(au.com.zenroto.android.feature.app.data.broadcastreceiver.OnAppUpgradedReceiver target, Scope scope) {
    target.appConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.data.IAppConfigManager.class);
    target.screenLogicPrefs = scope.getInstance(au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs.class);
  }
}
