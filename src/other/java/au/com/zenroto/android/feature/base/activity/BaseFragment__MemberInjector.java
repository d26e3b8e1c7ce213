/*
 * Sets the dependency fields of a BaseFragment from the scope given, each from the binding for its
 * declared type, in a fixed order and with no other work. BaseFragment__Factory calls it right
 * after construction, so the fragment can rely on these fields only once createInstance has
 * returned.
 */
package au.com.zenroto.android.feature.base.activity;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.activity.errorhandling.GenericErrorConsumer;
import au.com.zenroto.android.feature.base.activity.errorhandling.UIHandler;
import au.com.zenroto.android.feature.base.activity.helper.APPermissionHelper;
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper;
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs;
import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs;

import toothpick.MemberInjector;
import toothpick.Scope;

public  final class BaseFragment__MemberInjector implements MemberInjector<BaseFragment> {

  @Override
  public void inject(BaseFragment target, Scope scope) {
    // This field is called permissionHelper here, while BaseActivity gives the same
    // APPermissionHelper type the name apPermissionHelper.
    target.permissionHelper = (APPermissionHelper) scope.getInstance(APPermissionHelper.class);
    target.analyticsManager = (IAnalyticsManager) scope.getInstance(IAnalyticsManager.class);
    // The fragment gets APCredentialStore, unlike StartActivityViewModel, which is injected with
    // CSSOCredentialStore under the same field name.
    target.credentialStore = (APCredentialStore) scope.getInstance(APCredentialStore.class);
    target.screenLogicPrefs = (ScreenLogicPrefs) scope.getInstance(ScreenLogicPrefs.class);
    target.apiPrefs = (ApiPrefs) scope.getInstance(ApiPrefs.class);
    target.navigationHelper = (INavigationHelper) scope.getInstance(INavigationHelper.class);
    target.genericErrorConsumer = (GenericErrorConsumer) scope.getInstance(GenericErrorConsumer.class);
    target.uiHandler = (UIHandler) scope.getInstance(UIHandler.class);
  }

}
