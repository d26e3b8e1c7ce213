package au.com.zenroto.android.feature.postcode.model;

public final class R {
  private R() {
  }
}
