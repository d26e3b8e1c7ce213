/*
 * A final class with only a private constructor, so it cannot be instantiated.
 */
package au.com.zenroto.android.feature.wear.model;

public final class WearModelResources {
    private WearModelResources() {
    }
}
