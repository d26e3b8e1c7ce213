package au.com.zenroto.android.feature.track.model;

public final class R {
  private R() { }

}
