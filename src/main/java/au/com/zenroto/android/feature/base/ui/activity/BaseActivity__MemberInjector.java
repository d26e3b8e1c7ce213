/*
 * Injects a BaseActivity's collaborators by resolving each declared type from the supplied scope
 * and writing it straight into the matching field. Interface types such as IAnalyticsManager and
 * INavigationHelper receive whatever implementation that scope binds. No hook is called
 * afterwards.
 */
package au.com.zenroto.android.feature.base.ui.activity;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.GenericErrorConsumer;
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.UIHandler;
import au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper;
import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper;
import au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs;
import au.com.zenroto.android.feature.base.ui.animation.AnimationUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseActivity__MemberInjector implements MemberInjector<BaseActivity> {
  @Override
  public void inject(BaseActivity target, Scope scope) {

    // Lookups run in this order and none feeds another; if one throws, every field after it stays
    // unset.
    target.apPermissionHelper = scope.getInstance(APPermissionHelper.class);
    target.animationUtil = scope.getInstance(AnimationUtil.class);
    target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
    target.screenLogicPrefs = scope.getInstance(ScreenLogicPrefs.class);
    target.navigationHelper = scope.getInstance(INavigationHelper.class);
    target.genericErrorConsumer = scope.getInstance(GenericErrorConsumer.class);
    target.uiHandler = scope.getInstance(UIHandler.class);
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
  }
}
