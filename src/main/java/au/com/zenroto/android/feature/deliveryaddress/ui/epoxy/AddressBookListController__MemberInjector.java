/*
 * Fills six fields of an AddressBookListController from a Toothpick scope, with one getInstance
 * lookup per field. The fields cover the credential store, context, analytics callback, navigation
 * helper, host activity and local app config.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.epoxy;

import android.app.Activity;
import android.content.Context;

import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback;
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressBookListController__MemberInjector implements MemberInjector<AddressBookListController> {
  @Override public void inject(AddressBookListController target, Scope scope) {
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.context = scope.getInstance(Context.class);
    target.analyticsCallback = scope.getInstance(AnalyticsTrackCallback.class);
    target.navigationHelper = scope.getInstance(INavigationHelper.class);
    // Context and Activity are looked up as separate keys, so the scope must offer both, and they
    // need not resolve to the same object.
    target.activity = scope.getInstance(Activity.class);
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
  }
}
