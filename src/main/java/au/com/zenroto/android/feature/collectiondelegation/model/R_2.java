/*
 * An empty holder class whose private constructor blocks any instantiation.
 */
package au.com.zenroto.android.feature.collectiondelegation.model;

public final class R_2 {
    private R_2() {}
}
