/*
 * Room queries on the consignment table, all keyed by consignment_id. The queries allow several
 * rows for one consignment_id, told apart by article_id, which is why lookups return a list or
 * narrow by both ids. Reads wrap rows as ConsignmentWithArticles, and deletion removes every row
 * for an id at once.
 */
package au.com.zenroto.android.feature.track.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import au.com.zenroto.android.feature.base.data.database.dao.BaseDao
import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentEntity
import au.com.zenroto.android.feature.track.data.database.entity.relation.ConsignmentWithArticles

import java.util.ArrayList

@Dao
interface ConsignmentDao : BaseDao<ConsignmentEntity> {

    /**
     * Returns every row with this consignment_id, or an empty list if none match.
     */
    @Query("SELECT * FROM consignment WHERE consignment_id= :consignmentId")
    fun findConsignments(consignmentId : String): List<ConsignmentWithArticles>

    /**
     * Room loads the row and its related records inside one transaction. A null consignmentId
     * binds SQL NULL, and "= NULL" is never true, so the result is then null.
     */
    @Transaction
    @Query("SELECT * FROM consignment WHERE consignment_id = :consignmentId AND article_id = :articleId")
    fun findConsignmentWithArticles(consignmentId : String?, articleId : String) : ConsignmentWithArticles?

    @Query("SELECT Count(*) from consignment WHERE consignment_id = :consignmentId")
    fun countConsignments(consignmentId: String) : Int

    /**
     * Removes all rows for this id in one statement, after which countConsignments returns 0 for
     * it.
     */
    @Query("DELETE FROM consignment WHERE consignment_id = :consignmentId")
    fun deleteConsignment(consignmentId: String)

}
