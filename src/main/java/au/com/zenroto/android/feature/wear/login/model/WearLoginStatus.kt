/*
 * Wear message object holding one login flag plus its creation timestamp.
 */
package au.com.zenroto.android.feature.wear.login.model

import au.com.zenroto.android.feature.wear.model.WearCommunicationObject

class WearLoginStatus (
    var isLoggedIn : Boolean
) : WearCommunicationObject()
