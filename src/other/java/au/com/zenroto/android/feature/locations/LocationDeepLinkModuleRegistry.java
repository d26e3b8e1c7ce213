/*
 * Exposes the locations feature's deep links by passing a serialized link index and an array of
 * activity names to BaseRegistry unchanged.
 */
package au.com.zenroto.android.feature.locations;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class LocationDeepLinkModuleRegistry extends BaseRegistry {
    public LocationDeepLinkModuleRegistry(byte[] serializedIndexes, String[] activityArray) {
        super(serializedIndexes, activityArray);
    }
}
