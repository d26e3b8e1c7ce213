/*
 * Holds the styleable attribute id arrays attrs and sizeAttrs for views in this package.
 */
package au.com.zenroto.android.feature.base.ui.view;

public final class R$styleable {
    public static final int[] attrs = new int[]{2130968868, 2130969072, 2130969073, 2130969223, 2130969690, 2130969972, 2130969998};
    public static final int[] sizeAttrs = new int[]{2130969578};
}
