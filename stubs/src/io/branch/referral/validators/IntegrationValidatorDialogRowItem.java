// Stand-in for io.branch.referral.validators.IntegrationValidatorDialogRowItem, which the served
// Branch 5.2.0 lacks: a row of Branch's integration validator dialog, here only the static field
// the app reads.
package io.branch.referral.validators;

public final class IntegrationValidatorDialogRowItem {

  /** A static value of the row item, under the name the app reads. */
  public static int e;

  private IntegrationValidatorDialogRowItem() {
  }
}
