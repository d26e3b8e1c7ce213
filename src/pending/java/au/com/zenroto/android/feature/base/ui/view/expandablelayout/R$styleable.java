/*
 * Holds three styleable arrays of attribute resource ids: attrs with eight entries, contentAttrs
 * with two and layoutAttrs with three.
 */
package au.com.zenroto.android.feature.base.ui.view.expandablelayout;

public final class R$styleable {
    public static final int[] attrs = new int[]{16842948, 2130968862, 2130969062, 2130969063, 2130969064, 2130969101, 2130969111, 2130969203};
    public static final int[] contentAttrs = new int[]{2130968738, 2130968739};
    public static final int[] layoutAttrs = new int[]{2130968954, 2130969984, 2130970013};
}
