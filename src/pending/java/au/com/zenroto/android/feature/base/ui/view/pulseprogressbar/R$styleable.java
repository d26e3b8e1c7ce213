/*
 * Holds the three attribute resource IDs of the pulse progress bar's styleable.
 */
package au.com.zenroto.android.feature.base.ui.view.pulseprogressbar;

public final class R$styleable {
  public static final int[] pulseProgressBarAttrs = {
    0x7f040079, 0x7f04007b, 0x7f0402b3
  };
}
