/*
 * Fills the four dependency fields of a MoreScreenViewModel from a Toothpick scope, looking each
 * one up by its class or interface key. The factory calls this only after the constructor has
 * returned, so these fields are still unset while the constructor runs and must not be read there.
 */
package au.com.zenroto.android.feature.more.screen;

import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager;
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs;
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore;
import au.com.zenroto.android.feature.base.sharedprefs.DarkModeSharePreference;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MoreScreenViewModel__MemberInjector implements MemberInjector<MoreScreenViewModel> {

  @Override
  public void inject(MoreScreenViewModel target, Scope scope) {
    target.cssoCredentialStore = scope.getInstance(CSSOCredentialStore.class);
    target.screenLogicPrefs = scope.getInstance(ScreenLogicPrefs.class);
    target.darkModeSharePreference = scope.getInstance(DarkModeSharePreference.class);
    target.appConfigManager = scope.getInstance(IAppConfigManager.class);
  }
}
