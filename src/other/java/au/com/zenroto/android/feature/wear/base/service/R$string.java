/*
 * Holds eight int identifiers for analytics string resources as static compile-time constants, so
 * readers use the fields directly. The private constructor keeps the class from being
 * instantiated.
 */
package au.com.zenroto.android.feature.wear.base.service;

public final class R$string {
    public static final int analytics_track_details = 2132017609;
    public static final int analytics_wear = 2132017759;
    public static final int analytics_wear_device = 2132017760;
    public static final int analytics_wear_locker = 2132017761;
    public static final int analytics_wear_nickname = 2132017762;
    public static final int analytics_wear_open_phone = 2132017763;
    public static final int analytics_wear_screen = 2132017764;
    public static final int analytics_wear_sdk = 2132017765;

    private R$string() {
    }
}
