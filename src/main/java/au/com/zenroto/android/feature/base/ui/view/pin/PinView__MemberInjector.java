/*
 * Toothpick member injector that sets the pin view's clipboardManager field from the given scope.
 */
package au.com.zenroto.android.feature.base.ui.view.pin;

import android.content.ClipboardManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinView__MemberInjector implements MemberInjector<PinView> {
  @Override public void inject(PinView target, Scope scope) {
    target.clipboardManager = scope.getInstance(ClipboardManager.class);
  }

}
