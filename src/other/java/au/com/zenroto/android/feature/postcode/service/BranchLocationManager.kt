/*
 * Injected holder for the branch location data provider, with the field set after construction.
 */
package au.com.zenroto.android.feature.postcode.service

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BranchLocationManager {

    @Inject
    lateinit var db: IBranchLocationDataProvider

}
