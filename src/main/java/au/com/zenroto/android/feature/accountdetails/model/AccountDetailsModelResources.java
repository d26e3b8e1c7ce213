/*
 * Holds no members; the private constructor stops any instance from being made.
 */
package au.com.zenroto.android.feature.accountdetails.model;

public final class AccountDetailsModelResources {
  private AccountDetailsModelResources() {
  }
}
