/*
 * Copies intent extras into a RegistrationActivityNavigationModel through a Dart finder. The base
 * binder fills the inherited fields first, then the token, first name, last name and known-user
 * flag are read by key.
 */
package au.com.zenroto.android.feature.onereg.registration;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class RegistrationActivityNavigationModel__ExtraBinder {
  public static void bind(final Dart.Finder finder,
      final RegistrationActivityNavigationModel target, final Object source) {
    // Base fields are bound first, so the subclass extras below are applied after them on the same
    // target.
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object value;
    value = finder.getExtra(source, "token");
    // A missing extra leaves the field at its current value instead of overwriting it with null.
    if (value != null) {
      target.token = (String) value;
    }
    value = finder.getExtra(source, "firstName");
    if (value != null) {
      target.firstName = (String) value;
    }
    value = finder.getExtra(source, "lastName");
    if (value != null) {
      target.lastName = (String) value;
    }
    value = finder.getExtra(source, "knownUser");
    if (value != null) {
      // The value is cast to Boolean, so an extra of another type under this key throws
      // ClassCastException.
      target.knownUser = (Boolean) value;
    }
  }
}
