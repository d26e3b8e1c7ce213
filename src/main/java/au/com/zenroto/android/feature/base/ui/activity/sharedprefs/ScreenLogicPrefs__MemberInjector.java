/*
 * Sets the application context and local app config manager on a built ScreenLogicPrefs from the
 * given scope.
 */
package au.com.zenroto.android.feature.base.ui.activity.sharedprefs;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ScreenLogicPrefs__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs> {

  @Override
  public void inject(au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs target, Scope scope) {
    // The Context comes from the scope passed in, which through the factory is always the root
    // scope.
    target.applicationContext = scope.getInstance(android.content.Context.class);
    target.appConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager.class);

  }
}
