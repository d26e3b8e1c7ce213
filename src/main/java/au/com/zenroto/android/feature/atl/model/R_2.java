/*
 * An empty holder with no members that cannot be instantiated.
 */
package au.com.zenroto.android.feature.atl.model;

public final class R_2 {

  private R_2() {}
}
