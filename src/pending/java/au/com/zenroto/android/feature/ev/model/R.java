package au.com.zenroto.android.feature.ev.model;

@SuppressWarnings("all")
public final class R {
  private R() { }
}
