/*
 * Holds two public int arrays. Only the references are final, so readers must leave the elements
 * unchanged.
 */
package androidx.coordinatorlayout;

public final class R$styleable {
  public static final int[] a = new int[] { 2130969314, 2130969805 };

  public static final int[] b = new int[] { 16842931, 2130969331, 2130969332, 2130969333, 2130969382, 2130969392, 2130969393 };
}
