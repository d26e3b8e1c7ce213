/*
 * A holder with no members; its private constructor blocks instances.
 */
package au.com.zenroto.android.feature.geofence.model;

public final class ResourceIds {
    private ResourceIds() {
    }
}
