/*
 * Sets WhatsNewViewModel.uiContainer to the WhatsNewUiContainer the scope provides, replacing any
 * value the field already held.
 */
package au.com.zenroto.android.feature.intro.whatsnew;

import au.com.zenroto.android.feature.intro.whatsnew.screen.WhatsNewUiContainer;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WhatsNewViewModel__MemberInjector implements MemberInjector<WhatsNewViewModel> {
  @Override public void inject(WhatsNewViewModel target, Scope scope) {
    target.uiContainer = scope.getInstance(WhatsNewUiContainer.class);
  }
}
