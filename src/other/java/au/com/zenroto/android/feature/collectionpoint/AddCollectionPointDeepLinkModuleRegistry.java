/*
 * Wraps BaseRegistry for this module's deep links by passing the parameter-type bytes and action
 * strings straight to the superclass.
 */
package au.com.zenroto.android.feature.collectionpoint;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class AddCollectionPointDeepLinkModuleRegistry extends BaseRegistry {

  public AddCollectionPointDeepLinkModuleRegistry(byte[] parameterTypes, String[] actions) {
    super(parameterTypes, actions);
  }
}
