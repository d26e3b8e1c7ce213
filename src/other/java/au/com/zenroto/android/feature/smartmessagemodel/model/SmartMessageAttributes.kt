/*
 * Keys into a SmartMessage's attributes map, given in primary and secondary pairs except the
 * single Android image URL key.
 */
package au.com.zenroto.android.feature.smartmessagemodel.model

object SmartMessageAttributes {
    /**
     * Read by deleteAndDismissOnAction; like the other boolean keys, it counts as set only when
     * its value is "true", ignoring case.
     */
    const val DELETE_AND_DISMISS_ON_PRIMARY_ACTION = "deleteAndDismissOnPrimaryAction"
    const val DELETE_AND_DISMISS_ON_SECONDARY_ACTION = "deleteAndDismissOnSecondaryAction"
    const val OVERRIDE_PRIMARY_ACTION_AUTHENTICATED = "overridePrimaryActionAuthenticated"
    const val OVERRIDE_PRIMARY_ACTION_CANCELLABLE = "overridePrimaryActionCancellable"
    const val OVERRIDE_PRIMARY_ACTION_URL = "overridePrimaryActionURL"
    const val OVERRIDE_SECONDARY_ACTION_AUTHENTICATED = "overrideSecondaryActionAuthenticated"
    const val OVERRIDE_SECONDARY_ACTION_CANCELLABLE = "overrideSecondaryActionCancellable"
    const val OVERRIDE_SECONDARY_ACTION_URL = "overrideSecondaryActionURL"
    const val SMART_MESSAGE_APP_IMAGE_URL = "androidImageUrl"
}
