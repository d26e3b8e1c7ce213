/*
 * Two input validators for the collection delegation details form. Each accepts any non-empty
 * string and gives a string resource as its error message. The agent validator has its own
 * message, and the addressee validator uses the shared empty-input message.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui.validator

import android.content.Context
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.inputfilter.InputValidator

object CollectionDelegationDetailsValidator {

    class AgentValidator(context: Context) : InputValidator(context) {
        override fun getErrorMessage(): String = context.getString(R.string.collection_delegation_agent_error)

        override fun validate(value: String) = value.isNotEmpty()

        override val analyticsTrackRes: Int = -1
    }

    class AddresseeValidator(context: Context) : InputValidator(context) {
        override fun getErrorMessage(): String = context.getString(R.string.error_message_empty_input)

        override fun validate(value: String) = value.isNotEmpty()

        override val analyticsTrackRes: Int = -1
    }
}
