/*
 * Sets a BaseFragment's dependency fields by resolving each type from the given scope. Compared
 * with the activity injector, it also supplies APCredentialStore and ApiPrefs and leaves out the
 * animation and app-config helpers. It calls no hook afterwards.
 */
package au.com.zenroto.android.feature.base.ui.activity;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.GenericErrorConsumer;
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.UIHandler;
import au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper;
import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper;
import au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseFragment__MemberInjector implements MemberInjector<BaseFragment> {
  @Override
  public void inject(BaseFragment target, Scope scope) {

    // Lookups run in order and none depends on another; if one throws, later fields stay unset.
    // The permission helper goes into permissionHelper here, not apPermissionHelper as on the
    // activity.
    target.permissionHelper = scope.getInstance(APPermissionHelper.class);
    target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.screenLogicPrefs = scope.getInstance(ScreenLogicPrefs.class);
    target.apiPrefs = scope.getInstance(ApiPrefs.class);
    target.navigationHelper = scope.getInstance(INavigationHelper.class);
    target.genericErrorConsumer = scope.getInstance(GenericErrorConsumer.class);
    target.uiHandler = scope.getInstance(UIHandler.class);
  }
}
