/*
 * Sets the screen logic preferences and the local app config manager on an
 * OnBoardingMultiFlowManager from the scope it is given. The fields are assigned directly, so they
 * must stay non-private and assignable from this package.
 */
package au.com.zenroto.android.feature.postlogin.flow;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnBoardingMultiFlowManager__MemberInjector implements MemberInjector<OnBoardingMultiFlowManager> {
    @Override
    public void inject(OnBoardingMultiFlowManager onBoardingMultiFlowManager, Scope scope) {
        onBoardingMultiFlowManager.screenPrefs = scope.getInstance(ScreenLogicPrefs.class);
        onBoardingMultiFlowManager.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
    }
}
