/*
 * Writes the dependency fields of a StartActivity from the scope passed in, with one getInstance
 * call per field in a fixed order, and returns nothing. Unlike the other injectors here, it
 * assigns without casts and relies on the typed result of getInstance.
 */
package au.com.zenroto.android.feature.base;

import android.app.NotificationManager;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.activity.helper.APPermissionHelper;
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs;
import au.com.zenroto.android.feature.base.net.service.PostAPI;
import au.com.zenroto.android.feature.onereg.authentication.service.CSSOSessionManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public  final class StartActivity__MemberInjector implements MemberInjector<StartActivity> {

  @Override
  public void inject(StartActivity target, Scope scope) {
    target.branchManager = scope.getInstance(IBranchManager.class);
    target.apPermissionHelper = scope.getInstance(APPermissionHelper.class);
    target.cssoSessionManager = scope.getInstance(CSSOSessionManager.class);
    target.localAppConfigManager = scope.getInstance(ILocalAppConfigManager.class);
    target.screenLogicPrefs = scope.getInstance(ScreenLogicPrefs.class);
    target.apCredentialStore = scope.getInstance(APCredentialStore.class);
    target.postAPI = scope.getInstance(PostAPI.class);
    // NotificationManager is an Android system service with no constructor Toothpick can call, so
    // the scope must hold a binding for it.
    target.notificationManager = scope.getInstance(NotificationManager.class);
  }

}
