/*
 * Copies the title, bid, sid and contactId extras from a source into an
 * MPBLandingActivityNavigationModel through the Dart finder, after the base navigation model's own
 * fields are bound.
 */
package au.com.zenroto.android.feature.mypostbusiness.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class MPBLandingActivityNavigationModel__ExtraBinder {
      public static void bind(Dart.Finder finder, MPBLandingActivityNavigationModel target, Object source) {
    // The base extras are bound first, so the shared fields are set before this screen's four
    // fields.
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object value;

    value = finder.getExtra(source, "title");
    // A missing extra leaves the field as it was instead of writing null, and a value that is not
    // a String fails the cast with ClassCastException.
    if (value != null) {
      target.title = (String) value;
    }

    value = finder.getExtra(source, "bid");
    if (value != null) {
      target.bid = (String) value;
    }

    value = finder.getExtra(source, "sid");
    if (value != null) {
      target.sid = (String) value;
    }

    value = finder.getExtra(source, "contactId");
    if (value != null) {
      target.contactId = (String) value;
    }

  }
}
