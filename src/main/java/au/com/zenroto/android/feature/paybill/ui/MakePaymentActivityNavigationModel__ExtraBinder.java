/*
 * Copies intent extras onto a MakePaymentActivityNavigationModel. The base model's extras are
 * bound first, then the optional url and the required track.
 */
package au.com.zenroto.android.feature.paybill.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class MakePaymentActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, final MakePaymentActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object urlExtra = finder.getExtra(source, "url");
    if (urlExtra != null) {
      String url = (String) urlExtra;
      target.url = url;
    }
    Object trackExtra = finder.getExtra(source, "track");
    // A missing track extra throws IllegalStateException. A missing url only leaves target.url as
    // it was.
    if (trackExtra == null) {
      throw new IllegalStateException("Required extra with key 'track' for field 'track' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    Integer track = (Integer) trackExtra;
    target.track = track;
  }
}
