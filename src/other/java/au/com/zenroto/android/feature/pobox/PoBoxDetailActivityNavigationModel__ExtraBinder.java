/*
 * Copies launch extras from a source object into a PoBoxDetailActivityNavigationModel, after the
 * base model's binder has filled the inherited fields. poBoxAddress and poBoxLease are required,
 * and a missing one throws IllegalStateException. poBoxRenewal is optional.
 */
package au.com.zenroto.android.feature.pobox;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.LeaseRenewal;
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.POBoxAddress;
import au.com.zenroto.android.feature.pobox.model.domain.PoBoxLease;

import dart.Dart;

public class PoBoxDetailActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, PoBoxDetailActivityNavigationModel target,
      Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object extra = null;
    extra = finder.getExtra(source, "poBoxAddress");
    // Keys are checked one at a time. A missing poBoxAddress therefore throws before poBoxLease is
    // read, with the base fields already set.
    if (extra == null) throw new IllegalStateException("Required extra with key 'poBoxAddress' for field 'poBoxAddress' was not found. If this extra is optional add '@Nullable' annotation.");
    target.poBoxAddress = (POBoxAddress) extra;
    extra = finder.getExtra(source, "poBoxLease");
    if (extra == null) throw new IllegalStateException("Required extra with key 'poBoxLease' for field 'poBoxLease' was not found. If this extra is optional add '@Nullable' annotation.");
    target.poBoxLease = (PoBoxLease) extra;
    extra = finder.getExtra(source, "poBoxRenewal");
    // When poBoxRenewal is absent, the field is left unchanged rather than set to null.
    if (extra != null) {
      target.poBoxRenewal = (LeaseRenewal) extra;
    }
  }
}
