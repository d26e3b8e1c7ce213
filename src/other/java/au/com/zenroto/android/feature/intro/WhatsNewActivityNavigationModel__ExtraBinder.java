/*
 * Fills a WhatsNewActivityNavigationModel: base extras first, then the optional fromLaunch flag,
 * read through the finder from the given source.
 */
package au.com.zenroto.android.feature.intro;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class WhatsNewActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, final WhatsNewActivityNavigationModel target,
      Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object fromLaunch_value = finder.getExtra(source, "fromLaunch");
    // A missing extra leaves fromLaunch at its current value. A present value that is not a
    // Boolean fails the cast with a ClassCastException.
    if (fromLaunch_value != null) {
      target.fromLaunch = (java.lang.Boolean) fromLaunch_value;
    }
  }
}
