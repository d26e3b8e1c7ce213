package au.com.zenroto.android.feature.deliverypreferences.ui;

import com.airbnb.deeplinkdispatch.BaseRegistry;

/**
 * Deep link registry of this module, built from the given index and keys.
 */
public final class DeliveryPreferenceDeepLinkModuleRegistry extends BaseRegistry {

  /**
   * The class keeps no state of its own. index and keys are handed straight to BaseRegistry.
   */
  public DeliveryPreferenceDeepLinkModuleRegistry(byte[] index, String[] keys) {
    super(index, keys);
  }
}
