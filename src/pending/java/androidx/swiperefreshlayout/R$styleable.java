/*
 * Holds a single public one-entry int array whose element stays writable despite the final
 * reference.
 */
package androidx.swiperefreshlayout;

public final class R$styleable {
  public static final int[] a = new int[] { 2130969829 };
}
