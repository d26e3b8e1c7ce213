/*
 * Deep-link registry whose constructor passes serialized match data and string buckets straight to
 * DeepLinkDispatch's BaseRegistry.
 */
package au.com.zenroto.android.feature;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class TrackActivityDeepLinkModuleRegistry extends BaseRegistry {
  public TrackActivityDeepLinkModuleRegistry(byte[] serializedInput, String[] buckets) {
    super(serializedInput, buckets);
  }
}
