/*
 * Holds navigation data for the notification preferences activity through the base navigation
 * model.
 */
package au.com.zenroto.android.feature.notificationpreference.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

class NotificationPreferencesActivityNavigationModel : BaseActivityNavigationModel()
