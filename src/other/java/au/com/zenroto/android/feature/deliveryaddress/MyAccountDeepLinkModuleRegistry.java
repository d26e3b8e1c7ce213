/*
 * Passes this module's deep-link mapping bytes and string constant pool unchanged to
 * deeplinkdispatch's BaseRegistry.
 */
package au.com.zenroto.android.feature.deliveryaddress;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class MyAccountDeepLinkModuleRegistry extends BaseRegistry {
  public MyAccountDeepLinkModuleRegistry(byte[] mapping, String[] constantPool) {
    super(mapping, constantPool);
  }
}
