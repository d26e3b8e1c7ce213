/*
 * Fills a PersonalAddressActivityNavigationModel from launch extras after the base activity's
 * binder has filled the inherited fields.
 */
package au.com.zenroto.android.feature.deliveryaddress;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.DeliveryAddress;

import dart.Dart;

public class PersonalAddressActivityNavigationModel__ExtraBinder {

    public static void bind(Dart.Finder finder, PersonalAddressActivityNavigationModel target, Object source) {
        BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
        Object extraInstance;
        
        // Keys differ from field names: readOnly lands in viewMode and selectedCP in
        // deliveryAddress; any absent key leaves its field at its previous value.
        extraInstance = finder.getExtra(source, "readOnly");
        if (extraInstance != null) {
            target.viewMode = (Boolean) extraInstance;
        }
        
        extraInstance = finder.getExtra(source, "refreshList");
        if (extraInstance != null) {
            target.refreshList = (Boolean) extraInstance;
        }

        // The stored object is cast to DeliveryAddress, so a value of another type under
        // selectedCP throws ClassCastException.
        extraInstance = finder.getExtra(source, "selectedCP");
        if (extraInstance != null) {
            target.deliveryAddress = (DeliveryAddress) extraInstance;
        }
    }
}
