/*
 * Holds the attribute resource IDs of the navigation item's styleable, in an order that fixes each
 * attribute's index.
 */
package au.com.zenroto.android.feature.base.ui.view.navigationitem;

public final class R$styleable {
  public static final int[] navigationItemAttrs = {
    0x7f040014, 0x7f040015, 0x7f040016, 0x7f04002d, 0x7f04002f, 0x7f04029c, 0x7f0402a2,
    0x7f0403f1, 0x7f0403f2, 0x7f0404da, 0x7f040577, 0x7f0405b9
  };
}
