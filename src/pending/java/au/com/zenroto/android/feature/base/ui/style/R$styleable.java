/*
 * Groups attribute resource ids into two styleable arrays, attrs and colorAttrs.
 */
package au.com.zenroto.android.feature.base.ui.style;

public final class R$styleable {
    public static final int[] attrs = new int[]{2130968757, 2130969969};
    public static final int[] colorAttrs = new int[]{2130968578};
}
