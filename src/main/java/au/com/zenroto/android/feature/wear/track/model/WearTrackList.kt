/*
 * Carries track items as one wear communication object, defaulting to an empty list.
 */
package au.com.zenroto.android.feature.wear.track.model

import au.com.zenroto.android.feature.wear.model.WearCommunicationObject

data class WearTrackList(
    var items: List<WearTrackItem> = emptyList()
) : WearCommunicationObject()
