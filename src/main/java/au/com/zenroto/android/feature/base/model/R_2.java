package au.com.zenroto.android.feature.base.model;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated.
 */
public final class R_2 {
    private R_2() {
        // Not meant to be instantiated
    }
}
