/*
 * Fills six fields of an AddressBookListController from a Toothpick scope, looking each one up by
 * its declared type.
 */
package au.com.zenroto.android.feature.deliveryaddress.epoxy;

import android.app.Activity;
import android.content.Context;

import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback;
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressBookListController__MemberInjector implements MemberInjector<AddressBookListController> {
  @Override
  public void inject(AddressBookListController target, Scope scope) {
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    // Context and Activity are separate lookups, so the scope must provide both, even when they
    // resolve to the same object.
    target.context = scope.getInstance(Context.class);
    target.analyticsCallback = scope.getInstance(AnalyticsTrackCallback.class);
    target.navigationHelper = scope.getInstance(INavigationHelper.class);
    target.activity = scope.getInstance(Activity.class);
    // Fields are assigned one at a time in this order, so if a lookup throws partway through, the
    // fields before it stay set.
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
  }
}
