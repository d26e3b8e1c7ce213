/*
 * Fills an already built OnAppUpgradedReceiver by setting its appConfigManager and
 * screenLogicPrefs fields from the scope, looked up by IAppConfigManager and ScreenLogicPrefs;
 * both fields must be non-private for these direct writes.
 */
package au.com.zenroto.android.feature.base.broadcastreceiver;

import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager;
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnAppUpgradedReceiver__MemberInjector
    implements MemberInjector<OnAppUpgradedReceiver>
{
  @Override
  public void inject(OnAppUpgradedReceiver target, Scope scope) {
    target.appConfigManager = scope.getInstance(IAppConfigManager.class);
    target.screenLogicPrefs = scope.getInstance(ScreenLogicPrefs.class);
  }
}
