/*
 * Consignment data access contract. Beyond the BaseDao operations, it adds lookup, counting and
 * deletion by consignmentId. It also loads one consignment together with its articles by
 * consignmentId and searchId.
 */
package au.com.zenroto.android.feature.track.room.dao

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.track.room.entity.Consignment
import au.com.zenroto.android.feature.track.room.entity.relation.ConsignmentWithArticles

/**
 * ConsignmentDao - Data Access Object to query the database for a consignment
 */
interface ConsignmentDao : BaseDao<Consignment> {

    fun findConsignments(consignmentId: String): java.util.ArrayList<Consignment>?

    fun findConsignmentWithArticles(consignmentId: String, searchId: String): ConsignmentWithArticles?

    fun countConsignments(consignmentId: String): Int

    fun deleteConsignment(consignmentId: String)
}
