// Stand-in for the DataDome bot-protection SDK (co.datadome.sdk, not served here), plain: no bot
// check runs, so no challenge and no cookie.
// Holds the challenge opener under the names the decompiled code calls.
package co.datadome.sdk;

public final class d_2 {

  /** The opener. */
  public static final d_2 u = new d_2();

  private d_2() {
  }

  /** Opens a pending challenge: there is none. */
  public void open() {
  }
}
