package au.com.zenroto.android.feature.postlogin.model;

public final class R {
    private R() { }
}
