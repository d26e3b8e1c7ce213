/*
 * Holds a single styleable array, attrs, containing two attribute resource ids.
 */
package au.com.zenroto.android.feature.base.ui.view.circle;

public final class R$styleable {
    public static final int[] attrs = new int[]{2130968831, 2130968834};
}
