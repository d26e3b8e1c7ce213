/*
 * Assigns appConfigManager and appUtil on an existing UiAlertView from a Toothpick scope, using
 * the same two lookups as the UiAlertUiContainer injector.
 */
package au.com.zenroto.android.feature.base.ui.view;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.helper.app.AppUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"rawtypes", "unchecked", "checkstyle:all"})
public final class UiAlertView__MemberInjector implements MemberInjector<UiAlertView> {
  @Override
  public void inject(UiAlertView target, Scope scope) {
    target.appConfigManager = (ILocalAppConfigManager) scope.getInstance(ILocalAppConfigManager.class);
    // If this second lookup throws, appConfigManager stays assigned while appUtil keeps its
    // previous value.
    target.appUtil = (AppUtil) scope.getInstance(AppUtil.class);
  }
}
