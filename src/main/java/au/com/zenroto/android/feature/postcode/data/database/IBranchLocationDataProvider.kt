/*
 * Exposes one method that hands callers the BranchLocationDao for branch location data.
 */
package au.com.zenroto.android.feature.postcode.data.database

import au.com.zenroto.android.feature.postcode.data.database.dao.BranchLocationDao

interface IBranchLocationDataProvider {
    fun branchLocationDao(): BranchLocationDao
}
