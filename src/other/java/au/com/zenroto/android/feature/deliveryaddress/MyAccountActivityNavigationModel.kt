/*
 * Extends the base navigation model with one nullable string, addCollectionPoint.
 */
package au.com.zenroto.android.feature.deliveryaddress

import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivityNavigationModel

class MyAccountActivityNavigationModel : NavigationActivityNavigationModel() {
    @JvmField
    var addCollectionPoint: String? = null
}
