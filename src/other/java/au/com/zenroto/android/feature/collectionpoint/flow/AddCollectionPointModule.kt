/*
 * Binds the given source track under the AddCollectionPointSourceTrack name, which injects it into
 * fields carrying that qualifier.
 */
package au.com.zenroto.android.feature.collectionpoint.flow

import toothpick.config.Module

class AddCollectionPointModule(sourceTrack: String) : Module() {

    init {
        bind(String::class.java).withName(AddCollectionPointSourceTrack::class.java)
            .toInstance(sourceTrack)
    }
}
