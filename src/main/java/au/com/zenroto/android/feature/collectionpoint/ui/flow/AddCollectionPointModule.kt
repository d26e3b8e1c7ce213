/*
 * Binds the given source track as a String named by AddCollectionPointSourceTrack, for injection
 * into AddCollectionPointFinishFlow.
 */
package au.com.zenroto.android.feature.collectionpoint.ui.flow

import toothpick.config.Module

class AddCollectionPointModule(sourceTrack:String) : Module() {
    init {
        bind(String::class.java).withName(AddCollectionPointSourceTrack::class.java).toInstance(sourceTrack)
    }
}
