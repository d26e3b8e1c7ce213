/*
 * Reads branch locations through the injected provider's DAO and turns each entity into its model.
 * It returns either all of them or those the DAO matches against the keyword with % appended.
 */
package au.com.zenroto.android.feature.postcode.data

import au.com.zenroto.android.feature.postcode.data.database.IBranchLocationDataProvider
import au.com.zenroto.android.feature.postcode.data.database.entity.toModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class BranchLocationManager @Inject constructor() {
    /**
     * Field-injected, so this stays unset until injection runs, and calling either method before
     * then throws.
     */
    @Inject
    lateinit var db: IBranchLocationDataProvider

    suspend fun getAll() = db.branchLocationDao().getAllBranchLocations().map {
        it.toModel()
    }

    // Prefix match on the keyword
    suspend fun getByKeyword(keyword: String) =
        db.branchLocationDao().searchBranchLocations("$keyword%").map {
            it.toModel()
        }
}
