/*
 * Holds the five attribute resource IDs of the tooltip view's styleable.
 */
package au.com.zenroto.android.feature.base.ui.view.tooltip;

public final class R$styleable {
  public static final int[] toolTipViewAttrs = {
    0x7f040066, 0x7f0401c1, 0x7f04048c, 0x7f040510, 0x7f04053c
  };
}
