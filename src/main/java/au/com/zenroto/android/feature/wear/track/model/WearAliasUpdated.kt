/*
 * Wear message data class pairing an optional article id with a new alias.
 */
package au.com.zenroto.android.feature.wear.track.model

import au.com.zenroto.android.feature.wear.model.WearCommunicationObject

data class WearAliasUpdated(var articleId: String?, var newAlias: String): WearCommunicationObject()
