/*
 * Holds five public int arrays with eleven, four, four, one and three entries. Only the references
 * are final, so readers must leave the elements unchanged.
 */
package androidx.navigation.common;

public final class R$styleable {
  public static final int[] a = new int[] { 16842960, 2130969016, 2130969086, 2130969099, 2130969326, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969691 };

  public static final int[] b = new int[] { 16842755, 16843245, 2130968652, 2130969592 };

  public static final int[] c = new int[] { 16844014, 2130968583, 2130969518, 2130970038 };

  public static final int[] d = new int[] { 2130969787 };

  public static final int[] e = new int[] { 16842753, 16842960, 2130969697 };
}
