package au.com.zenroto.android.feature.base.activity.model;

/**
 * Empty holder class; final, so it cannot be subclassed either.
 */
public final class ActivityModelIds {
    // Private constructor to prevent instantiation.
    private ActivityModelIds() {}
}
