/*
 * Injects a UiAlertView from a Toothpick scope with two separate getInstance lookups,
 * ILocalAppConfigManager first and then AppUtil. If the first lookup throws, appUtil is left
 * unset.
 */
package au.com.zenroto.android.feature.base.view;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.helper.app.AppUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UiAlertView__MemberInjector implements MemberInjector<UiAlertView> {
  @Override public void inject(UiAlertView target, Scope scope) {
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
    target.appUtil = scope.getInstance(AppUtil.class);
  }
}
