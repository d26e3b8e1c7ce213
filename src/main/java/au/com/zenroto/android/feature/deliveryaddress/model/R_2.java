/*
 * A final class holding only a private constructor, so outside code cannot instantiate or extend
 * it.
 */
package au.com.zenroto.android.feature.deliveryaddress.model;

public final class R_2 {
    private R_2() {

    }

}
