/*
 * Copies the PO box detail screen's launch extras into its navigation model: base-class extras
 * first, then the address and lease, which must be present, and the renewal, which may be absent.
 */
package au.com.zenroto.android.feature.pobox.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;
import au.com.zenroto.android.feature.deliveryaddress.model.LeaseRenewal;
import au.com.zenroto.android.feature.deliveryaddress.model.POBoxAddress;
import au.com.zenroto.android.feature.pobox.model.PoBoxLease;

import dart.Dart;

public class PoBoxDetailActivityNavigationModel__ExtraBinder {

    /**
     * Binds the extras found in the source object to the fields of the navigation model.
     * Missing required extras throw; the renewal extra is optional.
     */
    public static void bind(Dart.Finder finder, PoBoxDetailActivityNavigationModel target, Object source) {
        // Base fields are bound first, so a missing base extra throws before any PO box field is
        // touched.
        BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
        Object value;
        value = finder.getExtra(source, "poBoxAddress");
        if(value != null) {
            target.poBoxAddress = (POBoxAddress) value;
        } else {
            // Throwing here stops binding, so the lease and renewal are not read when the address
            // is missing.
            throw new IllegalStateException("Required extra with key 'poBoxAddress' for field 'poBoxAddress' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        value = finder.getExtra(source, "poBoxLease");
        if(value != null) {
            target.poBoxLease = (PoBoxLease) value;
        } else {
            throw new IllegalStateException("Required extra with key 'poBoxLease' for field 'poBoxLease' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        value = finder.getExtra(source, "poBoxRenewal");
        // When no renewal extra is found, the field keeps whatever value the model already held.
        if(value != null) {
            target.poBoxRenewal = (LeaseRenewal) value;
        }
    }
}
