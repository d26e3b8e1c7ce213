package au.com.zenroto.android.feature.paybill.model;

/**
 * Constant holder only. The private constructors here and in each nested class prevent instances.
 */
public final class PayBillResources {
  private PayBillResources() {
  }

  /**
   * These are compile-time constants, so code that uses them keeps the copied value until it is
   * recompiled.
   */
  public static final class string {
    public static final int paybill_new_debit_card = 2132018829;

    public static final int paybill_new_card = 2132018828;

    public static final int paybill_visa_txt = 2132018846;

    public static final int paybill_mastercard_txt = 2132018824;

    public static final int paybill_dinners_txt = 2132018817;

    public static final int paybill_amex_txt = 2132018808;

    public static final int paybill_paypal = 2132018834;

    public static final int paybill_paypal_txt = 2132018835;

    private string() {
    }
  }

  public static final class drawable {
    public static final int ic_visa = 2131231313;

    public static final int ic_amex = 2131231072;

    public static final int ic_mastercard = 2131231194;

    public static final int ic_diners_club = 2131231130;

    public static final int ic_paypal = 2131231219;

    public static final int ic_credit_card = 2131231117;

    private drawable() {
    }
  }
}
