package au.com.zenroto.android.feature.notificationpreference

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

/**
 * Adds nothing to the base model. It exists so this activity has its own navigation model type.
 */
class NotificationPreferencesActivityNavigationModel : BaseActivityNavigationModel()
