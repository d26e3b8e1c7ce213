/*
 * Passes serialized route data and its deep-link URI list straight to DeepLinkDispatch's
 * BaseRegistry and adds no behaviour of its own.
 */
package au.com.zenroto.android.feature.track.ui;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class TrackActivityDeepLinkModuleRegistry extends BaseRegistry {
  public TrackActivityDeepLinkModuleRegistry(byte[] serializedData, String[] deepLinkUris) {
    super(serializedData, deepLinkUris);
  }
}
