/*
 * Copies intent extras into an MPBLandingActivityNavigationModel. It first runs the base model's
 * binder, then reads four string extras by key: title, bid, sid and contactId.
 */
package au.com.zenroto.android.feature.mypostbusiness;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class MPBLandingActivityNavigationModel__ExtraBinder {

  public static void bind(Dart.Finder finder, MPBLandingActivityNavigationModel target, Object source) {
    // The base binder runs first, so the fields inherited from the base model are filled before
    // this model's own.
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);

    Object title = finder.getExtra(source, "title");
    // A missing extra leaves the field at its current value instead of writing null. For example,
    // with no "bid" extra, target.bid stays as the model initialised it.
    if (title != null) {
      // The cast throws ClassCastException if the extra under this key holds something other than
      // a String.
      target.title = (String) title;
    }
    Object bid = finder.getExtra(source, "bid");
    if (bid != null) {
      target.bid = (String) bid;
    }
    Object sid = finder.getExtra(source, "sid");
    if (sid != null) {
      target.sid = (String) sid;
    }
    Object contactId = finder.getExtra(source, "contactId");
    if (contactId != null) {
      target.contactId = (String) contactId;
    }
  }
}
