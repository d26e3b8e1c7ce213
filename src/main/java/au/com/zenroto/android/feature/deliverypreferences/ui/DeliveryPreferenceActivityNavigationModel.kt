/*
 * Declares the activity's navigation model, adding nothing beyond BaseActivityNavigationModel.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

internal class DeliveryPreferenceActivityNavigationModel : BaseActivityNavigationModel()
