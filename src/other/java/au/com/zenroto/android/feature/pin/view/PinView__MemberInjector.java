/*
 * Sets a PinView's clipboardManager field to the ClipboardManager that the given Toothpick scope
 * supplies, and touches nothing else on the view.
 */
package au.com.zenroto.android.feature.pin.view;

import android.content.ClipboardManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PinView__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.pin.view.PinView> {
  @Override
  public void inject(au.com.zenroto.android.feature.pin.view.PinView target, Scope scope) {
    target.clipboardManager = scope.getInstance(ClipboardManager.class);
  }
}
