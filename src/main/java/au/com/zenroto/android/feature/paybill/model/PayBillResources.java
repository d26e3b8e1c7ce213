/*
 * Exposes the paybill screen's string and drawable resource IDs as constants copied from the app's
 * R class. They are grouped into nested string and drawable classes. All three classes have
 * private constructors, so none of them can be instantiated.
 */
package au.com.zenroto.android.feature.paybill.model;

import au.com.zenroto.android.R;

public final class PayBillResources {
  private PayBillResources() {
  }

  /**
   * Each constant holds the same int as the R.string field it copies, so it can be used anywhere
   * an R.string ID is expected.
   */
  public static final class string {
    public static final int paybill_new_debit_card = R.string.paybill_new_debit_card;

    public static final int paybill_new_card = R.string.paybill_new_card;

    public static final int paybill_visa_txt = R.string.paybill_visa_txt;

    public static final int paybill_mastercard_txt = R.string.paybill_mastercard_txt;

    public static final int paybill_dinners_txt = R.string.paybill_dinners_txt;

    public static final int paybill_amex_txt = R.string.paybill_amex_txt;

    public static final int paybill_paypal = R.string.paybill_paypal;

    public static final int paybill_paypal_txt = R.string.paybill_paypal_txt;

    private string() {
    }
  }

  /**
   * Card-brand and payment icons. Each value equals the matching R.drawable ID.
   */
  public static final class drawable {
    public static final int ic_visa = R.drawable.ic_visa;

    public static final int ic_amex = R.drawable.ic_amex;

    public static final int ic_mastercard = R.drawable.ic_mastercard;

    public static final int ic_diners_club = R.drawable.ic_diners_club;

    public static final int ic_paypal = R.drawable.ic_paypal;

    public static final int ic_credit_card = R.drawable.ic_credit_card;

    private drawable() {
    }
  }
}
