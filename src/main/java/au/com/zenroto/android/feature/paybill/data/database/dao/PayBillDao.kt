/*
 * Declares the Room queries for saved bills beyond the inserts the base interface brings: listing
 * by biller name, deleting by row id, and lookup by biller code plus reference.
 */
package au.com.zenroto.android.feature.paybill.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import au.com.zenroto.android.feature.base.data.database.dao.BaseDao
import au.com.zenroto.android.feature.paybill.data.database.entity.SavedBillEntity

/**
 * A Room data access object for [SavedBillEntity].
 */
@Dao
interface PayBillDao : BaseDao<SavedBillEntity> {

    /**
     * SQLite sorts NULL biller names before any text in ascending order.
     */
    @Query("SELECT * from saved_bills ORDER BY biller_name")
    suspend fun getAll(): List<SavedBillEntity>

    @Query("DELETE from saved_bills where _id = :id")
    suspend fun deleteById(id: Int)

    @Query(
        "SELECT * from saved_bills where bill_pay_code = :billPayCode and reference_number = :referenceNumber"
    )
    /**
     * Gives back a list, empty when nothing matches, since the query does not limit results to one
     * row.
     */
    suspend fun findByCode(billPayCode: String, referenceNumber: String): List<SavedBillEntity>
}
