package au.com.zenroto.android.feature.intro.model;

public final class R {

    private R() {
        // prevent direct instantiation
    }

}
