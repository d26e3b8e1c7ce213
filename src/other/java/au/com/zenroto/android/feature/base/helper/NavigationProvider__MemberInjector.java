/*
 * Fills six fields of a NavigationProvider from the given scope: config, the Activity, a Context,
 * the CSSO credential store, AppUtil and an Auth0NavigationHelper. NavigationProvider__Factory
 * calls it right after construction.
 */
package au.com.zenroto.android.feature.base.helper;

import android.app.Activity;
import android.content.Context;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.helper.app.AppUtil;
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NavigationProvider__MemberInjector implements MemberInjector<NavigationProvider> {

  @Override
  public void inject(NavigationProvider target, Scope scope) {
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
    target.activity = scope.getInstance(Activity.class);
    target.context = scope.getInstance(Context.class);
    target.credentialStore = scope.getInstance(CSSOCredentialStore.class);
    target.appUtil = scope.getInstance(AppUtil.class);
    // If it is built through Auth0NavigationHelper__Factory, this lookup constructs a new helper
    // in the same scope, so that scope must also supply the helper's seven constructor
    // dependencies.
    target.auth0NavigationHelper = scope.getInstance(Auth0NavigationHelper.class);
  }

}
