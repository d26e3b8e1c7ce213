/*
 * Sets a WhatsNewViewModel's uiContainer from the scope's WhatsNewUiContainer binding. It has no
 * parent injector, so this is the only field it fills.
 */
package au.com.zenroto.android.feature.intro.whatsnew.ui;

import au.com.zenroto.android.feature.intro.whatsnew.ui.screen.WhatsNewUiContainer;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class WhatsNewViewModel__MemberInjector implements MemberInjector<WhatsNewViewModel> {

  @Override
  public void inject(WhatsNewViewModel target, Scope scope) {
    target.uiContainer = scope.getInstance(WhatsNewUiContainer.class);
  }

}
