/*
 * Holds no members, and its private constructor prevents any instantiation.
 */
package au.com.zenroto.android.feature.homeaddress.model;

public final class R_2 {
  private R_2() {
  }
}
