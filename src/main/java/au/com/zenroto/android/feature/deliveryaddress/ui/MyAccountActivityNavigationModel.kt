/*
 * Navigation model for MyAccountActivity that adds the collection point type taken from a deep
 * link.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui

import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivityNavigationModel
import kotlin.jvm.JvmField

class MyAccountActivityNavigationModel : NavigationActivityNavigationModel() {
    @JvmField
    var addCollectionPoint: String? = null
}
