/*
 * Declares no members, and its private constructor stops any code outside the class from creating
 * an instance.
 */
package au.com.zenroto.android.feature.info.model;

public final class R2 {
  private R2() {

  }
}
