/*
 * Holds int identifiers for two string resources, and its private constructor blocks instances.
 */
package au.com.zenroto.android.feature.collectionpoint.helper;

public final class R$string {
    public static final int parcel_collect = 2132018766;
    public static final int parcel_locker = 2132018777;

    private R$string() {
    }
}
