/*
 * Deep link registry for the paybill module. It passes the host bit table and host names unchanged
 * to BaseRegistry.
 */
package au.com.zenroto.android.feature.paybill.ui;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class PayBillDeepLinkModuleRegistry extends BaseRegistry {
  public PayBillDeepLinkModuleRegistry(byte[] hostBits, String[] hosts) {
    super(hostBits, hosts);
  }
}
