/*
 * Suspending access to branch locations: a search by query string and a full listing, built on
 * BaseDao.
 */
package au.com.zenroto.android.feature.postcode.service

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.postcode.model.BranchLocation

interface BranchLocationDao : BaseDao<BranchLocation> {
    suspend fun searchBranchLocations(query: String): List<BranchLocation>

    suspend fun getAllBranchLocations(): List<BranchLocation>
}
