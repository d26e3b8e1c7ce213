/*
 * Declares no members, and its private constructor prevents any instantiation.
 */
package au.com.zenroto.android.feature.scan.model;

public final class ScanModelConstants {

    private ScanModelConstants() {}

}
