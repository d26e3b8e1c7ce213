/*
 * Fills the dependency fields of a BaseActivity that already exists from a Toothpick scope, with
 * one lookup per field and each result cast to that field's type. It neither creates the activity
 * nor keeps the scope, so whoever holds the activity must call inject before any code reads these
 * fields.
 */
package au.com.zenroto.android.feature.base.activity;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.activity.errorhandling.GenericErrorConsumer;
import au.com.zenroto.android.feature.base.activity.errorhandling.UIHandler;
import au.com.zenroto.android.feature.base.activity.helper.APPermissionHelper;
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper;
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs;
import au.com.zenroto.android.feature.base.animation.utils.AnimationUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

public  final class BaseActivity__MemberInjector implements MemberInjector<BaseActivity> {

  @Override
  public void inject(BaseActivity target, Scope scope) {
    target.apPermissionHelper = (APPermissionHelper) scope.getInstance(APPermissionHelper.class);
    target.animationUtil = (AnimationUtil) scope.getInstance(AnimationUtil.class);
    target.analyticsManager = (IAnalyticsManager) scope.getInstance(IAnalyticsManager.class);
    target.screenLogicPrefs = (ScreenLogicPrefs) scope.getInstance(ScreenLogicPrefs.class);
    target.navigationHelper = (INavigationHelper) scope.getInstance(INavigationHelper.class);
    target.genericErrorConsumer = (GenericErrorConsumer) scope.getInstance(GenericErrorConsumer.class);
    target.uiHandler = (UIHandler) scope.getInstance(UIHandler.class);
    // The field is named appConfigManager but is typed and looked up as ILocalAppConfigManager, so
    // it receives the local config binding.
    target.appConfigManager = (ILocalAppConfigManager) scope.getInstance(ILocalAppConfigManager.class);
  }

}
