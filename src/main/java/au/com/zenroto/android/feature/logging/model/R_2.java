/*
 * Declares no members, and its private constructor blocks instantiation.
 */
package au.com.zenroto.android.feature.logging.model;

public final class R_2 {
  private R_2() {
  }
}
