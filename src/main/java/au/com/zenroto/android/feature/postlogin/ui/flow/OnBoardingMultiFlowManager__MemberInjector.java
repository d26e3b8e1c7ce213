/*
 * Fills OnBoardingMultiFlowManager's screenPrefs and appConfigManager fields from the scope the
 * factory hands over, which is the annotated onboarding scope rather than the caller's.
 */
package au.com.zenroto.android.feature.postlogin.ui.flow;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnBoardingMultiFlowManager__MemberInjector implements MemberInjector<OnBoardingMultiFlowManager> {
  @Override
  public void inject(OnBoardingMultiFlowManager target, Scope scope) {
    target.screenPrefs = scope.getInstance(ScreenLogicPrefs.class);
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
  }
}
