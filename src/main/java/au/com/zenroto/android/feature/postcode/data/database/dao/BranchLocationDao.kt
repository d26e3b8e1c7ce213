/*
 * Extends BaseDao with two suspending reads over branch locations: one returns every row, the
 * other filters rows by a keyword.
 */
package au.com.zenroto.android.feature.postcode.data.database.dao

import au.com.zenroto.android.feature.base.data.database.dao.BaseDao
import au.com.zenroto.android.feature.postcode.data.database.entity.BranchLocationEntity

interface BranchLocationDao : BaseDao<BranchLocationEntity> {
    suspend fun getAllBranchLocations(): List<BranchLocationEntity>

    suspend fun searchBranchLocations(keyword: String): List<BranchLocationEntity>
}
