package au.com.zenroto.android.feature.auth0.session.model;

/**
 * Empty holder class; final, so it cannot be subclassed either.
 */
public final class SessionModelIds {
    // Private constructor to prevent instantiation.
    private SessionModelIds() {
    }
}
