/*
 * Lists the single attribute resource ID of the pin view's styleable.
 */
package au.com.zenroto.android.feature.base.ui.view.pin;

public final class R$styleable {
  public static final int[] pinViewAttrs = {
    0x7f040420
  };
}
