/*
 * Sets appConfigManager and appUtil on an existing UiAlertUiContainer from the scope; the field
 * named appConfigManager receives the ILocalAppConfigManager binding, not IAppConfigManager.
 */
package au.com.zenroto.android.feature.base.compose.widget;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.helper.app.AppUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UiAlertUiContainer__MemberInjector
    implements MemberInjector<UiAlertUiContainer>
{
  @Override
  public void inject(UiAlertUiContainer target, Scope scope) {
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
    target.appUtil = scope.getInstance(AppUtil.class);
  }
}
