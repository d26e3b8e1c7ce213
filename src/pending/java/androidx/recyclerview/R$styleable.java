/*
 * Holds one public twelve-entry int array whose elements, unlike the reference, stay writable.
 */
package androidx.recyclerview;

public final class R$styleable {
  public static final int[] a = new int[] { 16842948, 16842987, 16842993, 2130969132, 2130969133, 2130969134, 2130969145, 2130969146, 2130969330, 2130969692, 2130969765, 2130969785 };
}
