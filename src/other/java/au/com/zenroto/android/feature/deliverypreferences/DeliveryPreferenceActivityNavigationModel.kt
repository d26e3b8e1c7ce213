/*
 * Activity navigation model that adds nothing to BaseActivityNavigationModel's inherited
 * behaviour.
 */
package au.com.zenroto.android.feature.deliverypreferences

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

class DeliveryPreferenceActivityNavigationModel :
    BaseActivityNavigationModel()
