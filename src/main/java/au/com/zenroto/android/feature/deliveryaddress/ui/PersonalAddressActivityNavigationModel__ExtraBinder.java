/*
 * Copies intent extras onto a PersonalAddressActivityNavigationModel after the base activity
 * model's extras are bound. Some keys differ from the field names: readOnly sets viewMode and
 * selectedCP sets deliveryAddress, while refreshList keeps its name.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;
import au.com.zenroto.android.feature.deliveryaddress.model.DeliveryAddress;

import dart.Dart;

public class PersonalAddressActivityNavigationModel__ExtraBinder {

    public static void bind(Dart.Finder finder, final PersonalAddressActivityNavigationModel target, Object source) {
        BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);

        Object value = null;

        // A missing extra leaves the field's prior value. A present extra of another type throws
        // ClassCastException at the cast.
        value = finder.getExtra(source, "readOnly");
        if (value != null) {
            target.viewMode = (Boolean) value;
        }

        value = finder.getExtra(source, "refreshList");
        if (value != null) {
            target.refreshList = (Boolean) value;
        }

        value = finder.getExtra(source, "selectedCP");
        if (value != null) {
            target.deliveryAddress = (DeliveryAddress) value;
        }

    }

}
