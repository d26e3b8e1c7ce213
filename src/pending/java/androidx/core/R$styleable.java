/*
 * Holds five public int arrays with two to twelve entries each. Only the references are final, so
 * code reading them must not write to the elements.
 */
package androidx.core;

public final class R$styleable {
  public static final int[] a = new int[] { 16843173, 16843551, 16844359, 2130968639, 2130969315 };

  public static final int[] b = new int[] { 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193 };

  public static final int[] c = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969184, 2130969194, 2130969195, 2130969196, 2130970027 };

  public static final int[] d = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

  /**
   * The first element equals the first element of a.
   */
  public static final int[] e = new int[] { 16843173, 16844052 };
}
