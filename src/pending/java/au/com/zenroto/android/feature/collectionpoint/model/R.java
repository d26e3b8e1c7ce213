package au.com.zenroto.android.feature.collectionpoint.model;

public final class R {
    private R() {
    }
}
