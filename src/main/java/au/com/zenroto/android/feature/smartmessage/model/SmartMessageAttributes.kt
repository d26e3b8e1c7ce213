/*
 * Keys read from a smart message's attributes map. The action keys come in primary and secondary
 * pairs, and the extensions in SmartMessageKtx choose one key of each pair by their isPrimary
 * flag.
 */
package au.com.zenroto.android.feature.smartmessage.model

object SmartMessageAttributes {
    /**
     * The extensions read this value as a boolean, so only "true", in any letter case, counts as
     * set.
     */
    const val DELETE_AND_DISMISS_ON_PRIMARY_ACTION = "deleteAndDismissOnPrimaryAction"
    const val DELETE_AND_DISMISS_ON_SECONDARY_ACTION = "deleteAndDismissOnSecondaryAction"
    const val SMART_MESSAGE_APP_IMAGE_URL = "androidImageUrl"

    const val OVERRIDE_PRIMARY_ACTION_AUTHENTICATED = "overridePrimaryActionAuthenticated"
    const val OVERRIDE_SECONDARY_ACTION_AUTHENTICATED = "overrideSecondaryActionAuthenticated"
    const val OVERRIDE_PRIMARY_ACTION_CANCELLABLE = "overridePrimaryActionCancellable"
    const val OVERRIDE_SECONDARY_ACTION_CANCELLABLE = "overrideSecondaryActionCancellable"
    const val OVERRIDE_PRIMARY_ACTION_URL = "overridePrimaryActionURL"
    const val OVERRIDE_SECONDARY_ACTION_URL = "overrideSecondaryActionURL"
}
