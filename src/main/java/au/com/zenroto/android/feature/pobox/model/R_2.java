package au.com.zenroto.android.feature.pobox.model;

/**
 * Resource identification class; holds no members and cannot be instantiated.
 */
public final class R_2 {

    /**
     * The private constructor keeps this holder class from being instantiated.
     */
    private R_2() {
    }
}
