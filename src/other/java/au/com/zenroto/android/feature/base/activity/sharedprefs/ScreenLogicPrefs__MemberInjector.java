/*
 * Fills the two injectable fields of a ScreenLogicPrefs by asking the scope for a Context binding
 * and then an ILocalAppConfigManager binding. The factory passes the root scope, so both must be
 * bound there.
 */
package au.com.zenroto.android.feature.base.activity.sharedprefs;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member injector for {@link au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs}.
 */
public final class ScreenLogicPrefs__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs> {
  @Override public void inject(au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs target, Scope scope) {
    target.applicationContext = (android.content.Context) scope.getInstance(android.content.Context.class);
    target.appConfigManager = (au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager) scope.getInstance(au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager.class);
  }
}
