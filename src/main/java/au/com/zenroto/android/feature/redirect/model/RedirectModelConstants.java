/*
 * Holds no members, and the private constructor stops any instance from being created.
 */
package au.com.zenroto.android.feature.redirect.model;

public final class RedirectModelConstants {
  private RedirectModelConstants() {
  }
}
