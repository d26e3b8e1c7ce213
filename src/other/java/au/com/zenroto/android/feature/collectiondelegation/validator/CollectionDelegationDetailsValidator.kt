/*
 * Groups two validators for the delegation form's addressee and agent fields. Each rejects only
 * the empty string and supplies its own error message.
 */
package au.com.zenroto.android.feature.collectiondelegation.validator

import android.content.Context
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.inputfilter.InputValidator

class CollectionDelegationDetailsValidator {

    class AddresseeValidator(context: Context) : InputValidator(context) {
        override val errorMessage: String = context.getString(R.string.collection_delegation_addressee_error)
        override val analyticsTrackRes: Int = -1
        /**
         * Whitespace-only input passes, since only emptiness is checked.
         */
        override fun isValid(value: String) = value.isNotEmpty()
    }

    class AgentValidator(context: Context) : InputValidator(context) {
        override val errorMessage: String = context.getString(R.string.collection_delegation_agent_error)
        override val analyticsTrackRes: Int = -1
        override fun isValid(value: String) = value.isNotEmpty()
    }
}
