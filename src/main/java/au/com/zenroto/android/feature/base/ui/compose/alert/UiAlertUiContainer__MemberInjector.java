/*
 * Fills the appConfigManager and appUtil fields of a UiAlertUiContainer that was built elsewhere,
 * taking both values from the given Toothpick scope.
 */
package au.com.zenroto.android.feature.base.ui.compose.alert;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.helper.app.AppUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"rawtypes", "unchecked", "checkstyle:all"})
public final class UiAlertUiContainer__MemberInjector implements MemberInjector<UiAlertUiContainer> {
  @Override
  public void inject(UiAlertUiContainer target, Scope scope) {
    target.appConfigManager = (ILocalAppConfigManager) scope.getInstance(ILocalAppConfigManager.class);
    // Fields are set one at a time, so if this lookup throws, appConfigManager is already assigned
    // and appUtil is not.
    target.appUtil = (AppUtil) scope.getInstance(AppUtil.class);
  }
}
